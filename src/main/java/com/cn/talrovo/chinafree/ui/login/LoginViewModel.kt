/*
 * Drives a chained login and publishes failures and config readiness through LiveData. Unless the
 * FunConfigConstant switch sends it straight to loginForJcj, login posts to ApiClient.login and
 * stores the user and message-queue fields. getZdSystemConfig then fills IMSConfig,
 * FunConfigConstant and the update preferences, starts getPzData and calls
 * getInterfaceEnvironmentInfo. That step repoints FreeApi.Config and the request base URL before
 * loginForJcj runs the final login, so each step must finish before the next is started. Most
 * failures close the loading state with requestEnd(-1). Verification codes, WeChat tokens and
 * version checks stand apart and answer through callbacks.
 */
package com.cn.talrovo.chinafree.ui.login

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.chat.net.ZdMessageApi
import com.cn.talrovo.chinafree.ui.maintain.MaintainFragment
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetPzxxData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.orhanobut.hawk.Hawk
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.im_middleware.util.Tools
import com.galsafen.imlibrary.util.MD5
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.MaintainData
import com.vincent.abcl.library_core.entity.ParamsData
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.entity.ZdUserEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.librarybase.utils.AppManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import per.goweii.rxhttp.kt.request.RequestClientManager
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * Keeps no login state beyond the LiveData fields below: the chain hands credentials from step to
 * step as parameters, and shared results go into static holders (ZdMessageApi, IMSConfig,
 * FunConfigConstant, FreeApi.Config, MaintainFragment) and shared preferences.
 */
class LoginViewModel : BaseViewModel() {

