/*
 * Shows the detail of one notice passed in the intent as a JSON string. initParam parses that
 * string into data, and initView fills in the header and title, then picks a display mode from the
 * "zwlx" field. Link-type entries are loaded into the layout's WebView through initWebView, and
 * any other type shows "zwnr" as plain text. The lifecycle overrides forward resume and pause to
 * that WebView, and detach and destroy it when the activity ends.
 */
package com.cn.talrovo.chinafree.ui.yyjc

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityNoticeDetailBinding
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.http.FreeApi

import org.json.JSONObject

class NoticeDetailActivity:CoreBaseActivity() {

    /**
     * Bound on first access, so R.id.root must already be in the content view set from
     * initContentView.
     */
    private val mVB: ActivityNoticeDetailBinding by lazy {
        ActivityNoticeDetailBinding.bind(findViewById(R.id.root))
    }

    private var data:JSONObject? = null

    override fun initParam() {
        super.initParam()
        try {
            // A missing extra becomes an empty string, which JSONObject rejects, so data stays
            // null and initView skips all content.
            data = JSONObject(intent.getStringExtra("data")?:"")
        } catch (e:Exception){
            // invalid or missing data leaves the detail empty
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_notice_detail

    override fun initView() {
        mVB.commonHeader.tvTitle.text = "详情"
        mVB.commonHeader.titleToolbar.title = ""
        setSupportActionBar(mVB.commonHeader.titleToolbar)
        mVB.commonHeader.titleToolbar.setNavigationOnClickListener { onBackPressed() }
        data?.let {
            mVB.tvBt.text = it.optString("bt")
            val type = it.optString("zwlx")
            // "WYLJ" treats zwnr itself as the page URL.
            if(type == "WYLJ"){
                mVB.typeWllj.visibility = View.VISIBLE
                mVB.typeFwb.visibility = View.GONE
                val hosturl = it.optString("zwnr")
                initWebView(hosturl)
            }else if(type == "FWB"){
                mVB.typeWllj.visibility = View.VISIBLE
                mVB.typeFwb.visibility = View.GONE
                val id = it.optString("id")
                val links = FreeApi.Config.znzhZdUrl+"app_getZyxw"
                val token = EasySharedPreferences.getSPValue("access_token","")
                // With id 7 this yields
                // newsDetailUrl?id=7&links=<znzhZdUrl>app_getZyxw&token=<token>, where the token
                // is empty if none was saved.
                val hosturl = IMSConfig.newsDetailUrl+"?id=$id&links=$links&token=$token"
                initWebView(hosturl)
            }else{
                mVB.typeFwb.visibility = View.VISIBLE
                mVB.typeWllj.visibility = View.GONE
                mVB.tvContent.text = it.optString("zwnr")
            }
        }
    }

    /**
     * Configures the WebView, which is looked up by id at every step, then loads url.
     */
    fun initWebView(url:String) {
        findViewById<WebView>(R.id.webView).settings.setJavaScriptEnabled(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //兼容5.0https和http共存问题
            findViewById<WebView>(R.id.webView).getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        findViewById<WebView>(R.id.webView).settings.useWideViewPort = true
        findViewById<WebView>(R.id.webView).settings.loadWithOverviewMode = true
        findViewById<WebView>(R.id.webView).settings.setSupportZoom(true)
        findViewById<WebView>(R.id.webView).settings.builtInZoomControls = true
        findViewById<WebView>(R.id.webView).settings.displayZoomControls = false
        findViewById<WebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<WebView>(R.id.webView).settings.allowFileAccess = false
        findViewById<WebView>(R.id.webView).settings.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.webView).settings.databaseEnabled = true
        findViewById<WebView>(R.id.webView).setWebViewClient(object : WebViewClient() {
            override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Load failures are only reported as a toast naming the requested url.
                EasyToast.DEFAULT.show("加载失败：$url")
            }
        })
        findViewById<WebView>(R.id.webView).loadUrl(url)
    }

    override fun onResume() {
        super.onResume()
        // The safe call covers a layout where findViewById returns null.
        findViewById<WebView>(R.id.webView)?.onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<WebView>(R.id.webView)?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is removed from root_view before destroy so it is no longer attached to the
        // layout when destroyed.
        findViewById<LinearLayout>(R.id.root_view)?.removeView(findViewById<WebView>(R.id.webView));
        findViewById<WebView>(R.id.webView)?.destroy()
    }
}
