// Stand-in for SuperTextView (com.allen.library), which no registry serves: only the members this app calls.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import android.widget.Button;

/** A button drawn as a shape: solid fill, corner radius, stroke and a pressed fill, from the s* attributes. */
public class SuperButton extends Button {
    private int solidColor = Color.TRANSPARENT;
    private int pressedColor = Integer.MAX_VALUE;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;
    private float cornersRadius;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperButton);
            solidColor = a.getColor(R.styleable.SuperButton_sSolidColor, Color.TRANSPARENT);
            pressedColor = a.getColor(R.styleable.SuperButton_sSelectorPressedColor, Integer.MAX_VALUE);
            strokeColor = a.getColor(R.styleable.SuperButton_sStrokeColor, Color.TRANSPARENT);
            strokeWidth = a.getDimensionPixelSize(R.styleable.SuperButton_sStrokeWidth, 0);
            cornersRadius = a.getDimension(R.styleable.SuperButton_sCornersRadius, 0);
            a.recycle();
        }
        setGravity(Gravity.CENTER);
        applyShape();
    }

    private GradientDrawable shape(int fill) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(fill);
        d.setCornerRadius(cornersRadius);
        if (strokeWidth > 0) d.setStroke(strokeWidth, strokeColor);
        return d;
    }

    private void applyShape() {
        StateListDrawable states = new StateListDrawable();
        if (pressedColor != Integer.MAX_VALUE) states.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor));
        states.addState(new int[]{}, shape(solidColor));
        setBackground(states);
    }

    public SuperButton setShapeSolidColor(int color) {
        solidColor = color;
        applyShape();
        return this;
    }

    public SuperButton setShapeCornersRadius(float radius) {
        cornersRadius = radius;
        applyShape();
        return this;
    }
}
