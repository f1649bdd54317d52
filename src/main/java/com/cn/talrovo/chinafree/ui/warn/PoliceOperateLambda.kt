/*
 * A one-argument function object that, when invoked, reads the activity's policeOperatePopupView
 * property and ignores its argument.
 */
package com.cn.talrovo.chinafree.ui.warn

class PoliceOperateLambda(private val activity: NewCaseDetailsActivity) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        val dialog = activity.policeOperatePopupView
    }
}
