package com.cn.talrovo.chinafree.ui.warn

import android.view.View
import com.cn.talrovo.chinafree.ui.warn.dialog.JqDeptsStatusDialog
import com.vincent.abcl.library_core.entity.CJXXData

/**
 * 查看处警详情: shows the incident's dispatch records in a dialog, each opening its details.
 */
class CaseMessageClickListener(private val observer: CaseDetailsObserver<*>, private val entity: CJXXData) : View.OnClickListener {
    override fun onClick(v: View?) {
        JqDeptsStatusDialog()
            .show(observer.activity.supportFragmentManager, "JqDeptsStatusDialog")
    }
}
