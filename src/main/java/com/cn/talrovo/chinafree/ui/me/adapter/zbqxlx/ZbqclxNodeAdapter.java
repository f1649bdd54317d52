/*
 * Tree adapter for ZbqclxRootNode rows: it registers RootNodeZbqxLxProvider with the
 * canSelectFirst flag and maps ZbqclxSecondNode to type 1 and ZbqclxThirdNode to type 2.
 */
package com.cn.talrovo.chinafree.ui.me.adapter.zbqxlx;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ZbqclxNodeAdapter extends BaseNodeAdapter {
    public ZbqclxNodeAdapter(boolean canSelectFirst){
        addNodeProvider(new RootNodeZbqxLxProvider(canSelectFirst));
        this.canSelectFirst = canSelectFirst;
    }

    public ZbqclxNodeAdapter() {
        this(false);
    }
    private boolean canSelectFirst = false;
    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> list, int i) {
        BaseNode node = list.get(i);
        if (node instanceof ZbqclxSecondNode) {
            return 1;
        } else if (node instanceof ZbqclxThirdNode) {
            return 2;
        }

        // Any other class yields -1, which no provider registered here handles.
        return -1;
    }

    /**
     * Payload tag that RootNodeZbqxLxProvider sends on expand or collapse and matches on rebind.
     */
    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;
}
