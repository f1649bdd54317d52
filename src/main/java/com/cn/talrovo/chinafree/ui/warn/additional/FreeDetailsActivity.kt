/*
 * Shows one FreeDocumentBean received as a JSON string in the "data" extra. Its lx, fkr and wsnr
 * fields fill three rows, and the toolbar's back arrow finishes the screen.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.cn.talrovo.chinafree.R
import com.google.gson.Gson
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.FreeDocumentBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_free_read.*

class FreeDetailsActivity : CoreBaseActivity() {


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_free_read
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.main_color),0)
        title_toolbar.title=""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }

        // Needs a JSON string under "data". With none, Gson yields null and the rows below cannot
        // be filled.
        val data = Gson().fromJson(intent.getStringExtra("data"), FreeDocumentBean::class.java)
        stv_title.setCenterString(data.lx)
        // A null fkr is shown as the fixed text "无" rather than left blank.
        stv_recorder.setCenterString(data.fkr?:"无")
        stv_content.setCenterString(data.wsnr)
    }

}
