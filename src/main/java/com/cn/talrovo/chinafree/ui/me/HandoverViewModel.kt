/*
 * Loads handover data from FreeApi and publishes it through LiveData for the handover screens.
 * getData starts two separate requests through RefreshTokenRequest, with type 1 and type 2, which
 * fill mCurrentData and mHistoryData, and keeps both disposables in mCompositeDisposable.
 * getJjbList builds a page of JjbInfo by hand from the response JSON and posts it to mJjbInfoList.
 * confirmChangeShifts sends a map as one JSON string and hands the server's answer to a callback.
 * Both of these go through the base class's request and report completion with requestEnd.
 */
package com.cn.talrovo.chinafree.ui.me

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.HandoverData
import com.vincent.abcl.library_core.entity.JjbInfo
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest

import org.json.JSONObject

import per.goweii.rxhttp.kt.request.ResultCallback

class HandoverViewModel : BaseViewModel() {

    /**
     * Filled only by getJjbList, which asks for pages of 10.
     */
    val mJjbInfoList = MutableLiveData<PageEntity<JjbInfo>>()

    /**
     * Set with value, which LiveData allows only on the main thread, so this relies on
     * ResultCallback being invoked there.
     */
    val mCurrentData: MutableLiveData<List<HandoverData>> = MutableLiveData()
    val mHistoryData = MutableLiveData<List<HandoverData>>()

    /**
     * The two requests are independent: either can succeed or fail alone, and unlike the other
     * methods neither calls requestEnd.
     */
    fun getData() {
        val currentDis = RefreshTokenRequest.request(
            FreeApi.api().getHandoverData(createBody(hashMapOf("type" to 1))),
            object : ResultCallback<List<HandoverData>>() {
                override fun onSuccess(code: Int, data: List<HandoverData>?) {
                    // On null data only a toast appears; the LiveData keeps its previous list, so
                    // observers get no new value.
                    if (data != null) {
                        mCurrentData.value = data
                    } else {
                        EasyToast.DEFAULT.show("服务器数据有问题")
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getData current onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "请求失败")
                }

            })
        val historyDis = RefreshTokenRequest.request(
            FreeApi.api().getHandoverData(createBody(hashMapOf("type" to 2))),
            object : ResultCallback<List<HandoverData>>() {
                override fun onSuccess(code: Int, data: List<HandoverData>?) {
                    if (data != null) {
                        mHistoryData.value = data
                    } else {
                        EasyToast.DEFAULT.show("服务器数据有问题")
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getData history onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "请求失败")
                }

            })
        mCompositeDisposable.apply {
            add(currentDis)
            add(historyDis)
        }
    }

    fun getJjbList(
        zt: Int,
        stype: String,
        current: Int,
        startDate: String,
        endDate: String
    ) {
        // size is fixed at 10 and isapp at "1"; current is the page number the caller asks for.
        request(FreeApi.api().getJjbList(createBody(hashMapOf(
            "zt" to zt,
            "stype" to stype,
            "size" to 10,
            "current" to current,
            "startDate" to startDate,
            "endDate" to endDate,
            "isapp" to "1"
        ))), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, data: Any?) {
                // When data is null nothing is posted and requestEnd is not called.
                if (data != null) {
                    // data arrives untyped, so it is written back to JSON with Gson and read with
                    // org.json. getJSONArray throws JSONException if "data" is missing or is not
                    // an array.
                    val obj: JSONObject = JSONObject(Gson().toJson(data))
                    val array = obj.getJSONArray("data")
                    val tmp: MutableList<JjbInfo> = ArrayList()
                    for (i in 0 until array.length()) {
                        val objItem = array.getJSONObject(i)
                        // optString returns "" for a missing key, so absent fields become empty
                        // strings rather than null.
                        tmp.add(
                            JjbInfo(
                                objItem.optString("id"),
                                objItem.optString("zbrq"),
                                objItem.optString("tjryid"),
                                objItem.optString("jbr"),
                                objItem.optString("gznr"),
                                objItem.optString("zt"),
                                objItem.optString("ztmc"),
                                objItem.optString("fj"),
                                objItem.optString("zbxfjgid"),
                                objItem.optString("zbxfjgmc"),
                                objItem.optString("jiebr"),
                                objItem.optString("jiebrxm")
                            )
                        )
                    }
                    // The constructor values are placeholders: total and current are replaced from
                    // the response, and optInt gives 0 when a key is missing. For example, total
                    // 25 and current 3 in the response give a page with total 25 and current 3.
                    val jjbListInfo = PageEntity<JjbInfo>(10, 1, 1)
                    jjbListInfo.total = obj.optInt("total")
                    jjbListInfo.current = obj.optInt("current")
                    jjbListInfo.data = tmp
                    // postValue may be called from any thread and delivers on the main thread;
                    // several posts before delivery keep only the last.
                    mJjbInfoList.postValue(jjbListInfo)
                    requestEnd()
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryJjbList onFailed $code  $msg")
                EasyToast.DEFAULT.show(msg ?: "查询交接班请求失败")
                requestEnd()
            }
        })
    }

    fun confirmChangeShifts(data: HashMap<String, Any>, callback: (data: Any?) -> Unit) {
        // The whole map becomes one JSON string under the key "data", so a map {a=1} is sent as
        // the string {"a":1}, not as nested fields.
        val body = createBody(hashMapOf("data" to Gson().toJson(data)))
        request(FreeApi.api().addJjb(body), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, dataResult: Any?) {
                EasyToast.DEFAULT.show("确认成功")
                // The callback runs only on success, before requestEnd(); a failure skips it and
                // calls requestEnd(-1) instead.
                callback(dataResult)
                requestEnd()
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("addHandover onFailed $code  $msg")
                EasyToast.DEFAULT.show(msg ?: "确认失败")
                requestEnd(-1)
            }
        })
    }
}
