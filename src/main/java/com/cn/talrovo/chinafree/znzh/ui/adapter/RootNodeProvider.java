/*
 * Draws each row of the node tree for NodeAdapter: it indents the row by its level, shows or hides
 * the expand arrow and the checkbox, and toggles selection on checkbox taps. A tap clears other
 * selections among the adapter's data items and their direct children, refreshes the list, and
 * writes the chosen name and id into static fields of SelectJigouPopupView. Tapping the row itself
 * expands or collapses it with a payload. The payload overload of convert then animates the arrow
 * to match the new state.
 */
package com.cn.talrovo.chinafree.znzh.ui.adapter;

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
import com.cn.talrovo.chinafree.znzh.R;
import com.cn.talrovo.chinafree.znzh.widget.SelectJigouPopupView;
import com.vincent.abcl.library_core.util.ResourceUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RootNodeProvider extends BaseNodeProvider {

    private boolean canSelectFirst = false;//第一层是否可以点击

    public RootNodeProvider(boolean canSelectFirst) {
        super();
        this.canSelectFirst = canSelectFirst;
    }

    @Override
    public int getItemViewType() {
        // Type 1 is what NodeAdapter.getItemType returns for SecondNode, so this provider draws
        // those rows.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_jgxx_a;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull BaseNode data) {
        RootNode entity = (RootNode) data;
        helper.setText(R.id.stv_equipment_item, entity.getDept_name());

        ConstraintLayout cl_select_info = helper.getView(R.id.cl_info_select);
        // A fresh LayoutParams is set on every full bind so a recycled row does not keep an older
        // margin.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        //设置跟布局的左边距
        View stvEquipmentItem = helper.getView(R.id.stv_equipment_item);
        int dimension = (int) ResourceUtil.INSTANCE.getDimension(stvEquipmentItem.getContext(), R.dimen.jigou_jj_a);
        // Indent grows linearly with level: at jjtype 2 and a dimension of 20 px the start margin
        // is 40 px, while level 0 gets no indent.
        int multiply = entity.getJjtype() * dimension;
        lp.setMarginStart(multiply);
        cl_select_info.setLayoutParams(lp);

        helper.setVisible(R.id.iv_arrow, true);
        // Rotation is set without animation on a full bind so a recycled arrow matches this node's
        // expanded state.
        setArrowSpin(helper, data, false);
        // Level-0 rows keep the arrow even with no children; deeper rows hide it when the child
        // list is null or empty.
        if (entity.getJjtype() == 0) {
            helper.setImageResource(R.id.iv_arrow, R.mipmap.dropdown);
        } else {
            if (entity.getChildNode() != null && !entity.getChildNode().isEmpty()) {
                helper.setImageResource(R.id.iv_arrow, R.mipmap.dropdown);
            } else {
                helper.setVisible(R.id.iv_arrow, false);

            }
        }

        //每个层级第一层默认不能选择，只能点击箭头往下层级遍历
        //第一层级是否可以选择，xp构造函数传进来的，默认第一层级不能选择
        if (entity.getJjtype() == 0 && !canSelectFirst) {
            helper.setGone(R.id.cb_equipment, true);
        } else {
            helper.setGone(R.id.cb_equipment, false);
        }

        ImageView cbEquipment = helper.getView(R.id.cb_equipment);
        // The checkbox image shows isSelect through the view's selected state, which the listener
        // below flips.
        cbEquipment.setSelected(entity.isSelect);
        cbEquipment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                entity.isSelect = !entity.isSelect;//当前点击的跟节点的是否选中
                BaseNodeAdapter adapter = getAdapter();
                List<BaseNode> listLevel0 = adapter.getData();

                int position = -1;//之前选中的节点的位置
                // Clears every other selected node among the data items and, for items not cleared
                // themselves, among their direct children; nodes deeper than that are not visited.
                for (int i = 0; i < listLevel0.size(); i++) {
                    SecondNode listLevel = (SecondNode) listLevel0.get(i);
                    //遍历第一层
                    //当前层级有选中的，并且当前选中的跟当前id不一致
                    if (listLevel.isSelect && !TextUtils.equals(listLevel.id, entity.id)) {
                        //当前层级有选中的,之前选中的跟最新选中的不是一个
                        listLevel.isSelect = false;
                        // position only records that something was cleared; its value is the row
                        // of the last item or parent touched.
                        position = adapter.getItemPosition(listLevel0.get(i));
                    } else {
                        //当前层级没有选中的，查看子集合的层级
                        List<BaseNode> childNode = listLevel.getChildNode();
                        if (childNode == null || childNode.size() == 0) {
                            continue;
                        }
                        //遍历子层级
                        for (int i2 = 0; i2 < childNode.size(); i2++) {
                            SecondNode nodes = (SecondNode) childNode.get(i2);
                            //当前层级有选中的，并且当前选中的跟传进来的不是一个，走这里说明当前点击过其它的选项
                            if (nodes.isSelect && !TextUtils.equals(nodes.id, entity.id)) {
                                nodes.isSelect = false;
                                position = adapter.getItemPosition(listLevel0.get(i));
                            }
                        }

                    }
                }
                // Example: with A selected, tapping B selects B and clears A, and position becomes
                // A's row, so the whole list rebinds; with nothing else selected, only the tapped
                // row refreshes below.
                if (position != -1) {
                    //当前有子集合的选中状态变化了，刷新列表
                    adapter.notifyDataSetChanged();
                }
                // Runs whether or not a full refresh happened, so the tapped row always redraws
                // its checkbox.
                adapter.notifyItemChanged(helper.getAdapterPosition());
                if (entity.isSelect) {
                    // Publishes the chosen unit through static fields, so the last selection stays
                    // shared across popups; a deselected unit clears them.
                    SelectJigouPopupView.currentDwStr = entity.dept_name;
                    SelectJigouPopupView.currentDwId = entity.id;
                } else {
                    // Tapping a selected box deselects it, so the shared fields are reset to empty
                    // strings.
                    SelectJigouPopupView.currentDwStr = "";
                    SelectJigouPopupView.currentDwId = "";
                }

            }
        });

    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull BaseNode data, @NotNull List<?> payloads) {
        // Only this path runs for partial updates, so nothing but the arrow changes here; rows
        // without children never animate.
        RootNode item = (RootNode) data;
        List childNode = item.getChildNode();
        if (!(childNode == null || childNode.size() == 0)) {
            for (Object payload : payloads) {
                if (payload instanceof Integer && (int) payload == NodeAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                    setArrowSpin(helper, data, true);
                }
            }
        }
    }


    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        super.onChildClick(helper, view, data, position);
    }

    /**
     * Passing EXPAND_COLLAPSE_PAYLOAD makes the adapter rebind this row through the payload
     * convert, which turns the arrow after the expanded flag has flipped.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        //展开/关闭 item,通过传入payload使动画执行，不需要动画不用传入以便界面局部刷新
        getAdapter().expandOrCollapse(position, true, true, NodeAdapter.EXPAND_COLLAPSE_PAYLOAD);
    }

    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        RootNode entity = (RootNode) data;
        ImageView imageView = helper.getView(R.id.iv_arrow);
        // Expanded points the arrow at 0 degrees and collapsed at -90; when animated, the turn
        // takes 200 ms with deceleration.
        if (entity.isExpanded()) {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0f)
                        .start();
            } else {
                imageView.setRotation(0f);
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(-90f)
                        .start();
            } else {
                imageView.setRotation(-90f);
            }
        }
    }
}
