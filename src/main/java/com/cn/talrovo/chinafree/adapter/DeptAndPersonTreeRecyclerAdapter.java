package com.cn.talrovo.chinafree.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.talrovo.chinafree.R;
import com.multilevel.treelist.Node;

import org.json.JSONObject;

import java.util.List;

/**
 * The department/person tree of the person picker: departments expand to their units and people;
 * each row has a check box and, per the options (isShowChoice, isShowChat, isShowPhone), call and
 * chat buttons reported through setOnChildViewClickListener. In single-choice mode checking a
 * person unchecks every other node.
 */
public class DeptAndPersonTreeRecyclerAdapter extends SimpleTreeRecyclerAdapter {

    private boolean isMultipleChoice = true;
    private OnChildViewClickListener childViewClickListener;

    public DeptAndPersonTreeRecyclerAdapter(Context context, List<Node> datas, int defaultExpandLevel,
                                            JSONObject paramJSONObject, final OnCheckNodeListener checkedListener) {
        this(context, datas, defaultExpandLevel, paramJSONObject, new Holder(), checkedListener);
    }

    private DeptAndPersonTreeRecyclerAdapter(Context context, List<Node> datas, int defaultExpandLevel,
                                             JSONObject paramJSONObject, final Holder self,
                                             final OnCheckNodeListener checkedListener) {
        super(null, context, datas, defaultExpandLevel, android.R.drawable.arrow_up_float,
                android.R.drawable.arrow_down_float, paramJSONObject,
                (node, position, isChecked) -> {
                    if (isChecked && self.adapter != null && !self.adapter.isMultipleChoice) {
                        self.adapter.uncheckAllBut(node);
                    }
                    if (checkedListener != null) checkedListener.onChecked(node, position, isChecked);
                });
        self.adapter = this;
    }

    public void setIsMultipleChoice(boolean isMultipleChoice) {
        this.isMultipleChoice = isMultipleChoice;
    }

    public void setOnChildViewClickListener(OnChildViewClickListener listener) {
        this.childViewClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder viewHolder, final int position) {
        super.onBindViewHolder(node, viewHolder, position);
        bindChild(viewHolder.itemView.findViewById(R.id.btn_call), node, position);
        bindChild(viewHolder.itemView.findViewById(R.id.btn_chat), node, position);
    }

    private void bindChild(View view, final Node node, final int position) {
        if (view == null) return;
        view.setOnClickListener(v -> {
            if (childViewClickListener != null) childViewClickListener.onClick(node, v, position);
        });
    }

    private void uncheckAllBut(Node keep) {
        for (Node n : mAllNodes) {
            if (n != keep) n.setChecked(false);
        }
        notifyDataSetChanged();
    }

    public interface OnCheckNodeListener extends SimpleTreeRecyclerAdapter.OnCheckNodeListener {
    }

    /** A click on a row's call or chat button. */
    public interface OnChildViewClickListener {
        void onClick(Node node, View view, int position);
    }

    // lets the check listener reach the adapter built around it
    private static class Holder {
        DeptAndPersonTreeRecyclerAdapter adapter;
    }
}
