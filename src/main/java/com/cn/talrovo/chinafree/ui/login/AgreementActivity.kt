package com.cn.talrovo.chinafree.ui.login

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.galsafen.im_middleware.conn.IMSConfig

/** The user agreement the login screen asks to be read: the page the server names in getPzxx (APP_URL_YHXY). */
class AgreementActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "用户协议及隐私政策"
        val web = WebView(this)
        web.webViewClient = WebViewClient()
        setContentView(web)
        val url = IMSConfig.userAgreementUrl
        if (url.isNullOrEmpty()) {
            web.loadDataWithBaseURL(null, "<p>暂无协议内容</p>", "text/html", "utf-8", null)
        } else {
            web.loadUrl(url)
        }
    }
}
