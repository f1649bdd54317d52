@file:JvmName("AppManagerKt")

package com.vincent.abcl.librarybase.utils

/**
 * Default value of AppManager.appStatus.
 */
const val STATUS_FORCE_KILLED = -1 // 应用程序未运行或者进程被杀死

const val STATUS_NORMAL = 2 // 应用程序正常运行


const val ACTION_BACK_TO_HOME = 0

const val ACTION_RESTART_APP = 1

const val KEY_HOME_ACTION = "key_home_action"