    val mUserEntity = MutableLiveData<UserEntity>()
    /**
     * Posted only for response code 2004. It carries that code and the wxid that was sent, so the
     * observer knows which WeChat account needs the phone-binding step.
     */
    val mErrorData = MutableLiveData<JSONObject>()
    /**
     * Only getPzData posts this, and only with true, once a non-empty config list has been applied
     * to IMSConfig; an empty or failed fetch posts nothing.
     */
    val mGetPzxxSuccess = MutableLiveData<Boolean>()
    /** "code-msg" of a failed loginForJcj (LoginJcjActivity shows it) */
    val mLoginJcjError = MutableLiveData<String>()
    /**
     * 用户登录
     * @param userName 用户名
     * @param password 密码
     * @param wxid 微信登录获取的微信id
     * @param sfcxbd 是否重新绑定
     */
    fun login(
        userName: String = "",
        password: String = "",
        wxid: String = "",
        sfcxbd: Boolean = false,
        jgbh: String = "",
        phone: String = "",
        vCode: String = "",
        zddl: Boolean = false,
    ) {
        // 开关打开时直接走 loginForJcj
        if (FunConfigConstant.getSFJDLJCJ()) {
            // With the switch on, the ApiClient login, system config and environment steps are all
            // skipped. loginForJcj then gets the default empty zongdToken and stores it as
            // access_token.
            loginForJcj(
                userName,
                password,
                wxid,
                sfcxbd,
                jgbh,
                phone,
                vCode,
                zddl
            )
            return
        }
        // The stored ZdUserEntity is loaded so that a code 200 reply overwrites its fields and
        // apply() writes them back; on every other code it is read but left unchanged.
        val user = EasySharedPreferences.load(ZdUserEntity::class.java)
        val params = HashMap<String, Any>()
        params["username"] = userName
        var pwd = password
        // Hashing depends on the password_md5 preference, which defaults to true when unset. A
        // password of "secret" is sent as its MD5 string, while an empty password, as in a WeChat
        // or SMS-code login, is sent empty and never hashed.
        if (pwd.isEmpty()) {
            pwd = ""
        } else if (EasySharedPreferences.getSPValue<Boolean>("password_md5",true)) {
            pwd = MD5.getStringMD5(pwd)
        }
        params["password"] = pwd
        params["wxid"] = wxid
        if (wxid.isNotEmpty()) {
        }
        // sfcxbd and phone are added only when rebinding; the same phone is still sent below as
        // yzmPhone in every case.
        if (sfcxbd) {
            params["sfcxbd"] = sfcxbd
            params["phone"] = phone
        }
        params["dlzdlx"] = "JCJAPP"
        // getImei caches the id in preferences on first use, so every later request sends the same
        // sbbh.
        params["sbbh"] = getImei()
        params["jgbh"] = jgbh
        params["yzmPhone"] = phone
        params["yzmCode"] = vCode
        params["zddl"] = zddl
        viewModelScope.netLaunch(block = {
            val server = ApiClient.login
            val response = server.login(params)
            val code = response.code
            val msg = response.msg
            when (code) {
                200 -> {//获取返回值
                    val data = response.data
                    // zongdToken stays empty when data is null. It is still passed down through
                    // the config and environment steps, and loginForJcj stores it as access_token.
                    var zongdToken = ""
                    if (data != null) {
                        zongdToken = data.getToken() ?: ""
                        // 1、首先保存System
                        user.setId(data.getId() ?: "")
                        user.setDept_id(data.getDept_id() ?: "")
                        user.setDept_name(data.getDept_name() ?: "")
                        user.setJgxzdm(data.getJgxzdm() ?: "")
                        user.setXzqdm(data.getXzqdm() ?: "")
                        user.setReal_name(data.getReal_name() ?: "")
                        // The display name copies the real name that was just stored, not anything
                        // sent by the server under another field.
                        user.setName(user.getReal_name())
                        user.setDlzdlx(data.getDlzdlx() ?: "")
                        user.setCf_ryjbxx_id(data.getCf_ryjbxx_id() ?: "")
                        user.setAccount(data.getAccount() ?: "")
                        user.setToken(data.getToken() ?: "")
                        user.setYddh(data.getJbxx()?.getYddh() ?: "")
                        user.setFjtp(data.getJbxx()?.getFjtp() ?: "")
                        user.setZwmc(data.getJbxx()?.getZwmc() ?: "")
                        var gpsbh = data.getJbxx()?.getGpsbh() ?: ""
                        // Worked example with xzqdm "110101" and account "ab": the code units 97
                        // and 98 are appended, giving "1101019798" (10 characters). Nine zeros are
                        // inserted in front to reach 19, and the stored value is
                        // "90000000001101019798". A longer result is cut to its first 19
                        // characters.
                        if (gpsbh.isEmpty()) {
                            // 将user.getAccount()每位的数变为ascll码 拼接都user.getXzqdm()  取前19位 如果不足19位则高位补零       将最终结果前面加9,  拼成20位字符串
                            val sb = StringBuilder()
                            sb.append(user.getXzqdm())
                            for (c in user.getAccount().toCharArray()) {
                                sb.append(c.code)
                            }
                            if (sb.length > 19) {
                                sb.delete(19, sb.length) // 取前19位
                            } else {
                                while (sb.length < 19) {
                                    sb.insert(0, "0") // 高位补零
                                }
                            }
                            gpsbh = sb.toString()
                        }
                        // The 9 prefix is added to a gpsbh sent by the server as well as to a
                        // derived one, so a server value of n characters is stored with n+1.
                        user.setGpsbh("9$gpsbh")
                        // apply() persists the edited entity before the chain continues to the
                        // config step.
                        user.apply()

                        // 融合token
                        EasySharedPreferences.putSPValue("access_token_integrate", user.getToken())

                        // pmq
                        val name = data.getPmq()?.getName() ?: ""
                        ZdMessageApi.appName = name
                        ZdMessageApi.systemMessage = data.getPmq()?.getGid() ?: ""
                        ZdMessageApi.pmqAid = data.getPmq()?.getAid() ?: ""
                        ZdMessageApi.pmqToken = data.getPmq()?.getAccess_token() ?: ""
                        ZdMessageApi.pmqUid = data.getPmq()?.getUid() ?: ""
                        // Only the text after the first underscore is kept: "u_123" gives "123",
                        // "a_b_c" gives "b_c", and a uid without an underscore is kept whole.
                        val uid = ZdMessageApi.pmqUid
                        val uidNew = if (uid.contains("_")) {
                            val index: Int = uid.indexOf("_") + 1
                            uid.substring(index, uid.length)
                        } else {
                            uid
                        }
                        ZdMessageApi.pmqUidDePrefix = uidNew

                        // 手机验证码登录
                        if (phone.isNotEmpty() && vCode.isNotEmpty()) {
                            EasySharedPreferences.putSPValue("password", "")
                            EasySharedPreferences.putSPValue("wxid", "")
                            EasySharedPreferences.putSPValue("wx_binding_reset", true)
                            EasySharedPreferences.putSPValue("YZM_PHONE", phone)
                            EasySharedPreferences.putSPValue("YZM_CODE", vCode)
                        }
                    }
                    // Runs for every 200 reply, even when data is null. In that case deptId comes
                    // from whatever ZdUserEntity already held in preferences.
                    getZdSystemConfig(
                        user.getDept_id(),
                        userName,
                        password,
                        wxid,
                        sfcxbd,
                        jgbh,
                        phone,
                        vCode,
                        zddl,
                        zongdToken
                    )
                }
                // For an unregistered device, registerDevice re-enters login with the same
                // arguments once registration answers 200.
                1002 -> {
                    // 未注册设备
                    registerDevice(userName, password, wxid, sfcxbd, jgbh, phone, vCode, zddl)
                }
                2004 -> {//保存失败的微信号，绑定手机弹框
                    mErrorData.postValue(JSONObject().put("code", code).put("wxid", wxid))
                    //关闭加载中状态
                    requestEnd(-1)
                    //提示错误信息
                    EasyToast.getDEFAULT().show(msg)
                }
                1003 -> {// 设备禁用
                    // The app is told to exit first, then requestEnd gets -10; this is the only
                    // place that passes -10 instead of -1.
                    EasyToast.getDEFAULT().show("设备禁用，即将退出")
                    AppManager.appExit()
                    requestEnd(-10)
                }
                else -> {//登录失败
                    //关闭加载中状态
                    requestEnd(-1)
                    //提示错误信息
                    EasyToast.getDEFAULT().show(code.toString() + "-" + msg)
                    EasyLog.getDEFAULT()
                        .e("login--code" + code + " msg" + msg)
                }
            }
        }, error = {
            //关闭加载中状态
            requestEnd(-1)
            false
        })
    }

