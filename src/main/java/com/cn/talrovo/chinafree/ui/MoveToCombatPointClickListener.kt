/*
 * Asks for confirmation, then sends a MOVE command whose payload is the plain string 战斗点. The mode
 * and curtain listeners send a Gson-built JSON object instead. The send result is reported in a
 * long toast, and nothing is sent if the user does not confirm.
 */
package com.cn.talrovo.chinafree.ui

import android.view.View
import android.widget.Toast
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.lxj.xpopup.interfaces.OnConfirmListener

class MoveToCombatPointClickListener(private val activity: RebortActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.builder
            .asConfirm("重复确认", "是否命令机器人移动到战斗点（主席位）", object : OnConfirmListener {
                override fun onConfirm() {
                    MessageApi.sendRebotMessage(MOVE, "战斗点") { success: Boolean ->
                        Toast.makeText(
                            activity,
                            if (success) "发送成功" else "发送失败", Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }).show()
    }
}
