/*
 * Singleton function that accepts any value, even null, and discards it.
 */
package com.cn.talrovo.chinafree.ui.warn

/** 提级操作的空回调，忽略返回结果。 */
internal object PromoteLevelNoOpCallback : (Any?) -> Unit {
    override fun invoke(p1: Any?) {}
}
