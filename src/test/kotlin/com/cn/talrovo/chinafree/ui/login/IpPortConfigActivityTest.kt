package com.cn.talrovo.chinafree.ui.login

import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.http.FreeApi
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The hidden server screen (5 taps on the login screen) lists the asset's environments, adds one, switches to it, resets to the built-in one, and sets its switches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class IpPortConfigActivityTest {

    @Test
    fun addSelectAndResetAnEnvironment() {
        FreeApi.Config.resetAll("")
        val builtIn = FreeApi.Config.serverUrl
        // the hidden entry: 5 quick taps on the login screen's v_config
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        while (shadowOf(login).nextStartedActivity != null) Unit
        repeat(5) { login.findViewById<android.view.View>(R.id.v_config).performClick() }
        val entry = shadowOf(login).nextStartedActivity
        assertEquals(IpPortConfigActivity::class.java.name, entry.component?.className)
        val activity = Robolectric.buildActivity(IpPortConfigActivity::class.java, entry).setup().get()
        val group = activity.findViewById<RadioGroup>(R.id.rg_hj)
        val fromAsset = group.childCount
        assertEquals("【1】  本机演示环境(http://127.0.0.1:18080/stub/)", (group.getChildAt(0) as TextView).text.toString())

        activity.findViewById<android.view.View>(R.id.btn_add).performClick()
        mapOf(
            R.id.et_environment_name to "备用环境", R.id.et_environment to "spare",
            R.id.et_ip_port to "127.0.0.1:18081/", R.id.et_token to "spare/", R.id.et_is_open_p2s to "false",
            R.id.et_login_project to "xfjy_dl", R.id.et_cf_project to "xfjy_app_czpb",
            R.id.et_znzh_project to "xfjy_app_czpb", R.id.et_cfmdm2_project to "xfjy_app_czpb"
        ).forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }
        activity.findViewById<android.view.View>(R.id.btn_add).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("新环境添加成功", ShadowToast.getTextOfLatestToast())
        assertEquals(fromAsset + 1, group.childCount)
        assertEquals(fromAsset + 1, JSONArray(EasySharedPreferences.getSPValue("environment_config_data", "[]")).length())

        group.check(fromAsset)
        ShadowLooper.idleMainLooper()
        assertEquals("spare", EasySharedPreferences.getSPValue("environment_config_data_select", ""))
        assertEquals("http://127.0.0.1:18081/spare/", FreeApi.Config.serverUrl)

        activity.findViewById<android.view.View>(R.id.tv_clear).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast())
        assertEquals("", EasySharedPreferences.getSPValue("environment_config_data_select", ""))
        assertEquals(builtIn, FreeApi.Config.serverUrl)

        // the switches: MD5 of the password off; stand-alone JCJ login on (it also allows the environment choice), then off
        activity.findViewById<CompoundButton>(R.id.switch_password_md5).performClick()
        assertFalse(EasySharedPreferences.getSPValue("password_md5", true))
        val jcj = activity.findViewById<CompoundButton>(R.id.switch_jdljcj)
        jcj.performClick()
        assertTrue(FunConfigConstant.SFJDLJCJ && FunConfigConstant.SFYXHJXZ)
        jcj.performClick()
        assertFalse(FunConfigConstant.SFJDLJCJ || FunConfigConstant.SFYXHJXZ)
    }
}
