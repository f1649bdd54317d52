package com.cn.talrovo.chinafree.ui.warn

import android.view.View
import com.cn.talrovo.chinafree.ui.warn.dialog.JqCjxxDetailDialog
import com.vincent.abcl.library_core.entity.CJXXData

/**
 * 查看处警详情: shows the dispatch details of the incident in a dialog.
 */
class CaseMessageClickListener(private val observer: CaseDetailsObserver<*>, private val entity: CJXXData) : View.OnClickListener {
    override fun onClick(v: View?) {
        JqCjxxDetailDialog.newInstance(entity.id ?: "")
            .show(observer.activity.supportFragmentManager, "JqCjxxDetailDialog")
    }
}
