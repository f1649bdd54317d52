/*
 * Binds one row of the department tree and handles its clicks. convert shows the name, indents the
 * row by its level, sets the expand arrow and shows a single-choice checkbox. Tapping the row
 * toggles expansion with a payload, which the payload convert turns into an animated arrow turn.
 * Tapping the checkbox clears other selections in the adapter and stores the chosen name and id in
 * static fields on SelectJigouPopupView. setArrowSpin reads the node's expanded flag, so the arrow
 * shows whatever state the library set before the rebind.
 */
package com.cn.talrovo.chinafree.ui.me.adapter.dept;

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
import com.cn.talrovo.chinafree.widget.SelectJigouPopupView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class RootNodeProvider extends BaseNodeProvider {
    public RootNodeProvider(boolean canSelectFirst){
        this.canSelectFirst = canSelectFirst;
    }
    private boolean canSelectFirst;
    @Override
    public int getItemViewType() {
        // Type 1 matches what NodeAdapter.getItemType returns for SecondNode, so SecondNode rows
        // are bound here.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_jgxx;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
        RootNode entity = (RootNode) data;
        helper.setText(R.id.stv_equipment_item,entity.getDept_name());
        //根据节节类型，设置缩进距离以及是否显示展开箭头
        ConstraintLayout cl_select_info=helper.getView(R.id.cl_info_select);
        ConstraintLayout.LayoutParams indentParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The margin is the jigou_jj dimension times the level, so jjtype 2 gives two steps and
        // level 0 gets none. New LayoutParams are built on each bind so a recycled row never keeps
        // another node's indent.
        indentParams.setMarginStart((int)(App.get().getResources().getDimension(R.dimen.jigou_jj)*entity.getJjtype()));
        cl_select_info.setLayoutParams(indentParams);
        helper.setVisible(R.id.iv_arrow,true);
        // Snaps the arrow to the angle for the current expanded state; only the payload path
        // animates it.
        setArrowSpin(helper, data, false);
        // Level 0 always shows the arrow, and deeper levels show it only when they have children.
        if(entity.getJjtype() == 0){
            //第一级
            helper.setImageResource(R.id.iv_arrow,R.mipmap.dropdown);
        }else if(entity.getChildNode() != null && !entity.getChildNode().isEmpty()){
            helper.setImageResource(R.id.iv_arrow,R.mipmap.dropdown);
        }else{
            //没有子节点
            helper.setVisible(R.id.iv_arrow,false);
        }
        //根据节点类型，判断是否显示单选框
        if (entity.getJjtype() == 0 && !canSelectFirst){
            // Level 0 rows lose the checkbox unless canSelectFirst is true; every other row keeps
            // it.
            helper.setGone(R.id.cb_equipment,true);
        }else{
            helper.setGone(R.id.cb_equipment,false);
        }
        //根据数据重新设置单件是否处于勾选状态
        ImageView cb= helper.getView(R.id.cb_equipment);
        // Selection is kept on the node, so the recycled ImageView is set again from isSelect on
        // each bind.
        cb.setSelected(entity.isSelect);
        //监听单选框选中事件，因此时处于单选，故需去除所有已选中项的状态
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling first lets a second tap deselect the row, and the id checks below skip
                // this node so its new state is kept.
                entity.isSelect=!entity.isSelect;
                int equipmentRootPosition=-1;
                BaseNodeAdapter areaPickerAdapter = getAdapter();
                // getData is the adapter's flat list, and each entry is cast to SecondNode, so the
                // sweep expects every listed node to be one.
                List<BaseNode> list= areaPickerAdapter.getData();
                //当前选中项类型：第一级
                for (int i=0;i<list.size();i++){
                    SecondNode item= (SecondNode) list.get(i);
                    // A selected item with another id is cleared and its position recorded.
                    // Otherwise its direct children get the same check, and a cleared child
                    // records its parent's position. Only these two levels are swept.
                    if(item.isSelect&&!TextUtils.equals(item.id,entity.id)){
                        item.isSelect=false;
                        equipmentRootPosition=areaPickerAdapter.getItemPosition(list.get(i));
                    }else{
                        List<BaseNode> childNode1 =  item.getChildNode();
                        if(childNode1!=null&&childNode1.size()!=0){
                            for(int j=0;j<childNode1.size();j++){
                                SecondNode cellItem= (SecondNode) childNode1.get(j);
                                if(cellItem.isSelect&&!TextUtils.equals(cellItem.id,entity.id)){
                                    cellItem.isSelect=false;
                                    equipmentRootPosition=areaPickerAdapter.getItemPosition(list.get(i));
                                }
                            }
                        }
                    }
                }
                // If anything was cleared, the whole list is refreshed; after that the clicked row
                // is refreshed on its own.
                if(equipmentRootPosition!=-1){
                    areaPickerAdapter.notifyDataSetChanged();
                }
                areaPickerAdapter.notifyItemChanged(helper.getAdapterPosition());
                //选中状态返回当前选中项的名称和id，取消选中则清空
                if(entity.isSelect){
                    // Stores the choice in static fields on SelectJigouPopupView; deselecting
                    // clears both.
                    SelectJigouPopupView.currentDwStr = entity.dept_name;
                    SelectJigouPopupView.currentDwId = entity.id;
                }else{
                    SelectJigouPopupView.currentDwStr = "";
                    SelectJigouPopupView.currentDwId = "";
                }
            }
        });
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data, @NotNull List<?> payloads) {
        RootNode bean = (RootNode) data;
        // Rows without children have no arrow to turn, so payload rebinds for them stop here.
        if (bean.getChildNode() == null || bean.getChildNode().size() == 0) {
            return;
        }
        for (Object payload : payloads) {
            // Only the expand/collapse tag triggers the animated turn; any other payload is
            // ignored.
            if (payload instanceof Integer && (int) payload == NodeAdapter.EXPAND_COLLAPSE_PAYLOAD) {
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
        // Flips expansion and rebinds the row with EXPAND_COLLAPSE_PAYLOAD, so it goes through the
        // payload convert instead of a full bind.
        getAdapter().expandOrCollapse(position, true, true, NodeAdapter.EXPAND_COLLAPSE_PAYLOAD);
    }
    /**
     * Expanded points the arrow at 0 degrees and collapsed points it at -90. It either sets the
     * angle at once or turns it over 200 ms with deceleration.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        RootNode  entity = (RootNode) data;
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
