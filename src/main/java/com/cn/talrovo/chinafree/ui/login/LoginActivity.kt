/*
 * Runs the login screen. Password, SMS-code and WeChat logins all end in LoginViewModel.login, and
 * the activity reacts to the view model's LiveData: a user entity stores the credentials and opens
 * the main screen, request-end hides the spinner, and error code 2004 asks the user to bind a
 * WeChat id. When FunConfigConstant.SFYXHJXZ is on, the user also picks a deployment environment.
 * The list comes from the saved "environment_config_data" JSON or the DeploymentEnvironment.json
 * asset, and the chosen entry's fields are copied into FreeApi.Config before the HTTP base URL is
 * refreshed. The code shares the preference keys "environment_config_data" and
 * "environment_config_data_select", the lazily built loading popup, and FunConfigConstant globals.
 * setIpAndPortConfig reads defaultData, which initView assigns, so it must not run before
 * initView.
 */
package com.cn.talrovo.chinafree.ui.login

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.jpush.android.api.JPushInterface

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.MainActivity
import com.cn.talrovo.chinafree.ui.yyjc.YYJCMainActivity
import com.cn.talrovo.chinafree.event.WXLoginEvent
import com.cn.talrovo.chinafree.utils.ConfigUtils
import com.cn.talrovo.chinafree.utils.EasyPermissionsUtils
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.VersionUtils
import com.cn.talrovo.chinafree.widget.FloatingButtonMessageService
import com.cn.talrovo.chinafree.widget.WxBindingPopupView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.core.engine.ImEngine
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.EmptyAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.orhanobut.hawk.Hawk
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.AppManager
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import io.reactivex.android.schedulers.AndroidSchedulers

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_login.*

import org.json.JSONArray
import org.json.JSONObject

import per.goweii.rxhttp.kt.request.RequestClientManager

/**
 * Registers itself as the TextWatcher on both input fields, so it must implement the three
 * callbacks further down.
 */
class LoginActivity : CoreBaseActivity(),TextWatcher{
    /**
     * The entries offered in the environment picker. They are rebuilt each time the picker opens:
     * first from saved entries whose "isSystem" is "true", then from the whole list when none are.
     */
    internal var configData = JSONArray()
    /**
     * Raw JSON text of the DeploymentEnvironment.json asset, or "[]" when the asset gives null.
     * setIpAndPortConfig falls back to it when no list has been saved.
     */
    internal lateinit var defaultData: String
    /**
     * Passed with the overlay-settings intent and matched again in onActivityResult, so both ends
     * must use this same value.
     */
    val REQUESTCODE_OVERLAY_PERMISSION = 10001
    /**
     * Spinner created on the first login attempt and reused after that. The mRequestEnd and
     * mUserEntity observers dismiss it after a delay.
     */
    var loading: BasePopupView? = null


    /**
     * Runtime permissions that showPermissionAndOverlay asks for before it checks the overlay
     * permission.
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
    /**
     * Assigned in initData. Every click handler that logs in goes through it, so none of them may
     * fire before initData has run.
     */
    internal lateinit var viewModel: LoginViewModel

