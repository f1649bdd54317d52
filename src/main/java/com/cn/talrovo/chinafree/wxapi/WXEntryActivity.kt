/*
 * Handles the WeChat SDK callback for a login request and turns the response into a login event or
 * an error toast. onCreate passes the launching intent to the WeChat API with this activity as
 * handler, so results arrive in onResp. A successful auth code is exchanged through
 * LoginViewModel.getWXAccessToken, and a WXLoginEvent carrying the openid is posted on RxBus when
 * the reply's code field is 200. Each branch of onResp ends by closing the activity with finish().
 */
package com.cn.talrovo.chinafree.wxapi

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.WXLoginEvent
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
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
        val wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        // If the SDK calls onResp from inside handleIntent, viewModel is still null at that point,
        // so onResp fetches it itself when needed.
        wxapi.handleIntent(intent, this)
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun onReq(req: BaseReq?) {}
    override fun onResp(resp: BaseResp?) {
        val result: Int
        val isSuccess: Boolean
        // A null resp gives a null errCode, which falls into else and shows the unknown-error
        // message.
        when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                result = R.string.errcode_success
                isSuccess = true
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                result = R.string.errcode_cancel
                isSuccess = false
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                result = R.string.errcode_deny
                isSuccess = false
            }
            BaseResp.ErrCode.ERR_UNSUPPORT -> {
                result = R.string.errcode_unsupported
                isSuccess = false
            }
            else -> {
                result = R.string.errcode_unknown
                isSuccess = false
            }
        }
        if (isSuccess && resp != null) {
            if (viewModel == null) {
                viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
            }
            // Only SENDAUTH responses carry a login code, so other successful response types just
            // close the activity.
            if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
                finish()
                return
            }
            val code = (resp as SendAuth.Resp).code
            viewModel?.getWXAccessToken(code) { `object` ->
                `object`?.let {
                    // The event is posted only on code 200, but the msg toast and finish() run
                    // whatever the code is, even when object is null.
                    if (it.optInt("code") == 200) {
                        val dataObj = `object`.optString("openid")
                        RxBus.post(WXLoginEvent(dataObj, `object`))
                    }
                }
                EasyToast.DEFAULT.show(`object`?.optString("msg"))
                finish()
            }
        } else {
            Toast.makeText(this, getString(result), Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
