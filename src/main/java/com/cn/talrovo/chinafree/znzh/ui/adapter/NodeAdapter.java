/*
 * Tree adapter whose rows are RootNode-based items drawn by a RootNodeProvider. Item types come
 * from each node's class, and the shared payload constant links expand and collapse calls to the
 * provider's arrow animation.
 */
package com.cn.talrovo.chinafree.znzh.ui.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NodeAdapter extends BaseNodeAdapter {

    private boolean canSelectFirst = false;

    public NodeAdapter() {
        this(false);
    }

    public NodeAdapter(boolean canSelectFirst) {
        super();
        this.addNodeProvider(new RootNodeProvider(canSelectFirst));
        this.canSelectFirst = canSelectFirst;
    }

    /**
     * SecondNode maps to 1, the type RootNodeProvider reports; ThirdNode maps to 2 and anything
     * else to -1.
     */
    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode item = data.get(position);
        if (item instanceof SecondNode) {
            return 1;
        } else if (item instanceof ThirdNode) {
            return 2;
        } else {
            return -1;
        }
    }
    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;
}