    /**
     * 发送手机验证码
     */
    fun sendVerificationCode(phone: String, callback: (Boolean) -> Unit = {}) {
        val params = HashMap<String, Any>()
        params.put("phone", phone)
        // msg falls back to response.message when null, so the failure toast has text. callback
        // gets true only on code 200; both failure paths close the loading state and report false,
        // and the error lambda also toasts the transport error.
        viewModelScope.netLaunch(block = {
            val server = ApiClient.login
            val response = server.sendVerificationCode(params)
            val code = response.code
            var msg = response.msg
            msg = msg ?: response.message

            when (code) {
                200 -> {
                    EasyToast.getDEFAULT().show("验证码已发送，请注意查收")
                    callback(true)
                }

                else -> {
                    //关闭加载中状态
                    requestEnd(-1)
                    //提示错误信息
                    EasyToast.getDEFAULT().show(msg)
                    callback(false)
                }
            }
        }, error = {
            //关闭加载中状态
            requestEnd(-1)
            callback(false)
            EasyToast.getDEFAULT().show("发送验证码：" + it.errorMessage)
            true
        })
    }

    /**
     * 注册设备
     */
    fun registerDevice(
        userName: String,
        password: String,
        wxid: String = "",
        sfcxbd: Boolean = false,
        jgbh: String = "",
        phone: String = "",
        vCode: String = "",
        zddl: Boolean = false,
    ) {
        // Only sbbh, brand and model carry values; phone number, mac and imei go out as empty
        // strings. The whole map is serialized to JSON and sent as a string under the single key
        // data.
        val jsonObject = HashMap<String, Any>()
        jsonObject.put("sbbh", getImei())//设备标号
        jsonObject.put("pp", Build.BRAND)//品牌
        jsonObject.put("xh", Build.MODEL)//型号
        jsonObject.put("dhhm", "")//电话号码
        jsonObject.put("mac", "")//设备mac地址
        jsonObject.put("imei", "")//设备IMEI
        EasyLog.getDEFAULT().e(jsonObject)
        viewModelScope.netLaunch(block = {
            val server = ApiClient.login
            val datas = HashMap<String, Any>()
            datas.put("data", Gson().toJson(jsonObject))
            val response = server.registerDevice(datas)
            val code = response.code
            val msg = response.msg
            when (code) {
                200 -> {//获取返回值
                    // Success restarts login with every original argument, so the next reply takes
                    // the normal code paths again.
                    login(userName, password, wxid, sfcxbd, jgbh, phone, vCode, zddl)
                }
                else -> {//登录失败,关闭加载状态
                    //关闭加载中状态
                    requestEnd(-1)
                    //提示错误信息
                    EasyToast.getDEFAULT().show(msg)
                }
            }
        }, error = {
            //关闭加载中状态
            requestEnd(-1)
            EasyToast.getDEFAULT().show("注册设备：" + it.errorMessage)
            true
        })
    }


