package com.cn.talrovo.chinafree.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.cn.talrovo.chinafree.R
import com.github.barteksc.pdfviewer.PDFView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import java.io.File

/**
 * Shows a downloaded PDF (android-pdf-viewer's PDFView), pages swiped vertically. type and mhdw_id
 * are passed through like PreviewWordActivity's.
 */
class PreviewPDFActivity : CoreBaseActivity() {

    companion object {
        fun start(context: Context, title: String, path: String, type: String, mhdw_id: String) {
            context.startActivity(
                Intent(context, PreviewPDFActivity::class.java).putExtra("title", title)
                    .putExtra("path", path).putExtra("type", type).putExtra("mhdw_id", mhdw_id)
            )
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_preview_pdf

    override fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.title_toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title") ?: "文件预览"

        // the call and web views of this layout serve other previews
        findViewById<View>(R.id.rrl_call).visibility = View.GONE
        findViewById<View>(R.id.web_contain).visibility = View.GONE
        val file = File(intent.getStringExtra("path") ?: "")
        if (!file.isFile) {
            showError()
            return
        }
        findViewById<PDFView>(R.id.pdfView).fromFile(file)
            .enableSwipe(true)
            .onError { showError() }
            .load()
    }

    private fun showError() {
        findViewById<TextView>(R.id.tv_title).text = "文件无法打开"
    }
}
