/*
 * A full-screen confirmation popup that closes itself and then reports the user's choice. The
 * cancel button sends false to callback and the confirm button sends true. dismissCallback runs
 * from onDismiss, so it fires for button presses as well as for any other way the popup is
 * dismissed.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.impl.FullScreenPopupView

class WarmPopupView(context: Context, val dismissCallback: () -> Unit = {}, val callback: (call: Boolean) -> Unit) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_confirm_warm_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<RadiusTextView>(R.id.tvCancel).setOnClickListener {
            // dismiss is requested before callback runs, so code in the callback sees a popup that
            // is already closing.
            dismiss()
            callback(false)
        }
        findViewById<RadiusTextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            callback(true)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        dismissCallback()
    }
}
