/*
 * Handles the login result: a success copies the returned profile into the shared UserEntity,
 * stores the token, fills MessageApi's pmq settings and then requests system config, while a
 * failure branches on the server code. Code 1002 starts device registration and hands this
 * callback to LoginForJcjFailedCallback, 1003 exits the app, and other codes end the request and
 * show a toast. Each follow-up request receives this object, so its constructor values stay
 * reachable from the next handler.
 */
package com.cn.talrovo.chinafree.ui.login

import android.os.Build

import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.librarybase.utils.AppManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * Only wxid and user are read here; the other constructor values are kept for the handlers that
 * receive this object.
 */
class LoginViewModelLoginForJcjCallback(
    val viewModel: LoginViewModel,
    val wxid: String,
    val userName: String,
    val password: String,
    val jgbh: String,
    val zongdToken: String,
    val user: UserEntity
) : ResultCallback<Any>() {
    override fun onFailed(code: Int, msg: String) {
        when (code) {
            // 1002 registers this device. LoginForJcjFailedCallback receives this callback so it
            // can use it again after registration.
            1002 -> {
                // The device number comes from viewModel.getImei(), brand and model from Build,
                // and phone, mac and imei are sent as empty strings.
                val params = hashMapOf<String, String>()
                params["sbbh"] = viewModel.getImei()
                params["pp"] = Build.BRAND
                params["xh"] = Build.MODEL
                params["dhhm"] = ""
                params["mac"] = ""
                params["imei"] = ""
                EasyLog.DEFAULT.e(params)
                // The map is sent as JSON text under a single data key, not as separate fields.
                val requestParams = viewModel.createBody(hashMapOf("data" to Gson().toJson(params)))
                viewModel.request(
                    FreeApi.api().registerDevice(
                        FreeApi.Config.loginUrl + "xfjy_RegZD",
                        requestParams
                    ),
                    requestType = LoginForJcjFailedCallback(
                        this
                    )
                )
            }

            1003 -> {
                EasyToast.DEFAULT.show("设备禁用，即将退出")
                AppManager.appExit()
                // Ends the request with -10, where the other failure branches use -1.
                viewModel.requestEnd(-10)
            }

            2004 -> {
                // Observers of mErrorData get both the code and the wxid this login used.
                viewModel.mErrorData.postValue(
                    JSONObject()
                        .put("code", code)
                        .put("wxid", wxid)
                )
                viewModel.requestEnd(-1)
                EasyToast.DEFAULT.show(msg)
            }

            else -> {
                viewModel.requestEnd(-1)
                EasyToast.DEFAULT.show("$code-$msg")
                EasyLog.DEFAULT.e("login--code" + code + " msg" + msg)
            }
        }
    }

    override fun onSuccess(code: Int, data: Any?) {
        // Round-trips data through Gson so the payload can be read with JSONObject; optString
        // gives an empty string for a missing key, while fields under jbxx become null if jbxx
        // itself is absent.
        val obj = JSONObject(Gson().toJson(data))
        user.id = obj.optString("id")
        user.dept_name = obj.optString("dept_name")
        user.real_name = obj.optString("real_name")
        user.dlzdlx = obj.optString("dlzdlx")
        user.cf_ryjbxx_id = obj.optString("cf_ryjbxx_id")
        user.name = user.real_name
        user.account = obj.optString("account")
        user.token = obj.optString("token")
        user.dept_id = obj.optString("dept_id")
        user.jgxzdm = obj.optString("jgxzdm")
        user.yddh = obj.optJSONObject("jbxx")?.optString("yddh")
        user.fjtp = obj.optJSONObject("jbxx")?.optString("fjtp")
        user.xzqdm = obj.optString("xzqdm")
        user.zwmc = obj.optJSONObject("jbxx")?.optString("zwmc")
        var gpsbh = obj.optJSONObject("jbxx")?.optString("gpsbh") ?: ""
        //无gpsbh时由行政区代码和账号字符编码生成19位编号
        if (gpsbh.isEmpty()) {
            val xzqdm = obj.optString("xzqdm")
            val account = obj.optString("account")
            val gpsBuilder = StringBuilder()
            gpsBuilder.append(xzqdm)
            for (char in account) {
                gpsBuilder.append(char.toInt())
            }
            if (gpsBuilder.length > 19) {
                gpsBuilder.delete(19, gpsBuilder.length)
            } else {
                while (gpsBuilder.length < 19) {
                    gpsBuilder.insert(0, "0")
                }
            }
            gpsbh = gpsBuilder.toString()
        }
        // The 9 prefix is added in both cases, so a generated number ends up 20 characters long,
        // while a gpsbh from jbxx keeps its own length.
        user.gpsbh = "9" + gpsbh
        user.cf_ryjbxx_id = obj.optString("cf_ryjbxx_id")
        user.apply()

        // The token is saved under access_token only after every user field above has been set.
        EasySharedPreferences.putSPValue("access_token", user.token)

        CommonUtils.init()
        // If pmq is missing, each MessageApi field below becomes an empty string.
        MessageApi.appName = obj.optJSONObject("pmq")?.optString("name") ?: ""
        MessageApi.systemMessage = obj.optJSONObject("pmq")?.optString("gid") ?: ""
        MessageApi.pmqAid = obj.optJSONObject("pmq")?.optString("aid") ?: ""
        MessageApi.pmqToken = obj.optJSONObject("pmq")?.optString("access_token") ?: ""
        MessageApi.pmqUid = obj.optJSONObject("pmq")?.optString("uid") ?: ""
        // Drops everything up to the first underscore, so a_b_c becomes b_c; a uid without one is
        // kept whole.
        MessageApi.pmqUidDePrefix = if(MessageApi.pmqUid.contains("_")) {
            MessageApi.pmqUid.substring(MessageApi.pmqUid.indexOf("_")+1)
        } else {
            MessageApi.pmqUid
        }

        // configType is one comma-separated string naming every config key fetched in this single
        // call.
        val requestParams = viewModel.createBody(
            hashMapOf(
                "configType" to "jcj_pmqEnum,appServerUrl,appFunConfig,sjglpt_whxx,appParame,znzh_pmqEnum.ZNZH_TB_Cmd,znzh_pmqEnum.ZNZH_PHONE_Cmd,localConfig,serverUrl,pmqMsgGroupType"
            )
        )
        // The config request runs on the io scheduler and delivers its result on the main thread,
        // where LoginForJcjSuccessHandler handles it.
        val configRequest = FreeApi.api().getSystemConfig(
            FreeApi.Config.loginUrl + "xfjy_GetSystemConfig",
            requestParams
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        viewModel.request<Any>(configRequest, LoginForJcjSuccessHandler(this))
    }
}
