package com.cn.talrovo.chinafree.ui.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.yyjc.bean.DcApp
import com.google.gson.Gson
import com.vincent.abcl.library_core.base.CoreBaseFragment

/**
 * A web app of the registry (or a page of HTML when type is TYPE_TEXTHTML). As the home page
 * (isHome) it has no back arrow.
 */
class HomeWebFragment : CoreBaseFragment() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_home_web

    override fun initView() {
        val args = requireArguments()
        val title = args.getString("title") ?: ""
        val url = args.getString("url") ?: ""
        val isHome = args.getBoolean("isHome", false)
        val yy = args.getString("yy")?.let { Gson().fromJson(it, DcApp::class.java) }
        requireView().findViewById<TextView>(R.id.tv_title).text = title.ifEmpty { yy?.yymc ?: "" }
        requireView().findViewById<View>(R.id.iv_app_switch).visibility = View.GONE
        requireView().findViewById<Toolbar>(R.id.title_toolbar).apply {
            if (isHome) navigationIcon = null else setNavigationOnClickListener { requireActivity().finish() }
        }
        requireView().findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            if (args.getString("type") == HomeWebActivity.TYPE_TEXTHTML) {
                loadDataWithBaseURL(null, url, "text/html", "utf-8", null)
            } else {
                loadUrl(url)
            }
        }
    }

    companion object {
        fun newInstance(title: String, url: String, type: String = "", isHome: Boolean = false, yy: DcApp? = null) =
            HomeWebFragment().also {
                it.arguments = bundleOf(
                    "title" to title, "url" to url, "type" to type, "isHome" to isHome,
                    "yy" to yy?.let { app -> Gson().toJson(app) }
                )
            }
    }
}
