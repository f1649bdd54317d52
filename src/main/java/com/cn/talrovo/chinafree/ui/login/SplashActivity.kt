/*
 * Decides where the app goes at launch. It first gets the runtime permissions and, on API 23 and
 * later, the draw-over-other-apps permission. It then sets the server addresses, asks the view
 * model whether a newer version exists, and tries an automatic login from stored credentials.
 * LiveData results from the view model drive navigation: a user entity opens one of two main
 * screens after a random 1–2 second pause, while some errors send the user to LoginActivity. A
 * five-second timeout kept in handler also falls back to LoginActivity unless the version-check
 * reply or a user entity cancels it first.
 */
package com.cn.talrovo.chinafree.ui.login

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.jpush.android.api.JPushInterface

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.MainActivity
import com.cn.talrovo.chinafree.ui.yyjc.YYJCMainActivity
import com.cn.talrovo.chinafree.utils.ConfigUtils
import com.cn.talrovo.chinafree.utils.EasyPermissionsUtils
import com.cn.talrovo.chinafree.utils.RxTimeUtils
import com.cn.talrovo.chinafree.utils.VersionUtils
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.orhanobut.hawk.Hawk
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.EmptyAnimator
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.librarybase.utils.AppManager
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import com.aries.ui.widget.alert.UIAlertView

import org.json.JSONArray
import org.json.JSONObject

import per.goweii.rxhttp.kt.request.RequestClientManager

class SplashActivity : CoreBaseActivity() {

    lateinit var viewModel: LoginViewModel
    /**
     * Built lazily in login(), so it stays null until a login attempt starts; the retry click
     * listener relies on that null.
     */
    var loading: BasePopupView? = null
    val REQUESTCODE_OVERLAY_PERMISSION = 10001
    /**
     * JSON array from the assets, or "[]" when the asset cannot be read; initEnvironment uses it
     * only when no environment_config_data preference is stored, and "[]" can never match a
     * selection.
     */
    private lateinit var defaultData: String

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_splash

    /**
     * Non-null only while the delayedOutTime timeout is pending; each path that cancels it also
     * sets it back to null.
     */
    var handler: Handler? = null