    /**
     * 请求系统配置信息
     */
    fun getZdSystemConfig(
        deptId: String,
        userName: String,
        password: String,
        wxid: String = "",
        sfcxbd: Boolean = false,
        jgbh: String = "",
        phone: String = "",
        vCode: String = "",
        zddl: Boolean = false,
        zongdToken: String = ""
    ) {
        // All six config groups are asked for in one call. The typed result is converted back
        // through Gson into a JSONObject so each group can be read by name with opt calls, which
        // give null or the given default for missing keys instead of throwing.
        viewModelScope.netLaunch(block = {
            val server = ApiClient.login
            val params = HashMap<String, Any>()
            params["configType"] = "serverUrl,appServerUrl,appFunConfig,appParame,pmqMsgGroupType,sjglpt_whxx"
            val configInfo = server.getSystemConfig(params)
            var response: JSONObject? = null
            response = try {
                JSONObject(Gson().toJson(configInfo))
            } catch (e: Exception) {
                null
            }

            if (response == null) {
                // 关闭加载中状态
                requestEnd(-1)
                // 提示错误信息
                EasyToast.getDEFAULT().show("配置信息获取失败")
                // Stopping here means neither getPzData nor the environment step runs, so
                // loginForJcj is never reached after a failed conversion.
                return@netLaunch
            } else {
                val serverUrl = response.optJSONObject("serverUrl")
                val appServerUrl = response.optJSONObject("appServerUrl")
                val appFunConfig = response.optJSONObject("appFunConfig")
                // A missing group leaves these settings as empty strings through the elvis
                // fallback; optString on a present group also gives an empty string for an absent
                // key.
                IMSConfig.web_file_url = serverUrl?.optString("logUrl") ?: ""
                IMSConfig.seeJqUrl = serverUrl?.optString("seeJqUrl") ?: ""
                IMSConfig.resourceCtiUrl = appServerUrl?.optString("recordUrl") ?: ""
                IMSConfig.zdResourceUrl = appServerUrl?.optString("logUrl") ?: ""
                ZdMessageApi.baseUrl = appServerUrl?.optString("pmqUrl") ?: ""
                val pmqMsgGroupType = response.optJSONObject("pmqMsgGroupType")
                ZdMessageApi.JCJ = pmqMsgGroupType?.optString("JCJ") ?: ""
                ZdMessageApi.JCDP = pmqMsgGroupType?.optString("JCDP") ?: ""
                IMSConfig.videoStreamUrl = appServerUrl?.optString("VideoStreamUrl")
                // Persisted to preferences as well as the static field, so the value outlives this
                // process.
                EasySharedPreferences.putSPValue("videoStreamUrl", IMSConfig.videoStreamUrl)
                FunConfigConstant.JQFLTJBB = appFunConfig?.optBoolean("JQFLTJBB", false) ?: false
                EasySharedPreferences.putSPValue("FUN_CONFIG_JQFLTJBB", FunConfigConstant.JQFLTJBB)
                // the maintenance groups (water sources ...), as the JCJ login keeps them
                val maintainList: List<MaintainData>? = Gson().fromJson(response.optJSONArray("sjglpt_whxx")?.toString() ?: "[]", object : TypeToken<List<MaintainData>>() {}.type)
                // A missing sjglpt_whxx array parses as an empty list. The static list is cleared
                // first, then only the entries with show set are added, so entries from an earlier
                // login never linger.
                MaintainFragment.mMaintainDataList.clear()
                MaintainFragment.mMaintainDataList.addAll(maintainList.orEmpty().filter { it.show })
                IMSConfig.liveStreamUrl = appServerUrl?.optString("LiveStreamUrl")
                if (IMSConfig.liveStreamUrl.isNullOrEmpty()) {
                    // A blank or absent LiveStreamUrl falls back to a fixed default stream
                    // address.
                    IMSConfig.liveStreamUrl = "rtmp://203.0.113.12:10204"
                }

                //获取手机端通用配置
                FunConfigConstant.setUPLOAD_LOCATION_TIME(
                    appFunConfig?.optInt(
                        "UPLOAD_LOCATION_TIME",
                        30
                    ) ?: 30
                )
                // Each setting keeps its default when appFunConfig or its key is missing: the
                // location upload interval becomes 30, SFXSSY true and the other two flags false.
                FunConfigConstant.setSFQYJKSM4JJM(
                    appFunConfig?.optBoolean(
                        "SFQYJKSM4JJM",
                        false
                    ) ?: false
                )
                FunConfigConstant.setSFXSSY(
                    appFunConfig?.optBoolean(
                        "SFXSSY",
                        true
                    ) ?: true
                )
                FunConfigConstant.setSFQYZNZHYY(
                    appFunConfig?.optBoolean(
                        "SFQYZNZHYY",
                        false
                    ) ?: false
                )

                // appParame is a list of key/value pairs. A missing array becomes an empty one,
                // and a list Gson cannot parse is logged and skipped, so only the update settings
                // whose keys are present get written.
                val appParame = response.optJSONArray("appParame")
                val json = appParame ?: JSONArray("[]")
                val appParameJson = json.toString()
                val paramsList: List<ParamsData>? =
                    try {
                        Gson().fromJson<List<ParamsData>>(
                            appParameJson,
                            object : TypeToken<List<ParamsData>>() {}.type
                        )
                    } catch (e: Exception) {
                        EasyLog.getDEFAULT().e("数据异常：$appParameJson")
                        null
                    }
                if (paramsList != null) {
                    // Keys other than the five mobile ones are ignored. For example,
                    // mobile.isforced with value "true" stores isForced true, while any other
                    // text, such as "1", stores false.
                    for (paramsData in paramsList) {
                        when (paramsData.param_key) {
                            "mobile.url" -> {
                                EasySharedPreferences.putSPValue(
                                    "updateUrl",
                                    paramsData.param_value
                                )
                            }
                            "mobile.isforced" -> {
                                EasySharedPreferences.putSPValue(
                                    "isForced",
                                    paramsData.param_value == "true"
                                )
                            }
                            "mobile.name" -> {
                                EasySharedPreferences.putSPValue(
                                    "versionName",
                                    paramsData.param_value
                                )
                            }
                            "mobile.version" -> {
                                // toInt needs a plain decimal string such as "42"; any other text
                                // makes it throw.
                                EasySharedPreferences.putSPValue(
                                    "versionCode",
                                    paramsData.param_value.toInt()
                                )
                            }
                            "mobile.content" -> {
                                EasySharedPreferences.putSPValue(
                                    "updateContent",
                                    paramsData.param_value
                                )
                            }
                        }
                    }
                }
            }

            // 3、获取配置信息 非同步
            getPzData()
            // 4、获取环境信息
            getInterfaceEnvironmentInfo(
                deptId,
                userName,
                password,
                wxid,
                sfcxbd,
                jgbh,
                phone,
                vCode,
                zddl,
                zongdToken
            )
        }, error = {
            requestEnd(-1)
            EasyToast.getDEFAULT().show("获取配置信息失败：" + it.errorMessage)
            true
        })
    }

