/*
 * Ignores the response and makes the activity set its result.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

class PromoteLevelCallback(private val action: PromoteLevelAction) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        action.activity.setCallBackResult()
    }
}
