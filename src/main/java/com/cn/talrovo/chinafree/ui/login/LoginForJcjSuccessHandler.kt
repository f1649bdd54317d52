/*
 * Handles the reply to the system-config request made during login: on failure it ends the request
 * with -1, shows a toast, logs the error and stops; on success it spreads the reply across shared
 * static state. The result object is turned into an org.json tree. Its sections fill IMSConfig
 * URLs, FunConfigConstant switches, PmqEnum command strings, MessageApi values and the static
 * maintenance list in MaintainFragment, and many of these values are also written to
 * EasySharedPreferences. App update parameters go only to preferences. Posting the callback's user
 * to mUserEntity comes last, so observers of that value run after all configuration has been
 * written.
 */
package com.cn.talrovo.chinafree.ui.login

import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.cn.talrovo.chinafree.ui.maintain.MaintainFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.entity.MaintainData
import com.vincent.abcl.library_core.entity.ParamsData
import org.json.JSONArray
import org.json.JSONObject

/**
 * Can be passed wherever a (result, error) lambda is expected; the callback supplies both the view
 * model whose request state is ended and the user that is posted at the end.
 */
internal class LoginForJcjSuccessHandler(
    private val callback: LoginViewModelLoginForJcjCallback,
) : (Any?, Throwable?) -> Unit {
    
    override fun invoke(result: Any?, error: Throwable?) {
        // A non-null error wins even if a result is also present: no static config is touched and
        // mUserEntity is not posted, so login does not continue from this path.
        if (error != null) {
            callback.viewModel.requestEnd(-1)
            EasyToast.DEFAULT.show("服务器配置参数获取有误")
            EasyLog.DEFAULT.e("getSystemConfig--" + error.message)
            return
        }

        // On success the request is ended without a code, before any parsing starts.
        callback.viewModel.requestEnd()

        // Gson serializes the result, whatever its runtime type, and org.json reparses it so the
        // opt lookups below can be used; optJSONObject gives null for any section the reply lacks.
        val response = JSONObject(Gson().toJson(result))
        val appServerUrl = response.optJSONObject("appServerUrl")
        val appFunConfig = response.optJSONObject("appFunConfig")
        val serverUrl = response.optJSONObject("serverUrl")
        
        // 服务器地址配置
        IMSConfig.web_file_url = serverUrl?.optString("logUrl") ?: ""
        // The elvis defaults here and below apply only when the whole serverUrl or appServerUrl
        // section is missing; fields assigned without an elvis, such as ttsPlayUrl, become null in
        // that case.
        IMSConfig.seeJqUrl = serverUrl?.optString("seeJqUrl") ?: ""
        IMSConfig.resourceCtiUrl = appServerUrl?.optString("recordUrl") ?: ""
        IMSConfig.resourceUrl = appServerUrl?.optString("logUrl") ?: ""
        IMSConfig.caseUrl = appServerUrl?.optString("caseUrl") ?: ""
        // Each URL that is persisted is stored right after its IMSConfig assignment, under the key
        // shown; web_file_url, seeJqUrl, resourceCtiUrl and resourceUrl are kept in memory only.
        EasySharedPreferences.putSPValue("caseUrl", IMSConfig.caseUrl)
        IMSConfig.ttsPlayUrl = appServerUrl?.optString("ttsPlayUrl")
        EasySharedPreferences.putSPValue("ttsPlayUrl", IMSConfig.ttsPlayUrl)
        IMSConfig.gpsUrl = appServerUrl?.optString("gpsUrl")
        EasySharedPreferences.putSPValue("gpsUrl", IMSConfig.gpsUrl)
        IMSConfig.webUrl = appServerUrl?.optString("webUpUrl")
        EasySharedPreferences.putSPValue("webUpUrl", IMSConfig.webUrl)
        IMSConfig.proxyUrl = appServerUrl?.optString("proxyUrl")
        EasySharedPreferences.putSPValue("proxyUrl", IMSConfig.proxyUrl)
        // pmqUrl is not kept in IMSConfig; it goes straight to MessageApi as its base URL.
        MessageApi.setBaseUrl(appServerUrl?.optString("pmqUrl") ?: "")
        // The reply keys for the video, video stream and live stream URLs start with a capital
        // letter, while their preference keys do not.
        IMSConfig.videoUrl = appServerUrl?.optString("VideoUrl")
        EasySharedPreferences.putSPValue("videoUrl", IMSConfig.videoUrl)
        IMSConfig.videoStreamUrl = appServerUrl?.optString("VideoStreamUrl")
        EasySharedPreferences.putSPValue("videoStreamUrl", IMSConfig.videoStreamUrl)
        IMSConfig.liveStreamUrl = appServerUrl?.optString("LiveStreamUrl")
        // An absent or empty LiveStreamUrl is replaced by the fixed RTMP address before it is
        // stored, so liveStreamUrl is never saved empty.
        if (IMSConfig.liveStreamUrl.isNullOrEmpty()) {
            IMSConfig.liveStreamUrl = "rtmp://203.0.113.12:10204"
        }
        EasySharedPreferences.putSPValue("liveStreamUrl", IMSConfig.liveStreamUrl)
        IMSConfig.qjUrl = appServerUrl?.optString("qjUrl")
        EasySharedPreferences.putSPValue("qjUrl", IMSConfig.qjUrl)
        
        // 功能配置
        FunConfigConstant.DCJT = appFunConfig?.optString("DCJT") ?: ""
        EasySharedPreferences.putSPValue("FUN_CONFIG_DCJT", FunConfigConstant.DCJT)
        // optBoolean's second argument covers a missing or non-boolean key, and the elvis covers a
        // missing appFunConfig; both use the same value, so QYZNZH, for example, is true unless
        // the reply holds false.
        FunConfigConstant.QYZNZH = appFunConfig?.optBoolean("QYZNZH", true) ?: true
        EasySharedPreferences.putSPValue("FUN_CONFIG_QYZNZH", FunConfigConstant.QYZNZH)
        FunConfigConstant.QYQSGN = appFunConfig?.optBoolean("QYQSGN", false) ?: false
        EasySharedPreferences.putSPValue("FUN_CONFIG_QYQSGN", FunConfigConstant.QYQSGN)
        FunConfigConstant.SFCDTX = appFunConfig?.optBoolean("SFCDTX", false) ?: false
        EasySharedPreferences.putSPValue("FUN_CONFIG_SFCDTX", FunConfigConstant.SFCDTX)
        FunConfigConstant.QYLYBF = appFunConfig?.optBoolean("QYLYBF", true) ?: true
        EasySharedPreferences.putSPValue("FUN_CONFIG_QYLYBF", FunConfigConstant.QYLYBF)
        FunConfigConstant.JQFLTJBB = appFunConfig?.optBoolean("JQFLTJBB", false) ?: false
        EasySharedPreferences.putSPValue("FUN_CONFIG_JQFLTJBB", FunConfigConstant.JQFLTJBB)
        FunConfigConstant.SFXSZYSX = appFunConfig?.optBoolean("SFXSZYSX", false) ?: false
        EasySharedPreferences.putSPValue("FUN_CONFIG_SFXSZYSX", FunConfigConstant.SFXSZYSX)
        FunConfigConstant.SFJQGDWYCL = appFunConfig?.optBoolean("SFJQGDWYCL", false) ?: false
        EasySharedPreferences.putSPValue("FUN_CONFIG_SFJQGDWYCL", FunConfigConstant.SFJQGDWYCL)
        FunConfigConstant.WJSCSFZWBASE64 = appFunConfig?.optBoolean("WJSCSFZWBASE64", true) ?: true
        EasySharedPreferences.putSPValue("FUN_CONFIG_WJSCSFZWBASE64", FunConfigConstant.WJSCSFZWBASE64)
        FunConfigConstant.TSXQBZ = appFunConfig?.optBoolean("TSXQBZ", false) ?: false
        // The preference key for TSXQBZ is FUN_CONFIG_TSXQ_BZ, with an extra underscore; any
        // reader must use this exact key.
        EasySharedPreferences.putSPValue("FUN_CONFIG_TSXQ_BZ", FunConfigConstant.TSXQBZ)
        // Falls back to 30 when either the key or the whole section is missing.
        FunConfigConstant.UPLOAD_LOCATION_TIME = appFunConfig?.optInt("UPLOAD_LOCATION_TIME", 30) ?: 30
        EasySharedPreferences.putSPValue("FUN_CONFIG_UPLOAD_LOCATION_TIME", FunConfigConstant.UPLOAD_LOCATION_TIME)
        // From here on only SFXSSY is written to preferences; the other switches, and ZBSJLY with
        // its default zb, live only in FunConfigConstant.
        FunConfigConstant.SFYXSCCLZBRY = appFunConfig?.optBoolean("SFYXSCCLZBRY", false) ?: false
        FunConfigConstant.SFYXXXJQXXZYSX = appFunConfig?.optBoolean("SFYXXXJQXXZYSX", true) ?: true
        FunConfigConstant.SFQYJKSM4JJM = appFunConfig?.optBoolean("SFQYJKSM4JJM", false) ?: false
        FunConfigConstant.SFXSSY = appFunConfig?.optBoolean("SFXSSY", true) ?: true
        EasySharedPreferences.putSPValue("FUN_CONFIG_SFXSSY", FunConfigConstant.SFXSSY)
        FunConfigConstant.SFXSHZXQXSTZZT = appFunConfig?.optBoolean("SFXSHZXQXSTZZT", false) ?: false
        FunConfigConstant.ZBSJLY = appFunConfig?.optString("ZBSJLY", "zb") ?: "zb"
        FunConfigConstant.SFSYYSXJ = appFunConfig?.optBoolean("SFSYYSXJ", false) ?: false
        FunConfigConstant.SFQYZNZHYY = appFunConfig?.optBoolean("SFQYZNZHYY", false) ?: false
        FunConfigConstant.SFQYLZZBWLWGLXTYY = appFunConfig?.optBoolean("SFQYLZZBWLWGLXTYY", true) ?: true
        FunConfigConstant.SFQYWXXFZ = appFunConfig?.optBoolean("SFQYWXXFZ", false) ?: false
        FunConfigConstant.SFQYJXCS = appFunConfig?.optBoolean("SFQYJXCS", true) ?: true
        
        // 本地配置
        val localConfig = response.optJSONObject("localConfig")
        // cityNo is persisted alongside the in-memory value.
        IMSConfig.cityNo = localConfig?.optString("cityNo") ?: ""
        EasySharedPreferences.putSPValue("cityNo", IMSConfig.cityNo)
        
        // ZNZH PMQ 指令配置
        val znzhPmqEnum = response.optJSONObject("znzh_pmqEnum")
        // PmqEnum fields are assigned only when the enclosing section and command group objects
        // exist; when znzh_pmqEnum or a group is absent, the earlier values stay as they were.
        znzhPmqEnum?.optJSONObject("ZNZH_TB_Cmd")?.optString("TB_ZZBH_BHJL")?.let {
            PmqEnum.TB_ZZBH_BHJL = it
        }
        znzhPmqEnum?.optJSONObject("ZNZH_PHONE_Cmd")?.let { jsonObject ->
            jsonObject.optString("ZNZH_SJSP")?.let { PmqEnum.ZNZH_SJSP = it }
            jsonObject.optString("ZNZH_SPYJ")?.let { PmqEnum.ZNZH_SPYJ = it }
            jsonObject.optString("ZNZH_SYFP")?.let { PmqEnum.ZNZH_SYFP = it }
            jsonObject.optString("ZNZH_SJHS")?.let { PmqEnum.ZNZH_SJHS = it }
            jsonObject.optString("ZNZH_HCJK")?.let { PmqEnum.ZNZH_HCJK = it }
            jsonObject.optString("ZHZX_SZTJ")?.let { PmqEnum.ZHZX_SZTJ = it }
        }
        
        // JCJ PMQ 指令配置
        val jcjPmqEnum = response.optJSONObject("jcj_pmqEnum")
        // Several reply keys map to differently named fields: BUZ_ZQXX_SAVE to ZQXX_SAVE,
        // BUZ_CLZT_SET to CLZT_SAVE, BUZ_CLZT_SET_YJFD to YJFD_SAVE, BUZ_CLZT_SET_FCJQ to
        // FCJQ_SAVE and CHAT_CHATMSG to CHAT_SAVE; the other keys keep their name, some without
        // the BUZ_ prefix.
        jcjPmqEnum?.optJSONObject("JCJ_Cmd")?.let { jsonObject ->
            jsonObject.optString("BUZ_ZQXX_SAVE")?.let { PmqEnum.ZQXX_SAVE = it }
            jsonObject.optString("BUZ_MHDW_LINK")?.let { PmqEnum.BUZ_MHDW_LINK = it }
            jsonObject.optString("BUZ_ZQXX_CD")?.let { PmqEnum.BUZ_ZQXX_CD = it }
            jsonObject.optString("BUZ_CLZT_SET")?.let { PmqEnum.CLZT_SAVE = it }
            jsonObject.optString("BUZ_CLZT_UPDATE")?.let { PmqEnum.CLZT_UPDATE = it }
            jsonObject.optString("BUZ_CLZT_SET_YJFD")?.let { PmqEnum.YJFD_SAVE = it }
            jsonObject.optString("BUZ_ZQXX_UPXY")?.let { PmqEnum.BUZ_ZQXX_UPXY = it }
            jsonObject.optString("BUZ_CLZT_SET_FCJQ")?.let { PmqEnum.FCJQ_SAVE = it }
            jsonObject.optString("BUZ_SXH_SAVE")?.let { PmqEnum.SXH_SAVE = it }
            jsonObject.optString("BUZ_XCXX_SAVE")?.let { PmqEnum.XCXX_SAVE = it }
            jsonObject.optString("BUZ_ZYXX_SAVE")?.let { PmqEnum.ZYXX_SAVE = it }
            jsonObject.optString("CHAT_CHATMSG")?.let { PmqEnum.CHAT_SAVE = it }
            jsonObject.optString("ZHZX_RWZL")?.let { PmqEnum.ZHZX_RWZL = it }
            jsonObject.optString("BUZ_ZNZH_ZQXP")?.let { PmqEnum.BUZ_ZNZH_ZQXP = it }
        }
        
        // 维护信息
        val maintainArray = response.optJSONArray("sjglpt_whxx") ?: JSONArray("[]")
        // The TypeToken captures the generic List<MaintainData> type, so Gson builds typed
        // MaintainData elements.
        val maintainListType = object : TypeToken<List<MaintainData>?>() {}.type
        var maintainList: List<MaintainData>? = null
        // A malformed array is only logged, and maintainList then stays null, leaving the existing
        // MaintainFragment list untouched; a missing array parses to an empty list and therefore
        // clears it.
        try {
            maintainList = Gson().fromJson(maintainArray.toString(), maintainListType)
        } catch (e: Exception) {
            EasyLog.DEFAULT.e("数据异常：${maintainArray}")
        }
        
        if (maintainList != null) {
            // Whether a parent is kept depends only on item.show; its children are first pruned in
            // place to those with show true. Example: a shown parent with children [shown, hidden]
            // is kept with one child, while a hidden parent is dropped even though its children
            // were pruned too.
            val filteredList = maintainList.filter { item ->
                if (!item.children.isNullOrEmpty()) {
                    val showList = item.children?.filter { it.show }
                    item.children?.clear()
                    item.children?.addAll(showList.orEmpty())
                    item.children?.isEmpty() != true
                }
                item.show
            }
            // The static list is replaced rather than merged, so entries from an earlier config
            // reply do not remain.
            MaintainFragment.mMaintainDataList.clear()
            MaintainFragment.mMaintainDataList.addAll(filteredList)
        }
        
        // APP 参数配置
        val versionUpdateArray = response.optJSONArray("appParame") ?: JSONArray("[]")
        val versionListType = object : TypeToken<List<ParamsData>?>() {}.type
        var versionList: List<ParamsData>? = null
        try {
            versionList = Gson().fromJson(versionUpdateArray.toString(), versionListType)
        } catch (e: Exception) {
            EasyLog.DEFAULT.e("数据异常：${versionUpdateArray}")
        }
        
        // Each recognised param_key writes one preference; other keys are ignored, and a repeated
        // key is overwritten by the later entry. isForced is true only for the exact string true,
        // so TRUE gives false, and versionCode is stored as an Int, for example 120 from "120".
        versionList?.forEach { info ->
            when (info.param_key) {
                "mobile.url" -> EasySharedPreferences.putSPValue("updateUrl", info.param_value)
                "mobile.isforced" -> EasySharedPreferences.putSPValue("isForced", info.param_value == "true")
                "mobile.name" -> EasySharedPreferences.putSPValue("versionName", info.param_value)
                "mobile.version" -> EasySharedPreferences.putSPValue("versionCode", info.param_value.toInt())
                "mobile.content" -> EasySharedPreferences.putSPValue("updateContent", info.param_value)
            }
        }
        
        // PMQ 消息组类型
        val pmqMsgGroupType = response.optJSONObject("pmqMsgGroupType")
        // If pmqMsgGroupType is missing, both group values become empty strings.
        MessageApi.JCJ = pmqMsgGroupType?.optString("JCJ") ?: ""
        MessageApi.JCDP = pmqMsgGroupType?.optString("JCDP") ?: ""
        // postValue hands the user to the main thread's observers; every value above is already
        // written by then, so observers that react to login see the new configuration.
        callback.viewModel.mUserEntity.postValue(callback.user)
    }
}
