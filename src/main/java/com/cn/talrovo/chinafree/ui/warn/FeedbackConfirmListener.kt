package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import com.cn.talrovo.chinafree.base.Constant
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.vincent.abcl.library_core.entity.CJXXData

/**
 * "是否立即进行反馈" after a vehicle status change: opens the feedback screen of the incident with
 * the chosen status as template name and as the status being fed back (ajztqhfk).
 */
internal class FeedbackConfirmListener(
    private val activity: NewCaseDetailsActivity,
    private val item: CJXXData,
    private val index: Int,
    private val clzt: String
) : OnConfirmListener {
    override fun onConfirm() {
        val templateName = Constant.LocationType.values()
            .firstOrNull { it.name.startsWith("CAR_") && it.flag == clzt }?.desc ?: ""
        activity.startActivity(
            Intent(activity, FeedbackActivity::class.java)
                .putExtra("id", item.id)
                .putExtra("groupId", "group|" + item.id)
                .putExtra("templateName", templateName)
                .putExtra("ajztqhfk", clzt)
        )
    }
}