    /**
     * 获取配置信息
     */
    fun getPzData() {
        // Runs in its own coroutine while the environment step starts, so its results may arrive
        // before or after loginForJcj. Its error handler shows nothing and does not call
        // requestEnd, so a failure here leaves the login chain untouched.
        viewModelScope.netLaunch(block = {
            val server = ApiClient.api
            val pzxxList = server.getPzxx(
                GetPzxxData("APP_BQXX,APP_JLBQXX,APP_ICP,APP_URL_YHXY,APP_URL_YSXY,APP_URL_XWXQ")
            )
            pzxxList?.let { resDataList ->
                if (resDataList.isNullOrEmpty()) {

                } else {
                    // Each known key sets one text or link in IMSConfig; unknown keys are skipped,
                    // and a null or empty list posts nothing to mGetPzxxSuccess.
                    for (data in resDataList) {
                        when (data.getParam_key()) {
                            "APP_BQXX" -> IMSConfig.copyrightInformation = data.getParam_value()
                            "APP_JLBQXX" -> IMSConfig.briefCopyrightInformation =
                                data.getParam_value()

                            "APP_ICP" -> IMSConfig.recordNumber = data.getParam_value()
                            "APP_URL_YHXY" -> IMSConfig.userAgreementUrl = data.getParam_value()
                            "APP_URL_YSXY" -> IMSConfig.privacyAgreementUrl = data.getParam_value()
                            "APP_URL_XWXQ" -> IMSConfig.newsDetailUrl = data.getParam_value()
                            else -> {}
                        }
                    }
                    mGetPzxxSuccess.postValue(true)
                }
            }
        }, error = {
            true
        })
    }

