/*
 * Loads suggestion categories and suggestion lists, submits suggestions and opens a support chat,
 * publishing results through LiveData that a screen observes. The list loads always post a list,
 * which is empty when the server returns nothing. The chat flow has two steps: getPzData reads a
 * configuration entry, and creatChatSession merges the user's profile with a contact, requests a
 * chat id and posts a descriptor to mSession.
 */
package com.cn.talrovo.chinafree.ui.yyjc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.DataBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.DictBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetPzxxData
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetSjzd
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetYjjyList
import com.cn.talrovo.chinafree.ui.yyjc.bean.SaveYjjyData
import com.cn.talrovo.chinafree.ui.yyjc.bean.YjjyListBean
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.http.FreeApi
import org.json.JSONObject
import per.goweii.rxhttp.kt.request.ResultCallback

class SuggestionViewModel : BaseViewModel() {
    /**
     * Filled from the dictionary lookup keyed "YJJYFL".
     */
    val listFlData = MutableLiveData<List<DictBean>>()
    val listData = MutableLiveData<List<YjjyListBean>>()
    /**
     * Set to true only after saveYjjy returns, so the screen knows the submit finished.
     */
    val back = MutableLiveData(false)
    /**
     * JSON text with class, fid and fname, posted only when the success response is non-null.
     */
    val mSession = MutableLiveData<String>()

    fun getFlData() {
        viewModelScope.netLaunch({
            ApiClient.api.getSjzd(GetSjzd("YJJYFL")).run {
                if (!isNullOrEmpty()) listFlData.postValue(this!!) else listFlData.postValue(
                    ArrayList()
                )
            }

        })
    }

    fun getData(fl: String, xzqhdm: String, keyword: String = "", page: Int = 1) {
        viewModelScope.netLaunch({
            ApiClient.api.getYjjy(GetYjjyList(fl, xzqhdm, keyword, page)).run {
                // An empty or null page shows a toast and posts an empty list, so the previous
                // results are replaced rather than kept.
                if (!this.records.isNullOrEmpty()) listData.postValue(this.records!!)
                else {
                    EasyToast.DEFAULT.show("暂无相关数据")
                    listData.postValue(ArrayList())
                }
            }
        }, {
            requestEnd(-1)
            false
        })
    }

    fun save(fl: String, zwnr: String, zpr: String) {
        viewModelScope.netLaunch({
            DataBean(SaveYjjyData(fl, zwnr, zpr)).run {
                // If saveYjjy throws, the rest of this block is skipped and back stays false.
                ApiClient.api.saveYjjy(this)
                back.value = true
                EasyToast.DEFAULT.show("提交成功")
            }
        }, {
            requestEnd(-1)
            false
        })
    }

    fun getPzData() {
        viewModelScope.netLaunch({
            val data = ApiClient.api.getPzxx(GetPzxxData("ZDJSZCXX"))
            // Only the first entry's param_value is used; with no entries the built-in contact
            // applies.
            if (!data.isNullOrEmpty()) {
                creatChatSession(data[0].param_value)
            } else {
                creatChatSession()
            }
        }, {
            requestEnd(-1)
            false
        })
    }

    // Without a configured contact (or with an unparsable one) the built-in support contact is used
    fun creatChatSession(param: String? = "") {
        val data = HashMap<String, Any>();
        data["class"] = 1;
        // The u-fields describe the current user; a null attachment or phone is sent as an empty
        // string.
        data["uid"] = getUserEntity().id;
        data["uname"] = getUserEntity().name;
        data["udept"] = getUserEntity().dept_name;
        data["ufjtp"] = getUserEntity().fjtp ?: "";
        data["utel"] = getUserEntity().yddh ?: "";
        // A configured value that fails to parse falls back to the built-in support contact.
        try {
            val temp =
                (param ?: "").ifEmpty { "{\"fid\":\"9a32bcb0a8b711ebb8107f0225ea5ccc\",\"fname\":\"技术支持\",\"udept\":\"示例单位\",\"ufjtp\":\"\",\"ftel\":\"13000000000\",\"fdept\":\"示例单位\",\"ffjtp\":\"\"}" }
            // Every backslash is removed first, so an escaped value such as {\"fid\":\"a\"} parses
            // as {"fid":"a"}; optString turns missing keys into empty strings.
            val json = JSONObject(temp.replace("\\", ""))
            data["fid"] = json.optString("fid")
            data["fname"] = json.optString("fname")
            data["fdept"] = json.optString("fdept")
            data["ffjtp"] = json.optString("ffjtp")
            data["ftel"] = json.optString("ftel")
        } catch (e: Exception) {
            EasyLog.DEFAULT.e(e.message)
            // A bad configured value retries once with the default; if the default fails, param is
            // empty and the request goes out without contact fields.
            if (!param.isNullOrEmpty()) {
                creatChatSession()
                return
            }
        }


        // The merged map is sent as one JSON string under the single "data" key.
        request(
            FreeApi.api().searchChatOnlyId(
                FreeApi.ApiPath.ZNZH_CHAT_SEARCHCHATONLYID,
                hashMapOf("data" to Gson().toJson(data)).createBody()
            ),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e(msg)
                    EasyToast.DEFAULT.show(msg ?: "会话创建失败")
                }

                override fun onSuccess(code: Int, resp: Any?) {
                    if (null != resp) {
                        val chatInfo = Gson().toJson(resp)
                        val chatInfoJson = JSONObject(chatInfo)
                        val id = chatInfoJson.optString("id")
                        // When no fid was parsed, the server's chat id takes its place; for
                        // example, fid "" and id "42" give {"class":1,"fid":"42","fname":""}.
                        val fid = data["fid"]?.toString() ?: ""
                        val jsonChat = JSONObject()
                            .put("class", 1)
                            .put("fid", if (fid.isEmpty()) id else fid)
                            .put("fname", data["fname"]?.toString() ?: "")
                        mSession.postValue(jsonChat.toString())
                        requestEnd()
                    } else requestEnd(-1)
                }

            })

    }
}
