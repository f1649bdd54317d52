/*
 * Draws a white card background behind this layout's children, with an image sitting in a notch at
 * the top-right corner. Each time dispatchDraw runs, it places the image at the top-right first,
 * then rebuilds the white path from the current width and height and fills it, then lets the
 * children draw on top of both.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.znzh.exptensions.dp2px

class JqDetailBgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var bgDrawable: Drawable? = null
    /**
     * Fixed pixel size of the top-right notch; both the image bounds and the cut-out of the white
     * path use these values.
     */
    private val drawableWidth = dp2px(105)
    private val drawableHeight = dp2px(60)
    private val radius = dp2px(8).toFloat()
    private val paint = Paint()
    private val path = Path()
    private val whiteTopRectF = RectF()
    private val whiteBottomRectF = RectF()

    /**
     * Loads the image on first access and caches it in bgDrawable; the !! throws if the resource
     * cannot be loaded.
     */
    private val loadedBgDrawable
        get() = bgDrawable ?: ResourcesCompat.getDrawable(resources, R.mipmap.icon_btn_jq_status, null)!!.apply {
            bgDrawable = this
        }

    init {
        paint.color = 0xffffffff.toInt()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }

    // White background: the top part leaves room on the right for the drawable,
    // the lower part spans the full width with rounded bottom corners.
    private fun resetPath() {
        path.reset()
        // For example, with width 1000 px and drawableWidth 315 px, the upper strip spans x 0..685
        // and stops where the image begins.
        whiteTopRectF.set(0f, 0f, width - drawableWidth.toFloat(), drawableHeight.toFloat())
        whiteBottomRectF.set(0f, drawableHeight.toFloat(), width.toFloat(), height.toFloat())
        // Only the top-left corner of the upper strip is rounded, so its right edge meets the
        // image flush.
        path.addRoundRect(whiteTopRectF, floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, 0f, 0f), Path.Direction.CW)
        path.addRoundRect(whiteBottomRectF, floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius), Path.Direction.CW)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val bgDrawable = loadedBgDrawable
        // The bounds are set on every draw so the image follows size changes of the view.
        bgDrawable.setBounds(width - drawableWidth, 0, width, drawableHeight)
        bgDrawable.draw(canvas)
        resetPath()
        // The path is filled after the image, so any overlap is painted white; children are drawn
        // after both.
        canvas.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
