package com.cn.talrovo.chinafree.ui.warn

import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.entity.UserEntity

/** The dispatcher (接警员) handling incidents on this device: the logged-in user. */
object CurrentAjInfo {
    /** Login (account) name of the current user. */
    val LOGINNAME: String
        get() = EasySharedPreferences.load(UserEntity::class.java).account ?: ""
}
