/*
 * Reads app-version parameters from a server response, saves each known key to shared preferences,
 * then runs the supplied callback. The untyped response is turned into JSON text with Gson and
 * read as a JSONObject. Its "appParame" array is then decoded into ParamsData entries, and each
 * entry's param_key picks the preference to write. When a throwable is passed in, nothing is
 * stored and the callback does not run.
 */
package com.cn.talrovo.chinafree.ui.me

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.entity.ParamsData

import org.json.JSONArray
import org.json.JSONObject

class AppVersionCallback(
    private val viewModel: MeViewModel,
    private val callback: () -> Unit
):(Any?, Throwable?) -> Unit {
    override fun invoke(params: Any?, throwable: Throwable?) {
        if (throwable == null) {
            // A missing "appParame" becomes an empty array, which decodes to an empty list, so no
            // preference is written.
            var versionInfo = JSONObject(Gson().toJson(params)).optJSONArray("appParame") ?: JSONArray("[]")
            var list: List<ParamsData>? = null
            val temp = versionInfo.toString()
            try {
                // A decode failure is logged and leaves list null, which the check below handles
                // the same as an empty list.
                list = Gson().fromJson(temp, object : TypeToken<List<ParamsData>>() {}.type)
            } catch (e: Exception) {
                EasyLog.DEFAULT.e("数据异常：$temp")
            }
            if (!list.isNullOrEmpty()) {
                list.forEach {
                    // Unknown keys are skipped; a repeated key overwrites the earlier value.
                    when (it.param_key) {
                        "mobile.url" -> {
                            EasySharedPreferences.putSPValue(
                                "updateUrl",
                                it.param_value
                            )
                        }
                        "mobile.isforced" -> {
                            // Only the exact string "true" stores true; "TRUE" or "1" store false.
                            EasySharedPreferences.putSPValue("isForced", "true" == it.param_value)
                        }
                        "mobile.name" -> {
                            EasySharedPreferences.putSPValue("versionName", it.param_value)
                        }
                        "mobile.version" -> {
                            EasySharedPreferences.putSPValue("versionCode", it.param_value.toInt())
                        }
                        "mobile.content" -> {
                            EasySharedPreferences.putSPValue("updateContent", it.param_value)
                        }
                    }
                }
            }
            // Runs whether or not any key was stored.
            callback()
        }
    }
}