    /**
     * Always passes false for isShow, whatever the caller asked for.
     */
    override fun initWaterMarker(marker: String, isShow: Boolean) {
        super.initWaterMarker(marker, false)
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_white), 0)
        StatusBarUtil.setDarkMode(this)
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        val assetsContent = ConfigUtils.getAssetsContent("DeploymentEnvironment.json")
        defaultData = assetsContent?:"[]"

        // Tapping the content re-runs the launch flow only when no timeout is pending and no
        // loading popup exists, for example after the permissions were denied.
        findViewById<LinearLayout>(R.id.ll_content).setOnClickListener {
            if (handler == null && loading == null) setLoadAutoLogin()
        }
        setLoadAutoLogin()
    }

    /**
     * The whole body runs inside the permission callback, so nothing below happens until the
     * permissions and overlay access are settled, and nothing happens at all when the callback
     * gets false.
     */
    private fun setLoadAutoLogin() {
        showPermissionAndOverlay {
            if (it) {
                if (FunConfigConstant.SFYXHJXZ) {
                    val currentSelect: String =
                        EasySharedPreferences.getSPValue(
                            "environment_config_data_select", ""
                        )
                    // With no stored environment choice, the user goes straight to LoginActivity
                    // and the version check and timeout are skipped.
                    if (currentSelect.isNullOrEmpty()) {
                        startActivity(Intent(this,LoginActivity::class.java))
                        finish()
                        return@showPermissionAndOverlay
                    }
                    if (!initEnvironment()) {
                        startActivity(Intent(this,LoginActivity::class.java))
                        finish()
                        return@showPermissionAndOverlay
                    }
                } else {
                    // Without environment selection the FreeApi defaults are reset and the HTTP
                    // client is pointed at the resulting serverUrl before any request is made.
                    FreeApi.Config.resetAll("")
                    FreeApi.ApiPath.resetAll("")
                    RequestClientManager.refreshBaseUrl(FreeApi.Config.serverUrl)
                }
                // Only a result of "true" leads to comparing the stored versionCode (default 100)
                // with the installed one. For example, stored 105 against installed 104 starts
                // VersionUtils.checkVersion, while any other result goes straight to login().
                viewModel.checkAppVersion {reuslt ->
                    if (handler!=null) {
                        handler?.removeCallbacksAndMessages(null)
                        handler = null
                    }
                    if (reuslt=="true") {
                        val versionCode = EasySharedPreferences.getSPValue("versionCode", 100)
                        val updateUrl = EasySharedPreferences.getSPValue("updateUrl", "")
                        if (versionCode>VersionUtils.getVersionCode(this)){
                            VersionUtils.checkVersion {
                                // "-1001" shows a non-cancellable alert whose only button closes
                                // the splash, and "2" or "3" continue to login(). Any other code
                                // leaves the screen as it is.
                                when(it) {
                                    "-1001" -> {
                                        UIAlertView(AppManager.currentActivity())
                                            .setTitle("安装包下载失败")
                                            .setMessage("请联系运维人员检查下载地址：\n$updateUrl")
                                            .setCancelable(false)
                                            .setPositiveButton("退出") { dialog, which ->
                                                dialog.dismiss()
                                                finish()
                                            }
                                            .show();
                                    }
                                    "2", "3" -> {
                                        login()
                                    }
                                }
                            }
                        } else {
                            login()
                        }
                    } else {
                        login()
                    }
                }
                // Runs right after the version request is sent, so the countdown overlaps that
                // request.
                delayedOutTime()
            }
        }
    }

    /**
     * Registers with WeChat, attaches the observers, and only then calls getPzData so no result
     * arrives unobserved.
     */
    override fun initData() {
        super.initData()
        regToWx()

        viewModel.mUserEntity.observe(this, Observer {
            try {
                // The delay falls in the range 1000–1999 ms; for example, Math.random() of 0.37
                // gives 370 + 1000 = 1370 ms.
                val delayMillis = ((Math.random() * 1000).toLong() + 1000L)
                Handler().postDelayed({
                    loading?.dismiss()
                    // FunConfigConstant.SFJDLJCJ picks the destination: MainActivity when true,
                    // YYJCMainActivity otherwise.
                    if (FunConfigConstant.SFJDLJCJ) {
                        startActivity(Intent(this, MainActivity::class.java))
                    } else {
                        startActivity(Intent(this, YYJCMainActivity::class.java))
                    }
                    finish()
                }, delayMillis)
                if (handler!=null) {
                    handler?.removeCallbacksAndMessages(null)
                    handler = null
                }
            } catch (e: Exception) {
                EasyToast.DEFAULT.show("数据解析有误")
            }
        })

        viewModel.mRequestEnd.observe(this, Observer {
            // A second value of 1 keeps the loading popup showing, any other value hides it, and
            // -1 also sends the user to LoginActivity.
            if (it.second!=1) {
                loading?.dismiss()
            }
            if (it.second==-1) {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        })

        viewModel.mErrorData.observe(this, Observer {
            loading?.dismiss()
            // optInt yields 0 when "code" is absent, so only an explicit 1001 navigates; other
            // errors just hide the popup.
            if (it.optInt("code")==1001) {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        })

        viewModel.getPzData()
    }

    /**
     * The callback is stored in mCallBack so onActivityResult can re-run the whole check with it
     * after the overlay settings screen returns. Denied permissions give false with a toast. A
     * missing overlay permission shows a dialog instead of calling back: its confirm action opens
     * the settings and its cancel action closes the activity.
     */
    fun showPermissionAndOverlay(callBack: (Boolean)->Unit) {
        mCallBack = callBack
        EasyPermissionsUtils.checkPermissions(
            this,
            permissionOfNeed
        ) {
            if (!it) {
                EasyToast.DEFAULT.show("您拒绝了一些必要的权限")
                mCallBack.invoke(false)
            }else {
                // canDrawOverlays exists only from API 23; below that there is no runtime overlay
                // check, so the callback gets true.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.canDrawOverlays(this)) {
                        XPopup.Builder(this)
                            .isDestroyOnDismiss(true)
                            .dismissOnTouchOutside(false)
                            .asConfirm(
                                "请开启悬浮窗权限", "请允许本应用显示在其他应用的上层，并允许后台运行时弹窗，否则将不能使用本应用",
                                "退出应用", "立刻开启",
                                {
                                    val intent = Intent(
                                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:$packageName")
                                    )
                                    startActivityForResult(
                                        intent,
                                        REQUESTCODE_OVERLAY_PERMISSION
                                    )
                                },
                                {
                                    finish()
                                }, false
                            )
                            .show()
                    } else {
                        mCallBack.invoke(true)
                    }
                } else {
                    mCallBack.invoke(true)
                }
            }
        }
    }

    /**
     * No-op default so the field always holds a callable value before showPermissionAndOverlay
     * assigns the real one.
     */
    var mCallBack: (Boolean)->Unit = {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If access is still missing, a second dialog offers the settings again, and its "later"
        // button does nothing, so the flow waits until the user taps the content. If access is
        // granted, the runtime permissions are checked again before the saved callback continues.
        if (requestCode == REQUESTCODE_OVERLAY_PERMISSION) {
            if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                    .asConfirm(
                        "请开启悬浮窗权限", "请允许本应用显示在其他应用的上层，并允许后台运行时弹窗，否则新消息将不能正常弹窗提醒",
                        "稍后", "立刻开启",
                        {
                            val intent = Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:$packageName")
                            )
                            startActivityForResult(
                                intent,
                                REQUESTCODE_OVERLAY_PERMISSION
                            )
                        },
                        {

                        }, false
                    )
                    .show()
            } else {
                showPermissionAndOverlay(mCallBack)
            }
        }
    }

    /**
     * Cancels any pending timeout so it cannot start LoginActivity after the splash is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (handler!=null) {
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }
    }

    /**
     * Sets the server configuration again with the same rules as setLoadAutoLogin, because this is
     * also reached later from the version-check callback.
     */
    fun login() {
        if (FunConfigConstant.SFYXHJXZ) {
            if (!initEnvironment()) {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
                return
            }
        } else {
            FreeApi.Config.resetAll("")
            FreeApi.ApiPath.resetAll("")
            RequestClientManager.refreshBaseUrl(FreeApi.Config.serverUrl)
        }
        if (loading==null) {
            loading = XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).customAnimator(EmptyAnimator(loading))
                .asLoading("自动登录中")
        }

        // isFirst defaults to true, so a fresh install always goes to LoginActivity without trying
        // any stored credentials.
        val isFirst = EasySharedPreferences.getSPValue("isFirst", true)
        if (isFirst) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        } else {
            // All values are read before the timer starts, so doNext uses this snapshot even if
            // the preferences change in between.
            val userName = EasySharedPreferences.getSPValue("userName", "")
            // LoginActivity keeps a remembered password in Hawk (the plain preference is its old place)
            val password = Hawk.get<String>("password", EasySharedPreferences.getSPValue("password", ""))
            val isCheck = EasySharedPreferences.getSPValue("isCheck", false)
            val wxid = EasySharedPreferences.getSPValue("wxid", "")
            val yzmPhone = EasySharedPreferences.getSPValue("YZM_PHONE", "")
            val yzmCode = EasySharedPreferences.getSPValue("YZM_CODE", "")

            RxTimeUtils.timer(1000,object : RxTimeUtils.IRxNext{
                override fun doNext(it: Long) {
                    // Credential sources are tried in a fixed order: saved username and password
                    // with isCheck set, then wxid, then the stored phone and code. Only when all
                    // of them are missing does the user go to LoginActivity.
                    if (!userName.isNullOrEmpty() && !password.isNullOrEmpty() && isCheck) {
                        loading?.show()
                        // access_token is cleared only on the password path; the wxid and
                        // phone-code paths keep whatever token is stored.
                        EasySharedPreferences.putSPValue("access_token", "")
                        viewModel.login(userName, password)
                    } else if (!wxid.isNullOrEmpty()) {
                        loading?.show()
                        viewModel.login("", "", wxid = wxid)
                    } else if (!yzmPhone.isNullOrEmpty() && !yzmCode.isNullOrEmpty()) {
                        loading?.show()
                        viewModel.login(phone = yzmPhone, vCode = yzmCode)
                    } else {
                        startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                        finish()
                    }
                }
            })

        }
    }

    /**
     * Replaces the handler reference with a new Handler whose runnable hides the popup, shows a
     * timeout toast and opens LoginActivity after time milliseconds.
     */
    private fun delayedOutTime(time: Long = 5000) {
        handler = Handler().apply {
            postDelayed({
                loading?.dismiss()
                startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                EasyToast.DEFAULT.show("自动登录超时，请重新登录")
                finish()
            }, time)

        }
    }

    private fun regToWx() {
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        //把app注册到微信
        api.registerApp("YOUR_WX_APP_ID");

        //将应用的appId注册到微信
        registerReceiver(object : BroadcastReceiver(){
            // Registers the app again each time the refresh broadcast arrives, using the same api
            // instance created above.
            override fun onReceive(context: Context, intent: Intent) {
                api.registerApp("YOUR_WX_APP_ID")
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Returns true only after FreeApi and the HTTP client point at the selected environment. On
     * false it has already started LoginActivity and finished. JSONArray throws JSONException if
     * the stored data is not a valid array.
     */
    fun initEnvironment(): Boolean {
        val currentSelect: String = EasySharedPreferences.getSPValue(
            "environment_config_data_select", ""
        )
        if (currentSelect.isNullOrEmpty()) {
            startActivity(Intent(this,LoginActivity::class.java))
            finish()
            return false
        }
        val data: String = EasySharedPreferences.getSPValue(
            "environment_config_data", defaultData)
        val ipPortData = JSONArray(data)
        var configUrl: JSONObject? = null
        // The loop does not break, so the last matching entry wins; with entries "test", "prod",
        // "test" and selection "test", the third entry is used. Items that are not objects are
        // skipped.
        for (i in 0 until ipPortData.length()) {
            if (ipPortData.optJSONObject(i)!=null) {
                if (currentSelect == ipPortData.optJSONObject(i).optString("environment")){
                    configUrl = ipPortData.optJSONObject(i)
                }
            }
        }

        if (configUrl==null) {
            // An unmatched selection is cleared, so the next launch takes the no-selection path
            // straight to LoginActivity.
            EasySharedPreferences.putSPValue("environment_config_data_select", "")
            startActivity(Intent(this,LoginActivity::class.java))
            finish()
            return false
        }
        FreeApi.Config.environment = configUrl.optString("environment")
        FreeApi.Config.hostUrlToken = configUrl.optString("basePath")
        FreeApi.Config.systemCode = configUrl.optString("systemCode")
        FreeApi.Config.systemName = configUrl.optString("systemName")
        // serverUrl is baseUrl followed directly by basePath with no separator added; baseUrl "A"
        // and basePath "B" give "AB".
        FreeApi.Config.serverUrl = "${configUrl.optString("baseUrl")}${FreeApi.Config.hostUrlToken}"
        // Only the exact string "true" enables openP2s; a missing key gives "" and so false.
        FreeApi.Config.openP2s = configUrl.optString("isOpenP2s")=="true"
        FreeApi.Config.loginUrl = FreeApi.Config.nameCall(configUrl.optString("loginProject"))
        FreeApi.Config.cfUrl = FreeApi.Config.nameCall(configUrl.optString("cfProject"))
        FreeApi.Config.znzhUrl = FreeApi.Config.nameCall(configUrl.optString("znzhProject"))
        FreeApi.Config.SJGLUrl2 = FreeApi.Config.nameCall(configUrl.optString("cfmdm2Project"))
        // Paths are reset before the base URL refresh so requests made afterwards use the new
        // server.
        FreeApi.ApiPath.resetAll("")
        RequestClientManager.refreshBaseUrl(FreeApi.Config.serverUrl)
        return true
    }

    /**
     * Initialized when the activity is constructed, so it is ready before initView triggers the
     * first permission check even though it is declared last.
     */
    private val permissionOfNeed = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.PROCESS_OUTGOING_CALLS,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.WRITE_CALL_LOG,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.MODIFY_AUDIO_SETTINGS
    )
}
