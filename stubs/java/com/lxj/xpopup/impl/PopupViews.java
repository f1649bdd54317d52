// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.util.XPopupUtils;

/** Builds the plain views of the built-in popups (title, message, buttons, option lists). */
final class PopupViews {
    private PopupViews() {
    }

    static LinearLayout card(Context context) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(XPopupUtils.dp2px(context, 10));
        card.setBackground(bg);
        int pad = XPopupUtils.dp2px(context, 12);
        card.setPadding(pad, pad, pad, pad);
        return card;
    }

    static TextView text(Context context, CharSequence text, float sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        int pad = XPopupUtils.dp2px(context, 8);
        tv.setPadding(pad, pad, pad, pad);
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return tv;
    }

    /** The option rows: each row calls back with its position and text. */
    static ScrollView options(Context context, String[] data, int checkedPosition, final OnRow onRow) {
        ScrollView scroll = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        if (data == null) return scroll;
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            final String item = data[i];
            TextView row = text(context, item, 15, i == checkedPosition ? 0xFF3394EC : 0xFF333333);
            row.setVisibility(View.VISIBLE);
            row.setGravity(Gravity.CENTER);
            row.setMinHeight(XPopupUtils.dp2px(context, 44));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRow.onRow(position, item);
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        return scroll;
    }

    interface OnRow {
        void onRow(int position, String text);
    }
}
