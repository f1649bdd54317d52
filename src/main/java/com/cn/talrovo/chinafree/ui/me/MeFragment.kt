/*
 * Builds the personal tab. In initView it sets a blank toolbar title and wires each entry to start
 * an activity. It also fills the version, name, unit, role and phone rows from the UserEntity
 * stored in EasySharedPreferences. onResume refreshes the environment row from the devSystem flag
 * each time the fragment returns. The maintenance entry shows a bottom list whose items depend on
 * FunConfigConstant.DCJT, and the handler checks that constant again to map positions to screens.
 * ManagementActivity is always opened with a "type" extra: 0 for cars, 1 for equipment, 2 for
 * personnel. Logout calls the view model, clears stored login data, finishes activities and opens
 * the login screen.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.BindAccountActivity
import com.cn.talrovo.chinafree.ui.login.LoginActivity
import com.cn.talrovo.chinafree.utils.VersionUtils
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.orhanobut.hawk.Hawk
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.librarybase.utils.AppManager

class MeFragment: CoreBaseFragment(){

    /**
     * Scoped to this fragment through viewModels; here it is used only by the logout handler.
     */
    val viewModel by viewModels<MeViewModel>()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_me
    }

    override fun initView() {
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.title_toolbar))
        // The toolbar is set as the action bar first, and only then is its title blanked.
        requireView().findViewById<Toolbar>(R.id.title_toolbar).title = ""
        requireView().findViewById<TextView>(R.id.tv_password).setOnClickListener {
            startActivity(Intent(context, PasswordActivity::class.java))
        }
        // The list is chosen once in initView. When DCJT equals "DCJC" it has four items;
        // otherwise it has five, with an extra first item that opens TemplateActivity. The same
        // position therefore means different screens in each mode. For example, position 2 opens
        // cars (type 0) in DCJC mode but personnel (type 2) otherwise.
        val arrayXxwh: Array<String>
        arrayXxwh = if ("DCJC" == FunConfigConstant.DCJT) {
            arrayOf("\u4ea4\u63a5\u73ed", "\u4eba\u5458\u4fe1\u606f\u7ef4\u62a4", "\u8f66\u8f86\u4fe1\u606f\u7ef4\u62a4", "\u5668\u6750\u4fe1\u606f\u7ef4\u62a4")
        } else {
            arrayOf("\u53cd\u9988\u6a21\u677f", "\u4ea4\u63a5\u73ed", "\u4eba\u5458\u4fe1\u606f\u7ef4\u62a4", "\u8f66\u8f86\u4fe1\u606f\u7ef4\u62a4", "\u5668\u6750\u4fe1\u606f\u7ef4\u62a4")
        }
        requireView().findViewById<TextView>(R.id.tvInformationMaintenance).setOnClickListener {
            XPopup.Builder(context).asBottomList("\u8bf7\u9009\u62e9\u9700\u8981\u7ef4\u62a4\u7684\u9879\u76ee", arrayXxwh, null,
                OnSelectListener { position, _ ->
                    if ("DCJC" == FunConfigConstant.DCJT) {
                        // These positions must follow the order of the four-item array above.
                        // Reordering one without the other opens the wrong screen.
                        when (position) {
                            0 -> {
                                startActivity(Intent(context, HandoverActivity::class.java))
                            }
                            1 -> {
                                startActivity(
                                    Intent(
                                        context,
                                        ManagementActivity::class.java
                                    ).putExtra("type", 2)
                                )
                            }
                            2 -> {
                                startActivity(
                                    Intent(
                                        context,
                                        ManagementActivity::class.java
                                    ).putExtra("type", 0)
                                )
                            }
                            3 -> {
                                startActivity(
                                    Intent(
                                        context,
                                        ManagementActivity::class.java
                                    ).putExtra("type", 1)
                                )
                            }
                        }
                    } else {
                        // Each position here is one higher than in the DCJC branch for the same
                        // screen, because position 0 is the extra TemplateActivity item.
                        when (position) {
                            0 -> {
                                startActivity(Intent(context, TemplateActivity::class.java))
                            }
                            1 -> {
                                startActivity(Intent(context, HandoverActivity::class.java))
                            }
                            2 -> {
                                startActivity(
                                    Intent(
                                        context,
                                        ManagementActivity::class.java
                                    ).putExtra("type", 2)
                                )
                            }
                            3 -> {
                                startActivity(
                                    Intent(
                                        context,
                                        ManagementActivity::class.java
                                    ).putExtra("type", 0)
                                )
                            }
                            4 -> {
                                startActivity(
                                    Intent(
                                        context,
                                        ManagementActivity::class.java
                                    ).putExtra("type", 1)
                                )
                            }
                        }
                    }
                }).show()
        }
        // These direct entries open the same screens as the maintenance list, with the same type
        // values for ManagementActivity.
        requireView().findViewById<TextView>(R.id.tv_handover).setOnClickListener {
            startActivity(Intent(context, HandoverActivity::class.java))
        }
        requireView().findViewById<TextView>(R.id.tv_personInfo).setOnClickListener {
            startActivity(Intent(context, ManagementActivity::class.java).putExtra("type", 2))
        }
        requireView().findViewById<TextView>(R.id.tv_template).setOnClickListener {
            startActivity(Intent(context, TemplateActivity::class.java))
        }
        requireView().findViewById<TextView>(R.id.tv_CarInfo).setOnClickListener {
            startActivity(Intent(context, ManagementActivity::class.java).putExtra("type", 0))
        }
        requireView().findViewById<TextView>(R.id.tv_CarEquipmentEInfo).setOnClickListener {
            startActivity(Intent(context, ManagementActivity::class.java).putExtra("type", 1))
        }
        // The server-side logout through the view model runs first, then local data is reset, then
        // activities are finished, and only after that is the login screen started.
        requireView().findViewById<TextView>(R.id.tv_logout).setOnClickListener {
            viewModel.logout()
            resetData()
            AppManager.finishAllActivity()
            startActivity(Intent(context, LoginActivity::class.java))
        }
        requireView().findViewById<SuperTextView>(R.id.stv_version).setOnClickListener {
            startActivity(Intent(context, VersionActivity::class.java))
        }
        requireView().findViewById<TextView>(R.id.tv_bind_account).setOnClickListener {
            startActivity(Intent(context, BindAccountActivity::class.java))
        }
        // If the fragment has no context, let yields null and that null is passed as the right
        // string.
        requireView().findViewById<SuperTextView>(R.id.stv_version).setRightString(context?.let {
            VersionUtils.getVerName(it)
        })
        // Role and phone fall back to a fixed placeholder when null. Name and unit are passed on
        // as loaded.
        val userEntity = EasySharedPreferences.load(UserEntity::class.java)
        requireView().findViewById<SuperTextView>(R.id.stv_name).setRightString(userEntity.real_name)
        requireView().findViewById<SuperTextView>(R.id.stv_unit).setRightString(userEntity.dept_name)
        requireView().findViewById<SuperTextView>(R.id.stv_role).setRightString(userEntity.zwmc ?: "\u65e0")
        requireView().findViewById<SuperTextView>(R.id.stv_phone).setRightString(userEntity.yddh ?: "\u65e0")
    }

    override fun onResume() {
        super.onResume()
        // This is read in onResume rather than initView, so a change made on another screen shows
        // when the user comes back. A missing key counts as false and selects the second label.
        val devSystem = EasySharedPreferences.getSPValue("devSystem",false)
        requireView().findViewById<SuperTextView>(R.id.stv_change).setRightString(if (devSystem)"\u5f00\u53d1\u73af\u5883" else "\u6d4b\u8bd5\u73af\u5883")
    }

    private fun getVerName(context: Context): String {
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
    /**
     * 注销时重置密码，微信绑定等数据
     */
    private fun resetData() {
        // 清空密码 (remembered in Hawk by the login screen)
        EasySharedPreferences.putSPValue("password", "")
        // The password is cleared in both stores. Clearing only one would leave it readable from
        // the other.
        Hawk.delete("password")
        // 清除微信id
        EasySharedPreferences.putSPValue("wxid", "")
        //更新提示微信重新绑定
        EasySharedPreferences.putSPValue("wx_binding_reset", true)

        // Empty strings are written rather than keys removed, so later reads of these keys get an
        // empty value instead of their caller's default.
        EasySharedPreferences.putSPValue("YZM_PHONE", "")
        EasySharedPreferences.putSPValue("YZM_CODE", "")
    }
}
