// Stand-in for treelist (com.multilevel.treelist), which no registry serves: only the members this app calls.
package com.multilevel.treelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a tree of Nodes: shows the visible nodes indented by level; a tap on a row
 * expands or collapses it and is reported to OnTreeNodeClickListener. Subclasses bind the rows.
 */
public abstract class TreeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected List<Node> mNodes = new ArrayList<>();
    protected LayoutInflater mInflater;
    protected List<Node> mAllNodes = new ArrayList<>();
    protected RecyclerView mTree;
    /** Display options some subclasses read. */
    protected JSONObject paramJSONObject;
    private int defaultExpandLevel;
    private int iconExpand = -1, iconNoExpand = -1;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel,
                               int iconExpand, int iconNoExpand) {
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        this.mTree = mTree;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.defaultExpandLevel = defaultExpandLevel;
        if (datas != null) {
            mAllNodes = TreeHelper.getSortedNodes(datas, defaultExpandLevel, iconExpand, iconNoExpand);
            mNodes = TreeHelper.filterVisibleNode(mAllNodes, iconExpand, iconNoExpand);
        }
    }

    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        this(mTree, context, datas, defaultExpandLevel, -1, -1);
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener listener) {
        this.onTreeNodeClickListener = listener;
    }

    /** Expands or collapses the node at the visible position. */
    public void expandOrCollapse(int position) {
        Node n = mNodes.get(position);
        if (n != null && !n.isLeaf()) {
            n.setExpand(!n.isExpand());
            mNodes = TreeHelper.filterVisibleNode(mAllNodes, iconExpand, iconNoExpand);
            notifyDataSetChanged();
        }
    }

    public List<Node> getAllNodes() {
        return mAllNodes;
    }

    /** Replaces the tree. */
    public void addDataAll(List<Node> datas, int defaultExpandLevel) {
        this.defaultExpandLevel = defaultExpandLevel;
        List<Node> all = new ArrayList<>(datas);
        mAllNodes = TreeHelper.getSortedNodes(all, defaultExpandLevel, iconExpand, iconNoExpand);
        mNodes = TreeHelper.filterVisibleNode(mAllNodes, iconExpand, iconNoExpand);
        notifyDataSetChanged();
    }

    /** Adds nodes to the tree (they hang under their parents by parent id). */
    public void addData(List<Node> datas) {
        List<Node> all = new ArrayList<>(mAllNodes);
        all.addAll(datas);
        addDataAll(all, defaultExpandLevel);
    }

    /** Checks or unchecks a node with all its descendants; a parent is checked when all its children are. */
    protected void setChecked(final Node node, boolean checked) {
        node.setChecked(checked);
        setChildChecked(node, checked);
        if (node.getParent() != null) setNodeParentChecked(node.getParent(), checked);
        notifyDataSetChanged();
    }

    private <T, B> void setChildChecked(Node<T, B> node, boolean checked) {
        for (Node child : node.getChildren()) {
            child.setChecked(checked);
            setChildChecked(child, checked);
        }
    }

    private void setNodeParentChecked(Node node, boolean checked) {
        if (checked) {
            boolean all = true;
            for (Object child : node.getChildren()) {
                if (!((Node) child).isChecked()) {
                    all = false;
                    break;
                }
            }
            if (!all) return;
        }
        node.setChecked(checked);
        if (node.getParent() != null) setNodeParentChecked(node.getParent(), checked);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Node node = mNodes.get(position);
        holder.itemView.setPadding(node.getLevel() * 30, 3, 3, 3);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                Node clicked = mNodes.get(pos);
                expandOrCollapse(pos);
                if (onTreeNodeClickListener != null) onTreeNodeClickListener.onClick(clicked, pos);
            }
        });
        onBindViewHolder(node, holder, position);
    }

    @Override
    public int getItemCount() {
        return mNodes.size();
    }

    public abstract void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position);
}
