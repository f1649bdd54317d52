/*
 * Shows a page with a title bar, a WebView, and, for type "yuan", a call button that lists contact
 * phone numbers from the view model. start packs the title, url, type and mhdw_id extras, and
 * initParam reads them back before initView uses them. initView sets up the WebView and wires the
 * call button to two parallel lists that the mZddwListData observer refills on each emission.
 * convertWordToHtml then loads an HTML wrapper into the WebView on the main thread. The WebView's
 * pause and resume calls follow the activity, and onDestroy detaches and destroys it.
 */
package com.cn.talrovo.chinafree.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.aries.ui.view.radius.RadiusRelativeLayout
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.AssociatedZddwViewModel
import com.cn.talrovo.chinafree.utils.PhoneUtils
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import java.io.FileInputStream
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreviewWordActivity : CoreBaseActivity() {

    private lateinit var pageTitle: String

    companion object {
        /**
         * The extra keys "title", "url", "type" and "mhdw_id" must match the ones initParam reads.
         * The url is logged before the intent is sent.
         */
        fun start(context: Context, title: String, url: String, type: String, mhdw_id: String) {
            EasyLog.DEFAULT.e("灭火单位地址：$url")
            context.startActivity(
                Intent(context, PreviewWordActivity::class.java).putExtra("title", title).putExtra(
                    "url", url
                ).putExtra("type", type).putExtra("mhdw_id", mhdw_id)
            )
        }
    }

    private lateinit var url: String
    private lateinit var type: String
    private lateinit var mhdw_id: String
    /**
     * The viewModels() delegate creates the view model lazily on first access, scoped to this
     * activity.
     */
    val viewModel : AssociatedZddwViewModel by viewModels()
    override fun initParam() {
        super.initParam()
        // A missing extra becomes an empty string, so every lateinit field is set before initView
        // reads it. An empty mhdw_id later skips the phone query.
        pageTitle = intent.getStringExtra("title") ?: ""
        url = intent.getStringExtra("url") ?: ""
        type = intent.getStringExtra("type") ?: ""
        mhdw_id = intent.getStringExtra("mhdw_id") ?: ""
    }

    /**
     * Both lists stay the same length and order, so popup row i shows listPhoneStr[i] and dials
     * listPhone[i].
     */
    var listPhone = arrayListOf<String>()
    var listPhoneStr = arrayListOf<String>()

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_preview_word

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        setSupportActionBar(findViewById(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).apply {
            text = pageTitle
        }
        findViewById<WebView>(R.id.web_contain).settings.javaScriptEnabled = true
        //设置打电话功能
        if (type == "yuan") {
            // The click listener below is attached for every type, but the button is only visible
            // when type is "yuan".
            findViewById<RadiusRelativeLayout>(R.id.rrl_call).visibility = View.VISIBLE
            if (mhdw_id.isNotEmpty()) {
                viewModel.getPhoneInfoOfYuan(mhdw_id)
            }
        } else {
            findViewById<RadiusRelativeLayout>(R.id.rrl_call).visibility = View.GONE
        }
        findViewById<RadiusRelativeLayout>(R.id.rrl_call).setOnClickListener {
            // The list is empty until the observer has delivered at least one non-empty result, so
            // an early tap only shows a toast.
            if (listPhone.isNotEmpty()) {
                XPopup.Builder(this).maxHeight((XPopupUtils.getScreenHeight(this) * .4f).toInt())
                    .asBottomList(
                        "请选择拨打电话",
                        listPhoneStr.toTypedArray(),
                        null
                    ) { position, text ->
                        var phone = listPhone[position]
                        // Contacts without a number are still listed, labelled "电话：无". Tapping one
                        // shows this toast instead of dialing.
                        if (phone.isNullOrEmpty()) {
                            EasyToast.DEFAULT.show("无电话号码，无法拨打")
                        } else {
                            PhoneUtils.callPhone(this@PreviewWordActivity, listPhone[position])
                        }
                    }.show()
            } else {
                EasyToast.DEFAULT.show("当前预案无电话数据")
            }
        }
        viewModel.apply {
            // The observer is tied to this activity's lifecycle and is removed when it is destroyed.
            mZddwListData.observe(this@PreviewWordActivity) {
                // Each emission replaces both lists completely, so contacts from an earlier result
                // never pile up. An empty result leaves both lists empty.
                listPhone.clear()
                listPhoneStr.clear()
                if (it.isNotEmpty()){
                    it.forEach {
                        listPhone.add(it.lxdh)
                        listPhoneStr.add(
                            StringBuilder().apply {
                                // A contact with neither a name nor a number is labelled "姓名：未知
                                // 电话：无".
                                append(if (it.name.isNullOrEmpty()) "姓名：未知" else it.name)
                                    .append("   ")
                                append(if (it.lxdh.isNullOrEmpty()) "电话：无" else it.lxdh)
                            }.toString()
                        )
                    }
                }
            }
        }
        // 允许广泛视口。
        // 将图片调整到合适的大小
        findViewById<WebView>(R.id.web_contain).settings.useWideViewPort = true
        // Together with useWideViewPort, this zooms the page out so its full width fits the screen
        // on first load.
        findViewById<WebView>(R.id.web_contain).settings.loadWithOverviewMode = true
        findViewById<WebView>(R.id.web_contain).settings.setSupportZoom(true)
        findViewById<WebView>(R.id.web_contain).settings.builtInZoomControls = true
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        findViewById<WebView>(R.id.web_contain).settings.displayZoomControls = false
        findViewById<WebView>(R.id.web_contain).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<WebView>(R.id.web_contain).settings.allowFileAccess = true
        findViewById<WebView>(R.id.web_contain).settings.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.web_contain).settings.domStorageEnabled = true
        // Setting a plain WebViewClient keeps link navigation inside this WebView rather than
        // handing it to another app.
        findViewById<WebView>(R.id.web_contain).webViewClient = WebViewClient()
        // The returned string is ignored here. The WebView is filled later by the coroutine's
        // main-thread block.
        convertWordToHtml(url)
    }

    override fun onResume() {
        super.onResume()
        findViewById<WebView>(R.id.web_contain).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<WebView>(R.id.web_contain).onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        val webView = findViewById<WebView>(R.id.web_contain)
        // The WebView is removed from root_view before destroy(), so it is no longer attached to
        // the view tree when it is torn down.
        findViewById<LinearLayout>(R.id.root_view).removeView(webView)
        webView.destroy()
    }

    /**
     * Returns an empty string for any path, and filePath is never read.
     */
    fun convertWordToHtml2(filePath: String): String {
        val htmlBuilder: StringBuilder = StringBuilder()
        return htmlBuilder.toString()
    }

    /**
     * Returns right after launching the coroutine, before any file work runs. The returned wrapper
     * is built from the still-empty builder.
     */
    private fun convertWordToHtml(filePath: String): String {
        val htmlContent = StringBuilder()
        // GlobalScope is not tied to this activity, so the Main block checks isDestroyed before
        // reaching findViewById.
        GlobalScope.launch {
            //异步线程
            withContext(Dispatchers.IO) {
                // Opens the file named by the "url" extra; a missing path is caught inside the
                // coroutine. Nothing is read from the stream before it is closed, so
                // htmlContent stays empty.
                runCatching { FileInputStream(filePath).use { } }
            }
            //同步线程显示ui
            withContext(Dispatchers.Main) {
                if (isDestroyed) return@withContext
                // The body is whatever htmlContent holds at this point, and it is empty after the
                // IO step.
                val html = "<html><head></head><body>$htmlContent</body></html>"

                // With a null base URL, relative links and images in the markup have no base to
                // resolve against.
                findViewById<WebView>(R.id.web_contain).loadDataWithBaseURL(
                    null,
                    html,
                    "text/html",
                    "UTF-8",
                    null
                )
            }
        }

        return "<html><head></head><body>$htmlContent</body></html>"
    }

    private fun getMimeTypeFromExtension(extension: String): String {
        return when (extension.lowercase(Locale.getDefault())) {
            "jpg" -> "image/jpeg"
            "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            else -> "image/*"
        }
    }
}
