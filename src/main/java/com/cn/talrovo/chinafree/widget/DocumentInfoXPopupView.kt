/*
 * Shows one DocumentInfo in a centred dialog. initPopupContent writes five of its fields into the
 * centre text of the title, sender, receiver, content and send-time rows. It sets no click
 * listeners, so it adds no way to dismiss the dialog.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.entity.DocumentInfo

class DocumentInfoXPopupView(private val bean:DocumentInfo, context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_document_info_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Bean values are passed straight to setCenterString, without the getNoNullString wrapping
        // used by the details dialogs.
        findViewById<SuperTextView>(R.id.stv_title).setCenterString(bean.zt)
        findViewById<SuperTextView>(R.id.stv_sender).setCenterString(bean.fkr)
        findViewById<SuperTextView>(R.id.stv_receiver).setCenterString(bean.jsz)
        findViewById<SuperTextView>(R.id.stv_content).setCenterString(bean.zlnr)
        findViewById<SuperTextView>(R.id.stv_fssj).setCenterString(bean.fssj)
    }
}
