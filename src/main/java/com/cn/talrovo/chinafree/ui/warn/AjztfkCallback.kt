package com.cn.talrovo.chinafree.ui.warn

/**
 * Called when the case-status feedback dialog of the v1 screen closes (confirm passes "", cancel
 * false). The status list is not offered again: the user reopens it after the feedback, as on the
 * v2 screen.
 */
internal class AjztfkCallback(private val owner: UpdateCarStatusCallback) : (Any) -> Unit {
    override fun invoke(result: Any) {
    }
}