    /**
     * 获取环境信息
     */
    fun getInterfaceEnvironmentInfo(
        deptId: String,
        userName: String,
        password: String,
        wxid: String = "",
        sfcxbd: Boolean = false,
        jgbh: String = "",
        phone: String = "",
        vCode: String = "",
        zddl: Boolean = false,
        zongdToken: String = ""
    ) {
        // The ordering matters: FreeApi.Config and the RequestClientManager base URL are rewritten
        // from the environment for deptId before loginForJcj runs, because loginForJcj builds its
        // request path from FreeApi.Config.getLoginUrl.
        viewModelScope.netLaunch(block = {
            val server = ApiClient.api
            val map = HashMap<String, Any>()
            map["deptId"] = deptId
            val hjpz = server.getInterfaceEnvironmentInfo(map)
            if (hjpz == null) {
                // A null environment stops the chain with the loading state closed, so no final
                // login is attempted.
                requestEnd(-1)
                EasyToast.getDEFAULT().show("获取环境信息失败")
                return@netLaunch
            }
            FreeApi.Config.setSystemCode(hjpz.systemCode?:"")
            FreeApi.Config.setSystemName(hjpz.systemName?:"")
            FreeApi.Config.setEnvironment(FreeApi.Config.getSystemCode())
            FreeApi.Config.setEnvironmentDeptName(hjpz.dept_name?:"")
            val baseUrl = hjpz.baseUrl ?: ""
            var basePath = hjpz.basePath ?: ""
            if (basePath.isNotEmpty() && !basePath.endsWith("/")) {
                // A trailing slash is added to a non-empty basePath, and exactly one slash is put
                // between the parts. baseUrl "x" with basePath "api" gives "x/api/", and baseUrl
                // "x/" gives the same; an empty basePath yields "x/".
                basePath += "/"
            }
            //拼接服务地址
            val tempUrl = if (baseUrl.endsWith("/")) {
                baseUrl + basePath
            } else {
                "$baseUrl/$basePath"
            }
            FreeApi.Config.setServerUrl(tempUrl)
            FreeApi.Config.setHostUrlToken(basePath)
            FreeApi.Config.setOpenP2s(hjpz.isOpenP2s == "true")
            //登录地址
            FreeApi.Config.setLoginUrl(
                FreeApi.Config.getNameCall()(hjpz.loginProject ?: "xfjy_dl")
            )
            FreeApi.Config.setCfUrl(FreeApi.Config.getNameCall()("{path}xfjy_app_czpb"))
            FreeApi.Config.setZnzhUrl(FreeApi.Config.getNameCall()("xfjy_app_czpb"))
            FreeApi.Config.setSJGLUrl2(FreeApi.Config.getNameCall()("{path}xfjy_app_czpb"))
            //重置接口路径
            FreeApi.ApiPath.getResetAll()("")
            //刷新请求地址
            RequestClientManager.refreshBaseUrl(FreeApi.Config.getServerUrl())
            loginForJcj(
                userName, password, wxid, sfcxbd, jgbh, phone, vCode, zddl, zongdToken
            )
        }, error = {
            requestEnd(-1)
            EasyToast.getDEFAULT().show("获取环境信息失败：" + it.errorMessage)
            true
        })

    }

