/*
 * Settings screen that binds three switches to boolean preferences and offers a reset entry. Each
 * switch reads its stored value, defaulting to on when unset, and writes every change straight
 * back. Turning off the SETTING_XSCZZAN switch also posts an empty CurrentWarmId on RxBus. The
 * reset entry clears stored login data and returns the user to the login screen.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Switch

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.login.LoginActivity
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.orhanobut.hawk.Hawk
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.event.CurrentWarmId
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.AppManager
import com.vincent.abcl.librarybase.utils.StatusBarUtil

class SettingActivity: CoreBaseActivity() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_setting
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        // The title is cleared before the toolbar becomes the action bar, so no title text is
        // shown, and the navigation icon closes the screen.
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        setSupportActionBar(findViewById(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener { finish() }

        findViewById<Switch>(R.id.switch_ssxxtzgx).isChecked = EasySharedPreferences.getSPValue("SETTING_SSXXTZGX",true)
        findViewById<Switch>(R.id.switch_ssxxtzgx).setOnCheckedChangeListener { buttonView, isChecked ->
            EasySharedPreferences.putSPValue("SETTING_SSXXTZGX",isChecked)
        }

        findViewById<Switch>(R.id.switch_yyzqdsztx).isChecked = EasySharedPreferences.getSPValue("SETTING_SHOW_AUTO_START_HELP",true)
        findViewById<Switch>(R.id.switch_yyzqdsztx).setOnCheckedChangeListener { buttonView, isChecked ->
            EasySharedPreferences.putSPValue("SETTING_SHOW_AUTO_START_HELP",isChecked)
        }

        findViewById<Switch>(R.id.switch_xsczzan).isChecked = EasySharedPreferences.getSPValue("SETTING_XSCZZAN",true)
        findViewById<Switch>(R.id.switch_xsczzan).setOnCheckedChangeListener { buttonView, isChecked ->
            EasySharedPreferences.putSPValue("SETTING_XSCZZAN",isChecked)
            // Only the switch-off case posts the empty id; switching on posts nothing.
            if(!isChecked){
                RxBus.post(CurrentWarmId(""))
            }
        }

        // Reset blanks the environment selection, the saved password in both SharedPreferences and
        // Hawk, and the WeChat id. It then sets wx_binding_reset to true and finishes the
        // activities AppManager tracks before starting LoginActivity.
        findViewById<LinearLayout>(R.id.ll_reset).setOnClickListener {
            EasySharedPreferences.putSPValue("environment_config_data_select","")
            EasySharedPreferences.putSPValue("password","")
            Hawk.delete("password")
            EasySharedPreferences.putSPValue("wxid","")
            EasySharedPreferences.putSPValue("wx_binding_reset",true)  //是重置微信绑定关系 标记
            AppManager.finishAllActivity()
            startActivity(Intent(this, LoginActivity::class.java))
        }

    }
}
