/*
 * Single-argument callback that ignores its argument and does nothing.
 */
package com.cn.talrovo.chinafree.ui.warn

internal object PromoteLevelCallback : (Any?) -> Unit {
    override fun invoke(p1: Any?) {

    }
}
