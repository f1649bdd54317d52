/*
 * Fills the incident summary area of the chat screen from CJXXData changes. A null value hides the
 * ll_zqxx section. Otherwise it shows the section and fills tv_describe with the text from
 * viewModel.getZqInfo(). Text longer than 20 characters is shortened to a time, an address and a
 * clickable link that opens the full text.
 */
package com.cn.talrovo.chinafree.ui.chat

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.cn.talrovo.chinafree.R
import com.galsafen.im_middleware.util.Tools
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.util.SpannableStringUtil

internal class DescribeObserver(private val activity: EditMsgActivity) :
    Observer<CJXXData?> {

    override fun onChanged(it: CJXXData?) {
        if (it == null) {
            activity.findViewById<LinearLayout>(R.id.ll_zqxx).visibility =
                View.GONE
        } else {
            // Cleared first so no earlier text or span is left while the section becomes visible.
            activity.findViewById<TextView>(R.id.tv_describe).text =
                ""
            activity.findViewById<LinearLayout>(R.id.ll_zqxx).visibility =
                View.VISIBLE
            var text = activity.viewModel.getZqInfo()
            // Text of up to 20 characters is shown as it is, with no span or popup.
            if (text.length > 20) {
                var bjsj = activity.viewModel.mBasicInfo.value!!.bjsj
                // bjsj must be a numeric string, since it is parsed with toLong(). Any copy of it
                // inside the text is replaced with the Tools.getDate rendering, so the popup shows
                // the same formatted time.
                if (bjsj.isNullOrEmpty()) {
                    bjsj = ""
                } else {
                    if (text.contains(bjsj)) text =
                        text.replace(bjsj, Tools.getDate(bjsj.toLong()))
                    bjsj = Tools.getDate(bjsj.toLong())
                }
                // A sfdz of 10 characters is cut to its first 7. One of 1 to 7 characters is kept
                // whole. A null or empty sfdz falls back to the fixed no-address text.
                val address: Any? =
                    if (activity.viewModel.mBasicInfo.value?.sfdz?.length ?: 0 > 7) activity.viewModel.mBasicInfo.value!!.sfdz.subSequence(
                        0,
                        7
                    ) else if ((activity.viewModel.mBasicInfo.value?.sfdz?.length
                            ?: 0) > 0
                    ) activity.viewModel.mBasicInfo.value?.sfdz else "暂无地址信息"
                // Only the trailing 查看 is colored and clickable. The time and address before it
                // stay plain.
                val span =
                    SpannableStringUtil(
                        activity,
                        text = "$bjsj $address 查看"
                    )
                        .first("查看").textColor(R.color.main_color).onClick(
                            activity.findViewById<TextView>(
                                R.id.tv_describe
                            )
                        ) {
                            // The confirm dialog has its cancel button hidden and an empty confirm
                            // action, so it only displays the full text.
                            XPopup.Builder(activity).asConfirm(
                                "警情详情", text
                            ) {}.apply {
                                this.isHideCancel = true
                                show()
                            }
                        }
                activity.findViewById<TextView>(R.id.tv_describe).text =
                    span
            } else {
                activity.findViewById<TextView>(R.id.tv_describe).text =
                    text
            }
        }
    }
}
