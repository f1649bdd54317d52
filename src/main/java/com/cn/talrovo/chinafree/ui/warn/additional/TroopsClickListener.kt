/*
 * Opens a TroopsPopupView dialog through XPopup on every click, handing it a TroopsResultCallback
 * that writes the popup's chosen counts back into this activity.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import android.view.View
import com.cn.talrovo.chinafree.widget.TroopsPopupView
import com.lxj.xpopup.XPopup

class TroopsClickListener(val activity: AddSceneActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        XPopup.Builder(activity).asCustom(
            TroopsPopupView(activity).also {
                it.resultCallback = TroopsResultCallback(this)
            }
        ).show()
    }
}
