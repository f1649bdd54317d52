/*
 * Handles account deletion. Tapping the button opens a confirmation dialog whose second callback
 * calls mVM.submit(). The activity observes mVM.back, and when it emits true, it resets the home
 * page, clears the stored login and verification values, exits the app through AppManager and
 * finishes.
 */
package com.cn.talrovo.chinafree.ui.yyjc.about

import android.os.Bundle
import androidx.activity.viewModels
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityAccountCancelBinding
import com.cn.talrovo.chinafree.ui.yyjc.viewmodel.AccountCancelViewModel
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.AppManager

/**
 * 账号注销
 */
class AccountCancelActivity : CoreBaseActivity() {
    /**
     * Binds lazily to the inflated root, so it is only valid after the layout from initContentView
     * is set.
     */
    private val mVB by lazy {
        ActivityAccountCancelBinding.bind(this.findViewById(R.id.root))
    }

    private val mVM by viewModels<AccountCancelViewModel>()


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_account_cancel
    }

    override fun initView() {
        mVB.commonHeader.tvTitle.text = "账号注销"
        mVB.commonHeader.titleToolbar.run {
            title = ""
        }
        setSupportActionBar(mVB.commonHeader.titleToolbar)
        mVB.commonHeader.titleToolbar.setNavigationOnClickListener {
            this.onBackPressed()
        }
        //注销账号
        mVB.submitZhzx.setOnClickListener {
            // The empty first lambda and the submit lambda are the two dialog actions. Only the
            // second one sends the deletion request.
            AlertDialogUtil.alertTips(
                this@AccountCancelActivity,
                "提示",
                "确定要注销本账号吗？",
                { },
                { mVM.submit() })
        }
    }

    override fun initData() {
        super.initData()
        mVM.back.observe(this) {
            // A false value is ignored, so the screen stays open and nothing is cleared.
            if (it) {
                CommonUtils.setHomePage("", "");
                EasySharedPreferences.putSPValue("password","")
                EasySharedPreferences.putSPValue("wxid","")
                // Unlike the neighbouring keys, this one is set to true rather than cleared.
                EasySharedPreferences.putSPValue("wx_binding_reset",true)
                EasySharedPreferences.putSPValue("YZM_PHONE","")
                EasySharedPreferences.putSPValue("YZM_CODE","")
                EasySharedPreferences.putSPValue("IS_FIRST","")
                // The app-wide exit runs after all preference writes, so the cleared values are
                // stored before any screen closes.
                AppManager.appExit()
                this.finish()
            }
        }

    }
}
