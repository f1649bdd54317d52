/*
 * A stateless no-argument callback whose invoke does nothing when called.
 */
package com.cn.talrovo.chinafree.ui.warn.command

internal object DeleteBiaoHuiDialogAction : () -> Unit {
    override fun invoke() {}
}
