/*
 * No-op handler passed as the cancel branch of the call-confirmation dialog.
 */
package com.cn.talrovo.chinafree.ui.me

internal object PersonnelCallCancelAction : Function0<Unit> {
    override fun invoke() {
        //取消 不执行操作
    }
}