    /**
     * 调用 xfjy_SysLogin 登录
     */
    fun loginForJcj(
        userName: String,
        password: String,
        wxid: String = "",
        sfcxbd: Boolean = false,
        jgbh: String = "",
        phone: String = "",
        vCode: String = "",
        zddl: Boolean = false,
        zongdToken: String = ""
    ) {
        // Loads UserEntity, not the ZdUserEntity used by login, and hands it to
        // LoginViewModelLoginForJcjCallback, which processes the reply. Unlike login, this request
        // carries no yzmPhone, yzmCode or zddl.
        val user = EasySharedPreferences.load(UserEntity::class.java)
        val params = HashMap<String, Any>()
        params["username"] = userName
        var pwd = password
        if (pwd.isEmpty()) {
            pwd = ""
        } else if (EasySharedPreferences.getSPValue("password_md5",true)) {
            pwd = MD5.getStringMD5(pwd)
        }
        params["password"] = pwd
        params["wxid"] = wxid
        if (wxid.isNotEmpty()) {
        }
        if (sfcxbd) {
            params["sfcxbd"] = sfcxbd
            params["phone"] = phone
        }
        params["dlzdlx"] = "JCJAPP"
        params["sbbh"] = getImei()
        params["jgbh"] = jgbh
        // 融合token
        EasySharedPreferences.putSPValue("access_token", zongdToken)
        // access_token is written before the request, so it holds zongdToken even if this login
        // fails; it is empty when reached straight from login. The URL is the login prefix set by
        // getInterfaceEnvironmentInfo followed by xfjy_SysLogin.
        request(
            FreeApi.api().login(
                FreeApi.Config.getLoginUrl() + "xfjy_SysLogin",
                createBody(params)
            ),
            object : ResultCallback<Any>() {
                // the JCJ login's result: the user, its queue and the server's config, then the user posted
                private val result = LoginViewModelLoginForJcjCallback(this@LoginViewModel, wxid, userName, password, jgbh, zongdToken, user)

                // The helper handles the reply first. The saved credentials are then updated by
                // login kind, and requestEnd with no argument closes the loading state.
                override fun onSuccess(code: Int, data: Any?) {
                    result.onSuccess(code, data)
                    //处理微信账号登录保存问题
                    if (wxid.isNotEmpty()) {
                        // A WeChat login removes the password kept in Hawk. A password login
                        // instead stores in Hawk the password as passed in, not the hashed pwd,
                        // and blanks the saved WeChat open id, token and data.
                        EasySharedPreferences.putSPValue("WXID", wxid)
                        EasySharedPreferences.putSPValue("PASSWORD", "")
                        Hawk.delete("PASSWORD")
                        // 微信token改变，reset
                        EasySharedPreferences.putSPValue("wx_binding_reset", true)
                    } else {
                        EasySharedPreferences.putSPValue("WXID", "")
                        EasySharedPreferences.putSPValue("PASSWORD", "")
                        Hawk.put("PASSWORD", password)
                        EasySharedPreferences.putSPValue("WX_OPEN_ID", "")
                        EasySharedPreferences.putSPValue("WX_ACCESS_TOKEN", "")
                        EasySharedPreferences.putSPValue("WX_DATA", "")
                    }
                    requestEnd()
                }

                // The code-msg text is posted before the helper runs, with a null msg shown as
                // "null". This override itself does not call requestEnd.
                override fun onFailed(code: Int, msg: String?) {
                    mLoginJcjError.postValue("$code-$msg")
                    result.onFailed(code, msg ?: "")
                }
            }
        )
    }

    // 获取设备唯一标识作为绑定时的sbbh
    fun getImei(): String {
        // Only when no id is cached does it ask Tools.getIMEI, remove every dash and cache the
        // result. For example, "12-34" is stored and returned as "1234".
        var deviceUniqueIdentifier = EasySharedPreferences.getSPValue("imei", "")
        if (deviceUniqueIdentifier.isEmpty()) {
            deviceUniqueIdentifier = Tools.getIMEI()
            deviceUniqueIdentifier = deviceUniqueIdentifier.replace("-", "")
            EasySharedPreferences.putSPValue("imei", deviceUniqueIdentifier)
        }
        return deviceUniqueIdentifier
    }

