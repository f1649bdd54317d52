/*
 * Shows a four-step timeline and colors its dots, labels and lines to match a Status. Each call to
 * setStatus looks up three containers by id and recolors their children by index. Each non-REST
 * status turns blue every step up to and including its own, and REST turns all of them gray.
 * Nothing else is cleared, so going back to an earlier status leaves the later steps blue unless
 * REST is set first.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import com.cn.talrovo.chinafree.R

class TimeLine(context: Context, attributeSet: AttributeSet?): RelativeLayout(context, attributeSet) {

    init {
        // Passing this as parent with attachToRoot false gives the root its RelativeLayout params,
        // and addView then attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.time_line_layout, this, false)
        addView(view)
    }

    /**
     * For START through OVER, the ordinal equals the highest dot index that setStatus turns blue.
     */
    enum class Status {
        START,/* 走行 */
        ARRIVE,/* 到达 */
        ACTION,/* 进攻 */
        OVER,/* 返回 */
        REST/* 休息 等待 未开始 */
    }
    
    fun setStatus(status: Status) {
        // The layout must hold at least four dots, four TextView labels and three lines; a missing
        // index makes get throw IndexOutOfBoundsException, and a label that is not a TextView
        // makes the cast fail.
        val dots = findViewById<RelativeLayout>(R.id.layout_dot)
        val texts = findViewById<LinearLayout>(R.id.layout_status)
        val lines = findViewById<LinearLayout>(R.id.layout_line)
        when(status) {
            Status.START -> {
                dots[0].setBackgroundResource(R.drawable.ic_dot_blue)
                (texts[0] as TextView).setTextColor(ContextCompat.getColor(context, R.color.main_color))
            }
            Status.ARRIVE -> {
                dots[0].setBackgroundResource(R.drawable.ic_dot_blue)
                (texts[0] as TextView).setTextColor(ContextCompat.getColor(context, R.color.main_color))
                dots[1].setBackgroundResource(R.drawable.ic_dot_blue)
                (texts[1] as TextView).setTextColor(ContextCompat.getColor(context, R.color.main_color))
                lines[0].setBackgroundResource(R.color.main_color)
            }
            Status.ACTION -> {
                dots[0].setBackgroundResource(R.drawable.ic_dot_blue)
                (texts[0] as TextView).setTextColor(ContextCompat.getColor(context, R.color.main_color))
                dots[1].setBackgroundResource(R.drawable.ic_dot_blue)
                (texts[1] as TextView).setTextColor(ContextCompat.getColor(context, R.color.main_color))
                dots[2].setBackgroundResource(R.drawable.ic_dot_blue)
                (texts[2] as TextView).setTextColor(ContextCompat.getColor(context, R.color.main_color))
                lines[0].setBackgroundResource(R.color.main_color)
                lines[1].setBackgroundResource(R.color.main_color)
            }
            Status.OVER -> {
                dots[0].setBackgroundResource(R.drawable.ic_dot_blue)
                (texts[0] as TextView).setTextColor(ContextCompat.getColor(context, R.color.main_color))
                dots[1].setBackgroundResource(R.drawable.ic_dot_blue)
                (texts[1] as TextView).setTextColor(ContextCompat.getColor(context, R.color.main_color))
                dots[2].setBackgroundResource(R.drawable.ic_dot_blue)
                (texts[2] as TextView).setTextColor(ContextCompat.getColor(context, R.color.main_color))
                dots[3].setBackgroundResource(R.drawable.ic_dot_blue)
                (texts[3] as TextView).setTextColor(ContextCompat.getColor(context, R.color.main_color))
                lines[0].setBackgroundResource(R.color.main_color)
                lines[1].setBackgroundResource(R.color.main_color)
                lines[2].setBackgroundResource(R.color.main_color)
            }
            else -> {
                dots[0].setBackgroundResource(R.drawable.ic_dot_gray)
                (texts[0] as TextView).setTextColor(ContextCompat.getColor(context, R.color.gray_999))
                dots[1].setBackgroundResource(R.drawable.ic_dot_gray)
                (texts[1] as TextView).setTextColor(ContextCompat.getColor(context, R.color.gray_999))
                dots[2].setBackgroundResource(R.drawable.ic_dot_gray)
                (texts[2] as TextView).setTextColor(ContextCompat.getColor(context, R.color.gray_999))
                dots[3].setBackgroundResource(R.drawable.ic_dot_gray)
                (texts[3] as TextView).setTextColor(ContextCompat.getColor(context, R.color.gray_999))
                lines[0].setBackgroundResource(R.color.gray_999)
                lines[1].setBackgroundResource(R.color.gray_999)
                lines[2].setBackgroundResource(R.color.gray_999)
            }
        }
    }
}
