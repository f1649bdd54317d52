/*
 * Shows one SentimentListEntity passed in the launching Intent under the key "entity". Its fields
 * fill labelled text views, and its yqnr is rendered as HTML in a text view. When yqnr is an http
 * or https URL, a WebView also loads that page. The WebView is resumed, paused and destroyed along
 * with the activity, and on destroy it is detached from root_view first.
 */
package com.cn.talrovo.chinafree.ui.tool.sentiment

import android.os.Bundle
import android.text.Html
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.SentimentListEntity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

class SentimentDetailActivity : CoreBaseActivity() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_sentiment_detial
    }

    override fun initView() {
        StatusBarUtil.setLightMode(this)
        // The final argument 0 is passed as the status bar alpha, so the bar takes main_color as
        // it is.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0);
        // Clearing the toolbar's own title leaves only the tv_title_dw text showing as the
        // heading.
        findViewById<Toolbar>(R.id.title_toolbar).setTitle("");
        findViewById<TextView>(R.id.tv_title_dw).setText("信息详情")
        setSupportActionBar(findViewById<Toolbar>(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener { finish() };
        // The cast is to a non-null type, so a missing extra or an extra of another type throws
        // here.
        val entity = intent.getSerializableExtra("entity") as SentimentListEntity;
        findViewById<TextView>(R.id.tvTitle).text = entity.mc;
        findViewById<TextView>(R.id.tvSource).text = "来源：" + entity.ly;
        findViewById<TextView>(R.id.tvQx).text = "倾向：" + entity.getQxStr();
        findViewById<TextView>(R.id.tvTime).text = "时间：" + entity.fbsj;
        // A null yqnr becomes an empty string, so both the HTML text view and the URL check below
        // get a value.
        val content = entity.yqnr?:""
        // The same yqnr is parsed as HTML here. For plain URL content this simply shows the URL
        // text.
        findViewById<TextView>(R.id.tvContent).text = Html.fromHtml(content);
        findViewById<WebView>(R.id.web_contain).settings.javaScriptEnabled = true;
        findViewById<WebView>(R.id.web_contain).settings.useWideViewPort = true;
        findViewById<WebView>(R.id.web_contain).settings.loadWithOverviewMode = true;
        findViewById<WebView>(R.id.web_contain).settings.setSupportZoom(true);
        findViewById<WebView>(R.id.web_contain).settings.builtInZoomControls = true;
        findViewById<WebView>(R.id.web_contain).settings.displayZoomControls = false;
        findViewById<WebView>(R.id.web_contain).settings.cacheMode = WebSettings.LOAD_NO_CACHE;
        findViewById<WebView>(R.id.web_contain).settings.allowFileAccess = false;
        findViewById<WebView>(R.id.web_contain).settings.javaScriptCanOpenWindowsAutomatically = true;
        findViewById<WebView>(R.id.web_contain).settings.domStorageEnabled = true;
        // This client only returns the base class result. Having any WebViewClient set keeps link
        // navigation inside this WebView instead of handing it to another app.
        findViewById<WebView>(R.id.web_contain).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }
        };
        if (URLUtil.isNetworkUrl(content)) {
            findViewById<WebView>(R.id.web_contain).loadUrl(content);
        }

    }

    override fun onResume() {
        super.onResume()
        // The WebView's own onResume and onPause calls resume and pause its page work in step with
        // the activity.
        findViewById<WebView>(R.id.web_contain).onResume();
    }

    override fun onPause() {
        super.onPause()
        findViewById<WebView>(R.id.web_contain).onPause();
    }

    override fun onDestroy() {
        super.onDestroy()
        val webView = findViewById<WebView>(R.id.web_contain);
        // The WebView is removed from its parent before destroy() is called, so destroy never runs
        // on a view still in the layout.
        findViewById<LinearLayout>(R.id.root_view).removeView(webView);
        webView.destroy();
    }
}