    /**
     * 获取微信的AccessToken和OpenId
     */
    fun getWXAccessToken(
        code: String = "",
        callback: (JSONObject) -> Unit = {}
    ) {
        // Exchanges the WeChat authorization code at the oauth2 endpoint. callback always gets one
        // JSONObject whose code field tells the cases apart: 200 with the full reply, 1 when the
        // request itself fails, and 2 with errmsg when WeChat answers with a non-zero errcode.
        val appId = "YOUR_WX_APP_ID"
        val secret = "YOUR_WX_APP_SECRET"
        val accessTokenUrl =
            "https://api.weixin.qq.com/sns/oauth2/access_token?appid=$appId&secret=$secret&code=$code&grant_type=authorization_code"
        val params: MutableMap<String, Any> = HashMap()
        // The request runs on the io scheduler and delivers on the Android main thread, so
        // callback runs on the UI thread.
        request(
            FreeApi.api().commonGet(accessTokenUrl, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ) { data, throwable ->
            if (throwable != null) {
                //失败
                requestEnd(-1)
                callback(JSONObject().put("code", 1).put("msg", "微信access_token获取失败"))
            } else {
                //成功
                requestEnd()
                // Gson turns the untyped reply back into JSON text. An absent errcode reads as 0
                // and counts as success.
                val jsonResponse = JSONObject(Gson().toJson(data))
                val errorCode = jsonResponse.optInt("errcode", 0)
                val errorMsg = jsonResponse.optString("errmsg")
                if (errorCode == 0) {
                    val accessToken = jsonResponse.optString("access_token")
                    val openId = jsonResponse.optString("openid")
                    jsonResponse.put("code", 200)
                    callback(jsonResponse)
                } else {
                    callback(JSONObject().put("code", 2).put("msg", errorMsg))
                }
            }
        }
    }

    /**
     * 获取微信的用户基本信息
     */
    fun getWXUserInfo(
        accessToken: String = "",
        openid: String = "",
        callback: (JSONObject) -> Unit = {}
    ) {
        // Follows the same pattern as getWXAccessToken, but a failed request reports code 3 while
        // a WeChat errcode still reports 2 with errmsg.
        val userInfoUrl =
            "https://api.weixin.qq.com/sns/userinfo?access_token=$accessToken&openid=$openid"
        val params: MutableMap<String, Any> = HashMap()
        request(
            FreeApi.api().commonGet(userInfoUrl, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ) { data, throwable ->
            if (throwable != null) {
                //失败
                requestEnd(-1)
                callback(JSONObject().put("code", 3).put("msg", "微信用户基本信息获取失败"))
            } else {
                //成功
                requestEnd()
                val jsonResponse = JSONObject(Gson().toJson(data))
                val errorCode = jsonResponse.optInt("errcode", 0)
                val errorMsg = jsonResponse.optString("errmsg")
                if (errorCode == 0) {
                    jsonResponse.put("code", 200)
                    callback(jsonResponse)
                } else {
                    callback(JSONObject().put("code", 2).put("msg", errorMsg))
                }
            }
        }
    }

    /**
     * 检查 APP 最新版本
     */
    fun checkAppVersion(callback: (String) -> Unit) {
        // Asks only for appParame and writes the same update preferences as getZdSystemConfig.
        // callback gets "false" on a null conversion or a network error, and "true" whenever a
        // reply was converted, even if appParame was absent or could not be parsed.
        viewModelScope.netLaunch(block = {
            val server = ApiClient.login
            val params = HashMap<String, Any>()
            params["configType"] = "appParame"
            val configInfo = server.getSystemConfig(params)
            var response: JSONObject? = null
            response = try {
                JSONObject(Gson().toJson(configInfo))
            } catch (e: Exception) {
                null
            }
            if (response == null) {
                callback("false")
                return@netLaunch
            } else {
                val appParame = response.optJSONArray("appParame")
                val json = appParame ?: JSONArray("[]")
                val appParameJson = json.toString()
                val paramsList: List<ParamsData>? =
                    try {
                        Gson().fromJson<List<ParamsData>>(
                            appParameJson,
                            object : TypeToken<List<ParamsData>>() {}.type
                        )
                    } catch (e: Exception) {
                        EasyLog.getDEFAULT().e("数据异常：$appParameJson")
                        null
                    }
                if (paramsList != null) {
                    // Uses the same five keys and preference names as getZdSystemConfig, so either
                    // call leaves the same update settings behind; here too, mobile.version must
                    // be a plain integer string.
                    for (paramsData in paramsList) {
                        when (paramsData.param_key) {
                            "mobile.url" -> {
                                EasySharedPreferences.putSPValue(
                                    "updateUrl",
                                    paramsData.param_value
                                )
                            }
                            "mobile.isforced" -> {
                                EasySharedPreferences.putSPValue(
                                    "isForced",
                                    paramsData.param_value == "true"
                                )
                            }
                            "mobile.name" -> {
                                EasySharedPreferences.putSPValue(
                                    "versionName",
                                    paramsData.param_value
                                )
                            }
                            "mobile.version" -> {
                                EasySharedPreferences.putSPValue(
                                    "versionCode",
                                    paramsData.param_value.toInt()
                                )
                            }
                            "mobile.content" -> {
                                EasySharedPreferences.putSPValue(
                                    "updateContent",
                                    paramsData.param_value
                                )
                            }
                        }
                    }
                }
            }
            callback("true")
        }, error = {
            callback("false")
            true
        })
    }
}
