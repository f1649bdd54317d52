/*
 * Shows one DocumentInfo passed to this screen as a JSON string in the "data" extra. Gson decodes
 * it once, and its zt, fkr, jsz and zlnr fields fill four read-only rows under a toolbar whose
 * back arrow finishes the screen.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.cn.talrovo.chinafree.R
import com.google.gson.Gson
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.DocumentInfo
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_document_details.*

class DocumentDetailsActivity : CoreBaseActivity() {


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_document_details
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.main_color),0)
        title_toolbar.title=""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }

        // The caller must put a JSON string under "data". With no extra, Gson returns null and the
        // field reads below fail.
        val data = Gson().fromJson(intent.getStringExtra("data"), DocumentInfo::class.java)
        stv_title.setCenterString(data.zt)
        stv_sender.setCenterString(data.fkr)
        stv_receiver.setCenterString(data.jsz)
        stv_content.setCenterString(data.zlnr)
    }

}
