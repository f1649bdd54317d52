/*
 * Shows one FreeDocumentBean in a centered XPopup dialog, filling four text views once when the
 * popup content is initialised.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.entity.FreeDocumentBean

class FreeDocumentXPopupView(private val data: FreeDocumentBean, context: Context) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_free_document_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_type).text = data.lx
        // A null wssj or fkr falls back to the fixed placeholder text, while lx and wsnr are
        // assigned as they are.
        findViewById<TextView>(R.id.tv_date).text = data.wssj ?: "无"
        findViewById<TextView>(R.id.tv_content).text = data.wsnr
        findViewById<TextView>(R.id.tv_person).text = data.fkr ?: "无"
    }
}
