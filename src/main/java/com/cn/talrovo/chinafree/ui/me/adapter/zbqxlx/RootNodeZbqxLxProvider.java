/*
 * Binds one row of a ZbqclxRootNode tree and handles its clicks. convert shows zbqcmc, indents the
 * row by its level, sets the expand arrow, and gives only leaf rows a working single-choice
 * checkbox. Tapping a row toggles expansion with ZbqclxNodeAdapter's payload, which the payload
 * convert turns into an animated arrow turn. Tapping a leaf checkbox clears other selections in
 * the adapter and stores the chosen zbqcmc and zbqclbdm in static fields on SelectZbqzLxPopupView.
 * setArrowSpin reads the expanded flag, so the arrow shows whatever state the library set before
 * the rebind.
 */
package com.cn.talrovo.chinafree.ui.me.adapter.zbqxlx;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.base.App;
import com.cn.talrovo.chinafree.widget.SelectZbqzLxPopupView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class RootNodeZbqxLxProvider extends BaseNodeProvider {
    public RootNodeZbqxLxProvider(boolean canSelectFirst) {
        this.canSelectFirst = canSelectFirst;
    }

    private boolean canSelectFirst;

    @Override
    public int getItemViewType() {
        // Type 1 matches what ZbqclxNodeAdapter returns for ZbqclxSecondNode.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_jgxx;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
        ZbqclxRootNode entity = (ZbqclxRootNode) data;
        helper.setText(R.id.stv_equipment_item, entity.getZbqcmc());
        //根据节节类型，设置缩进距离以及是否显示展开箭头
        ConstraintLayout cl_select_info = helper.getView(R.id.cl_info_select);
        ConstraintLayout.LayoutParams indentParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The margin is the jigou_jj dimension times the level, so jjtype 3 gives three steps. New
        // LayoutParams on each bind keep a recycled row from carrying an old indent.
        indentParams.setMarginStart((int) (App.get().getResources().getDimension(R.dimen.jigou_jj) * entity.getJjtype()));
        cl_select_info.setLayoutParams(indentParams);
        helper.setVisible(R.id.iv_arrow, true);
        // Level 0 and level 1 always show the arrow, and deeper levels hide it when they have no
        // children.
        if (entity.getJjtype() == 0) {
            //第一级
            helper.setImageResource(R.id.iv_arrow, R.mipmap.dropdown);
        } else if (entity.getJjtype() != 1 && (entity.getChildNode() == null || entity.getChildNode().isEmpty())) {
            //第二级以下且没有子节点
            helper.setVisible(R.id.iv_arrow, false);
        } else {
            helper.setImageResource(R.id.iv_arrow, R.mipmap.dropdown);
        }
        // Runs after the arrow image is set and snaps it to the angle for the current expanded
        // state without animation.
        setArrowSpin(helper, data, false);
        //根据节点类型，判断是否显示单选框
        if (entity.getJjtype() == 0 && !canSelectFirst) {
            // Level 0 rows lose the checkbox unless canSelectFirst is true.
            helper.setGone(R.id.cb_equipment, true);
        } else {
            helper.setGone(R.id.cb_equipment, false);
        }

        //根据数据重新设置单件是否处于勾选状态
        ImageView cb = helper.getView(R.id.cb_equipment);
        // Only leaf nodes can be selected. A node with children gets a disabled checkbox shown
        // unselected.
        if (entity.getChildNode() == null || entity.getChildNode().size() == 0) {
            // Enabled again because a recycled row may have been disabled by an earlier branch-row
            // bind.
            cb.setEnabled(true);
            cb.setSelected(entity.isSelect);

            //监听单选框选中事件，因此时处于单选，故需去除所有已选中项的状态
            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling first lets a second tap deselect the row, and the id checks below
                    // skip this node so its new state is kept.
                    entity.isSelect = !entity.isSelect;
                    int equipmentRootPosition = -1;
                    BaseNodeAdapter areaPickerAdapter = getAdapter();
                    // Sweeps the flat data list, casting each entry to ZbqclxSecondNode, and then
                    // each entry's direct children. Any other selected node is cleared and its
                    // top-level position recorded.
                    List<BaseNode> list = areaPickerAdapter.getData();
                    //当前选中项类型：第一级
                    for (int i = 0; i < list.size(); i++) {
                        ZbqclxSecondNode item = (ZbqclxSecondNode) list.get(i);
                        if (item.isSelect && !TextUtils.equals(item.id, entity.id)) {
                            item.isSelect = false;
                            equipmentRootPosition = areaPickerAdapter.getItemPosition(list.get(i));
                        } else {
                            List<BaseNode> childNode1 = item.getChildNode();
                            if (childNode1 != null && childNode1.size() != 0) {
                                for (int j = 0; j < childNode1.size(); j++) {
                                    ZbqclxSecondNode cellItem = (ZbqclxSecondNode) childNode1.get(j);
                                    if (cellItem.isSelect && !TextUtils.equals(cellItem.id, entity.id)) {
                                        cellItem.isSelect = false;
                                        equipmentRootPosition = areaPickerAdapter.getItemPosition(list.get(i));
                                    }
                                }
                            }
                        }
                    }
                    // If anything was cleared, the whole list is refreshed; after that the clicked
                    // row is refreshed on its own.
                    if (equipmentRootPosition != -1) {
                        areaPickerAdapter.notifyDataSetChanged();
                    }
                    areaPickerAdapter.notifyItemChanged(helper.getAdapterPosition());
                    //选中状态返回当前选中项的名称和代码，取消选中则清空
                    if (entity.isSelect) {
                        // Stores the choice in static fields on SelectZbqzLxPopupView; deselecting
                        // clears both.
                        SelectZbqzLxPopupView.currentZblxStr = entity.zbqcmc;
                        SelectZbqzLxPopupView.currentZblxdm = entity.zbqclbdm;
                    } else {
                        SelectZbqzLxPopupView.currentZblxStr = "";
                        SelectZbqzLxPopupView.currentZblxdm = "";
                    }
                }
            });
        } else {
            cb.setEnabled(false);
            cb.setSelected(false);
        }

    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data, @NotNull List<?> payloads) {
        ZbqclxRootNode bean = (ZbqclxRootNode) data;
        // Rows with no children have nothing to animate, so payload rebinds stop here.
        if (bean.getChildNode() == null || bean.getChildNode().size() == 0) {
            return;
        }
        for (Object payload : payloads) {
            // Compares against ZbqclxNodeAdapter's tag, the same one that onClick sends.
            if (payload instanceof Integer && (int) payload == ZbqclxNodeAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, data, true);

            }
        }
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        super.onChildClick(helper, view, data, position);

    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // Flips expansion and rebinds the row with the payload so only the arrow animates.
        getAdapter().expandOrCollapse(position, true, true, ZbqclxNodeAdapter.EXPAND_COLLAPSE_PAYLOAD);
    }

    /**
     * Expanded means 0 degrees and collapsed means -90. The angle is set at once or turned over
     * 200 ms with deceleration.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        ZbqclxRootNode entity = (ZbqclxRootNode) data;
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        if (entity.isExpanded()) {
            if (isAnimate) {
                ViewCompat.animate(ivArrow)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0f)
                        .start();
            } else {
                ivArrow.setRotation(0f);
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(ivArrow)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(-90f)
                        .start();
            } else {
                ivArrow.setRotation(-90f);
            }
        }
    }

}
