// Stand-in for FlowLayout (com.zhy.view.flowlayout), which no registry serves: only the members this app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.cn.talrovo.chinafree.R;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout filled from a TagAdapter. A tap on a tag reports it to OnTagClickListener and, unless
 * max_select is 0, toggles its selection (up to max_select tags; -1 = any number) and reports the selected
 * positions to OnSelectListener. A selected tag view has its selected state set.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter tagAdapter;
    private int selectedMax;
    private final Set<Integer> selectedView = new LinkedHashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int max = -1;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
            max = a.getInt(R.styleable.TagFlowLayout_max_select, -1);
            a.recycle();
        }
        selectedMax = max;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        selectedMax = count;
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        selectedView.clear();
        changeAdapter();
    }

    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(selectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = tagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            addView(tagView);
            if (preChecked.contains(i) || adapter.setSelected(i, adapter.getItem(i))) setChildChecked(i, tagView);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(tagView, position);
                    if (onTagClickListener != null) onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                }
            });
        }
        selectedView.addAll(preChecked);
    }

    private void setChildChecked(int position, View view) {
        view.setSelected(true);
        selectedView.add(position);
        tagAdapter.onSelected(position, view);
    }

    private void setChildUnChecked(int position, View view) {
        view.setSelected(false);
        selectedView.remove(position);
        tagAdapter.unSelected(position, view);
    }

    private void doSelect(View child, int position) {
        if (selectedMax == 0) return;
        if (!child.isSelected()) {
            if (selectedMax == 1 && selectedView.size() == 1) {
                int pre = selectedView.iterator().next();
                setChildUnChecked(pre, getChildAt(pre));
            } else if (selectedMax > 0 && selectedView.size() >= selectedMax) {
                return;
            }
            setChildChecked(position, child);
        } else {
            setChildUnChecked(position, child);
        }
        if (onSelectListener != null) onSelectListener.onSelected(new LinkedHashSet<>(selectedView));
    }

    @Override
    public void onChanged() {
        selectedView.clear();
        changeAdapter();
    }
}
