package com.cn.talrovo.chinafree.ui.login

/** LiveDataBus channel names. */
object ConstantsNew {
    /** Carries the chosen environment (JSON text) when the configured addresses are to be reset. */
    const val RESET_IP = "RESET_IP"
}
