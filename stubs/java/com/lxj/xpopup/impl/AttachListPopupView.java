// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** An option list attached to a view; picking a row dismisses and calls onSelect. */
public class AttachListPopupView extends AttachPopupView {
    String[] data;
    OnSelectListener selectListener;

    public AttachListPopupView(Context context) {
        super(context);
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (popupContainer.getChildCount() > 0) return;
        android.widget.LinearLayout card = PopupViews.card(getContext());
        card.addView(PopupViews.options(getContext(), data, -1, new PopupViews.OnRow() {
            @Override
            public void onRow(int position, String text) {
                if (selectListener != null) selectListener.onSelect(position, text);
                dismiss();
            }
        }));
        popupContainer.addView(card);
    }
}
