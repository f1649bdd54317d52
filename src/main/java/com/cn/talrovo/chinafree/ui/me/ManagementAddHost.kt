package com.cn.talrovo.chinafree.ui.me

/**
 * The add button's handler as seen by its save callbacks (ManagementAddCarCallback,
 * ManagementAddMedicamentCallback and ManagementAddPersonnelCallback): they reach the list screen
 * through it.
 */
interface ManagementAddHost {
    val activity: ManagementActivity
}
