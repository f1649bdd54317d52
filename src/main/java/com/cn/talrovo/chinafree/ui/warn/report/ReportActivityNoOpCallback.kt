/*
 * Does nothing when invoked; it is passed where a dialog requires a callback that should have no
 * effect.
 */
package com.cn.talrovo.chinafree.ui.warn.report

/**
 * 什么也不做的回调。
 */
internal object ReportActivityNoOpCallback : () -> Unit {
    override fun invoke() {}
}
