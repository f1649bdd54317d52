package com.cn.talrovo.chinafree.base

import cn.jpush.android.api.JPushInterface
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.network.interceptor.DcRequestHeadInterceptor
import com.cn.talrovo.chinafree.ui.chat.ChatRoomActivity
import com.cn.talrovo.chinafree.utils.CustomHttpLoggingInterceptor
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.core.engine.EngineConfig
import com.galsafen.imlibrary.core.engine.ImEngine
import com.haoge.easyandroid.EasyAndroid
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.orhanobut.hawk.Hawk
import com.talrovo.pnas.PnasManager
import com.yhao.floatwindow.FloatWindow
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.librarybase.base.BaseApplication
import okhttp3.Interceptor
import per.goweii.rxhttp.kt.core.RxHttp
import per.goweii.rxhttp.kt.request.RequestClientManager
import per.goweii.rxhttp.kt.request.setting.RequestSetting

/**
 * The application: sets up what every screen expects before the first one starts (preferences,
 * Hawk, the feature switches of the last login, the HTTP clients on the default server with the
 * app's interceptors, push, the chat engine and the PNAS/radio SDK managers).
 * SplashActivity then applies a stored environment and logs in.
 */
class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        EasyAndroid.init(this)
        Hawk.init(this).build()
        restoreFunConfig()

        // Built-in server until SplashActivity / LoginActivity apply a chosen environment
        if (FreeApi.Config.serverUrl.isEmpty()) {
            FreeApi.Config.resetAll("")
            FreeApi.ApiPath.resetAll("")
        }
        RxHttp.init(this)
        RxHttp.initRequest(object : RequestSetting() {
            // read on each client build, so a later refreshBaseUrl/resetAll is seen
            override fun getBaseUrl(): String = FreeApi.Config.serverUrl

            override fun getSuccessCode(): Int = 200

            // the login token header, then the P2S wrapping (SM4 when switched on) and the log
            override fun getInterceptors(): Array<Interceptor> =
                arrayOf(DcRequestHeadInterceptor(), CustomHttpLoggingInterceptor())
        })
        RequestClientManager.reset()
        RequestClientManager.refreshBaseUrl(FreeApi.Config.serverUrl)

        // push: the registration id goes to the server at login
        JPushInterface.init(this)

        initImEngine()
        // PNAS (converged communications) SDK and the radio terminal's key events
        PnasManager.init(this)
        // the default floating window (its rl_content / rl_give_an_encore / rl_return_temp_team),
        // which the incident details screens take with FloatWindow.get(); hidden until they show it
        if (FloatWindow.get() == null) {
            FloatWindow.with(this).setView(R.layout.layout_float_view).setDesktopShow(false).build()
            FloatWindow.get().hide()
        }
        // Map privacy consent: the served AMap SDKs (3dmap 7.7.0, location 5.3.1) predate
        // updatePrivacyShow/Agree, so there is nothing to call before a map screen opens.
    }

    /**
     * The chat engine: uploads go to the resource server, notifications open the chat screen. Once only.
     */
    private fun initImEngine() {
        if (ImEngine.getInstance().context != null) return
        ImEngine.getInstance().init(
            this, EngineConfig.Builder()
                .setImHostUrl(IMSConfig.resourceUrl)
                .setImageUrl(IMSConfig.uploadMsg)
                .setVideoUrl(IMSConfig.uploadMsg)
                .setChatActivityClazz(ChatRoomActivity::class.java)
                .build()
        )
    }

    /**
     * Reads back the switches LoginForJcjSuccessHandler persisted at the last login, with the same
     * defaults it uses when the server sends none.
     */
    private fun restoreFunConfig() {
        FunConfigConstant.DCJT = EasySharedPreferences.getSPValue("FUN_CONFIG_DCJT", "")
        FunConfigConstant.QYZNZH = EasySharedPreferences.getSPValue("FUN_CONFIG_QYZNZH", true)
        FunConfigConstant.QYQSGN = EasySharedPreferences.getSPValue("FUN_CONFIG_QYQSGN", false)
        FunConfigConstant.SFCDTX = EasySharedPreferences.getSPValue("FUN_CONFIG_SFCDTX", false)
        FunConfigConstant.QYLYBF = EasySharedPreferences.getSPValue("FUN_CONFIG_QYLYBF", true)
        FunConfigConstant.JQFLTJBB = EasySharedPreferences.getSPValue("FUN_CONFIG_JQFLTJBB", false)
        FunConfigConstant.SFXSZYSX = EasySharedPreferences.getSPValue("FUN_CONFIG_SFXSZYSX", false)
        FunConfigConstant.SFJQGDWYCL = EasySharedPreferences.getSPValue("FUN_CONFIG_SFJQGDWYCL", false)
        FunConfigConstant.WJSCSFZWBASE64 = EasySharedPreferences.getSPValue("FUN_CONFIG_WJSCSFZWBASE64", true)
        FunConfigConstant.TSXQBZ = EasySharedPreferences.getSPValue("FUN_CONFIG_TSXQ_BZ", false)
        FunConfigConstant.UPLOAD_LOCATION_TIME = EasySharedPreferences.getSPValue("FUN_CONFIG_UPLOAD_LOCATION_TIME", 30)
        FunConfigConstant.SFXSSY = EasySharedPreferences.getSPValue("FUN_CONFIG_SFXSSY", true)
        FunConfigConstant.APPID = EasySharedPreferences.getSPValue("app_id", FunConfigConstant.APPID)
    }

    companion object {
        /** Set in onCreate; null before the application is created. */
        @JvmField
        var INSTANCE: App? = null

        @JvmStatic
        fun get(): App? = INSTANCE
    }
}
