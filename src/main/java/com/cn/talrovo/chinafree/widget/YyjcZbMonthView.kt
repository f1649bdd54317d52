package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.cn.talrovo.chinafree.ui.yyjc.bean.DutyMonthData

/**
 * The month roster of the duty screen: one row per day, the date on the left and the people on
 * duty (post: name) on the right.
 */
class YyjcZbMonthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val pad = (8 * resources.displayMetrics.density).toInt()

    init {
        orientation = VERTICAL
    }

    fun setDataList(list: List<DutyMonthData>?) {
        removeAllViews()
        list?.forEach { day ->
            val row = LinearLayout(context).apply {
                orientation = HORIZONTAL
                setPadding(pad, pad, pad, pad)
            }
            row.addView(TextView(context).apply {
                text = day.date?.takeLast(5) ?: ""
                setTextColor(Color.parseColor("#333333"))
                gravity = Gravity.CENTER_VERTICAL
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            row.addView(TextView(context).apply {
                text = day.data.orEmpty().joinToString("\n") { p ->
                    listOfNotNull(p.gwmc?.takeIf { it.isNotEmpty() }, p.name).joinToString("：")
                }.ifEmpty { "无" }
                setTextColor(Color.parseColor("#666666"))
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 3f))
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
