/*
 * Builds the payload for switching on the third light group, with "value" set to "3", and shows a
 * confirmation popup that sends it on confirm.
 */
package com.cn.talrovo.chinafree.ui

import android.view.View

class Light3OnClickListener(val activity: RebortActivity):View.OnClickListener{
    override fun onClick(v: View) {
        val cmd: HashMap<String, Any?> = hashMapOf("tts" to hashMapOf("text" to "打开第三组灯"), "value" to "3", "text" to "2", "name" to
                RebortActivity.cmdList[TURN_ON_Light])
        activity.builder.asConfirm("重复确认","是否开启第三组灯", Light3OnConfirmListener(this, cmd))
            .show()
    }
}
