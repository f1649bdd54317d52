/*
 * Lets the user pick, add, replace or reset the server environment the app talks to, and toggles a
 * few debug and feature flags. The environments are a JSON array kept in shared preferences under
 * "environment_config_data", seeded from a bundled asset. setEnvironmentConfig rebuilds the radio
 * group from that array and re-checks the stored selection. The group's listener then calls
 * setEnvironment, which writes the entry into FreeApi.Config, refreshes the HTTP base URL and
 * fills the edit form. submit validates the form, then replaces or appends an entry, saves the
 * array and rebuilds the list, so the selected environment is applied again.
 */
package com.cn.talrovo.chinafree.ui.login

import android.os.Bundle
import android.view.View
import android.widget.RadioButton

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.utils.ConfigUtils
import com.cn.talrovo.chinafree.utils.Logger
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.http.FreeApi

import kotlinx.android.synthetic.main.activity_ip_port_config.*

import org.json.JSONArray
import org.json.JSONObject

import per.goweii.rxhttp.kt.request.RequestClientManager

class IpPortConfigActivity : CoreBaseActivity() {

    /**
     * Suppresses the "switched" toast for the automatic selection made on opening; it is also
     * cleared when no stored selection matches, so later manual picks do show the toast.
     */
    private var isFirst = true
    /**
     * JSON array text used as the default whenever no environment list is stored yet; falls back
     * to an empty array when the asset cannot be read.
     */
    private var defaultData = "[]"
    /**
     * Last radio id handled by the group listener, so a repeated callback for the same id is
     * ignored; clearCheck resets it to -1.
     */
    private var mCheckedId = -1

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_ip_port_config
    }

    override fun initView() {
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }

        // The listener toggles rather than sets the logger, so it only stays in step because
        // isChecked is first set from the logger's current state.
        switch_log.isChecked = Logger.isShowLogger()
        switch_log.setOnCheckedChangeListener { _, _ ->
            Logger.switchLogger()
        }
        switch_password_md5.isChecked = EasySharedPreferences.getSPValue("password_md5", true)
        switch_password_md5.setOnCheckedChangeListener { _, isChecked ->
            EasySharedPreferences.putSPValue("password_md5", isChecked)
        }
        switch_xbp2s.isChecked = FunConfigConstant.SFXBP2S
        switch_xbp2s.setOnCheckedChangeListener { _, isChecked ->
            FunConfigConstant.SFXBP2S = isChecked
        }
        switch_jdljcj.isChecked = FunConfigConstant.SFJDLJCJ
        // This one switch drives two flags at once, writing the same value to both.
        switch_jdljcj.setOnCheckedChangeListener { _, isChecked ->
            FunConfigConstant.SFYXHJXZ = isChecked
            FunConfigConstant.SFJDLJCJ = isChecked
        }
        tv_clear.setOnClickListener {
            // An empty selection means setEnvironmentConfig below checks no button, so nothing is
            // re-applied after the reset.
            EasySharedPreferences.putSPValue("environment_config_data_select", "")

            FreeApi.Config.resetAll("")
            FreeApi.ApiPath.resetAll("")
            // The reset serverUrl has to be pushed to the request client, or requests keep using
            // the previous environment's base URL.
            RequestClientManager.refreshBaseUrl(FreeApi.Config.serverUrl)
            setEnvironmentConfig()
            EasyToast.DEFAULT.show("重置成功")
        }

        ll_environment.visibility = View.GONE
        // the tag tells whether the edit panel is open, so the next click submits
        btn_add.tag = false
        btn_add.setOnClickListener {
            if (it.tag as Boolean) {
                submit()
            } else {
                ll_environment.visibility = View.VISIBLE
                btn_add.text = "完成"
            }
            // The tag follows the panel, so it stays set when submit returns early on a missing
            // field and the next click submits again.
            it.tag = ll_environment.visibility == View.VISIBLE
        }

        tv_build_environment.text =
            "打包时默认环境：https://server.example:10000/HOST_URL_TOKEN_PLACEHOLDER/(true)"
        val assetsContent = ConfigUtils.getAssetsContent("DeploymentEnvironment.json")
        defaultData = assetsContent ?: "[]"
        // Radio ids are indices into the stored array, so the checked id picks the entry directly.
        // For example, id 2 applies configData[2], and the -1 sent by clearCheck is skipped by the
        // >= 0 check.
        rg_hj.setOnCheckedChangeListener { _, checkedId ->
            if (mCheckedId == checkedId) {
                return@setOnCheckedChangeListener
            }
            mCheckedId = checkedId
            if (checkedId >= 0) {
                // Writing back the value just read saves the asset defaults the first time a
                // selection is made.
                val spData = EasySharedPreferences.getSPValue("environment_config_data", defaultData)
                EasySharedPreferences.putSPValue("environment_config_data", spData)
                val configData = JSONArray(spData)
                if (checkedId < configData.length()) {
                    setEnvironment(configData.getJSONObject(checkedId))
                }
            }
        }
        setEnvironmentConfig()
    }

    private fun submit() {
        // Required fields are checked in form order, and the first empty one shows a toast and
        // returns without saving anything. basePath and isOpenP2s may be left empty.
        val configUrl = JSONObject()
        val environmentName = et_environment_name.text.toString()
        if (environmentName.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("请输入部署环境名称")
            return
        }
        configUrl.put("environmentName", environmentName)
        val environment = et_environment.text.toString()
        if (environment.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("请输入部署环境唯一标识")
            return
        }
        configUrl.put("environment", environment)
        val baseUrl = et_ip_port.text.toString()
        if (baseUrl.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("请输入ip端口地址")
            return
        }
        val baseUrlWithScheme = if (baseUrl.startsWith("http")) baseUrl else "http://$baseUrl"
        configUrl.put("baseUrl", baseUrlWithScheme)
        val basePath = et_token.text.toString()
        configUrl.put("basePath", basePath)
        val isOpenP2s = et_is_open_p2s.text.toString()
        configUrl.put("isOpenP2s", isOpenP2s)
        val loginProject = et_login_project.text.toString()
        if (loginProject.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("请输入登录项目")
            return
        }
        configUrl.put("loginProject", loginProject)
        val cfProject = et_cf_project.text.toString()
        if (cfProject.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("请输入接处警项目")
            return
        }
        configUrl.put("cfProject", cfProject)
        val znzhProject = et_znzh_project.text.toString()
        if (znzhProject.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("请输入智能指挥项目")
            return
        }
        configUrl.put("znzhProject", znzhProject)
        val cfmdm2Project = et_cfmdm2_project.text.toString()
        if (cfmdm2Project.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("请输入数据管理平台2项目")
            return
        }
        configUrl.put("cfmdm2Project", cfmdm2Project)

        val configData =
            JSONArray(EasySharedPreferences.getSPValue("environment_config_data", defaultData))
        var isHave = false
        // Entries are matched on the "environment" key. The first match is overwritten field by
        // field, keeping its position and therefore its radio id; otherwise the new entry is
        // appended.
        for (i in 0 until configData.length()) {
            if (environment.equals(configData.getJSONObject(i).optString("environment"))) {
                isHave = true
                configData.getJSONObject(i).put("environmentName", configUrl.get("environmentName"))
                configData.getJSONObject(i).put("environment", configUrl.get("environment"))
                configData.getJSONObject(i).put("baseUrl", configUrl.get("baseUrl"))
                configData.getJSONObject(i).put("basePath", configUrl.get("basePath"))
                configData.getJSONObject(i).put("isOpenP2s", configUrl.get("isOpenP2s"))
                configData.getJSONObject(i).put("loginProject", configUrl.get("loginProject"))
                configData.getJSONObject(i).put("cfProject", configUrl.get("cfProject"))
                configData.getJSONObject(i).put("znzhProject", configUrl.get("znzhProject"))
                configData.getJSONObject(i).put("cfmdm2Project", configUrl.get("cfmdm2Project"))
                break
            }
        }
        if (isHave) {
            EasyToast.DEFAULT.show("唯一环境标识已存在，替换对应环境数据")
        } else {
            configData.put(configUrl)
            val radioButton = RadioButton(this)
            radioButton.id = configData.length() - 1
            radioButton.text = "${configData.length()}." + environmentName
            rg_hj.addView(radioButton)
            EasyToast.DEFAULT.show("新环境添加成功")
        }
        // Saving before the rebuild lets setEnvironmentConfig re-read the new array. If the edited
        // entry is the selected one, its new values are applied through the listener.
        EasySharedPreferences.putSPValue("environment_config_data", configData.toString())
        setEnvironmentConfig()

        ll_environment.visibility = View.GONE
        btn_add.text = "添加/修改环境"
    }

    private fun setEnvironmentConfig() {
        // The group is fully rebuilt, so radio ids always equal the current array indices.
        rg_hj.removeAllViewsInLayout()
        val environment_config_data = EasySharedPreferences.getSPValue("environment_config_data", defaultData)
        val configData = JSONArray(environment_config_data)
        val currentSelect = EasySharedPreferences.getSPValue("environment_config_data_select", "")
        var currentIndex = -1
        for (i in 0 until configData.length()) {
            val radioButton = RadioButton(this)
            radioButton.id = i
            val name = configData.getJSONObject(i).optString("environmentName")
            val ipPort = configData.getJSONObject(i).optString("baseUrl")
            val basePath = configData.getJSONObject(i).optString("basePath")
            radioButton.text = "【${i + 1}】  $name($ipPort$basePath)"
            rg_hj.addView(radioButton)
            if (currentSelect == configData.getJSONObject(i).optString("environment")) {
                currentIndex = i
            }
        }
        // clearCheck fires the listener with -1, which resets mCheckedId. This lets the following
        // check re-apply the entry even when its index is unchanged.
        rg_hj.clearCheck()
        if (currentIndex in (0 until configData.length())) {
            rg_hj.check(currentIndex)
        } else {
            isFirst = false
        }
    }

    /**
     * Stores the entry's key as the current selection, then derives every FreeApi.Config value
     * from the entry. Entries saved by submit carry no systemCode or systemName keys, so those
     * come from the asset data only.
     */
    private fun setEnvironment(configUrl: JSONObject) {
        EasySharedPreferences.putSPValue("environment_config_data_select", configUrl.optString("environment"))

        FreeApi.Config.environment = configUrl.optString("environment")
        FreeApi.Config.hostUrlToken = configUrl.optString("basePath")
        FreeApi.Config.systemCode = configUrl.optString("systemCode")
        FreeApi.Config.systemName = configUrl.optString("systemName")
        FreeApi.Config.serverUrl = configUrl.optString("baseUrl") + FreeApi.Config.hostUrlToken
        // Only the exact text "true" turns this on; "TRUE" or an empty value leaves it off.
        FreeApi.Config.openP2s = configUrl.optString("isOpenP2s") == "true"
        FreeApi.Config.loginUrl = FreeApi.Config.nameCall(configUrl.optString("loginProject"))
        FreeApi.Config.cfUrl = FreeApi.Config.nameCall(configUrl.optString("cfProject"))
        FreeApi.Config.znzhUrl = FreeApi.Config.nameCall(configUrl.optString("znzhProject"))
        FreeApi.Config.SJGLUrl2 = FreeApi.Config.nameCall(configUrl.optString("cfmdm2Project"))

        FreeApi.ApiPath.resetAll("")
        // The API paths are reset first, then the request client is pointed at the new server, so
        // later calls go to the chosen environment.
        RequestClientManager.refreshBaseUrl(FreeApi.Config.serverUrl)

        // The form is filled from the applied entry, so submitting unchanged data replaces that
        // same entry.
        et_environment_name.setText(configUrl.optString("environmentName"))
        et_environment.setText(configUrl.optString("environment"))
        et_ip_port.setText(configUrl.optString("baseUrl"))
        et_token.setText(configUrl.optString("basePath"))
        et_is_open_p2s.setText(configUrl.optString("isOpenP2s"))
        et_login_project.setText(configUrl.optString("loginProject"))
        et_cf_project.setText(configUrl.optString("cfProject"))
        et_znzh_project.setText(configUrl.optString("znzhProject"))
        et_cfmdm2_project.setText(configUrl.optString("cfmdm2Project"))

        if (!isFirst) {
            EasyToast.DEFAULT.show("环境切换成功")
        } else {
            isFirst = false
        }
    }
}
