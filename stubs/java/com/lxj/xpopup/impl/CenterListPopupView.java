// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** A titled option list in the middle of the window; picking a row dismisses and calls onSelect. */
public class CenterListPopupView extends CenterPopupView {
    CharSequence title;
    String[] data;
    int checkedPosition = -1;
    OnSelectListener selectListener;

    public CenterListPopupView(Context context) {
        super(context);
    }

    public CenterListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        return this;
    }

    public CenterListPopupView setCheckedPosition(int position) {
        this.checkedPosition = position;
        return this;
    }

    public CenterListPopupView setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (popupContainer.getChildCount() > 0) return;
        LinearLayout card = PopupViews.card(getContext());
        android.widget.TextView tv = PopupViews.text(getContext(), title, 17, 0xFF333333);
        tv.setGravity(Gravity.CENTER);
        card.addView(tv);
        card.addView(PopupViews.options(getContext(), data, checkedPosition, new PopupViews.OnRow() {
            @Override
            public void onRow(int position, String text) {
                if (selectListener != null) selectListener.onSelect(position, text);
                dismiss();
            }
        }));
        popupContainer.addView(card);
    }
}
