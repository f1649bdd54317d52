/*
 * Handles the login button click by first running the activity's permission-and-overlay check,
 * then validating input and starting a login. When the check passes, it clears the app's
 * notifications, requires a saved environment if that feature flag is on, and uses the switch
 * button's tag to choose code login or password login. The password path saves the username and
 * the remember-password choice, clears the stored access token and requests a further permission
 * set. Only when all of those are granted does it show a shared loading popup and call the view
 * model's login.
 */
package com.cn.talrovo.chinafree.ui.login

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import cn.jpush.android.api.JPushInterface
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.EmptyAnimator
import com.orhanobut.hawk.Hawk

/* 登录按钮点击：权限与悬浮窗检查通过后执行登录 */
class LoginPermissionClickListener(private val activity: LoginActivity) : View.OnClickListener {
    @SuppressLint("MissingPermission")
    override fun onClick(v: View) {
        // Everything below runs inside this callback, so each labelled return only leaves the
        // callback, not onClick.
        activity.showPermissionAndOverlay { granted ->
            if (granted) {
                // Cancelling notifications is best effort; a failure is printed and the login
                // continues.
                try {
                    // 获取 NotificationManager 实例
                    val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // 取消应用发出的所有通知
                    notificationManager.cancelAll()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                //必须选择登录环境后才可以点击登录
                if (FunConfigConstant.SFYXHJXZ) {
                    // A null or an empty saved selection both count as no environment chosen and
                    // stop the login here.
                    val environmentConfigData = EasySharedPreferences.getSPValue<String>("environment_config_data_select", "")
                    if (environmentConfigData.isNullOrEmpty()) {
                        EasyToast.DEFAULT.show("请选择登录环境")
                        return@showPermissionAndOverlay
                    }
                }

                // tag 为 false 时验证码登录，否则密码登录
                val btnSwitch = activity.findViewById<RadiusTextView>(R.id.rtv_login_change)
                // Only an explicit false tag selects code login; a null or true tag, for example
                // before the tag is ever set, falls through to password login.
                if (btnSwitch.tag == false) {
                    activity.loginByCode()
                } else {
                    val userName = activity.findViewById<EditText>(R.id.et_phone).text.toString()
                    if (userName.isEmpty()) { EasyToast.DEFAULT.show("请输入用户名"); return@showPermissionAndOverlay }
                    val password = activity.findViewById<EditText>(R.id.et_password).text.toString()
                    if (password.isEmpty()) { EasyToast.DEFAULT.show("请输入密码"); return@showPermissionAndOverlay }
                    EasySharedPreferences.putSPValue("userName", userName)
                    // Both branches blank the plain preference copy of the password; when
                    // remembered, the password is kept in Hawk instead, and isCheck records the
                    // choice.
                    if (activity.findViewById<CheckBox>(R.id.ck_remember).isChecked) {
                        EasySharedPreferences.putSPValue("password", "")
                        Hawk.put("password", password)
                        EasySharedPreferences.putSPValue("isCheck", true)
                    } else {
                        EasySharedPreferences.putSPValue("password", "")
                        Hawk.delete("password")
                        EasySharedPreferences.putSPValue("isCheck", false)
                    }
                    // The previous token is cleared before the new login request is made.
                    EasySharedPreferences.putSPValue("access_token", "")
                    // Login goes on only if every listed permission is granted; any denial shows a
                    // toast and stops here.
                    EasyPermissions.create(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.READ_PHONE_STATE
                        , Manifest.permission.RECORD_AUDIO
                        , Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
                        , Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION
                    ).callback { all ->
                        if (!all) {
                            EasyToast.DEFAULT.show("请打开文件存储权限")
                        } else {
                            // The popup is built once and kept on the activity, so repeated clicks
                            // reuse it; LoginUserObserver dismisses it after a successful login.
                            if (activity.loading == null) {
                                activity.loading = XPopup.Builder(activity.mActivity.get())
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .customAnimator(EmptyAnimator(activity.loading))
                                    .asLoading("登录中")
                            }
                            activity.loading?.show()
                            activity.viewModel.login(userName, password)
                        }
                    }.request(activity)
                }
            }
        }
    }
}
