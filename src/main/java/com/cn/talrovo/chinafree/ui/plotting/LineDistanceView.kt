/*
 * Lets the user draw straight segments by touch, drag the endpoints of existing ones, and shows a
 * caller-supplied label at each segment's midpoint. On touch-down the view copies the current
 * lines into pendingState, then either grabs an endpoint within the touch tolerance or starts a
 * new zero-length segment; moves update that point, and touch-up keeps or drops a new segment and
 * pushes the earlier copy onto the undo stack. Undo and redo move whole-list snapshots between two
 * stacks, and textLines is matched to lines by index when drawing.
 */
package com.cn.talrovo.chinafree.ui.plotting

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import java.util.ArrayDeque
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Endpoints are PointF objects changed in place with set(), so drags and new-line moves edit the
 * entries of lines directly rather than replacing them.
 */
class LineDistanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * 手势回调监听
     */
    var ogcListener: OnGestureChangeListener? = null

    private val linePaint = Paint().apply {
        color = Color.BLACK
        strokeWidth = 4f
        isAntiAlias = true
    }

    // 画笔配置
    private val endpointPaint = Paint().apply {
        color = Color.RED
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val textPaint = Paint().apply {
        color = Color.parseColor("#ff6b6b")  // 珊瑚红文字
        textSize = 32f
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
    }

    /**
     * Alpha 200 out of 255 makes the label box mostly opaque white while leaving the line faintly
     * visible under it.
     */
    private val backgroundPaint = Paint().apply {
        color = Color.WHITE
        alpha = 200
        style = Paint.Style.FILL
    }

    // 存储线段数据
    public val lines = mutableListOf<Line>()

    // 文本内容集合
    private var textLines = mutableListOf<String>()

    // 撤销和重做堆栈
    private val undoStack = ArrayDeque<List<Line>>()
    /**
     * Both stacks hold whole-list snapshots, newest at the end; saveState empties redo, so redo
     * only replays states that undo stepped back from.
     */
    private val redoStack = ArrayDeque<List<Line>>()

    // 手势开始前的线段状态
    private var pendingState: List<Line>? = null

    // 当前绘制中的线段
    private var currentLine: Line? = null

    // 当前拖动的线段索引
    private var draggingLineIndex: Int = -1

    // 拖动状态
    private var isDraggingExisting = false
    /**
     * Chooses which endpoint of lines[draggingLineIndex] a move updates; it is only read while
     * isDraggingExisting is true.
     */
    private var isDraggingStartPoint = false

    // 常量配置
    private val TOUCH_TOLERANCE = 40f    // 触摸容差（像素）
    /**
     * A new segment shorter than this on release is removed, e.g. a tap that drifts 6 pixels gives
     * length 6 < 10 and leaves nothing drawn.
     */
    private val MIN_DISTANCE = 10f       // 最小有效距离
    /**
     * Reused for every label measurement in onDraw rather than allocated per frame.
     */
    private val rect = Rect()  // 用于测量文本尺寸

    data class Line(val start: PointF, val end: PointF)

    /**
     * For each index i draws the segment, a 20-pixel-radius dot at each end, and textLines[i]
     * centered on the midpoint over a rounded box padded by 8 pixels on every side.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        lines.forEachIndexed { i, line ->
            // 绘制线段
            canvas.drawLine(line.start.x, line.start.y, line.end.x, line.end.y, linePaint)

            // 绘制端点
            canvas.drawCircle(line.start.x, line.start.y, 20f, endpointPaint)
            canvas.drawCircle(line.end.x, line.end.y, 20f, endpointPaint)

            // 计算中点位置
            val midX = (line.start.x + line.end.x) / 2
            // Midpoint example: start (100,200) and end (300,400) place the label at (200,300).
            val midY = (line.start.y + line.end.y) / 2
            val distance = sqrt(
                (line.end.x - line.start.x).toDouble().pow(2) +
                        (line.end.y - line.start.y).toDouble().pow(2)
            ).toFloat()


            // Labels pair with lines by position only; when textLines is shorter than lines the
            // label is an empty string, and only the padded box is drawn.
            val text = textLines.getOrElse(i) { "" }
            // 测量文本尺寸
            textPaint.getTextBounds(text, 0, text.length, rect)
            // 绘制圆角背景
            canvas.drawRoundRect(
                midX - rect.width() / 2 - 8f,
                midY - rect.height() / 2 - 8f,
                midX + rect.width() / 2 + 8f,
                midY + rect.height() / 2 + 8f,
                8f, 8f,
                backgroundPaint
            )

            // 绘制文本
            canvas.drawText(
                text,
                midX,
                midY + rect.height() / 2,
                textPaint
            )
        }
    }

    /**
     * Down, move and up return true so the view keeps receiving the rest of the gesture; other
     * actions fall through to View.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Copy taken before anything changes, so saveState on release can push the list as
                // it was before this gesture.
                pendingState = lines.map { it.copy() }
                // 检查是否点击已有线段
                for (i in lines.indices) {
                    val line = lines[i]
                    // 检查起点
                    if (distance(x, y, line.start.x, line.start.y) < TOUCH_TOLERANCE) {
                        isDraggingExisting = true
                        draggingLineIndex = i
                        isDraggingStartPoint = true
                        return true
                    }
                    // 检查终点
                    if (distance(x, y, line.end.x, line.end.y) < TOUCH_TOLERANCE) {
                        isDraggingExisting = true
                        draggingLineIndex = i
                        isDraggingStartPoint = false
                        return true
                    }
                }
                // onDown fires only for touches that start a new line, not for endpoint grabs,
                // while onMove and onUp fire in both cases.
                ogcListener?.onDown(PointF(x, y))
                // 创建新线段
                currentLine = Line(PointF(x, y), PointF(x, y))
                lines.add(currentLine!!)
                invalidate()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDraggingExisting) {
                    // 拖动已有线段
                    val line = lines[draggingLineIndex]
                    if (isDraggingStartPoint) {
                        line.start.set(x, y)
                    } else {
                        line.end.set(x, y)
                    }
                    invalidate()
                } else {
                    // 更新新线段终点
                    currentLine?.end?.set(x, y)
                    invalidate()
                }
                ogcListener?.onMove(PointF(x, y))
                return true
            }

            MotionEvent.ACTION_UP -> {
                ogcListener?.onUp(PointF(x, y))
                if (isDraggingExisting) {
                    // 保存拖动后的状态
                    saveState()
                    isDraggingExisting = false
                    draggingLineIndex = -1
                } else {
                    // Only a kept new line or a finished drag calls saveState, so a discarded tap
                    // adds no undo entry.
                    currentLine?.let {
                        // 检查线段有效性
                        val dx = it.end.x - it.start.x
                        val dy = it.end.y - it.start.y
                        // Length check, e.g. start (0,0) and end (6,8) give length 10, which is
                        // not below MIN_DISTANCE, so the line is kept.
                        if (sqrt(dx * dx + dy * dy) < MIN_DISTANCE) {
                            lines.remove(it)
                        } else {
                            saveState()
                        }
                        currentLine = null
                        invalidate()
                    }
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Clears lines, labels and both history stacks together, so undo after reset has nothing to
     * restore.
     */
    fun reset() {
        lines.clear()
        textLines.clear()
        undoStack.clear()
        redoStack.clear()
        invalidate()
    }

    /**
     * Removes the most recently added line without touching the undo or redo stacks.
     */
    fun lastSetp() {
        if (lines.isNotEmpty()) {
            lines.removeLastOrNull()
            invalidate()
        }
    }

    /**
     * The current list is pushed onto redo before being replaced by the newest undo snapshot, so
     * redo can return to it.
     */
    fun undo() {
        if (undoStack.isNotEmpty()) {
            redoStack.addLast(lines.map { it.copy() })
            lines.clear()
            lines.addAll(undoStack.removeLast())
            invalidate()
        }
    }

    /**
     * Mirror of undo: the current list goes onto the undo stack before the newest redo snapshot
     * replaces it.
     */
    fun redo() {
        if (redoStack.isNotEmpty()) {
            undoStack.addLast(lines.map { it.copy() })
            lines.clear()
            lines.addAll(redoStack.removeLast())
            invalidate()
        }
    }

    private fun saveState() {
        // The snapshot is the state taken when the gesture began, so undo restores the lines
        // as they were before the edit.
        undoStack.addLast(pendingState ?: lines.map { it.copy() })
        // Cleared so a later call without a fresh touch-down copies the current lines instead of
        // an older snapshot.
        pendingState = null
        redoStack.clear()
    }

    // Line 数据类扩展
    private fun Line.copy() = Line(
        PointF(start.x, start.y),
        PointF(end.x, end.y)
    )

    /**
     * Euclidean distance in pixels, used for the endpoint hit test; e.g. (0,0) to (30,40) gives
     * 50, outside the 40-pixel TOUCH_TOLERANCE.
     */
    private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return sqrt((x2 - x1).toDouble().pow(2.0).toFloat() +
                (y2 - y1).toDouble().pow(2.0).toFloat()).toFloat()
    }

    /**
     * 设置各线段中点显示的文本
     */
    fun setTextLines(list: List<String>, isRefresh: Boolean = false) {
        // Replaces the whole label list; without isRefresh the new text appears only at the next
        // redraw, such as one caused by a touch.
        textLines.clear()
        textLines.addAll(list)
        if (isRefresh) {
            invalidate()
        }
    }

    /**
     * Receives view-local pixel coordinates from onTouchEvent for the down, move and up steps of a
     * gesture.
     */
    interface OnGestureChangeListener {
        fun onDown(pf: PointF)

        fun onMove(pf: PointF)

        fun onUp(pf: PointF)
    }
}
