/*
 * Writes the picked date in yyyy-MM-dd HH:mm:ss form to both the row's TextView and the field
 * bean's inputValue, so they hold the same string.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import android.widget.TextView
import com.cn.talrovo.chinafree.utils.PickUtil
import java.text.SimpleDateFormat
import java.util.Date

internal class DateSelectCallback(val outer: DateClickListener, val tvContent: TextView) :
    PickUtil.OnSelectTime {
    override fun selectTime(date: Date) {
        val result: String =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
        tvContent.text = result
        outer.item.inputValue = result
    }
}
