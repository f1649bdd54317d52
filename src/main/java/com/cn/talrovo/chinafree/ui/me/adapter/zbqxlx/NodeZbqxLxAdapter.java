/*
 * Tree adapter in the zbqxlx package. It registers the department RootNodeProvider with the
 * canSelectFirst flag and assigns view types by the department node classes: SecondNode gives 1
 * and ThirdNode gives 2.
 */
package com.cn.talrovo.chinafree.ui.me.adapter.zbqxlx;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNodeProvider;
import com.cn.talrovo.chinafree.ui.me.adapter.dept.SecondNode;
import com.cn.talrovo.chinafree.ui.me.adapter.dept.ThirdNode;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class NodeZbqxLxAdapter extends BaseNodeAdapter {
    public NodeZbqxLxAdapter(boolean canSelectFirst) {
        addNodeProvider(new RootNodeProvider(canSelectFirst));
        this.canSelectFirst = canSelectFirst;
    }

    public NodeZbqxLxAdapter() {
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

        // Other node classes, including the ZbqclxRootNode subclasses, yield -1, which no
        // registered provider handles.
        return -1;
    }

    /**
     * Same value as NodeAdapter.EXPAND_COLLAPSE_PAYLOAD, which the registered provider matches on.
     */
    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;
}