    /**
     * Created in initData. sendWxLogin calls it, so the WeChat button depends on initData having
     * run first.
     */
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launcher start that lands in a task which already has activities below it finishes at
        // once, so the user goes back to the existing task and no second login screen is stacked
        // on it.
        if (!this.isTaskRoot) {
            val intent = this.intent
            val action = intent.action
            if (this.intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN == action
            ) {
                this.finish()
                return
            }
        }
        // Reaching the login screen stops the IM engine service and the floating message service,
        // so neither keeps running while nobody is logged in.
        ImEngine.getInstance().stopService(this)
        stopService(
            Intent(
                this,
                FloatingButtonMessageService::class.java
            )
        )

    }

    override fun onResume() {
        super.onResume()
        // With environment selection on, the saved environment is applied again on every resume,
        // for example after returning from IpPortConfigActivity. A false result means nothing has
        // been selected yet and the picker row is showing. Otherwise both configs are reset with
        // an empty argument and the client is pointed at the serverUrl that results.
        if (FunConfigConstant.SFYXHJXZ) {
            val setSuccess = setIpAndPortConfig()
            if (!setSuccess) {
                return
            }
        } else {
            FreeApi.Config.resetAll("")
            FreeApi.ApiPath.resetAll("")
            RequestClientManager.refreshBaseUrl(FreeApi.Config.serverUrl)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login
    }

    /**
     * Always passes false whatever isShow is, so the login screen never shows the watermark.
     */
    override fun initWaterMarker(marker: String, isShow: Boolean) {
        super.initWaterMarker(marker, false)
    }

    override fun initView() {
        // Blanks the IM base URL, token and aid, so none of them keeps a value from before this
        // screen opened.
        IMSConfig.ImBasePMQURl = ""
        IMSConfig.access_token = ""
        IMSConfig.aid = ""
        tv_str.text = "版本信息：" + VersionUtils.getVerName(this)
        tv_ICP.text = IMSConfig.recordNumber
        // Hides the record-number row while recordNumber is null or empty. The text is set again
        // at the end of initView and when mGetPzxxSuccess reports true.
        tv_ICP.isGone =
            IMSConfig.recordNumber.isNullOrEmpty()
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_white), 0)
        StatusBarUtil.setLightMode(this)
        // "isCheck" is the saved state of the remember box. When it is on, the password is read
        // from Hawk first and falls back to the plain "password" preference, which the login
        // handler now always writes empty.
        if (EasySharedPreferences.getSPValue("isCheck", false)) {
            ck_remember.isChecked = true
            this.et_phone.setText(EasySharedPreferences.getSPValue("userName", ""))
            this.et_password.setText(
                Hawk.get<String>("password", EasySharedPreferences.getSPValue("password", ""))
            )
        } else {
            ck_remember.isChecked = false
            this.et_phone.setText(EasySharedPreferences.getSPValue("userName", ""))
            this.et_password.setText("")
        }
        this.et_phone.addTextChangedListener(this)
        this.et_password.addTextChangedListener(this)


        ll_remember.setOnClickListener {
            ck_remember.isChecked = !ck_remember.isChecked
        }


        // While environment selection is on, the row stays visible only until a selection is
        // saved. The first VISIBLE is always overwritten by the check that follows it.
        if (FunConfigConstant.SFYXHJXZ) {
            ll_change.visibility = View.VISIBLE
            if (EasySharedPreferences.getSPValue(
                    "environment_config_data_select",
                    ""
                ).isNullOrEmpty()
            ) {
                ll_change.visibility = View.VISIBLE
            } else {
                ll_change.visibility = View.GONE
            }
        } else {
            ll_change.visibility = View.GONE
        }

        // The view's tag holds the mode: null or true means password mode, so a tap switches to
        // phone plus SMS code, and false switches back. The tag is flipped on each tap.
        rtv_login_change.setOnClickListener {
            if (it.tag == null || it.tag == true) {
                iv_person.setImageResource(R.mipmap.icon_login_sjh)
                rl_password.visibility = View.GONE
                ll_verification_code.visibility = View.VISIBLE
                ll_remember.visibility = View.INVISIBLE
                rtv_login_change.text = "密码登录"
                et_phone.hint = "请输入手机号码"
                it.tag = false
            } else {
                iv_person.setImageResource(R.mipmap.icon_login_yh)
                rl_password.visibility = View.VISIBLE
                ll_verification_code.visibility = View.GONE
                ll_remember.visibility = View.VISIBLE
                rtv_login_change.text = "手机号登录"
                et_phone.hint = "请输入用户名"
                it.tag = true
            }
        }

        rtv_send_code.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // The request goes out only with a non-empty phone field. isSelected marks the
                // button as busy and is cleared again if sending fails.
                if (et_phone.text.toString().isNullOrEmpty()){
                    EasyToast.DEFAULT.show("请输入手机号")
                    return
                }
                rtv_send_code.isSelected = true
                viewModel.sendVerificationCode(et_phone.text.toString()) {
                    if (it) {
                        // On success the button stays disabled for 60 s. The label shows the whole
                        // seconds left, so at 47 600 ms remaining it reads "47s重新获取", and onFinish
                        // restores the label and enables the button.
                        object : CountDownTimer(1000 * 60, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                rtv_send_code.text = "${millisUntilFinished / 1000}s重新获取"
                                rtv_send_code.isEnabled = false
                            }

                            override fun onFinish() {
                                rtv_send_code.text = "获取验证码"
                                rtv_send_code.isEnabled = true
                            }

                        }.start()
                    } else {
                        rtv_send_code.isSelected = false
                    }
                }
            }
        })
        tv_login.setOnClickListener {
            // Code mode jumps straight to loginByCode only when the agreement is not required or
            // already accepted. Otherwise it falls through, so the agreement dialog appears first,
            // and accepting it clicks login again, which then takes this branch.
            if (ll_verification_code.visibility == View.VISIBLE && (!FunConfigConstant.SFYXQRYHXY || FunConfigConstant.XYJZQRZT)) {
                loginByCode()
                return@setOnClickListener
            }

            // Stores the typed values in FunConfigConstant globals before validating them. In code
            // mode the password check is skipped, so only an empty phone is refused here.
            FunConfigConstant.LastLoginName = et_phone.text.toString()
            FunConfigConstant.LastPassword = et_password.text.toString()
            if (FunConfigConstant.LastLoginName.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("请输入用户名或密码")
                return@setOnClickListener
            } else if (FunConfigConstant.LastPassword.isNullOrEmpty() && ll_verification_code.visibility != View.VISIBLE) {
                EasyToast.DEFAULT.show("请输入用户名或密码")
                return@setOnClickListener
            }

            // While agreement confirmation is required and not yet given, login is replaced by the
            // agreement dialog. Agreeing sets the flag and taps login again, so the login
            // continues.
            if (FunConfigConstant.SFYXQRYHXY && !FunConfigConstant.XYJZQRZT) {
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .asConfirm(
                        "用户协议及隐私政策",
                        "       感谢您对本平台的信任,在您登录平台之前，请仔细阅读《用户协议》与《隐私政策》" +
                                "请您充分理解相关条款。\n你可以在设置中查看、变更、删除个人信息并管理你的授权、若阅读后你同意信息的收集、使用" +
                                "点击“同意并继续”即表示您已认可本平台的相关安排，并同意接受其全部相关条款的约束。\n若有任何疑" +
                                "问，您可以通过客服电话与我们联系，我们会尽快为您解答。",
                        "查看协议",
                        "同意",
                        {
                            FunConfigConstant.XYJZQRZT = true
                            tv_login.performClick()
                        },
                        {
                            // The cancel button, labelled to view the agreement, opens
                            // AgreementActivity without setting XYJZQRZT, so the next login tap
                            // shows this dialog again.
                            ActivityUtils.startNewActivity(
                                Intent(
                                    this,
                                    AgreementActivity::class.java
                                )
                            )
                        },
                        false
                    )
                    .show()
            } else {
                // In this branch code mode has already returned, so this is always a password
                // login. Remember-me saves the user name, blanks the plain "password" preference
                // and keeps the real password in Hawk only.
                if (ck_remember.isChecked) {
                    if (FunConfigConstant.LastLoginName!!
                            .isEmpty() || FunConfigConstant.LastPassword!!.isEmpty()
                    ) {
                        ToastUtils.toastError("请输入用户名或密码")
                    } else {
                        EasySharedPreferences.putSPValue("isCheck", true)
                        EasySharedPreferences.putSPValue("userName", FunConfigConstant.LastLoginName)
                        EasySharedPreferences.putSPValue("password", "")
                        Hawk.put("password", FunConfigConstant.LastPassword!!)
                        // Built once and reused by later attempts, the WeChat login and the
                        // binding flow. The dialog can be dismissed neither by the back key nor by
                        // a touch outside it.
                        if (loading == null) {
                            loading = XPopup.Builder(this).dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .customAnimator(EmptyAnimator(loading))
                                .asLoading("登录中")
                        }
                        loading?.show()
                        viewModel.login(
                            FunConfigConstant.LastLoginName!!,
                            FunConfigConstant.LastPassword!!
                        )
                    }
                } else {
                    // Without remember-me the flag is cleared and the user name is still saved,
                    // while the password is removed from both the preferences and Hawk, so
                    // initView shows an empty password next time.
                    EasySharedPreferences.putSPValue("isCheck", false)
                    ck_remember.isChecked = false
                    EasySharedPreferences.putSPValue("userName", FunConfigConstant.LastLoginName)
                    EasySharedPreferences.putSPValue("password", "")
                    Hawk.delete("password")
                    if (FunConfigConstant.LastLoginName!!
                            .isEmpty() || FunConfigConstant.LastPassword!!.isEmpty()
                    ) {
                        ToastUtils.toastError("请输入用户名或密码")
                    } else {
                        if (loading == null) {
                            loading = XPopup.Builder(this).dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .customAnimator(EmptyAnimator(loading))
                                .asLoading("登录中")
                        }
                        loading?.show()
                        viewModel.login(
                            FunConfigConstant.LastLoginName!!,
                            FunConfigConstant.LastPassword!!
                        )
                    }
                }
            }
        }

        iv_wx_login.setOnClickListener {
            sendWxLogin()
        }

        // A "Flag_Cause" extra means the session was ended elsewhere. The screen then posts a
        // notification and shows a dialog, both giving the time and the cause, and tapping the
        // notification reopens LoginActivity.
        val OPENID_KILL_APP_FLAG_CAUSE = intent.getStringExtra("Flag_Cause")
        if (!OPENID_KILL_APP_FLAG_CAUSE.isNullOrEmpty()) {
            val context = AppManager.currentActivity()
            val intent = Intent(context, LoginActivity::class.java)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent and
            // replaces its extras.
            val PendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT)
            val title = "消防智能接处警 请重新登录"
            // The text is "原因: " followed by the current time in yyyy-MM-dd HH:mm:ss form, a space
            // and the cause string.
            val content = "原因: " + SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()) + " " + OPENID_KILL_APP_FLAG_CAUSE
            val notication = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.app_logo)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(PendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .build(); // 构建通知对象
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //Android8.0之后必须设置
                manager!!.createNotificationChannel(
                    NotificationChannel(
                        CHANNEL_ID, "AppLoginAcitvity",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }
            // cancelAll first clears every notification this app has posted, so only the re-login
            // notice, under NOTIFICATION_ID, remains.
            manager!!.cancelAll()
            manager.notify(NOTIFICATION_ID, notication) // 显示通知

            // Shown even while the app is in the background. Confirming tries to bring the app's
            // task to the front, and any exception from that is only printed.
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableShowWhenAppBackground(true)
                .asConfirm(title, content, "取消", "确定", object : OnConfirmListener {
                    override fun onConfirm() {
                        try {
                            setTopApp(context)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }, OnCancelListener { }, false)
                .show()

            // Writes the same cause to the log file so it outlives the notification and the
            // dialog.
            FileUtils.addLogToFile("消防智能接处警 请重新登录 原因:${OPENID_KILL_APP_FLAG_CAUSE}")
        }

        // Hidden entry to IpPortConfigActivity: the tap count lives in v_config's tag and lastTime
        // holds the previous tap. A tap within 1 s of the previous one adds 1, and a slower tap
        // restarts the count at 1. Trace: four quick taps give 1, 2, 3, 4, and a fifth tap, at any
        // speed, sees 4, resets the tag to 0 and opens the screen.
        var lastTime =0L
        v_config.tag = 0
        v_config.setOnClickListener {
            if (it.tag != null) {
                val clicks = it.tag as Int
                if (clicks < 4) {
                    if (System.currentTimeMillis() - lastTime < 1000) {
                        it.tag = clicks + 1
                    }else {
                        it.tag =  1
                    }
                } else if (clicks == 4) {
                    it.tag = 0
                    startActivity(Intent(this, IpPortConfigActivity::class.java))
                }else {
                    it.tag = 0
                }
            } else {
                it.tag = 0
            }
            lastTime =  System.currentTimeMillis()
        }

        // Read once per initView. The click handlers below also fall back to this same text when
        // nothing has been saved.
        val assetsContent = ConfigUtils.getAssetsContent("DeploymentEnvironment.json")
        if (assetsContent != null) {
            defaultData = assetsContent
        } else {
            defaultData = "[]"
        }

        ll_change.setOnClickListener {
            // The prompt text is what setIpAndPortConfig shows when no environment is saved. In
            // that state a tap only rewrites the saved list's flags and recreates the activity,
            // and it never opens the picker.
            if (tv_dept.text.equals("请选择登录环境")) {
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asConfirm(
                        "",
                        "请清空缓存，确定重选环境后，请进入v_config处配置相应的ip和port",
                        "取消",
                        "是的",
                        {

                            var environmentDatas =
                                EasySharedPreferences.getSPValue("environment_config_data", "")
                            if (environmentDatas.isNullOrEmpty()) {
                                if (!assetsContent.isNullOrEmpty()) {
                                    environmentDatas = assetsContent
                                } else {
                                    ToastUtils.waringToast("数据配置丢失")
                                    return@asConfirm
                                }
                            } else {
                                val tempData = JSONArray(environmentDatas)
                                configData = JSONArray()
                                for (i in 0 until tempData.length()) {
                                    val configUrl = tempData.optJSONObject(i)
                                    if (configUrl == null)
                                        continue
                                    // optString treats a missing "isSystem" key as not
                                    // selected.
                                    if (configUrl.optString("isSystem") == "true") {
                                        configData.put(configUrl)
                                    }
                                }
                            }
                            // If nothing in the stored list is flagged "true", or the list came
                            // from assets, the dialog shows the whole list.
                            if (configData.length() == 0) {
                                configData = JSONArray(environmentDatas)
                            }
                            // The list whose flags get rewritten is the saved one, or defaultData
                            // when nothing has been saved.
                            val environmentConfigData =
                                EasySharedPreferences.getSPValue("environment_config_data", "")
                            var ipPortData: JSONArray
                            if (environmentConfigData.isNullOrEmpty()) {
                                ipPortData =
                                    JSONArray(defaultData)
                            } else {
                                ipPortData = JSONArray(environmentConfigData)
                            }
                            var environmentSelect =
                                EasySharedPreferences.getSPValue("environment_config_data_select", "")
                            environmentSelect = if (environmentSelect.isNullOrEmpty()) {
                                ""
                            } else {
                                environmentSelect
                            }

                            // Leaves at most one entry at "true": the first entry whose
                            // environment equals the selection, or that is already "true", keeps
                            // or gets "true", and every later entry is set to "false". With
                            // entries A("true"), B("true") and C, A stays "true" while B and C
                            // become "false".
                            var findSelect = false
                            for (index in 0 until ipPortData.length()) {
                                val configUrl = ipPortData.optJSONObject(index)
                                if (configUrl == null)
                                    continue
                                if (findSelect) {
                                    configUrl.put("isSystem", "false")
                                } else {
                                    if (environmentSelect == configUrl.optString("environment")) {
                                        configUrl.put("isSystem", "true")
                                        findSelect = true
                                    } else if (configUrl.optString("isSystem") == "true") {
                                        findSelect = true
                                    }
                                }
                            }
                            EasySharedPreferences.putSPValue(
                                "environment_config_data",
                                ipPortData.toString()
                            )
                            // Recreating the activity runs the lifecycle again, so initView and
                            // onResume read the list that was just saved.
                            recreate()
                        },
                        {},
                        false
                    )
                    .show()


                return@setOnClickListener
            }

            // Builds the picker list the same way as the prompt branch. A missing saved list falls
            // back to the asset text, and when neither exists a toast is shown and the picker
            // stays closed.
            var environmentDatas = EasySharedPreferences.getSPValue("environment_config_data", "")

            if (environmentDatas.isNullOrEmpty()) {
                if (!assetsContent.isNullOrEmpty()) {
                    environmentDatas = assetsContent
                } else {
                    ToastUtils.waringToast("数据配置丢失")
                    return@setOnClickListener
                }
            } else {
                val tempData = JSONArray(environmentDatas)
                configData = JSONArray()
                for (i in 0 until tempData.length()) {
                    val configUrl = tempData.optJSONObject(i)
                    if (configUrl == null)
                        continue
                    if (configUrl.optString("isSystem") == "true") {
                        configData.put(configUrl)
                    }
                }
            }
            if (configData.length() == 0) {
                configData = JSONArray(environmentDatas)
            }
            // The current selection the dialog is given. It defaults to
            // FunConfigConstant.FIXED_DEPLOYMENT when nothing is saved or the saved value is
            // empty.
            var environmentSelect =
                EasySharedPreferences.getSPValue("environment_config_data_select", FunConfigConstant.FIXED_DEPLOYMENT)
            environmentSelect = if (environmentSelect.isNullOrEmpty()) {
                FunConfigConstant.FIXED_DEPLOYMENT
            } else {
                environmentSelect
            }
            val commonDialog =
                CommonDialog.getInstance(
                    configData,
                    environmentSelect,
                    object : CommonDialog.OnDialogeClickListener {
                        override fun onItem(name: String?, data: JSONObject?) {
                            if (data == null) {
                                ToastUtils.waringToast("数据配置丢失")
                                return
                            }
                            tv_dept.text = name

                            // optInt gives -1 when "index" is missing or not a number, and only
                            // such entries take this branch. With no saved list the entry's JSON
                            // goes straight to the RESET_IP channel of LiveDataBus; otherwise the
                            // user is asked first.
                            val index = data.optInt("index", -1)
                            if (index == -1) {
                                val environmentConfigData =
                                    EasySharedPreferences.getSPValue("environment_config_data", "")
                                if (environmentConfigData.isNullOrEmpty()) {
                                    LiveDataBus.get().with(ConstantsNew.RESET_IP).value = data.toString()
                                    ll_change.visibility = View.GONE
                                } else {
                                    // The confirm button "是" sends the entry to RESET_IP, the same
                                    // as an empty saved list. The cancel button "否" keeps the
                                    // saved list and applies this entry directly.
                                    XPopup.Builder(this@LoginActivity)
                                        .dismissOnTouchOutside(false)
                                        .dismissOnTouchOutside(false)
                                        .asConfirm(
                                            "提示",
                                            "是否需要清空已配置的请求域名?",
                                            "否",
                                            "是",
                                            {
                                                LiveDataBus.get().with(ConstantsNew.RESET_IP).value = data.toString()
                                                ll_change.visibility = View.GONE
                                            },
                                            {
                                                // Saves the entry's "environment" as the selection,
                                                // because setIpAndPortConfig compares the selection
                                                // against that field on later resumes.
                                                EasySharedPreferences.putSPValue(
                                                    "environment_config_data_select",
                                                    data.optString("environment")
                                                )
                                                tv_dept.text = data.optString("environmentName")

                                                FreeApi.Config.environment = data.optString("environment")
                                                FreeApi.Config.hostUrlToken = data.optString("basePath")
                                                FreeApi.Config.systemCode = data.optString("systemCode")
                                                FreeApi.Config.systemName = data.optString("systemName")
                                                // serverUrl is baseUrl with basePath appended as
                                                // plain text, so a baseUrl of "X/" and a basePath of
                                                // "y/" give "X/y/", and missing keys add empty
                                                // strings.
                                                FreeApi.Config.serverUrl = data.optString("baseUrl")+ FreeApi.Config.hostUrlToken
                                                FreeApi.Config.openP2s = data.optString("isOpenP2s") == "true"
                                                FreeApi.Config.loginUrl = FreeApi.Config.nameCall(data.optString("loginProject"))
                                                FreeApi.Config.cfUrl = FreeApi.Config.nameCall(data.optString("cfProject"))
                                                FreeApi.Config.znzhUrl = FreeApi.Config.nameCall(data.optString("znzhProject"))
                                                FreeApi.Config.SJGLUrl2 = FreeApi.Config.nameCall(data.optString("cfmdm2Project"))

                                                FreeApi.ApiPath.resetAll("")
                                                RequestClientManager.refreshBaseUrl(FreeApi.Config.serverUrl)
                                                ll_change.visibility = View.GONE
                                            },
                                            false
                                        ).show()
                                }
                                return
                            }

                            if (name.isNullOrEmpty()) {
                                ToastUtils.waringToast("无效选择")
                                return
                            }
                            // The fixed-deployment choice carries no endpoints of its own. With no
                            // saved selection the entry goes to RESET_IP; otherwise "否" stores the
                            // name itself as the selection and resets FreeApi.Config to its
                            // defaults.
                            if (name == FunConfigConstant.FIXED_DEPLOYMENT) {
                                val cacheData = EasySharedPreferences.getSPValue("environment_config_data_select", "")
                                if (TextUtils.isEmpty(cacheData)) {
                                    ll_change.visibility = View.GONE
                                    LiveDataBus.get().with(ConstantsNew.RESET_IP).value = data.toString()
                                } else {
                                    XPopup.Builder(this@LoginActivity)
                                        .dismissOnTouchOutside(false)
                                        .dismissOnTouchOutside(false)
                                        .asConfirm(
                                            "提示",
                                            "是否需要清空已配置请求的域名?",
                                            "否",
                                            "是",
                                            {
                                                ll_change.visibility = View.GONE
                                                LiveDataBus.get().with(ConstantsNew.RESET_IP).value = data.toString()
                                            },
                                            {
                                                EasySharedPreferences.putSPValue(
                                                    "environment_config_data_select",
                                                    name
                                                )
                                                FreeApi.Config.resetAll("")
                                                FreeApi.ApiPath.resetAll("")
                                                RequestClientManager.refreshBaseUrl(FreeApi.Config.serverUrl)
                                                ll_change.visibility = View.GONE
                                            },
                                            false
                                        ).show()
                                }
                                return
                            }
                            // For any other entry, its "environment" value is saved as the
                            // selection and the saved list is rewritten so the entry is marked
                            // active.
                            tv_dept.text = name
                            EasySharedPreferences.putSPValue("environment_config_data_select", data.optString("environment"))
                            var ipPortData: JSONArray
                            if (environmentDatas.isNullOrEmpty()) {
                                if (!assetsContent.isNullOrEmpty()) {
                                    ipPortData =
                                        JSONArray(assetsContent)
                                } else {
                                    ToastUtils.waringToast("数据配置丢失")
                                    return
                                }
                            } else {
                                ipPortData = JSONArray(environmentDatas)
                            }
                            // Here the entry is matched by "environmentName", not by
                            // "environment". The first match gets "true" and its fields go into
                            // FreeApi.Config, and every other entry is set to "false".
                            var isFound = false
                            for (i in 0 until ipPortData.length()) {
                                val configUrl = ipPortData.optJSONObject(i)
                                if (configUrl == null)
                                    continue
                                if (isFound) {
                                    configUrl.put("isSystem", "false")
                                } else if (configUrl.optString("environmentName") == name) {
                                    isFound = true
                                    configUrl.put("isSystem", "true")
                                    FreeApi.Config.environment = configUrl.optString("environment")
                                    FreeApi.Config.hostUrlToken = configUrl.optString("basePath")
                                    FreeApi.Config.systemCode = configUrl.optString("systemCode")
                                    FreeApi.Config.systemName = configUrl.optString("systemName")
                                    FreeApi.Config.serverUrl =
                                        configUrl.optString("baseUrl") + FreeApi.Config.hostUrlToken
                                    FreeApi.Config.openP2s = configUrl.optString("isOpenP2s") == "true"
                                    FreeApi.Config.loginUrl = FreeApi.Config.nameCall(configUrl.optString("loginProject"))
                                    FreeApi.Config.cfUrl = FreeApi.Config.nameCall(configUrl.optString("cfProject"))
                                    FreeApi.Config.znzhUrl = FreeApi.Config.nameCall(configUrl.optString("znzhProject"))
                                    FreeApi.Config.SJGLUrl2 = FreeApi.Config.nameCall(configUrl.optString("cfmdm2Project"))

                                    FreeApi.ApiPath.resetAll("")
                                    RequestClientManager.refreshBaseUrl(FreeApi.Config.serverUrl)
                                } else {
                                    configUrl.put("isSystem", "false")
                                }
                            }
                            // Persisting the list lets later picker openings, through the
                            // "isSystem" filter, and onResume see the new flags.
                            EasySharedPreferences.putSPValue(
                                "environment_config_data",
                                ipPortData.toString()
                            )
                        }
                    })

            commonDialog.show(supportFragmentManager, "CommonDialog")
        }

        // Sets the record number again after all the setup above, in case it changed while
        // initView was running.
        tv_ICP.text = IMSConfig.recordNumber
    }

    override fun initData() {
        super.initData()
        // The callback is empty, so denying these permissions has no effect on this screen.
        EasyPermissions.create(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        ).callback { }.request(this)

        // The third argument asks the SDK to check the app's signature when the API is used.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)

        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        // The user entity is saved and the account and password are stored encrypted. The app then
        // opens the main screen the splash's rule names and every activity is closed, so this
        // screen does not stay in the back stack.
        viewModel.mUserEntity.observe(this, Observer {
            if (it != null) {
                // logged in once: the splash now logs in by itself with what was remembered
                EasySharedPreferences.putSPValue("isFirst", false)
                EasySharedPreferences.putSPValue(
                    "userEntity",
                    Gson().toJson(it)
                )
                // Both values are taken from the input fields as they are at the moment of
                // success. The account uses the one-argument encrypt, and the password uses the
                // key stored in Hawk under DHKey.key.
                EasySharedPreferences.savePreferences(
                    "accP",
                    AESEncryptionUtil.encrypt(et_phone.text.toString())
                )
                EasySharedPreferences.savePreferences(
                    "accPs",
                    AESEncryptionUtil.encrypt(
                        et_password.text.toString(),
                        Hawk.get(DHKey.key)
                    )
                )
                FunConfigConstant.Ext_UserName = et_phone.text.toString()
                FunConfigConstant.Ext_PassWd = et_password.text.toString()
                // The spinner stays up for 1 s while the next screen opens and all existing
                // activities are finished.
                loading?.delayDismiss(1000)
                ActivityUtils.startNewActivity(Intent(this, if (FunConfigConstant.SFJDLJCJ) MainActivity::class.java else YYJCMainActivity::class.java))
                ActivityUtils.finishAllActivities()
                finish()
            }
        })

        // Only a second value other than 1 hides the spinner here, after 350 ms. When it is 1, the
        // spinner stays until the user-entity observer dismisses it.
        viewModel.mRequestEnd.observe(this, Observer {
            if (it.second != 1) {
                loading?.delayDismiss(350)
            }
        })


        // Error code 2004 carries a "wxid", and the binding dialog opens for it. Any other error
        // code is ignored here.
        viewModel.mErrorData.observe(this, Observer {
            if (it.optInt("code") == 2004) {
                val wxid = it.optString("wxid")
                showBindingWxDialog(wxid)
            }
        })

        viewModel.mGetPzxxSuccess.observe(this,Observer{
            if(it) {
                tv_ICP.text = IMSConfig.recordNumber
            }
        })

        // Reacts to each WXLoginEvent on the main thread. An empty openid is dropped. Otherwise
        // the "wx_binding_reset" flag decides whether to log in with the openid or to show the
        // binding dialog for it.
        mCompositeDisposable?.add(
            RxBus.toObservable(WXLoginEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val wx_binding_reset = EasySharedPreferences.getSPValue("wx_binding_reset", false)
                        val wxid = it.openid
                        if (wxid.isNullOrEmpty()) {
                            return@subscribe
                        }
                        if (!wx_binding_reset) {
                            if (loading == null) {
                                // The popup context comes from the weak reference, because this
                                // lambda is held by the RxBus subscription.
                                loading = XPopup.Builder(mActivity.get()).dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .customAnimator(EmptyAnimator(loading))
                                    .asLoading("登录中")
                            }
                            loading?.show()
                            EasySharedPreferences.putSPValue("wxid", wxid)
                            viewModel.login("", "", wxid)
                        } else {
                            showBindingWxDialog(wxid)
                        }
                    }
                )
        )
        // Called after the mGetPzxxSuccess observer is registered, so a successful load updates
        // the record-number text.
        viewModel.getPzData()
    }

    /**
     * Keeps the caller's callback while the user is away on the overlay settings screen, so
     * onActivityResult can pass it back in.
     */
    internal var mCallBack: (isSuccess: Boolean) -> Unit = {}
    /**
     * Checks permissionOfNeed first. From Android 6 on, a missing overlay permission opens the
     * system settings page, and the callback waits until onActivityResult finds the permission
     * granted. Otherwise the callback gets the result of the permission check.
     */
    fun showPermissionAndOverlay(callBack: (isSuccess: Boolean) -> Unit) {
        mCallBack = callBack
        EasyPermissionsUtils.checkPermissions(this, permissionOfNeed) { isGranted ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + this.packageName)
                    ),
                    REQUESTCODE_OVERLAY_PERMISSION
                )
            } else {
                mCallBack(isGranted)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUESTCODE_OVERLAY_PERMISSION ) {
            // Once the overlay is granted, the whole check runs again, so the callback receives a
            // fresh permission result. If it is still denied, the dialog's confirm button reopens
            // settings with the same request code, and "稍后" leaves the callback uncalled.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
                showPermissionAndOverlay(mCallBack)
            } else {
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .asConfirm(
                        "请开启悬浮窗权限",
                        "请允许本应用显示在其他应用的上层，并允许后台运行时弹窗，否则新消息将不能正常弹窗提醒",
                        "稍后",
                        "立刻开启",
                        {
                            val intent = Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + this.packageName)
                            )
                            startActivityForResult(intent, REQUESTCODE_OVERLAY_PERMISSION)
                        },
                        {},
                        false
                    )
                    .show()
            }
            return
        }
    }

    /**
     * Left empty, so typing in either field triggers nothing.
     */
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Holds the open binding popup, so a second request dismisses it before showing a new one.
     */
    private var bangdPopupView: BasePopupView? = null

    /**
     * Sends an authorization request with scope "snsapi_userinfo" and state "none". The
     * WXLoginEvent subscription in initData is the code that acts on an openid.
     */
    internal fun sendWxLogin() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "none"
        api.sendReq(req)
    }

    /**
     * A submitted binding saves the wxid, blanks the "access_token" preference and logs in with
     * the user name, password, wxid and phone, with the flag set to true.
     */
    private fun showBindingWxDialog(wxid: String) {
        if (bangdPopupView != null && bangdPopupView?.isShow == true) {
            bangdPopupView?.dismiss()
        }
        bangdPopupView = XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(WxBindingPopupView(this) { phone, username, password ->
                bangdPopupView?.dismiss()
                bangdPopupView = null
                if (loading == null) {
                    loading = XPopup.Builder(mActivity.get()).dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .customAnimator(EmptyAnimator(loading))
                        .asLoading("绑定中")
                }
                loading?.show()
                EasySharedPreferences.putSPValue("wxid", wxid)
                EasySharedPreferences.putSPValue("access_token", "")
                viewModel.login(username, password, wxid, true, phone = phone)
            }).show()
    }

    /**
     * The re-login notice uses this notification ID and channel ID. Reusing the ID means a later
     * notice replaces the earlier one.
     */
    private val NOTIFICATION_ID =  2003 //启动通知的ID
    private val CHANNEL_ID = "Login_Cause_Activity"//通知渠道的ID

    /**
     * Returns false only when no selection is saved, after showing the prompt row. Otherwise every
     * entry whose "environment" equals the selection is applied to FreeApi.Config, and the result
     * is true even when no entry matches and the config is left unchanged. For a selection "a",
     * only the entry with "environment":"a" is applied.
     */
    fun setIpAndPortConfig():Boolean {
        val environmentSelect = EasySharedPreferences.getSPValue("environment_config_data_select", "")
        if (environmentSelect.isNullOrEmpty()) {
            tv_dept.text = "请选择登录环境"
            ll_change.visibility = View.VISIBLE
            return false
        } else {
            // Falls back to defaultData when the list has never been saved, so initView must have
            // assigned it first.
            val environmentConfigData = EasySharedPreferences.getSPValue("environment_config_data", defaultData)
            val ipPortData =  JSONArray(environmentConfigData)
            for (index in 0 until ipPortData.length()) {
                val configUrl = ipPortData.optJSONObject(index)
                if (configUrl == null)
                    continue
                if (environmentSelect == configUrl.optString("environment")) {
                    FreeApi.Config.environment = configUrl.optString("environment")
                    FreeApi.Config.hostUrlToken = configUrl.optString("basePath")
                    FreeApi.Config.systemCode = configUrl.optString("systemCode")
                    FreeApi.Config.systemName = configUrl.optString("systemName")
                    FreeApi.Config.serverUrl = configUrl.optString("baseUrl")+ FreeApi.Config.hostUrlToken
                    FreeApi.Config.openP2s = configUrl.optString("isOpenP2s") == "true"
                    FreeApi.Config.loginUrl = FreeApi.Config.nameCall(configUrl.optString("loginProject"))
                    FreeApi.Config.cfUrl = FreeApi.Config.nameCall(configUrl.optString("cfProject"))
                    FreeApi.Config.znzhUrl = FreeApi.Config.nameCall(configUrl.optString("znzhProject"))
                    FreeApi.Config.SJGLUrl2 = FreeApi.Config.nameCall(configUrl.optString("cfmdm2Project"))

                    FreeApi.ApiPath.resetAll("")
                    RequestClientManager.refreshBaseUrl(FreeApi.Config.serverUrl)

                    tv_dept.text = configUrl.optString("environmentName")
                }
            }
        }

        return true
    }

    /**
     * 判断app是否处于前台
     */
    private fun isRunningForeground(context: Context): Boolean {
        // True only when a running process with IMPORTANCE_FOREGROUND has the same name as this
        // app's process.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos = am.runningAppProcesses
        for (info in processInfos) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (info.processName == context.applicationInfo.processName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 将应用的主界面切换到前台
     *
     */
    fun setTopApp(context: Context) {
        // Does nothing when the app is already in the foreground. Otherwise it moves to the front
        // the first of up to 100 running tasks whose top activity belongs to this package.
        if (isRunningForeground(context)) {
            return
        }
        // 1. 获得ActivityManager对象
        val mAm = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 2. 获得当前所有的任务栈(集合), 集合中第一个就是当前正在显示的任务栈
        val taskInfos = mAm.getRunningTasks(100)
        for (taskInfo in taskInfos!!) {
            if (taskInfo.topActivity!!.packageName == context.packageName) {
                mAm.moveTaskToFront(taskInfo.id, 0)
                return
            }
        }
    }

    /**
     * Created on first use. The loading and binding popups built inside callbacks read the
     * activity through it.
     */
    internal val mActivity: WeakReference<LoginActivity> by lazy{
       WeakReference(
            this@LoginActivity
        )
    }

    /**
     * Both fields must be non-empty. Unlike the password login, this path shows no loading popup
     * before calling login.
     */
    fun loginByCode(){
        val phone = et_phone.text.toString()
        if (phone.isEmpty()){
            EasyToast.DEFAULT.show("请输入手机号码")
            return
        }
        val vCode = et_verification_code.text.toString()
        if (vCode.isEmpty()){
            EasyToast.DEFAULT.show("请输入验证码")
            return
        }
        viewModel.login(phone = phone, vCode = vCode)
    }

}
