/*
 * Keeps a reference to its popup so a click dismisses that exact dialog.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.view.View

/**
 * 处置方案弹窗内"确定"按钮的点击监听，点击后收起弹窗。
 */
internal class CzydDismissClickListener(
    private val popup: CzydPopupView,
) : View.OnClickListener {
    override fun onClick(v: View) {
        this.popup.dismiss()
    }
}
