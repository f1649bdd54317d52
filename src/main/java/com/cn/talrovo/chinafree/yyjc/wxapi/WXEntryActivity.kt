/*
 * Receives WeChat SDK callbacks: onCreate hands the launching intent to the SDK, which reports the
 * outcome to onResp. A successful login authorization sends its code to
 * LoginViewModel.getWXAccessToken, and a reply with code 200 posts a WXLoginEvent on RxBus. Each
 * branch of onResp ends in finish(), the login branch only inside the token callback.
 */
package com.cn.talrovo.chinafree.yyjc.wxapi

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.cn.talrovo.chinafree.event.WXLoginEvent
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.yyjc.R
import com.haoge.easyandroid.easy.EasyToast
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vincent.abcl.librarybase.event.RxBus

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    var viewModel: LoginViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wxentry)
        // handleIntent runs before viewModel is assigned, so onResp may find it null and create it
        // itself.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(intent, this)

        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // Used only on the failure branch; a null resp falls through to errcode_unknown.
        val result = when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> R.string.errcode_success
            BaseResp.ErrCode.ERR_USER_CANCEL -> R.string.errcode_cancel
            BaseResp.ErrCode.ERR_AUTH_DENIED -> R.string.errcode_deny
            BaseResp.ErrCode.ERR_UNSUPPORT -> R.string.errcode_unsupported
            else -> R.string.errcode_unknown
        }
        if (resp?.errCode == BaseResp.ErrCode.ERR_OK) {
            if (viewModel == null) {
                viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
            }
            /// 登录
            when (resp.type) {
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    // The cast relies on COMMAND_SENDAUTH responses being SendAuth.Resp instances.
                    val authResp = resp as SendAuth.Resp
                    val code = authResp.code
                    viewModel?.getWXAccessToken(code) {
                        // The message toast and finish() run whatever the reply code, so the
                        // activity stays open until the token request calls back.
                        if (it?.optInt("code") == 200) {
                            val openid = it.optString("openid")
                            RxBus.post(WXLoginEvent(openid, it))
                        }
                        EasyToast.DEFAULT.show(it?.optString("msg"))

                        finish()
                    }
                }
                else -> {
                    finish()
                }
            }
        } else {
            Toast.makeText(this, getString(result), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

}
