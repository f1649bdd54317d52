package com.cn.talrovo.chinafree.ui.login

import android.content.Intent
import com.vincent.abcl.librarybase.base.BaseApplication
import com.vincent.abcl.librarybase.utils.AppManager

/** Starts screens from the application context and closes the tracked activities. */
object ActivityUtils {

    fun startNewActivity(intent: Intent) {
        if (AppManager.isActivity()) {
            AppManager.currentActivity().startActivity(intent)
        } else {
            BaseApplication.getInstance().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    fun finishAllActivities() {
        AppManager.finishAllActivity()
    }
}
