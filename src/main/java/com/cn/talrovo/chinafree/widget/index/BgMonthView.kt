/*
 * Draws each day cell of a month calendar: the day number, an inset rounded background for the
 * selected day, and per-scheme decorations. A scheme's type decides where it is painted:
 * TYPE_ROUND_RECT as a filled background in onDrawScheme, TYPE_POINT as a dot under the number in
 * onDrawText, and any other type by neither. onDrawText relies on the shared rect being measured
 * just before it is read.
 */
package com.cn.talrovo.chinafree.widget.index

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import com.cn.talrovo.chinafree.znzh.exptensions.dp2px
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

@SuppressLint("ViewConstructor")
class BgMonthView(
    context: Context?
) : MonthView(context) {
    private val rect = Rect()
    /**
     * Stores the bounds of str in rect, overwriting the previous cell's measurement, so callers
     * must read rect right after calling.
     */
    private fun measureText(str: String, paint: Paint) {
        paint.getTextBounds(str, 0, str.length, rect)
    }

    /**
     * Inset applied to all four sides of every rounded rectangle; if it is 6px, a cell at x=0 with
     * mItemWidth 100 gets a rect from 6 to 94.
     */
    private val bgPadding = 2.dp2px().toFloat()
    /**
     * When false the selected day gets no background, yet onDrawText still picks mSelectTextPaint
     * for it.
     */
    var isShowSelectBg = true

    companion object {
        const val TYPE_POINT = 0
        const val TYPE_ROUND_RECT = 1
        fun createScheme(type: Int, color: Int) = Calendar.Scheme().apply {
            this.type = type
            this.shcemeColor = color
        }
    }

    override fun onDrawSelected(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        if (isShowSelectBg) {
            canvas?.drawRoundRect(
                x + bgPadding,
                y + bgPadding,
                (x - bgPadding) + mItemWidth,
                (y - bgPadding) + mItemHeight,
                4.dp2px().toFloat(),
                4.dp2px().toFloat(),
                mSelectedPaint
            )
        }
        // Returning false tells MonthView not to also run onDrawScheme for the selected day.
        return false
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        calendar.schemes?.let { schemeList ->
            schemeList.forEach { scheme ->
                when (scheme.type) {
                    TYPE_ROUND_RECT -> {
                        mSchemePaint.color = scheme.shcemeColor
                        canvas.drawRoundRect(
                            x + bgPadding,
                            y + bgPadding,
                            (x - bgPadding) + mItemWidth,
                            (y - bgPadding) + mItemHeight,
                            4.dp2px().toFloat(),
                            4.dp2px().toFloat(),
                            mSchemePaint
                        )
                    }
                }
            }
        }
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean,
        onlyShowDuty: Boolean
    ) {
        // 拿到日期
        val mRealText = calendar.day.toString()
        // 拿到不同类型的画笔
        val textPaint = when {
            isSelected -> mSelectTextPaint
            // The first true branch picks the paint: selection beats scheme, scheme beats
            // current-month, then current-day.
            calendar.hasScheme() -> mSchemeTextPaint
            calendar.isCurrentMonth -> mCurMonthTextPaint
            calendar.isCurrentDay -> mCurDayTextPaint
            else -> mOtherMonthTextPaint
        }
        measureText(mRealText, textPaint)
        // 拿到文字的位置
        val textHeight = rect.height()
        val textX = x.toFloat() + mItemWidth / 2
        // Integer halving places the baseline so the text box sits centered: with mItemHeight 120
        // and textHeight 30 the baseline is at y+75, the glyphs spanning y+45 to y+75.
        val textY = y.toFloat() + ((mItemHeight + textHeight) / 2)
        // 绘制文字
        canvas.drawText(mRealText, textX, textY, textPaint)
        // 绘制小點
        calendar.schemes?.let { schemeList ->
            schemeList.forEach { scheme ->
                when (scheme.type) {
                    TYPE_POINT -> {
                        mSchemePaint.color = scheme.shcemeColor
                        // The dot's center is half a text height below the baseline, with radius
                        // 2.dp2px().
                        canvas.drawCircle(textX, (textHeight / 2) + textY, 2.dp2px().toFloat(), mSchemePaint)
                    }
                }
            }
        }
    }

}
