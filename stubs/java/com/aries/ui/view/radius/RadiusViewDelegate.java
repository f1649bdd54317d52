// Stand-in for UIWidget (com.aries.ui), which no registry serves: only the members this app calls.
package com.aries.ui.view.radius;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cn.talrovo.chinafree.R;

/**
 * Draws a Radius* view's background: a rounded rectangle with fill, stroke and corner radii (from the rv_*
 * XML attributes or the setters), plus a pressed fill; for text views also the text colours.
 */
public class RadiusViewDelegate {
    protected final View view;
    private int backgroundColor = Color.TRANSPARENT;
    private int backgroundPressedColor = Integer.MAX_VALUE;
    private int backgroundCheckedColor = Integer.MAX_VALUE;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;
    private float radius, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;
    private boolean radiusHalfHeightEnable;
    private int textColor = Integer.MAX_VALUE;
    private int textPressedColor = Integer.MAX_VALUE;
    private int textCheckedColor = Integer.MAX_VALUE;
    /** Whether the rv_* colours or a setter gave a fill or stroke colour; until then the view keeps its own background. */
    private boolean colourGiven;

    public RadiusViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusView);
            backgroundColor = a.getColor(R.styleable.RadiusView_rv_backgroundColor, Color.TRANSPARENT);
            backgroundPressedColor = a.getColor(R.styleable.RadiusView_rv_backgroundPressedColor, Integer.MAX_VALUE);
            backgroundCheckedColor = a.getColor(R.styleable.RadiusView_rv_backgroundCheckedColor, Integer.MAX_VALUE);
            strokeColor = a.getColor(R.styleable.RadiusView_rv_strokeColor, Color.TRANSPARENT);
            strokeWidth = a.getDimensionPixelSize(R.styleable.RadiusView_rv_strokeWidth, 0);
            radius = a.getDimension(R.styleable.RadiusView_rv_radius, 0);
            topLeftRadius = a.getDimension(R.styleable.RadiusView_rv_topLeftRadius, 0);
            topRightRadius = a.getDimension(R.styleable.RadiusView_rv_topRightRadius, 0);
            bottomLeftRadius = a.getDimension(R.styleable.RadiusView_rv_bottomLeftRadius, 0);
            bottomRightRadius = a.getDimension(R.styleable.RadiusView_rv_bottomRightRadius, 0);
            radiusHalfHeightEnable = a.getBoolean(R.styleable.RadiusView_rv_radiusHalfHeightEnable, false);
            textColor = a.getColor(R.styleable.RadiusView_rv_textColor, Integer.MAX_VALUE);
            textPressedColor = a.getColor(R.styleable.RadiusView_rv_textPressedColor, Integer.MAX_VALUE);
            textCheckedColor = a.getColor(R.styleable.RadiusView_rv_textCheckedColor, Integer.MAX_VALUE);
            colourGiven = a.hasValue(R.styleable.RadiusView_rv_backgroundColor) || a.hasValue(R.styleable.RadiusView_rv_backgroundPressedColor)
                    || a.hasValue(R.styleable.RadiusView_rv_backgroundCheckedColor) || a.hasValue(R.styleable.RadiusView_rv_strokeColor);
            a.recycle();
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (radiusHalfHeightEnable && (b - t) != (ob - ot)) init();
            }
        });
    }

    private GradientDrawable shape(int fill) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(fill);
        if (strokeWidth > 0 || strokeColor != Color.TRANSPARENT) d.setStroke(Math.max(strokeWidth, 1), strokeColor);
        if (radiusHalfHeightEnable && view.getHeight() > 0) {
            d.setCornerRadius(view.getHeight() / 2f);
        } else if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            d.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        } else {
            d.setCornerRadius(radius);
        }
        return d;
    }

    /** Applies the current settings to the view. */
    public void init() {
        StateListDrawable states = new StateListDrawable();
        if (backgroundPressedColor != Integer.MAX_VALUE) {
            states.addState(new int[]{android.R.attr.state_pressed}, shape(backgroundPressedColor));
        }
        if (backgroundCheckedColor != Integer.MAX_VALUE) {
            states.addState(new int[]{android.R.attr.state_checked}, shape(backgroundCheckedColor));
            states.addState(new int[]{android.R.attr.state_selected}, shape(backgroundCheckedColor));
        }
        states.addState(new int[]{}, shape(backgroundColor));
        if (colourGiven) view.setBackground(states);
        if (view instanceof TextView && textColor != Integer.MAX_VALUE) {
            int pressed = textPressedColor != Integer.MAX_VALUE ? textPressedColor : textColor;
            int checked = textCheckedColor != Integer.MAX_VALUE ? textCheckedColor : textColor;
            ((TextView) view).setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_checked}, {android.R.attr.state_selected}, {}},
                    new int[]{pressed, checked, checked, textColor}));
        }
    }

    public RadiusViewDelegate setBackgroundColor(int color) {
        backgroundColor = color;
        colourGiven = true;
        init();
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public RadiusViewDelegate setBackgroundPressedColor(int color) {
        backgroundPressedColor = color;
        colourGiven = true;
        init();
        return this;
    }

    public RadiusViewDelegate setStrokeColor(int color) {
        strokeColor = color;
        colourGiven = true;
        init();
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public RadiusViewDelegate setStrokeWidth(int width) {
        strokeWidth = width;
        init();
        return this;
    }

    public RadiusViewDelegate setRadius(float radius) {
        this.radius = radius;
        init();
        return this;
    }

    public float getRadius() {
        return radius;
    }

    public RadiusViewDelegate setTopLeftRadius(float radius) {
        topLeftRadius = radius;
        init();
        return this;
    }

    public RadiusViewDelegate setTopRightRadius(float radius) {
        topRightRadius = radius;
        init();
        return this;
    }

    public float getTopRightRadius() {
        return topRightRadius;
    }

    public RadiusViewDelegate setBottomLeftRadius(float radius) {
        bottomLeftRadius = radius;
        init();
        return this;
    }

    public RadiusViewDelegate setBottomRightRadius(float radius) {
        bottomRightRadius = radius;
        init();
        return this;
    }

    public float getBottomRightRadius() {
        return bottomRightRadius;
    }

    public RadiusViewDelegate setRadiusHalfHeightEnable(boolean enable) {
        radiusHalfHeightEnable = enable;
        init();
        return this;
    }

    /** Text colour (text views only). */
    public RadiusViewDelegate setTextColor(int color) {
        textColor = color;
        if (view instanceof TextView) ((TextView) view).setTextColor(color);
        init();
        return this;
    }

    public RadiusViewDelegate setTextPressedColor(int color) {
        textPressedColor = color;
        init();
        return this;
    }
}
