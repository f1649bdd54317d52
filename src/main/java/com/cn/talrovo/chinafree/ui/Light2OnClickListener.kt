/*
 * Builds the payload for switching on the second light group and shows a confirmation popup that
 * sends it when the user confirms.
 */
package com.cn.talrovo.chinafree.ui

import android.view.View

class Light2OnClickListener(val activity: RebortActivity):View.OnClickListener{
    override fun onClick(v: View) {
        val cmd: HashMap<String, Any?> = hashMapOf("tts" to hashMapOf("text" to "打开第二组灯"), "value" to "2", "text" to "2", "name" to
                RebortActivity.cmdList[TURN_ON_Light])
        activity.builder.asConfirm("重复确认","是否开启第二组灯", Light2OnConfirmListener(this, cmd))
            .show()
    }
}
