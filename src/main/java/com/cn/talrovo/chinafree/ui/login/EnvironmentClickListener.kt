/*
 * Lets the user pick a login environment from a popup. On each click it reloads the environment
 * list from shared preferences, falling back to the activity's defaultData, and stores the parsed
 * array in the activity's configData. The popup is limited to 80% of the screen height and 90% of
 * the window width. Choosing an entry saves its "environment" value and then calls the activity's
 * setIpAndPortConfig.
 */
package com.cn.talrovo.chinafree.ui.login

import android.view.View
import com.cn.talrovo.chinafree.widget.EnvironmentChangePopupView
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import org.json.JSONArray

class EnvironmentClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val configDataStr = EasySharedPreferences.getSPValue("environment_config_data", activity.defaultData)
        // JSONArray throws JSONException if the stored string is not a valid JSON array.
        activity.configData = JSONArray(configDataStr)

        XPopup.Builder(activity)
            .maxHeight((XPopupUtils.getScreenHeight(activity) * .8f).toInt())
            .maxWidth((XPopupUtils.getWindowWidth(activity) * 0.9f).toInt())
            .asCustom(EnvironmentChangePopupView(activity, activity.configData) { entity, selectIndex ->
                EasySharedPreferences.putSPValue("environment_config_data_select", entity.optString("environment"))
                activity.setIpAndPortConfig()
            }).show()
    }
}
