package com.cn.talrovo.chinafree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.talrovo.chinafree.R;
import com.multilevel.treelist.Node;
import com.multilevel.treelist.TreeRecyclerAdapter;

import org.json.JSONObject;

import java.util.List;

/**
 * A checkable tree of departments or units (linkage units, force selection); the node beans may be
 * of any type, the row shows the node name. Option isShowChoice (default true) shows the check
 * boxes; in single-choice mode checking a node unchecks every other one.
 */
public class DeptTreeRecyclerAdapter extends TreeRecyclerAdapter {

    private final OnCheckNodeListener checkedListener;
    private boolean isMultipleChoice = true;

    public DeptTreeRecyclerAdapter(Context context, List<Node> datas, int defaultExpandLevel,
                                   JSONObject paramJSONObject, OnCheckNodeListener checkedListener) {
        super(null, context, datas, defaultExpandLevel, android.R.drawable.arrow_up_float,
                android.R.drawable.arrow_down_float);
        this.paramJSONObject = paramJSONObject;
        this.checkedListener = checkedListener;
    }

    public void setIsMultipleChoice(boolean isMultipleChoice) {
        this.isMultipleChoice = isMultipleChoice;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_choose_person_by_dept_layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder holder, final int position) {
        View row = holder.itemView;
        ImageView icon = row.findViewById(R.id.icon);
        final CheckBox cb = row.findViewById(R.id.cb_select_tree);
        TextView name = row.findViewById(R.id.tv_dept_name);
        View person = row.findViewById(R.id.ll_person);
        View call = row.findViewById(R.id.btn_call);
        View chat = row.findViewById(R.id.btn_chat);
        if (person != null) person.setVisibility(View.GONE);
        if (call != null) call.setVisibility(View.GONE);
        if (chat != null) chat.setVisibility(View.GONE);
        if (icon != null) {
            if (node.getIcon() == -1) {
                icon.setVisibility(View.INVISIBLE);
            } else {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(node.getIcon());
            }
        }
        if (name != null) {
            name.setVisibility(View.VISIBLE);
            name.setText(node.getName());
        }
        if (cb != null) {
            boolean show = paramJSONObject == null || paramJSONObject.optBoolean("isShowChoice", true);
            cb.setVisibility(show ? View.VISIBLE : View.GONE);
            cb.setChecked(node.isChecked());
            cb.setOnClickListener(v -> {
                boolean checked = cb.isChecked();
                if (checked && !isMultipleChoice) {
                    for (Node n : mAllNodes) n.setChecked(false);
                    node.setChecked(true);
                    notifyDataSetChanged();
                } else {
                    setChecked(node, checked);
                }
                if (checkedListener != null) checkedListener.onChecked(node, position, checked);
            });
        }
    }

    public interface OnCheckNodeListener {
        void onChecked(Node node, int position, boolean isChecked);
    }
}
