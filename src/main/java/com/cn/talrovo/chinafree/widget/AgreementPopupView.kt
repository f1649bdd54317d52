/*
 * Shows a centered agreement dialog with a title, text, two buttons and a WebView that loads url,
 * or localUrl when url is empty or the first main-frame load fails. Pages call the jsbridge
 * object, which wraps each call in a map keyed by callMethod and posts it to RxBus as a
 * WebJSForAgreementEvent. initPopupContent subscribes to those events and either dismisses the
 * dialog or places a phone call, but only for pages from the url or localUrl origin. onDestroy
 * tears down the WebView and the subscription.
 */
package com.cn.talrovo.chinafree.widget

import android.Manifest.permission.CALL_PHONE
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.WebJSForAgreementEvent
import com.cn.talrovo.chinafree.utils.PhoneUtils
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.AppManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main._xpopup_agreement.view.*

class AgreementPopupView(context: Context,
                         private val title: String,
                         private val content: String,
                         private val url: String,
                         private val localUrl: String,
                         private val contentForGravity: Int = Gravity.TOP,
                         private val negativeText: String = "取消",
                         private val positiveText: String = "确定",
                         private val negativeCallback: ((String) -> Unit),
                         private val positiveCallback: ((String) -> Unit)
) : CenterPopupView(context) {

    // Cleared on the first main-frame load error, so the fallback to localUrl happens at most once
    // and a failing localUrl cannot reload in a loop.
    private var isFirstLoad=true//首次加载

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_agreement
    }

    override fun initPopupContent() {
        super.initPopupContent()
        iv_close.setOnClickListener {
            dismiss()
        }

        // A TextView must be selected before a marquee ellipsize will scroll.
        tv_title.setSelected(true)
        tv_title.setText(title)
        tv_content.setText(content)
        tv_content.setGravity(contentForGravity)
        rtv_negative.setText(negativeText)
        rtv_positive.setText(positiveText)

        initWebView()

        // Both buttons dismiss first and then call their callback, always with an empty string.
        rtv_negative.setOnClickListener {
            dismiss()
            negativeCallback("")
        }

        rtv_positive.setOnClickListener {
            dismiss()
            positiveCallback("")
        }

        // RxBus is app-wide, so this subscription also sees events from any other WebAppInterface.
        // JavascriptInterface methods run on a WebView background thread, and observeOn moves
        // handling onto the main thread, where dismiss and webView.url must be called.
        mCompositeDisposable?.add(
            RxBus.toObservable(WebJSForAgreementEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<WebJSForAgreementEvent> {
                        override fun accept(event: WebJSForAgreementEvent) {
                            val map = event.data
                            var callMethod = map.get("callMethod") ?: ""
                            when (callMethod) {
                                "jumpPrivacyAgreement" -> {

                                }
                                "agreeUserAgreement" -> {
                                    dismiss()
                                }
                                "agreePrivacyAgreement" -> {
                                    dismiss()
                                }
                                "callPhone" -> {
                                    // A call is placed only while the current page is on an
                                    // allowed origin; after navigating elsewhere the request is
                                    // dropped.
                                    if (!isOwnPage(webView.url)) {
                                        return
                                    }
                                    // Hyphens are stripped, so "400-123-4567" becomes
                                    // "4001234567".
                                    var number=map.get("number").toString().replace("-","")
                                    // Dials only after CALL_PHONE is granted; a refusal shows a
                                    // toast instead. The request runs against the Activity that is
                                    // resolved from this popup's context.
                                    EasyPermissions.create(CALL_PHONE)
                                            .callback {
                                                if (it) {
                                                    PhoneUtils.callPhone(context, number)
                                                } else {
                                                    EasyToast.DEFAULT.show("请提供以下权限：\n存储权限\n拨打电话")
                                                }
                                            }.request(AppManager.getActivity(context))
                                }
                            }
                        }

                    })
        )

    }

    private fun isOwnPage(pageUrl: String?): Boolean {
        if (pageUrl.isNullOrEmpty()) return false
        val page = Uri.parse(pageUrl)
        return listOf(url, localUrl).filter { it.isNotEmpty() }.any {
            val base = Uri.parse(it)
            base.scheme.equals(page.scheme, ignoreCase = true) &&
                    (base.host ?: "").equals(page.host ?: "", ignoreCase = true) &&
                    base.port == page.port
        }
    }

    fun initWebView() {
        //webSettings
        webView.getSettings().setJavaScriptEnabled(true) //支持js
        webView.getSettings().setUseWideViewPort(true) //将图片调整到适合webview的大小
        webView.getSettings().setLoadWithOverviewMode(true) // 缩放至屏幕的大小
        webView.getSettings().setSupportZoom(true) //支持缩放
        webView.getSettings().setBuiltInZoomControls(true) //设置支持缩放
        webView.getSettings().setDisplayZoomControls(false) //隐藏原生的缩放控件
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE) //关闭webview中缓存
        webView.getSettings().setAllowFileAccess(true) //设置可以访问文件
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true) //支持通过JS打开新窗口
        webView.getSettings().setDomStorageEnabled(true) //设置支持DomStorage存储


        // Only a main-frame error can trigger the switch to localUrl, on the first failure.
        webView.setWebViewClient(object : WebViewClient() {
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // If url was empty, the first load was already localUrl, and this reloads it once.
                if (isFirstLoad && request?.isForMainFrame == true){
                    isFirstLoad=false
                    view?.loadUrl(localUrl) //直接加载离线网页(自定义错误界面)
                }

            }
        })
        // Pages reach WebAppInterface as window.jsbridge. It is added before loadUrl so that the
        // first page sees it.
        webView.addJavascriptInterface(WebAppInterface(), "jsbridge")
        webView.loadUrl(if (url.isEmpty()) localUrl else url)

    }

    // Each method only builds a map and posts it; the subscriber in initPopupContent does the UI
    // work. callPhone stores its argument under number, and the others store theirs under content.
    class WebAppInterface() {
        @JavascriptInterface
        fun jumpPrivacyAgreement(content: String) {
            var map = HashMap<String, Any>()
            map.put("callMethod", "jumpPrivacyAgreement")
            map.put("content", content)
            RxBus.post(WebJSForAgreementEvent(map))
        }

        @JavascriptInterface
        fun agreeUserAgreement(content: String) {
            var map = HashMap<String, Any>()
            map.put("callMethod", "agreeUserAgreement")
            map.put("content", content)
            RxBus.post(WebJSForAgreementEvent(map))
        }

        @JavascriptInterface
        fun agreePrivacyAgreement(content: String) {
            var map = HashMap<String, Any>()
            map.put("callMethod", "agreePrivacyAgreement")
            map.put("content", content)
            RxBus.post(WebJSForAgreementEvent(map))
        }

        @JavascriptInterface
        fun callPhone(number: String) {
            var map = HashMap<String, Any>()
            map.put("callMethod", "callPhone")
            map.put("number", number)
            RxBus.post(WebJSForAgreementEvent(map))
        }

    }

    // Detaches the WebView from ll_content before destroying it, then clears the disposables so
    // that the bus stops delivering events to this popup.
    override fun onDestroy() {
        super.onDestroy()
        ll_content.removeView(webView);
        webView.destroy()
        mCompositeDisposable?.clear()
    }


    var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    // Height is kept between 40% and 80% of the screen. For example, a 2000px-tall screen gives
    // 800 to 1600 px.
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .4f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * 0.9f).toInt()
    }


}
