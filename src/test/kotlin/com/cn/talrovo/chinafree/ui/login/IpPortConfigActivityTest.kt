package com.cn.talrovo.chinafree.ui.login

import android.widget.EditText
import android.widget.RadioGroup
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.http.FreeApi
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** J3: the hidden server screen adds an environment, switches to it and resets to the built-in one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class IpPortConfigActivityTest {

    @Test
    fun addSelectAndResetAnEnvironment() {
        FreeApi.Config.resetAll("")
        val builtIn = FreeApi.Config.serverUrl
        val activity = Robolectric.buildActivity(IpPortConfigActivity::class.java).setup().get()
        val group = activity.findViewById<RadioGroup>(R.id.rg_hj)
        val fromAsset = group.childCount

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
    }
}
