package com.cn.talrovo.chinafree.ui.login

import com.haoge.easyandroid.easy.EasyToast

/** Warning and error toasts of the login screen. */
object ToastUtils {

    fun waringToast(msg: String?) {
        EasyToast.DEFAULT.show(msg ?: "")
    }

    fun toastError(msg: String?) {
        EasyToast.DEFAULT.show(msg ?: "")
    }
}
