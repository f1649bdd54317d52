/*
 * Stateless boolean callback that ignores the value it receives.
 */
package com.cn.talrovo.chinafree.ui.login

object NoOpBooleanCallback : ((Boolean) -> Unit) {
    override fun invoke(isGranted: Boolean) {}
}
