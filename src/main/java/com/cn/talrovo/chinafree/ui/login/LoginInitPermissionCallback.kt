/*
 * Permission-result callback that shows a toast asking the user to enable permissions when not
 * granted.
 */
package com.cn.talrovo.chinafree.ui.login

import com.haoge.easyandroid.easy.EasyToast

/**
 * 初始化时的权限请求回调，未授权时给出 Toast 提示
 */
internal object LoginInitPermissionCallback : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (!granted) EasyToast.DEFAULT.show("请打开相关应用权限权限")
    }
}
