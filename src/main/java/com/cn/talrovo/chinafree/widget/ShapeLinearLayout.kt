/*
 * Gives a LinearLayout a rounded, stroked, solid or gradient background with an optional ripple,
 * and optional coloured lines along its top and bottom edges. Every styling property has a setter
 * that stores the value and then calls applySelf, which rebuilds the whole background through
 * createDrawable. The background is therefore always built from the current values of all the
 * fields together. The init block reads the XML attributes into these same properties, so the
 * background is rebuilt once per assignment there. The edge lines are not part of the background;
 * dispatchDraw paints them over the children using the shared paint.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout

import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyDimension

open class ShapeLinearLayout @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Assigned only at the end of init, after the property setters have already run; this works
     * because applySelf never touches paint, and only dispatchDraw uses it.
     */
    val paint: Paint
    var solid = 0
        set(value) {
            field = value
            applySelf()
        }
    var stroke = 0
        set(value) {
            field = value
            applySelf()
        }
    /**
     * 边框宽度
     */
    var strokeWidth = 0
        set(value) {
            field = value
            applySelf()
        }
    var corner = 0
        set(value) {
            field = value
            applySelf()
        }

    var topLineColor = 0
        set(value) {
            field = value
            applySelf()
        }
    var bottomLineColor = 0
        set(value) {
            field = value
            applySelf()
        }
    /**
     * 分割线高度
     */
    var lineSize = EasyDimension.withDIP(0.6f).toPX().toInt()
        set(value) {
            field = value
            applySelf()
        }

    /**
     * 是否开启水波浪
     */
    var enableRipple = true
        set(value) {
            field = value
            applySelf()
        }
    // 波纹颜色
    var rippleColor = Color.parseColor("#88999999")
        set(value) {
            field = value
            applySelf()
        }
    /**
     * 渐变开始的颜色
     */
    var mGradientStartColor = Color.TRANSPARENT
        set(value) {
            field = value
            applySelf()
        }
    /**
     * 渐变结束颜色
     */
    var mGradientEndColor = Color.TRANSPARENT
        set(value) {
            field = value
            applySelf()
        }
    /**
     * 渐变方向
     */
    var mGradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
        set(value) {
            field = value
            applySelf()
        }


    init {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.ShapeLinearLayout)
        //设置背景色
        solid = ta.getColor(R.styleable.ShapeLinearLayout_solid, solid)
        //设置边框颜色
        stroke = ta.getColor(R.styleable.ShapeLinearLayout_stroke, stroke)
        // 边框宽度
        strokeWidth = ta.getDimensionPixelSize(R.styleable.ShapeLinearLayout_stroke_width, strokeWidth)
        //圆角
        corner = ta.getDimensionPixelSize(R.styleable.ShapeLinearLayout_corner, corner)
        topLineColor = ta.getColor(R.styleable.ShapeLinearLayout_top_line_color, topLineColor)
        bottomLineColor = ta.getColor(R.styleable.ShapeLinearLayout_bottom_line_color, bottomLineColor)
        lineSize = ta.getDimensionPixelSize(R.styleable.ShapeLinearLayout_line_size, lineSize)

        enableRipple = ta.getBoolean(R.styleable.ShapeLinearLayout_enable_ripple, enableRipple)
        rippleColor = ta.getColor(R.styleable.ShapeLinearLayout_ripple_color, rippleColor)
        mGradientStartColor = ta.getColor(R.styleable.ShapeLinearLayout_gradient_start_color, Color.TRANSPARENT)
        mGradientEndColor = ta.getColor(R.styleable.ShapeLinearLayout_gradient_end_color, Color.TRANSPARENT)
        // The fallback passed to getInt is the ordinal of LEFT_RIGHT, which is 6, so a missing
        // attribute maps back to LEFT_RIGHT. Values 0 to 7 follow the platform enum order, and
        // anything outside that range becomes TL_BR.
        mGradientOrientation = when (ta.getInt(R.styleable.ShapeLinearLayout_gradient_orientation, GradientDrawable.Orientation.LEFT_RIGHT.ordinal)) {
            0 -> GradientDrawable.Orientation.TOP_BOTTOM
            1 -> GradientDrawable.Orientation.TR_BL
            2 -> GradientDrawable.Orientation.RIGHT_LEFT
            3 -> GradientDrawable.Orientation.BR_TL
            4 -> GradientDrawable.Orientation.BOTTOM_TOP
            5 -> GradientDrawable.Orientation.BL_TR
            6 -> GradientDrawable.Orientation.LEFT_RIGHT
            7 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.TL_BR
        }
        // Recycled only after every attribute has been read, because the TypedArray can't be used
        // once it is recycled.
        ta.recycle()

        applySelf()
        paint = Paint()
    }


    /**
     * Replaces the background only when a solid, stroke or gradient colour is non-zero. With all
     * of them at zero, any existing background (for example one set in XML) is left alone, and a
     * shape set earlier is not cleared.
     */
    fun applySelf() {
        if (solid != 0 || stroke != 0 || mGradientEndColor != Color.TRANSPARENT || mGradientStartColor != Color.TRANSPARENT) {
            setBackgroundDrawable(createDrawable(solid, corner.toFloat(), stroke, strokeWidth, enableRipple, rippleColor, mGradientStartColor, mGradientEndColor, mGradientOrientation))
        }
    }

    /**
     * The lines are drawn after super.dispatchDraw, so they sit on top of the children. A colour
     * of 0 switches a line off. Each line is lineSize pixels tall and spans the measured width;
     * the bottom line ends at the measured height.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (topLineColor != 0) {
            paint.color = topLineColor
            canvas.drawRect(Rect(0, 0, measuredWidth, lineSize), paint)
        }
        if (bottomLineColor != 0) {
            paint.color = bottomLineColor
            canvas.drawRect(Rect(0, measuredHeight - lineSize, measuredWidth, measuredHeight), paint)
        }
    }

    /**
     * Builds a rectangle GradientDrawable from the arguments and, on Lollipop and above with
     * enableRipple set, wraps it as the content layer of a RippleDrawable. The mask is null, and
     * on older platforms the plain shape is returned.
     */
    fun createDrawable(color: Int = 0, radius: Float = 0.0f, strokeColor: Int = 0, strokeWidth: Int = 0, enableRipple: Boolean = true, rippleColor: Int = Color.parseColor("#88999999"),
                       gradientStartColor: Int = Color.TRANSPARENT, gradientEndColor: Int = Color.TRANSPARENT, gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT): Drawable {
        val backDrawable = GradientDrawable().apply {
            //设置圆角大小
            cornerRadius = radius
            //设置边框
            setStroke(strokeWidth, strokeColor)
            //矩形
            gradientType = GradientDrawable.RECTANGLE
            // 渐变色
            if (gradientStartColor != Color.TRANSPARENT || gradientEndColor != Color.TRANSPARENT) {
                orientation = gradientOrientation
                colors = intArrayOf(gradientStartColor, gradientEndColor)
            } else {
                //设置颜色
                setColor(color)
            }
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && enableRipple) {
            RippleDrawable(ColorStateList.valueOf(rippleColor), backDrawable, null)
        } else backDrawable
    }

}
