/*
 * Opens a date-time picker for a field row and passes the chosen value to DateSelectCallback. The
 * picker is bounded from 1900-01-01 to the moment of the click. It starts at the row's current
 * text, or at the current time when the row is empty. Clicks do nothing when the owning screen's
 * intentFlag is 2.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcFieldBean
import com.cn.talrovo.chinafree.utils.PickUtil
import com.galsafen.imlibrary.R
import java.text.SimpleDateFormat
import java.util.Date

/*
日期选择
 */
internal class DateClickListener(
    val outer: SjcjTcFieldAdapter,
    val holder: BaseViewHolder,
    val item: SjcjTcFieldBean,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (outer.owner.owner.intentFlag == 2) {
            return
        }
        val context = view.context
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        val df = SimpleDateFormat("yyyy-MM-dd")
        val minDate = df.parse("1900-01-01")
        val nowTime = Date()
        // Existing text must be in yyyy-MM-dd HH:mm:ss form because it is parsed with that pattern
        // below. Any other format makes parse throw ParseException.
        val builtTime =
            if (tvContent.text.isNullOrEmpty()) SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                Date()
            ) else tvContent.text.toString()

        PickUtil.selectDateTime(
            context, minDate, nowTime,
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(builtTime), true,
            booleanArrayOf(true, true, true, true, true, true),
            DateSelectCallback(this, tvContent)
        )
    }
}
