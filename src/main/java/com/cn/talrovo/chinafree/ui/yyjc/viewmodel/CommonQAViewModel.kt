/*
 * Backs a Q&A screen in three parts. It loads the category dictionary into listFlData. It submits
 * an entry and sets back once the save call returns. It requests a chat session and posts the
 * result to mSession as a JSON string. Network work runs through netLaunch coroutines, or through
 * an RxHttp callback for the session, and the callbacks report the outcome through requestEnd with
 * 0 for success and -1 for failure.
 */
package com.cn.talrovo.chinafree.ui.yyjc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.CjdyListBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.DataBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.DictBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetSjzd
import com.cn.talrovo.chinafree.ui.yyjc.bean.SaveYjjyData
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.http.FreeApi

import org.json.JSONObject

import per.goweii.rxhttp.kt.core.RxHttp
import per.goweii.rxhttp.kt.request.ResultCallback

class CommonQAViewModel : BaseViewModel() {

    val listFlData = MutableLiveData<List<DictBean>>()
    val listData = MutableLiveData<List<CjdyListBean>>()
    val back = MutableLiveData(false)
    val mSession = MutableLiveData<String>()

    /**
     * Queries the data dictionary with the code CJDYFL. A null or empty reply posts an empty list
     * instead of null, so observers of listFlData receive a list in every case.
     */
    fun getFlData() {
        viewModelScope.netLaunch({
            val data = ApiClient.api.getSjzd(GetSjzd("CJDYFL"))
            if (!data.isNullOrEmpty()) {
                listFlData.postValue(data)
            } else {
                listFlData.postValue(arrayListOf())
            }
        })
    }

    /**
     * Wraps the three arguments in SaveYjjyData inside DataBean. back and the success toast are
     * set only after saveYjjy returns without throwing. On error the request ends with -1 and the
     * lambda returns false to netLaunch.
     */
    fun save(fl: String, zwnr: String, zpr: String) {
        viewModelScope.netLaunch({
            ApiClient.api.saveYjjy(
                DataBean(
                    SaveYjjyData(
                        fl,
                        zwnr, zpr
                    )
                )
            )
            back.value = true
            EasyToast.DEFAULT.show("提交成功")
        } , error = {
            requestEnd(-1)
            return@netLaunch false
        })
    }

    /**
     * Sends the current user's id, name and department, plus fjtp and yddh (each an empty string
     * when null), as one JSON string under the key data. The reply becomes the session descriptor
     * posted to mSession.
     */
    fun creatChatSession() {
        val data = hashMapOf<String, Any>(
            "class" to 1,
            "uid" to getUserEntity().id,
            "uname" to getUserEntity().name,
            "udept" to getUserEntity().dept_name,
            "ufjtp" to (getUserEntity().fjtp ?: ""),
            "utel" to (getUserEntity().yddh ?: "")
        )
        RxHttp.request(FreeApi.api().searchChatOnlyId(
            FreeApi.ApiPath.ZNZH_CHAT_SEARCHCHATONLYID,
            createBody(hashMapOf("data" to Gson().toJson(data)))
        ))
            .request(object : ResultCallback<Any>() {
                // Ends the request with -1 and shows the server message, or the default text when
                // msg is null.
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e(msg)
                    EasyToast.DEFAULT.show(msg ?: "会话创建失败")
                }

                override fun onSuccess(code: Int, session: Any?) {
                    if (session != null) {
                        // Serialises the untyped reply back to JSON so its id field can be read;
                        // optString yields an empty string when id is absent.
                        val id = JSONObject(Gson().toJson(session)).optString("id")
                        // An fid in the request map takes precedence, but the map built above has
                        // no fid key, so fid falls back to the session id.
                        var fid = data["fid"]?.toString() ?: ""
                        var fname = ""
                        if (fid.isEmpty()) {
                            fid = id
                        }
                        // fname stays empty unless the request map holds an fname entry.
                        data["fname"]?.apply { fname = this.toString() }
                        // For a reply whose id is 42, the posted string carries class 1, fid 42
                        // and an empty fname.
                        val jkObj = JSONObject().put("class", 1).put("fid", fid).put("fname", fname)
                        mSession.postValue(jkObj.toString())
                        requestEnd(0)
                    } else {
                        // A null reply counts as a failure, and no toast is shown.
                        requestEnd(-1)
                    }
                }
            })
    }
}
