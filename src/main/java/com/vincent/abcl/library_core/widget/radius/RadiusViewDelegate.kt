package com.vincent.abcl.library_core.widget.radius

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

/**
 * The rounded background of a Radius* view: fill, stroke and corner radii, applied as a
 * GradientDrawable whenever one changes. Setters chain (setX(..).setY(..)); Kotlin callers may
 * also assign the properties.
 */
open class RadiusViewDelegate(protected val view: View) {

    var backgroundColor: Int = Color.TRANSPARENT
        @JvmName("backgroundColorValue") set(value) { field = value; applyBackground() }
    var strokeColor: Int = Color.TRANSPARENT
        @JvmName("strokeColorValue") set(value) { field = value; applyBackground() }
    var strokeWidth: Int = 0
        @JvmName("strokeWidthValue") set(value) { field = value; applyBackground() }
    var radius: Float = 0f
        @JvmName("radiusValue") set(value) { field = value; applyBackground() }
    var topLeftRadius: Float = 0f
        @JvmName("topLeftRadiusValue") set(value) { field = value; applyBackground() }
    var topRightRadius: Float = 0f
        @JvmName("topRightRadiusValue") set(value) { field = value; applyBackground() }
    var bottomLeftRadius: Float = 0f
        @JvmName("bottomLeftRadiusValue") set(value) { field = value; applyBackground() }
    var bottomRightRadius: Float = 0f
        @JvmName("bottomRightRadiusValue") set(value) { field = value; applyBackground() }
    private var radiusHalfHeight = false

    init {
        view.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (radiusHalfHeight && bottom - top != oldBottom - oldTop) applyBackground()
        }
    }

    fun setBackgroundColor(color: Int): RadiusViewDelegate = apply { backgroundColor = color }

    fun setStrokeColor(color: Int): RadiusViewDelegate = apply { strokeColor = color }

    fun setStrokeWidth(px: Int): RadiusViewDelegate = apply { strokeWidth = px }

    fun setRadius(px: Float): RadiusViewDelegate = apply { radius = px }

    /** Corner radius = half the view's height (pill shape). */
    fun setRadiusHalfHeightEnable(enable: Boolean): RadiusViewDelegate = apply {
        radiusHalfHeight = enable
        applyBackground()
    }

    /** Text colour, for the text views. */
    open fun setTextColor(color: Int): RadiusViewDelegate = apply {
        (view as? TextView)?.setTextColor(color)
    }

    private fun applyBackground() {
        val drawable = GradientDrawable()
        drawable.setColor(backgroundColor)
        if (strokeWidth > 0 || strokeColor != Color.TRANSPARENT) {
            drawable.setStroke(if (strokeWidth > 0) strokeWidth else 1, strokeColor)
        }
        val all = if (radiusHalfHeight) view.height / 2f else radius
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            drawable.cornerRadii = floatArrayOf(
                topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
            )
        } else {
            drawable.cornerRadius = all
        }
        view.background = drawable
    }
}
