/*
 * A horizontal slider view with three layers: a rounded grey track, a blue filled part from the
 * left end to the thumb, and a shadowed circular thumb. The thumb position is kept in view pixels
 * in currentProgress. onLayout sets the insets and the track length. Touches move the thumb
 * directly, and setProgress animates it to a target. Both paths report a value on a 0..rate scale
 * to onProgressListener. The track length used for that scaling is set only in onLayout, so it has
 * its value only after the first layout.
 */
package com.cn.talrovo.chinafree.znzh.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import com.cn.talrovo.chinafree.znzh.R
import com.haoge.easyandroid.easy.EasyDimension.Companion.withDIP

class DragProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleRes) {
    /**
     * The last laid-out width and height, cached in onLayout and used by onDraw and by clamping.
     */
    private var w = 0
    private var h = 0

    /**
     * 背景色
     */
    private val bgPaint = Paint()

    /**
     * 进度色
     */
    private val progressPaint = Paint()

    /**
     * 圆点
     */
    private val circlePaint = Paint()
    /**
     * Track length in pixels between the left and right insets; it is the divisor when converting
     * a pixel x to the 0..rate scale.
     */
    private var maxProgress = 0
    /**
     * Thumb x coordinate in view pixels, not a 0..rate value. It starts at 0 and is pulled onto
     * the track at the first layout.
     */
    private var currentProgress = 0f
    /**
     * Thumb radius: 5dp at rest, raised to 8dp while pressed.
     */
    private var mCircleRadius = withDIP(5f).toPX()
    /**
     * Effective left and right insets. They equal the view padding but are never less than the
     * thumb radius, so a thumb at either end stays inside the view.
     */
    private var paddingL = 0
    private var paddingR = 0
    var onProgressListener: ((Float) -> Unit)? = null
    /**
     * Top of the value range reported to the listener and accepted by setProgress.
     */
    var rate = 100 // 0-100
    var dragEnable = true // 为 true 时不响应触摸
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Desired height is the thumb diameter plus 2dp on each side, the same as the shadow blur
        // radius. It uses the radius current at measure time, truncated to whole pixels.
        var height = mCircleRadius.toInt() * 2 + (withDIP(2f).toPX() * 2).toInt()
        // resolveSize keeps the desired height within what the parent's spec allows.
        height = resolveSize(height, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        w = width
        h = height
        paddingL = paddingLeft
        if (paddingLeft < mCircleRadius) {
            paddingL = mCircleRadius.toInt()
        }
        paddingR = paddingRight
        if (paddingRight < mCircleRadius) {
            paddingR = mCircleRadius.toInt()
        }
        // Pulls the thumb onto the new track, for example from the initial 0 up to paddingL.
        setCurrentProgress()
        maxProgress = w - paddingL - paddingR
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawLine(
            paddingL.toFloat(),
            h / 2.toFloat(),
            w.toFloat() - paddingR,
            h / 2.toFloat(),
            bgPaint
        )
        // The filled part runs from the track start to the thumb centre.
        canvas?.drawLine(
            paddingL.toFloat(),
            h / 2.toFloat(),
            currentProgress,
            h / 2.toFloat(),
            progressPaint
        )
        setLayerType(LAYER_TYPE_SOFTWARE, null)// 阴影
        canvas?.drawCircle(
            currentProgress,
            height / 2.toFloat(),
            mCircleRadius,
            circlePaint
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // When dragEnable is true, every event is consumed with no effect. The slider ignores
        // touches while still keeping them from reaching the views behind it.
        if (dragEnable) {
            return true
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Pressing enlarges the thumb and changes its colour; release or cancel restores
                // the 5dp radius and the main colour.
                mCircleRadius = withDIP(8f).toPX()
                circlePaint.color = 0x664287ff
                setMotionProgress(event)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mCircleRadius = withDIP(5f).toPX()
                circlePaint.color = ContextCompat.getColor(context, R.color.main_color)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                setMotionProgress(event)
                return true
            }
            else -> return false
        }
    }

    init {
        bgPaint.color = Color.parseColor("#F0F0F0")
        bgPaint.style = Paint.Style.FILL_AND_STROKE
        bgPaint.isAntiAlias = true
        bgPaint.strokeCap = Paint.Cap.ROUND
        bgPaint.strokeWidth = (withDIP(3f).toPX())
        progressPaint.color = Color.parseColor("#06A7FF")
        progressPaint.style = Paint.Style.FILL_AND_STROKE
        progressPaint.isAntiAlias = true
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.strokeWidth = (withDIP(3f).toPX())
        circlePaint.isAntiAlias = true
        circlePaint.color = ContextCompat.getColor(context, R.color.main_color)
        circlePaint.setShadowLayer(withDIP(2f).toPX(), 0f, 0f, Color.parseColor("#38000000"))
        circlePaint.style = Paint.Style.FILL
    }

    /**
     * Clamps currentProgress into [paddingL, w - paddingR]; values already inside that range are
     * left unchanged.
     */
    private fun setCurrentProgress() {
        if (currentProgress < paddingL) {
            currentProgress = paddingL.toFloat()
        } else if (currentProgress > w - paddingR) {
            currentProgress = w.toFloat() - paddingR
        }
    }

    private fun setMotionProgress(event: MotionEvent) {
        currentProgress = event.x
        setCurrentProgress()
        // With paddingL 10, maxProgress 200 and rate 100, a touch at x 110 reports (110 - 10) *
        // 100 / 200 = 50. A touch past the right end is clamped first, so it reports 100.
        onProgressListener?.invoke(((currentProgress - paddingL) * rate / maxProgress))// 返回进度
        invalidate()
    }

    /**
     * Values above rate are capped at rate. The target is converted to a pixel x: with progress
     * 50, rate 100, a 200px track and paddingL 10, p is 110. The listener receives the 0..rate
     * value, as on touch.
     */
    fun setProgress(progress: Int) {
        val target = if (progress > rate) rate else progress
        // Clamping first makes the animation start from a point on the track.
        setCurrentProgress()
        val p = target.toFloat() * maxProgress / rate + paddingL
        onProgressListener?.invoke(target.toFloat())
        val animator =
            ValueAnimator.ofFloat(currentProgress, p)
        // The thumb moves from its current x to p over one second, redrawing on each frame. The
        // listener has already received the final value before the animation starts.
        animator.duration = 1000
        animator.interpolator = AccelerateInterpolator() // 非线性
        animator.addUpdateListener {
            currentProgress = it.animatedValue as Float
            invalidate()
        }
        animator.start()
    }
}
