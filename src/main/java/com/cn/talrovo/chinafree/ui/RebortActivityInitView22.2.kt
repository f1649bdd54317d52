package com.cn.talrovo.chinafree.ui

import android.view.View

class RebortActivityInitView22(private val activity: RebortActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        // Confirming hands control to RebortActivityInitView22Confirm, so nothing is sent from
        // this click itself.
        activity.builder.asConfirm("重复确认","是否切换到平时模式",  RebortActivityInitView22Confirm(this)).show()
    }

}
