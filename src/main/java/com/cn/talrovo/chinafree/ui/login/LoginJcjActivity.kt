/*
 * This login screen either skips straight to MainActivity or logs in again with stored
 * credentials. initView checks the stored logged-in state and calls login when it is not set.
 * initData observes the LoginViewModel: a user result stores IS_LOGIN_ZHID and opens MainActivity.
 * An error result hides the loading panel and shows the error panel with the message.
 */
package com.cn.talrovo.chinafree.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import cn.jpush.android.api.JPushInterface

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityLoginJcjBinding
import com.cn.talrovo.chinafree.ui.MainActivity
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

class LoginJcjActivity : CoreBaseActivity() {
    private val mVB: ActivityLoginJcjBinding by lazy { ActivityLoginJcjBinding.bind(findViewById(R.id.root)) }
    private val mVM: LoginViewModel by viewModels()

    override fun initView() {
        StatusBarUtil.setTransparentForImageView(this, mVB.root)
        StatusBarUtil.setLightMode(this)
        // The submit button only closes this screen; it does not retry login.
        mVB.submit.setOnClickListener { finish() }
        if (CommonUtils.isLoginZhid()){
            startActivity(Intent(this@LoginJcjActivity, MainActivity::class.java))
            finish()
        }else{
            login()
        }

    }

    override fun initData() {
        super.initData()
        mVM.apply {
            mUserEntity.observe(this@LoginJcjActivity, Observer {
                // This flag is what CommonUtils.isLoginZhid reads on the next launch to skip this
                // login.
                EasySharedPreferences.putSPValue("IS_LOGIN_ZHID", "true")
                startActivity(Intent(this@LoginJcjActivity, MainActivity::class.java))
                finish()
            })
            mLoginJcjError.observe(this@LoginJcjActivity, Observer {
                val nonNetVisibility = View.GONE
                mVB.llLoading.visibility = nonNetVisibility
                mVB.llError.visibility = View.VISIBLE
                // When the error text contains "1001", a hint about mismatched credentials between
                // the two environments is shown under the message; otherwise the cause line is
                // empty.
                val failmsg = if (it.contains("1001")) {
                    "可能原因：总队环境与支队环境账号密码不一致"
                } else {
                    ""
                }
                mVB.errorTips.text = it
                mVB.errorCause.text = failmsg
            })
        }

    }
    /**
     * Credentials are tried in order: saved username and password with isCheck true, then wxid,
     * then phone plus verification code. If none is present, no request is made and the loading
     * panel stays.
     */
    private fun login() {
        val userName = EasySharedPreferences.getSPValue<String>("userName", "")
        val password = EasySharedPreferences.getSPValue<String>("password", "")
        val isCheck = EasySharedPreferences.getSPValue<Boolean>("isCheck", false)
        val wxId = EasySharedPreferences.getSPValue<String>("wxid", "")
        val YZMPHONE = EasySharedPreferences.getSPValue<String>("YZM_PHONE", "")
        val YZMCODE = EasySharedPreferences.getSPValue<String>("YZM_CODE", "")
        if (userName.isNullOrEmpty().not() && password.isNullOrEmpty()
                .not() && isCheck!!
        ) {
            // The stored access_token is emptied before a password login.
            EasySharedPreferences.putSPValue("access_token", "")
            mVM.loginForJcj(userName!!, password!!)
        } else {
            if (wxId.isNullOrEmpty().not()) {
                mVM.loginForJcj("", "", wxId!!)
            } else if (YZMPHONE.isNullOrEmpty().not() && YZMCODE.isNullOrEmpty().not()) {
                mVM.loginForJcj("", "", phone = YZMPHONE!!, vCode = YZMCODE!!, zddl = true)
            }
        }
    }
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login_jcj
    }
}
