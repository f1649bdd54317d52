/*
 * Fills a RecyclerView with a multilevel tree of nodes, one row per node, laid out as person or
 * department entries. Each node's bean is read as a JSONObject. A bean whose type is "RY" gets a
 * person row with name, position suffix and phone. Any other bean gets a department row. A JSON
 * options object, given to the longer constructor, toggles the checkbox, call and chat buttons for
 * every row. A checkbox click first updates the node through the inherited setChecked, then
 * notifies the OnCheckNodeListener.
 */
package com.cn.talrovo.chinafree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.utils.StringUtils;
import com.multilevel.treelist.Node;
import com.multilevel.treelist.TreeRecyclerAdapter;

import java.util.List;

import org.json.JSONObject;

public class SimpleTreeRecyclerAdapter extends TreeRecyclerAdapter {
    /**
     * Invoked on every checkbox click; set only by the longer constructor.
     */
    private OnCheckNodeListener mCheckedListener;
    private boolean isShowRyDept=false;
    /**
     * Sets neither the listener nor the options object, yet binding reads the options for any node
     * with a bean and clicks call the listener. Use the longer constructor in those cases.
     */
    public SimpleTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }


    /**
     * The options keys isShowChoice, isShowPhone and isShowChat are read with a default of true,
     * so an empty object shows all three controls.
     */
    public SimpleTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand,JSONObject paramJSONObject,OnCheckNodeListener checkedListener) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
        mCheckedListener = checkedListener;
        this.paramJSONObject=paramJSONObject;
    }
    /**
     * Affects only "RY" rows, and only as they are next bound.
     */
    public void setShowRyDept(boolean isShow){
        this.isShowRyDept=isShow;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated with a null parent, so the row is not attached here.
        return new MyHoder(View.inflate(mContext, R.layout.item_choose_person_by_dept_layout,null));
    }

    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder viewHolder, final int position) {
        final MyHoder vHolder = (MyHoder) viewHolder;

        // A new listener is set on each bind, so a recycled holder acts on its current node and
        // position, not an earlier one.
        vHolder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box, so isChecked is the new state. The node
                // is updated before the listener runs, so the listener sees that state.
                setChecked(node,vHolder.cb.isChecked());
                mCheckedListener.onChecked(node,position,vHolder.cb.isChecked());
            }
        });

        // Both branches are needed because a recycled holder keeps the previous node's check
        // state.
        if(node.isChecked()){
            vHolder.cb.setChecked(true);
        }else{
            vHolder.cb.setChecked(false);
        }

        // An icon of -1 means none. INVISIBLE still reserves the icon's space.
        if (node.getIcon() == -1) {
            vHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            vHolder.icon.setVisibility(View.VISIBLE);
            vHolder.icon.setImageResource(node.getIcon());
        }

        // Nodes without a bean skip all of the following, so their rows keep whatever visibility a
        // recycled holder last had.
        if(null!=node.bean){
            JSONObject item=(JSONObject)node.bean;
            if(paramJSONObject.optBoolean("isShowChoice",true)){
                vHolder.cb.setVisibility(View.VISIBLE);
            }else{
                vHolder.cb.setVisibility(View.GONE);
            }

            if(paramJSONObject.optBoolean("isShowPhone",true)){
                vHolder.btn_call.setVisibility(View.VISIBLE);
            }else{
                vHolder.btn_call.setVisibility(View.GONE);
            }

            if(paramJSONObject.optBoolean("isShowChat",true)){
                vHolder.btn_chat.setVisibility(View.VISIBLE);
            }else{
                vHolder.btn_chat.setVisibility(View.GONE);
            }



            if("RY".equals(item.optString("type"))) {
                if (isShowRyDept) {
                    vHolder.tv_dept_name.setVisibility(View.VISIBLE);
                    vHolder.tv_dept_name.setText(item.optString("dept_name","未知"));
                } else {
                    vHolder.tv_dept_name.setVisibility(View.GONE);
                }
                vHolder.ll_person.setVisibility(View.VISIBLE);
                // With name N and zwmc Z the row shows "N(Z)"; with an empty or missing zwmc it
                // shows just "N".
                String zwmcSuffix="";
                if(!StringUtils.isEmpty(item.optString("zwmc",""))){
                    zwmcSuffix="("+item.optString("zwmc","")+")";
                }
                vHolder.tv_person_name.setText(node.getName()+zwmcSuffix);
                vHolder.sb_name.setText(node.getName());
                // A missing yddh shows a fixed fallback text instead.
                vHolder.tv_person_phone.setText(item.optString("yddh","电话未知"));
            }else{
                // Department rows hide the person block and show the node's own name as the
                // heading.
                vHolder.ll_person.setVisibility(View.GONE);
                vHolder.tv_dept_name.setVisibility(View.VISIBLE);
                vHolder.tv_dept_name.setText(node.getName());
            }
        }
    }


    /**
     * Receives the node, its adapter position and the box's state after the click.
     */
    public interface OnCheckNodeListener {
        void onChecked(Node node,int position,boolean isChecked);
    }

    /**
     * Looks up the row's views once so each bind can reuse them.
     */
    class MyHoder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public LinearLayout ll_content;
        public CheckBox cb;
        public LinearLayout ll_person;
        public SuperButton sb_name;
        public TextView tv_person_name;
        public TextView tv_person_phone;
        public ImageView btn_call;
        public ImageView btn_chat;

        public TextView tv_dept_name;

        public MyHoder(View itemView) {
            super(itemView);
            // Resolved through a different R class from the other views.
            ll_content = itemView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.ll_content);
            cb = itemView.findViewById(R.id.cb_select_tree);
            icon = itemView.findViewById(R.id.icon);
            tv_dept_name=itemView.findViewById(R.id.tv_dept_name);
            ll_person=itemView.findViewById(R.id.ll_person);
            tv_dept_name=itemView.findViewById(R.id.tv_dept_name);
            sb_name=itemView.findViewById(R.id.sb_name);
            tv_person_name=itemView.findViewById(R.id.tv_person_name);
            tv_person_phone=itemView.findViewById(R.id.tv_person_phone);
            btn_call=itemView.findViewById(R.id.btn_call);
            btn_chat=itemView.findViewById(R.id.btn_chat);

        }
    }

}
