/*
 * Provider for view type 2 rows of the department tree: it shows the node's name and toggles
 * expansion on tap, and expanding a node collapses the others.
 */
package com.cn.talrovo.chinafree.ui.me.adapter.dept;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cn.talrovo.chinafree.R;

import org.jetbrains.annotations.NotNull;

public class SecendNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_jqxx_secend;
    }

    @Override
    public void convert(@NotNull BaseViewHolder  helper, BaseNode data) {
        RootNode entity = (RootNode) data;
        // Shows the department name as the row text.
        helper.setText(R.id.stv_equipment, entity.getDept_name());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // An expanded node collapses, and a collapsed one expands through expandAndCollapseOther.
        // The cast requires the tapped node to be a ThirdNode.
        ThirdNode entity = (ThirdNode) data;
        if (entity.isExpanded()) {
            getAdapter().collapse(position);
        } else {
            getAdapter().expandAndCollapseOther(position);
        }

    }
}
