// Stand-in for UIWidget (com.aries.ui), which no registry serves: only the members this app calls.
package com.aries.ui.view.title;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** A title bar: left text/icon, a main title with an optional subtitle, and right text. */
public class TitleBarView extends LinearLayout {
    private final TextView leftText, mainText, subText, rightText;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        leftText = new TextView(context);
        leftText.setPadding(pad, 0, pad, 0);
        leftText.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(VERTICAL);
        center.setGravity(Gravity.CENTER);
        mainText = new TextView(context);
        mainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mainText.setSingleLine(true);
        mainText.setGravity(Gravity.CENTER);
        subText = new TextView(context);
        subText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subText.setSingleLine(true);
        subText.setGravity(Gravity.CENTER);
        subText.setVisibility(GONE);
        center.addView(mainText);
        center.addView(subText);
        rightText = new TextView(context);
        rightText.setPadding(pad, 0, pad, 0);
        rightText.setGravity(Gravity.CENTER_VERTICAL);
        addView(leftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(center, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mainText.setTextColor(Color.BLACK);
    }

    public TitleBarView setLeftTextDrawable(int resId) {
        leftText.setCompoundDrawablesWithIntrinsicBounds(resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId), null, null, null);
        return this;
    }

    public TitleBarView setOnLeftTextClickListener(View.OnClickListener listener) {
        leftText.setOnClickListener(listener);
        return this;
    }

    public TitleBarView setLeftVisible(boolean visible) {
        leftText.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBarView setTitleMainText(CharSequence text) {
        mainText.setText(text);
        return this;
    }

    public TitleBarView setTitleMainTextColor(int color) {
        mainText.setTextColor(color);
        return this;
    }

    /** Scrolls a long main title as a marquee. */
    public TitleBarView setTitleMainTextMarquee(boolean enable) {
        mainText.setEllipsize(enable ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        mainText.setMarqueeRepeatLimit(-1);
        mainText.setSelected(enable);
        mainText.setFocusable(enable);
        mainText.setFocusableInTouchMode(enable);
        return this;
    }

    public TitleBarView setTitleSubText(CharSequence text) {
        subText.setText(text);
        subText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        return this;
    }

    public TitleBarView setTitleSubTextSize(float sp) {
        subText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public TitleBarView setRightText(CharSequence text) {
        rightText.setText(text);
        return this;
    }

    public TitleBarView setRightTextColor(int color) {
        rightText.setTextColor(color);
        return this;
    }

    public TitleBarView setOnRightTextClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
        return this;
    }
}
