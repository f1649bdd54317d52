/*
 * Observes paged SpxxData and shows an examine-info popup for the first record of each non-empty
 * page, ignoring null or empty pages. The popup is held in center.shxxPopupView so that a later
 * emission can dismiss it before a new one replaces it. Its callback closes the popup and, when
 * given a non-empty zqId, opens NewCaseDetailsActivity with it under the ids extra.
 */
package com.cn.talrovo.chinafree.manager

import android.content.Intent

import androidx.lifecycle.Observer

import com.cn.talrovo.chinafree.ui.warn.NewCaseDetailsActivity
import com.cn.talrovo.chinafree.widget.ExamineInfoPopupView
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.PageData
import com.vincent.abcl.library_core.entity.SpxxData

class ShxxObserver(private val center: ZhiDuiCMDMessageCenter) : Observer<PageData<SpxxData>> {
    override fun onChanged(pageData: PageData<SpxxData>?) {
        pageData?.also {
            val records = it.records
            if (!records.isNullOrEmpty() && records.size > 0) {
                // Only the first record is shown; any others in the page are ignored.
                val data = records[0]
                if (null != center.shxxPopupView && center.shxxPopupView!!.isShow) {
                    center.shxxPopupView?.dismiss()
                }
                center.shxxPopupView = XPopup.Builder(center.activity)
                        .dismissOnTouchOutside(false)
                        .asCustom(ExamineInfoPopupView(center.activity, data) { zqId ->
                            center.shxxPopupView?.dismiss()
                            center.shxxPopupView = null
                            // An empty zqId closes the popup without navigating.
                            if (zqId.isNotEmpty()) {
                                Intent(center.activity, NewCaseDetailsActivity::class.java).apply {
                                    putExtra("ids", zqId)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }.run {
                                    center.activity.startActivity(this)
                                }
                            }
                        })
                        .show()
            }
        }
    }
}
