package com.cn.talrovo.chinafree.ui.me

/**
 * The add button's handler as seen by its save callbacks (ManagementActivityInitView21..23):
 * they reach the list screen through it.
 */
interface ManagementActivityInitView2 {
    val activity: ManagementActivity
}
