package com.cn.talrovo.chinafree.ui.warn

import android.view.View
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.CJXXData

/**
 * 处警信息 of the v1 details screen: lists the dispatch records of the incident (unit, its
 * dispatch note and crew count), or says there are none.
 */
internal class MessageClickListener(
    private val observer: NewCaseDetailsActivityInitDataObserver<*>,
    private val entity: CJXXData
) : View.OnClickListener {
    override fun onClick(v: View) {
        val lines = entity.cjxx.orEmpty().flatten().map {
            "${it.dept_name ?: ""}  ${it.ddgb ?: "无"}  ${it.cdrs ?: 0}人"
        }
        if (lines.isEmpty()) {
            XPopup.Builder(v.context).asConfirm("处警信息", "暂无处警信息", null).show()
        } else {
            XPopup.Builder(v.context).asCenterList("处警信息", lines.toTypedArray(), null).show()
        }
    }
}
