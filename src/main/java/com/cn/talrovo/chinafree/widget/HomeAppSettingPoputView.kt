/*
 * Asks whether to make an app the home page, with the app name highlighted in the prompt. onCreate
 * binds the view and wires both buttons: cancel dismisses and reports false, while submit shows a
 * toast, dismisses and reports true from inside a netLaunch block. The default callback saves the
 * app only on true, so replacing or nulling callback also drops that saving.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.XpoputHomeAppSettingBinding
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.DcApp
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.GlobalScope

/**
 * 首页应用设置
 */
class HomeAppSettingPoputView(context: Context, val app: DcApp) : CenterPopupView(context) {
    private lateinit var mVB : XpoputHomeAppSettingBinding

    var callback : ((Boolean) -> Unit)? = {
        if (it) {
            // A null yydz is passed on as an empty string.
            val index = app.yydz ?: ""
            CommonUtils.setHomePage(index, Gson().toJson(app))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout._xpoput_home_app_setting
    }

    override fun onCreate() {
        super.onCreate()
        mVB = XpoputHomeAppSettingBinding.bind(contentView)
        mVB.name.text = formatTips()
        mVB.cancel.setOnClickListener {
            dismiss()
            callback?.invoke(false)
        }
        mVB.submit.setOnClickListener {
            setHomePage()
        }
    }

    private fun setHomePage() {
        GlobalScope.netLaunch {
            EasyToast.DEFAULT.show("设置成功")
            dismiss()
            callback?.invoke(true)
        }
    }

    private fun formatTips(): Spannable {
        val text = "是否将${app.yymc}设置为首页！"
        val sps = SpannableString(text)
        // The span starts at 3 because the prefix 是否将 is three characters, so it covers exactly
        // yymc: a two-character name colors indices 3 to 5. The hex literal is a Long in Kotlin,
        // so it needs toInt for the color.
        sps.setSpan(ForegroundColorSpan(0xFFFF5926.toInt()), 3, app.yymc.length + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return sps
    }
}
