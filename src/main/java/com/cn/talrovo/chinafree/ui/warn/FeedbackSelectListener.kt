package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import com.cn.talrovo.chinafree.base.App
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.entity.CJXXData

/**
 * 反馈 of an incident page: 反馈图片 (0), 反馈视频 (1) or 更多 (2) all open the feedback screen of
 * the incident, with the chosen kind as its template.
 */
internal class FeedbackSelectListener(
    private val listener: CaseDetailsInitAdapterListener,
    private val item: CJXXData
) : OnSelectListener {
    override fun onSelect(position: Int, text: String?) {
        val context = App.get() ?: return
        context.startActivity(
            Intent(context, FeedbackActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("id", item.id)
                .putExtra("groupId", "group|${item.id}")
                .putExtra("templateName", if (position == 2) "" else text ?: "")
        )
    }
}
