/*
 * Shows one notice from a JSON string passed as the "data" intent extra. initParam parses it, and
 * initView reads the result only if that parse has already run, so initParam must come first.
 * initView sets the header, then uses the "zwlx" field to choose between plain text and a page
 * loaded into the WebView by initWebView. The WebView follows the activity's resume and pause, and
 * is detached and destroyed in onDestroy.
 */
package com.cn.talrovo.chinafree.ui.yyjc.notice

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityNoticeDetailBinding
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.http.FreeApi
import kotlinx.android.synthetic.main.activity_notice_detail.*

import org.json.JSONObject

/**
 * Notice 公告详情
 */
class NoticeDetailActivity : CoreBaseActivity(){
    /**
     * Binds lazily to the view with id root, so the first access must come after the layout is
     * inflated.
     */
    private val mVB: ActivityNoticeDetailBinding by lazy{
        ActivityNoticeDetailBinding.bind(findViewById(R.id.root))
    }

    private var data: JSONObject? = null

    override fun initParam() {
        super.initParam()
        try {
            // A missing extra becomes "", which JSONObject rejects; the exception is swallowed,
            // data stays null, and initView then fills in only the header.
            data = JSONObject(intent.getStringExtra("data") ?: "")
        } catch (e:Exception){

        }
    }

    override fun initView() {
        mVB.commonHeader.tvTitle.text = "详情"
        mVB.commonHeader.titleToolbar.title = ""
        setSupportActionBar(mVB.commonHeader.titleToolbar)
        mVB.commonHeader.titleToolbar.setNavigationOnClickListener{
            onBackPressed()
        }

        data?.apply {
            mVB.tvBt.text = optString("bt")
            // "WYLJ" loads zwnr as a URL, "FWB" loads a built URL, and any other value, including
            // a missing field (optString gives ""), shows zwnr as text.
            when(optString("zwlx")){
                "WYLJ" -> {
                    mVB.typeWllj.visibility = View.VISIBLE
                    mVB.typeFwb.visibility = View.GONE
                    initWebView(optString("zwnr"))
                }
                "FWB" ->{
                    mVB.typeWllj.visibility = View.VISIBLE
                    mVB.typeFwb.visibility = View.GONE
                    // Builds newsDetailUrl?id=<id>&links=<base>app_getZyxw&token=<saved
                    // access_token, or "" if none>; the values are joined without URL encoding.
                    initWebView(IMSConfig.newsDetailUrl + "?id=" + optString("id") + "&links=" + FreeApi.Config.getZnzhZdUrl() + "app_getZyxw" + "&token=" + EasySharedPreferences.getSPValue("access_token",""))
                }
                else->{
                    mVB.typeFwb.visibility = View.VISIBLE
                    mVB.typeWllj.visibility = View.GONE
                    mVB.tvContent.text = optString("zwnr")
                }
            }

        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_notice_detail
    }

    fun initWebView(url:String){
        webView.settings.javaScriptEnabled = true
        if (Build.VERSION.SDK_INT >= 21) {
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.allowFileAccess = true
        webView.settings.javaScriptCanOpenWindowsAutomatically=true
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // On recent API levels this callback also fires for failed subresources, so a
                // single page can raise more than one toast.
                EasyToast.DEFAULT.show("加载失败："+url)
            }
        }
        webView.loadUrl(url)
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detaches the WebView from its parent before destroying it, so no parent keeps a
        // reference to a destroyed view.
        root_view?.removeView(webView)
        webView?.destroy()
    }
}
