/*
 * An app entry that also carries a resource id in resId.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

class MoreAppsItem(
        val resId: Int
) : DcApp()
