// Stand-in for SuperTextView (com.allen.library), which no registry serves: only the members this app calls.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A settings-style row: left icon and text, a centre text, right text (each with optional top/bottom lines), a
 * right icon or check box, and optional divider lines. Texts, icons and look come from the s* XML attributes
 * or the setters; clicks on the row and its parts go to the listeners.
 */
public class SuperTextView extends RelativeLayout {
    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    public interface OnLeftTvClickListener {
        void onClickListener();
    }

    public interface OnCenterTvClickListener {
        void onClickListener();
    }

    public interface OnRightTvClickListener {
        void onClickListener();
    }

    public interface OnRightBottomTvClickListener {
        void onClickListener();
    }

    public interface OnRightImageViewClickListener {
        void onClickListener(ImageView imageView);
    }

    private static final int TYPE_IMAGE = 0, TYPE_CHECKBOX = 1;

    private final ImageView leftIcon, rightIcon;
    private final TextView leftText, leftTopText, leftBottomText, centerText, centerTopText, centerBottomText;
    private final TextView rightText, rightTopText, rightBottomText;
    private final CheckBox checkBox;
    private final View topLine, bottomLine;
    private final LinearLayout right;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int gap = dp(10);
        leftIcon = new ImageView(context);
        leftIcon.setId(View.generateViewId());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_START);
        lp.addRule(CENTER_VERTICAL);
        lp.setMarginStart(gap);
        addView(leftIcon, lp);

        LinearLayout left = column(context, Gravity.START);
        leftTopText = text(context);
        leftText = text(context);
        leftBottomText = text(context);
        left.addView(leftTopText);
        left.addView(leftText);
        left.addView(leftBottomText);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(END_OF, leftIcon.getId());
        lp.addRule(CENTER_VERTICAL);
        lp.setMarginStart(gap);
        addView(left, lp);

        LinearLayout center = column(context, Gravity.CENTER);
        centerTopText = text(context);
        centerText = text(context);
        centerBottomText = text(context);
        center.addView(centerTopText);
        center.addView(centerText);
        center.addView(centerBottomText);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(center, lp);

        rightIcon = new ImageView(context);
        rightIcon.setId(View.generateViewId());
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_END);
        lp.addRule(CENTER_VERTICAL);
        lp.setMarginEnd(gap);
        addView(rightIcon, lp);

        checkBox = new CheckBox(context);
        checkBox.setId(View.generateViewId());
        checkBox.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_END);
        lp.addRule(CENTER_VERTICAL);
        lp.setMarginEnd(gap);
        addView(checkBox, lp);

        right = column(context, Gravity.END);
        rightTopText = text(context);
        rightText = text(context);
        rightBottomText = text(context);
        right.addView(rightTopText);
        right.addView(rightText);
        right.addView(rightBottomText);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(START_OF, rightIcon.getId());
        // with no right icon (gone) the texts stand at the parent's end
        lp.alignWithParent = true;
        lp.addRule(CENTER_VERTICAL);
        lp.setMarginEnd(gap);
        addView(right, lp);

        topLine = line(context, ALIGN_PARENT_TOP);
        bottomLine = line(context, ALIGN_PARENT_BOTTOM);

        int rightViewType = TYPE_IMAGE;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
            setLeftString(a.getString(R.styleable.SuperTextView_sLeftTextString));
            setCenterString(a.getString(R.styleable.SuperTextView_sCenterTextString));
            setRightString(a.getString(R.styleable.SuperTextView_sRightTextString));
            setLeftTopString(a.getString(R.styleable.SuperTextView_sLeftTopTextString));
            setLeftBottomString(a.getString(R.styleable.SuperTextView_sLeftBottomTextString));
            setRightTopString(a.getString(R.styleable.SuperTextView_sRightTopTextString));
            setRightBottomString(a.getString(R.styleable.SuperTextView_sRightBottomTextString));
            setCenterTopString(a.getString(R.styleable.SuperTextView_sCenterTopTextString));
            setCenterBottomString(a.getString(R.styleable.SuperTextView_sCenterBottomTextString));
            color(leftText, a, R.styleable.SuperTextView_sLeftTextColor);
            color(centerText, a, R.styleable.SuperTextView_sCenterTextColor);
            color(rightText, a, R.styleable.SuperTextView_sRightTextColor);
            size(leftText, a, R.styleable.SuperTextView_sLeftTextSize);
            size(centerText, a, R.styleable.SuperTextView_sCenterTextSize);
            size(rightText, a, R.styleable.SuperTextView_sRightTextSize);
            setLeftIcon(a.getDrawable(R.styleable.SuperTextView_sLeftIconRes));
            setRightIcon(a.getDrawable(R.styleable.SuperTextView_sRightIconRes));
            rightViewType = a.getInt(R.styleable.SuperTextView_sRightViewType, TYPE_IMAGE);
            checkBox.setChecked(a.getBoolean(R.styleable.SuperTextView_sIsChecked, false));
            int lineType = a.getInt(R.styleable.SuperTextView_sDividerLineType, 2);
            topLine.setVisibility(lineType == 1 || lineType == 3 ? VISIBLE : GONE);
            bottomLine.setVisibility(lineType == 2 || lineType == 3 ? VISIBLE : GONE);
            if (a.hasValue(R.styleable.SuperTextView_sDividerLineColor)) {
                int c = a.getColor(R.styleable.SuperTextView_sDividerLineColor, 0xFFE8E8E8);
                topLine.setBackgroundColor(c);
                bottomLine.setBackgroundColor(c);
            }
            if (a.hasValue(R.styleable.SuperTextView_sShapeSolidColor)) {
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(a.getColor(R.styleable.SuperTextView_sShapeSolidColor, 0));
                bg.setCornerRadius(a.getDimension(R.styleable.SuperTextView_sShapeCornersRadius, 0));
                setBackground(bg);
            }
            a.recycle();
        } else {
            setLeftIcon((Drawable) null);
            setRightIcon((Drawable) null);
            setCenterTopString(null);
            setCenterBottomString(null);
            setLeftTopString(null);
            setLeftBottomString(null);
            setRightTopString(null);
            setRightBottomString(null);
            topLine.setVisibility(GONE);
        }
        if (rightViewType == TYPE_CHECKBOX) {
            rightIcon.setVisibility(GONE);
            checkBox.setVisibility(VISIBLE);
            ((LayoutParams) right.getLayoutParams()).addRule(START_OF, checkBox.getId());
        }
        if (getMinimumHeight() == 0) setMinimumHeight(dp(48));
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private static LinearLayout column(Context context, int gravity) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(gravity);
        return column;
    }

    /**
     * Wrapped in height, the row is as tall as its texts: as a RelativeLayout with a line at the parent's bottom it
     * would otherwise take all the height its parent offers and push the views below it out of sight.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = Math.min(getMeasuredHeight(), MeasureSpec.getSize(heightMeasureSpec));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private TextView text(Context context) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(0xFF373737);
        return tv;
    }

    private View line(Context context, int rule) {
        View v = new View(context);
        v.setBackgroundColor(0xFFE8E8E8);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f)));
        lp.addRule(rule);
        addView(v, lp);
        return v;
    }

    private static void color(TextView tv, TypedArray a, int index) {
        if (a.hasValue(index)) tv.setTextColor(a.getColor(index, 0));
    }

    private static void size(TextView tv, TypedArray a, int index) {
        if (a.hasValue(index)) tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(index, 0));
    }

    /** Sets a text; an empty top/bottom line is hidden, the main lines stay. */
    private void setText(TextView tv, CharSequence text) {
        tv.setText(text);
        boolean main = tv == leftText || tv == centerText || tv == rightText;
        tv.setVisibility(TextUtils.isEmpty(text) && !main ? GONE : VISIBLE);
    }

    public SuperTextView setLeftString(CharSequence text) {
        setText(leftText, text);
        return this;
    }

    /** String form, so that Kotlin sees leftString as a read-write property. */
    public SuperTextView setLeftString(String text) {
        return setLeftString((CharSequence) text);
    }

    public String getLeftString() {
        return leftText.getText().toString();
    }

    public SuperTextView setCenterString(CharSequence text) {
        setText(centerText, text);
        return this;
    }

    /** String form, so that Kotlin sees centerString as a read-write property. */
    public SuperTextView setCenterString(String text) {
        return setCenterString((CharSequence) text);
    }

    public String getCenterString() {
        return centerText.getText().toString();
    }

    public SuperTextView setRightString(CharSequence text) {
        setText(rightText, text);
        return this;
    }

    /** String form, so that Kotlin sees rightString as a read-write property. */
    public SuperTextView setRightString(String text) {
        return setRightString((CharSequence) text);
    }

    public String getRightString() {
        return rightText.getText().toString();
    }

    public SuperTextView setLeftTopString(CharSequence text) {
        setText(leftTopText, text);
        return this;
    }

    public SuperTextView setLeftBottomString(CharSequence text) {
        setText(leftBottomText, text);
        return this;
    }

    public SuperTextView setRightTopString(CharSequence text) {
        setText(rightTopText, text);
        return this;
    }

    public SuperTextView setRightBottomString(CharSequence text) {
        setText(rightBottomText, text);
        return this;
    }

    public SuperTextView setCenterTopString(CharSequence text) {
        setText(centerTopText, text);
        return this;
    }

    public SuperTextView setCenterBottomString(CharSequence text) {
        setText(centerBottomText, text);
        return this;
    }

    public TextView getLeftTextView() {
        return leftText;
    }

    public TextView getCenterTextView() {
        return centerText;
    }

    public TextView getRightTextView() {
        return rightText;
    }

    public SuperTextView setLeftIcon(Drawable drawable) {
        leftIcon.setImageDrawable(drawable);
        leftIcon.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setLeftIcon(int resId) {
        return setLeftIcon(resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId));
    }

    public SuperTextView setRightIcon(Drawable drawable) {
        rightIcon.setImageDrawable(drawable);
        rightIcon.setVisibility(drawable == null || checkBox.getVisibility() == VISIBLE ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setRightIcon(int resId) {
        return setRightIcon(resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId));
    }

    public SuperTextView setCbChecked(boolean checked) {
        checkBox.setChecked(checked);
        return this;
    }

    public boolean getCbisChecked() {
        return checkBox.isChecked();
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public SuperTextView setCheckBoxCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
        return this;
    }

    public SuperTextView setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener(SuperTextView.this);
            }
        });
        return this;
    }

    public SuperTextView setLeftTvClickListener(final OnLeftTvClickListener listener) {
        leftText.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener();
            }
        });
        return this;
    }

    public SuperTextView setCenterTvClickListener(final OnCenterTvClickListener listener) {
        centerText.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener();
            }
        });
        return this;
    }

    public SuperTextView setRightTvClickListener(final OnRightTvClickListener listener) {
        rightText.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener();
            }
        });
        return this;
    }

    public SuperTextView setRightBottomTvClickListener(final OnRightBottomTvClickListener listener) {
        rightBottomText.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener();
            }
        });
        return this;
    }

    public SuperTextView setRightImageViewClickListener(final OnRightImageViewClickListener listener) {
        rightIcon.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener(rightIcon);
            }
        });
        return this;
    }
}
