package com.cn.talrovo.chinafree.ui.login

/** Hawk key under which the key for the stored credentials is kept. */
object DHKey {
    const val key = "DH_KEY"
}
