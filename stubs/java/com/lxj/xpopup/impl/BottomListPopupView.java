// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** A titled option list along the bottom, with a cancel row; picking a row dismisses and calls onSelect. */
public class BottomListPopupView extends BottomPopupView {
    CharSequence title;
    String[] data;
    int checkedPosition = -1;
    OnSelectListener selectListener;

    public BottomListPopupView(Context context) {
        super(context);
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        return this;
    }

    public BottomListPopupView setCheckedPosition(int position) {
        this.checkedPosition = position;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (popupContainer.getChildCount() > 0) return;
        LinearLayout card = PopupViews.card(getContext());
        TextView tv = PopupViews.text(getContext(), title, 17, 0xFF333333);
        tv.setGravity(Gravity.CENTER);
        card.addView(tv);
        card.addView(PopupViews.options(getContext(), data, checkedPosition, new PopupViews.OnRow() {
            @Override
            public void onRow(int position, String text) {
                if (selectListener != null) selectListener.onSelect(position, text);
                dismiss();
            }
        }), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView cancel = PopupViews.text(getContext(), "取消", 15, 0xFF666666);
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        card.addView(cancel);
        popupContainer.addView(card);
    }
}
