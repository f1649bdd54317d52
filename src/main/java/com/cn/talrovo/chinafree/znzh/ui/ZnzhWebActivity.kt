package com.cn.talrovo.chinafree.znzh.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cn.talrovo.chinafree.znzh.R
import com.vincent.abcl.library_core.base.CoreBaseActivity

/**
 * Shows a report of the ZNZH module in a WebView: a URL, or with type "textHtml" the HTML text
 * itself.
 */
class ZnzhWebActivity : CoreBaseActivity() {

    companion object {
        const val TYPE_TEXTHTML = "textHtml"

        fun start(context: Context, title: String, url: String, type: String = "") {
            context.startActivity(
                Intent(context, ZnzhWebActivity::class.java)
                    .putExtra("title", title).putExtra("url", url).putExtra("type", type)
            )
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_znzh_web

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        title = intent.getStringExtra("title") ?: ""
        val content = intent.getStringExtra("url") ?: ""
        val webView = findViewById<WebView>(R.id.web_contain)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        if (intent.getStringExtra("type") == TYPE_TEXTHTML) {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        } else {
            webView.loadUrl(content)
        }
    }
}
