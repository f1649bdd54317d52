/*
 * Opens a screen that hosts HomeWebFragment with a title, a url, a type and an optional DcApp.
 * start puts these into intent extras, with the DcApp turned into JSON. initParam reads them back,
 * using empty strings for missing values and a null DcApp when there is none. initView then places
 * the fragment into fl_content.
 */
package com.cn.talrovo.chinafree.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.yyjc.bean.DcApp
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.vincent.abcl.library_core.base.CoreBaseActivity

/**
 * Fragment分发Activity
 */
class HomeWebActivity : CoreBaseActivity() {



    private lateinit var title:String
    private lateinit var url: String
    private lateinit var type : String
    private var yy: DcApp? = null
    companion object {
        const val TYPE_TEXTHTML = "textHtml"
        /**
         * type defaults to an empty string, and yy may be null, in which case no "yy" extra is
         * written.
         */
        fun start(context: Context, title:String, url:String, type:String ="",yy: DcApp?){
            EasyLog.DEFAULT.e("HomeWeb地址："+ url)
            val intent = Intent(context,HomeWebActivity::class.java).putExtra("title",title).putExtra("url",url).putExtra("type",type)
            if (yy != null) {
                // The DcApp travels as a JSON string, and initParam turns it back into an object
                // with Gson.
                intent.putExtra("yy", Gson().toJson(yy))
            }
            context.startActivity(intent)
        }
    }

    override fun initParam() {
        super.initParam()
        title =  intent.getStringExtra("title") ?: ""
        url =  intent.getStringExtra("url") ?: ""
        type = intent.getStringExtra("type") ?: ""
        // Blank or unparsable JSON leaves yy null; a parse error is only printed, and the screen
        // still opens.
        try {
            val yyStr = intent?.getStringExtra("yy")
            if (!yyStr.isNullOrBlank()){
                yy = Gson().fromJson(yyStr,DcApp::class.java)
            }

        } catch (e:Exception) {
            e.printStackTrace()
        }
    }
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_home_web
    }

    override fun initView() {
        // replace swaps out any fragment already in fl_content for a new one built from the
        // extras. commitNow runs the transaction at once rather than queueing it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content,HomeWebFragment.newInstance(title,url,type,yy = yy)).commitNow()

    }

}
