/*
 * Draws the day cells of a single-row week calendar the same way BgMonthView draws month cells,
 * reusing its TYPE_ROUND_RECT and TYPE_POINT constants as scheme types. Backgrounds start from a
 * top edge of 0 and fill the row height inset by bgPadding; the number is centered and TYPE_POINT
 * schemes add a dot below it.
 */
package com.cn.talrovo.chinafree.widget.index

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import com.cn.talrovo.chinafree.znzh.exptensions.dp2px
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView

class BgWeekView(
    context: Context?
) : WeekView(context) {
    private val rect = Rect()

    /**
     * Writes the bounds into rect; onDrawText reads rect.height() immediately after.
     */
    private fun measureText(str: String, paint: Paint) {
        paint.getTextBounds(str, 0, str.length, rect)
    }

    private val bgPadding = 2.dp2px().toFloat()
    override fun onDrawSelected(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        hasScheme: Boolean
    ): Boolean {
        // Always drawn, since this class has no switch like BgMonthView.isShowSelectBg.
        canvas?.drawRoundRect(
            x + bgPadding,
            0 + bgPadding,
            (x - bgPadding) + mItemWidth,
            (0 - bgPadding) + mItemHeight,
            4.dp2px().toFloat(),
            4.dp2px().toFloat(),
            mSelectedPaint
        )
        // Returning false keeps onDrawScheme from also running for the selected day.
        return false
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int) {
        calendar.schemes?.let { schemeList ->
            schemeList.forEach { scheme ->
                when (scheme.type) {
                    BgMonthView.TYPE_ROUND_RECT -> {
                        mSchemePaint.color = scheme.shcemeColor
                        // Week cells form one row, so the rect runs vertically from bgPadding to
                        // mItemHeight minus bgPadding.
                        val drawY = 0
                        canvas.drawRoundRect(
                            x + bgPadding,
                            drawY + bgPadding,
                            (x - bgPadding) + mItemWidth,
                            (drawY - bgPadding) + mItemHeight,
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
        hasScheme: Boolean,
        isSelected: Boolean,
        onlyShowDuty: Boolean
    ) {
        // 拿到日期
        val mRealText = calendar.day.toString()
        // 拿到不同类型的画笔
        val textPaint = when {
            isSelected -> mSelectTextPaint
            // A date that has schemes but is not selected uses mSchemeTextPaint, even when its
            // only scheme is a TYPE_POINT dot.
            calendar.hasScheme() -> mSchemeTextPaint
            calendar.isCurrentMonth -> mCurMonthTextPaint
            calendar.isCurrentDay -> mCurDayTextPaint
            else -> mOtherMonthTextPaint
        }
        measureText(mRealText, textPaint)
        // 拿到文字的位置
        val textHeight = rect.height()
        val textX = x.toFloat() + mItemWidth / 2
        // Same integer centering as the month view: (mItemHeight + textHeight) / 2 puts the
        // baseline half a text height below the cell's vertical middle.
        val textY = y + ((mItemHeight + textHeight) / 2)
        // 绘制文字
        canvas.drawText(mRealText, textX, textY, textPaint)
        // 绘制小點
        calendar.schemes?.let { schemeList ->
            schemeList.forEach { scheme ->
                when (scheme.type) {
                    BgMonthView.TYPE_POINT -> {
                        mSchemePaint.color = scheme.shcemeColor
                        // One dot per TYPE_POINT scheme, all at the same spot, so with several the
                        // last color painted is the one that shows.
                        canvas.drawCircle(textX, (textHeight / 2) + textY, 2.dp2px().toFloat(), mSchemePaint)
                    }
                }
            }
        }
    }

}
