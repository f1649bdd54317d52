/*
 * Shows a web page in a WebView under a toolbar title. For the "yuan" type it also offers a call
 * button that lists contact phone numbers loaded through the view model. initParam reads the
 * intent extras that start puts in, and initView relies on them. The observer fills two parallel
 * lists that the bottom-list dialog indexes together, and the lifecycle overrides pass resume,
 * pause and teardown on to the WebView.
 */
package com.cn.talrovo.chinafree.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.AssociatedZddwViewModel
import com.cn.talrovo.chinafree.utils.PhoneUtils
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_web.*

class WebActivity : CoreBaseActivity() {

    // Each of these lateinit fields is assigned in initParam and falls back to an empty string
    // when its extra is missing.
    private lateinit var title:String
    private lateinit var url:String
    private lateinit var type:String//原始值为：yuan,普通地址，url都传，区别在于是否展示电话
    private lateinit var mhdw_id:String

    val viewModel: AssociatedZddwViewModel by viewModels()

    // listPhone holds raw numbers and listPhoneStr the matching display labels, so index i in both
    // refers to the same record and a dialog position can index listPhone directly.
    var listPhone= arrayListOf<String>()
    var listPhoneStr= arrayListOf<String>()

    override fun initParam() {
        super.initParam()
        title=intent.getStringExtra("title")?:""
        url=intent.getStringExtra("url")?:""
        type=intent.getStringExtra("type")?:""
        mhdw_id=intent.getStringExtra("mhdw_id")?:""
    }

    override fun initContentView(savedInstanceState: Bundle?)= R.layout.activity_web

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0);
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        tv_title.text=title
        val settings = web_contain.getSettings()
        settings.javaScriptEnabled = true
        // Only an exact "yuan" shows the call button, and the phone lookup runs only for a
        // non-empty mhdw_id. With an empty id the lists stay empty, so a click shows the no-data
        // toast instead.
        if (type=="yuan"){
            rrl_call.visibility=View.VISIBLE
            if (mhdw_id.isNotEmpty()){
                viewModel.getPhoneInfoOfYuan(mhdw_id)
            }
        }else{
            rrl_call.visibility=View.GONE
        }
        rrl_call.setOnClickListener {
            if (listPhone.isNotEmpty()){
                // The dialog height is capped at 40% of the screen; for example, a 2000 px screen
                // gives 800 px.
                var dialog=
                    XPopup.Builder(this).maxHeight((XPopupUtils.getScreenHeight(this) * 0.4f).toInt())
                        .asBottomList(
                            "请选择拨打电话", listPhoneStr.toTypedArray(), null
                        ) { position, _ ->
                            if (listPhone[position].isNullOrEmpty()){
                                // Entries with a blank number are still listed, so choosing one
                                // shows this toast instead of placing a call.
                                EasyToast.DEFAULT.show("无电话号码，无法拨打")
                            }else{
                                PhoneUtils.callPhone(this,listPhone[position])
                            }
                        }
                dialog.show()
            }else{
                EasyToast.DEFAULT.show("当前预案无电话数据")
            }
        }
        // The observer is tied to this activity's lifecycle and is removed when it is destroyed.
        // Both lists are cleared first so a repeated emission replaces the
        // entries instead of appending to them.
        viewModel.mZddwListData.observe(this, Observer {
            listPhone.clear()
            listPhoneStr.clear()
            if (it.isNotEmpty()){
                it.forEachIndexed { _, bean->
                    listPhone.add(bean.lxdh)
                    // The label joins name and number and uses placeholder text for whichever is
                    // missing; for example, an empty name with number 123 gives the unknown-name
                    // placeholder, three spaces, then 123.
                    listPhoneStr.add("${if (bean.name.isNullOrEmpty()) "姓名：未知" else bean.name}   ${if (bean.lxdh.isNullOrEmpty()) "电话：无" else bean.lxdh}")
                }
            }
        })
        // A wide viewport with overview mode fits the page to the screen width.
        web_contain.getSettings().setUseWideViewPort(true)
        web_contain.getSettings().setLoadWithOverviewMode(true)
        // Pinch zoom is enabled, but the on-screen zoom buttons stay hidden.
        web_contain.getSettings().setSupportZoom(true)
        web_contain.getSettings().setBuiltInZoomControls(true)
        web_contain.getSettings().setDisplayZoomControls(false)
        // With no caching, the page is fetched fresh on every load.
        web_contain.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
        web_contain.getSettings().allowFileAccess = true
        web_contain.getSettings().javaScriptCanOpenWindowsAutomatically = true
        web_contain.getSettings().domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an external browser.
        web_contain.webViewClient = WebViewClient()
        web_contain.loadUrl(url)
    }

    override fun onResume() {
        super.onResume()
        web_contain.onResume()
    }

    override fun onPause() {
        super.onPause()
        web_contain.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is detached from the layout before it is destroyed.
        root_view.removeView(web_contain)
        web_contain.destroy()
    }

    companion object{
        /**
         * The extra keys used here must match the ones initParam reads.
         */
        fun start(context: Context,title:String,url:String,type:String,mhdw_id:String){
            EasyLog.DEFAULT.e("灭火单位地址："+url)
            context.startActivity(
                Intent(context, WebActivity::class.java)
                    .putExtra("title",title)
                    .putExtra("url",url)
                    .putExtra("type",type)
                    .putExtra("mhdw_id",mhdw_id)
            )
        }
    }

}
