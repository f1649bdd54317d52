/*
 * Bridges XPopup's argument-free cancel hook onto a string-taking callback supplied at
 * construction.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.lxj.xpopup.interfaces.OnCancelListener

/** 案件状态反馈弹窗的取消回调，取消时回传空字符串。 */
internal class AjztfkCancelListener(
    private val callBack: (String) -> Unit,
) : OnCancelListener {
    override fun onCancel() {
        callBack("")
    }
}
