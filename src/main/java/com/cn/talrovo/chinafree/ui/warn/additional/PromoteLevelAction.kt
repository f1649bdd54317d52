/*
 * Submits a request to raise a disaster's level. Given the new level and a reason, it builds
 * parameters from the stored CJXXData and sends them through the activity's approval view model.
 * PromoteLevelCallback handles the reply.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import com.cn.talrovo.chinafree.base.Constant
import com.vincent.abcl.library_core.entity.CJXXData

class PromoteLevelAction(
    val activity: AddDisasterSituationActivity,
    private val item: CJXXData
) : (String, String) -> Unit {

    override fun invoke(level: String, reason: String) {
        val params = HashMap<String, Any>()
        params["zqid"] = item.id
        val sxxx = HashMap<String, String>()
        // The nested sxxx map holds the requested level next to the item's current level and type
        // fields.
        sxxx["ajdjbh"] = level
        sxxx["sqqajdjbh"] = item.ajdjbh
        sxxx["ajlx"] = item.ajlx
        sxxx["ajlxmc"] = item.ajlxmc
        params["sqly"] = reason
        params["sxxx"] = sxxx
        params["splx"] = Constant.ExamineApprove.TYPE_ZQDJSJ.key
        activity.examineApproveViewModel.promoteDisasterLevel(
            params,
            PromoteLevelCallback(this)
        )
    }
}
