package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The status steps of a case or event (通知 → 出动 → 到场 → 归队 …): one node per step in a row,
 * its title above and its time below. The first selected-number steps are done (highlighted); a tap on
 * a step is reported with the current limit, so the screen decides whether that status may be set.
 */
class HorizontalSelectedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface OnRollingListener {
        /** A tap on step [clickIndex]; [flagIndex] is the limit set with setLimitFlag. */
        fun onClickSelected(clickIndex: Int, flagIndex: Int)

        fun onRolling(currentPosition: Int, currentText: String?)
    }

    /** Step titles. */
    var data: MutableList<String>? = null
        private set
    private var subTitles: List<String?> = emptyList()

    /** Number of steps done (0 or less for none). */
    var position = -1
        private set
    private var limitFlag = -1
    private var listener: OnRollingListener? = null

    /** True after the data changed, until the steps are drawn again. */
    var isNeedRefresh = false
        private set

    private val density = resources.displayMetrics.density
    private val doneColor = Color.parseColor("#1E88E5")
    private val todoColor = Color.parseColor("#BDBDBD")
    private val nodePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2 * density }
    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 13 * density
        textAlign = Paint.Align.CENTER
    }
    private val subPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 11 * density
        textAlign = Paint.Align.CENTER
        color = Color.GRAY
    }

    fun setData(titles: MutableList<String>, subTitles: List<String?>) {
        data = titles
        this.subTitles = subTitles
        isNeedRefresh = true
        invalidate()
    }

    fun setSelectNum(index: Int) {
        position = index
        isNeedRefresh = true
        listener?.onRolling(index, data?.getOrNull(index))
        invalidate()
    }

    fun setLimitFlag(flag: Int) {
        limitFlag = flag
    }

    /** No step done. */
    fun setNoData() {
        setSelectNum(-1)
    }

    fun setOnRollingListener(listener: OnRollingListener?) {
        this.listener = listener
    }

    /** Listens to taps only: [onClick] gets the tapped step's index. */
    fun setOnRollingListener(onClick: (clickIndex: Int) -> Unit) {
        setOnRollingListener(object : OnRollingListener {
            override fun onClickSelected(clickIndex: Int, flagIndex: Int) = onClick(clickIndex)

            override fun onRolling(currentPosition: Int, currentText: String?) {}
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (64 * density).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        isNeedRefresh = false
        val titles = data ?: return
        if (titles.isEmpty()) return
        val step = width.toFloat() / titles.size
        val cy = height / 2f
        val radius = 5 * density
        for (i in titles.indices) {
            val cx = step * i + step / 2
            val done = i < position
            if (i > 0) {
                linePaint.color = if (done) doneColor else todoColor
                canvas.drawLine(cx - step + radius, cy, cx - radius, cy, linePaint)
            }
            nodePaint.color = if (done) doneColor else todoColor
            canvas.drawCircle(cx, cy, radius, nodePaint)
            titlePaint.color = if (done) doneColor else Color.DKGRAY
            canvas.drawText(titles[i], cx, cy - radius - 6 * density, titlePaint)
            val sub = subTitles.getOrNull(i)
            if (!sub.isNullOrEmpty()) canvas.drawText(sub, cx, cy + radius + 14 * density, subPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val titles = data
        if (titles.isNullOrEmpty()) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            val index = (event.x / (width.toFloat() / titles.size)).toInt().coerceIn(0, titles.size - 1)
            listener?.onClickSelected(index, limitFlag)
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
