/*
 * Department tree adapter that registers a RootNodeProvider built with the canSelectFirst flag and
 * maps each flattened node to a view type by its class: SecondNode gives 1 and ThirdNode gives 2.
 */
package com.cn.talrovo.chinafree.ui.me.adapter.dept;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class NodeAdapter extends BaseNodeAdapter {
    public NodeAdapter(boolean canSelectFirst){
        addNodeProvider(new RootNodeProvider(canSelectFirst));
        this.canSelectFirst = canSelectFirst;
    }

    public NodeAdapter() {
        this(false);
    }
    private boolean canSelectFirst = false;
    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> list, int i) {
        BaseNode node = list.get(i);
        if (node instanceof SecondNode) {
            return 1;
        } else if (node instanceof ThirdNode) {
            return 2;
        }

        // Any other node class yields -1, which no provider registered here handles.
        return -1;
    }

    /**
     * Payload tag that RootNodeProvider sends on expand or collapse and matches on rebind.
     */
    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;
}
