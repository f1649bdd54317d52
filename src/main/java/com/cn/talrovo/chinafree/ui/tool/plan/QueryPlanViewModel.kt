/*
 * A view model that exposes query results as LiveData. queryForKnowledgeBase builds a JSON body,
 * sends it through RefreshTokenRequest, merges the plans from every page in the response map into
 * one PolicePlan list and posts it to resultData. Success and failure both call requestEnd, and
 * the request's disposable is kept in mCompositeDisposable.
 */
package com.cn.talrovo.chinafree.ui.tool.plan

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.entity.PolicePlan
import com.vincent.abcl.library_core.entity.TargetBean
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import per.goweii.rxhttp.kt.request.ResultCallback

class QueryPlanViewModel : BaseViewModel() {

    val resultData: MutableLiveData<List<PolicePlan>> = MutableLiveData()
    val resultMapData: MutableLiveData<HashMap<String, List<PolicePlan>>> = MutableLiveData()
    val targetData: MutableLiveData<List<TargetBean>> = MutableLiveData()

    fun queryPlan(type: String, level: String, target: String) {
    }

    fun queryTargetNew(type: String, level: String) {
    }

    /**
     * current and size select the page and key is the keyword; array is joined into queryType with
     * commas, so ["a","b","c"] gives "a,b,c" and an empty array gives "".
     */
    fun queryForKnowledgeBase(current: Int, size: Int, key: String, array: Array<String>) {
        val data = hashMapOf<String, Any>(
            "size" to size,
            "keyword" to key
        )
        val a = StringBuffer()
        // A comma is appended after every element except the last, so there is no trailing comma.
        array.forEachIndexed { index, s ->
            if (index < array.size - 1) {
                a.append("$s,")
            } else {
                a.append(s)
            }
        }
        data["queryType"] = a.toString()
        data["current"] = current
        val disposable = RefreshTokenRequest.request(
            FreeApi.api().queryForKnowledgeBase(
                RequestBody.create(
                    "application/json".toMediaTypeOrNull(),
                    Gson().toJson(data)
                )
            ),
            object : ResultCallback<HashMap<String, PageEntity<Any>>?>() {
                // The items arrive as Any, so each one is turned back into JSON with Gson and
                // parsed as a PolicePlan. Plans from all keys are merged in map iteration order. A
                // null body posts nothing, and an empty map posts an empty list.
                override fun onSuccess(code: Int, data: HashMap<String, PageEntity<Any>>?) {
                    requestEnd()
                    data?.let { map ->
                        val list = ArrayList<PolicePlan>()
                        map.forEach {
                            map[it.key]?.data?.forEach { m ->
                                list.add(Gson().fromJson(Gson().toJson(m), PolicePlan::class.java))
                            }
                        }
                        resultData.postValue(list)
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    // This passes -1 to requestEnd, unlike the success path, then logs the code
                    // and message and shows a generic failure toast.
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("queryForKnowledgeBase onFailed $code  $msg")
                    EasyToast.DEFAULT.show("请求失败")
                }
            })
        // The disposable is added to the composite so it is held together with the model's other
        // requests.
        mCompositeDisposable.add(disposable)
    }
}
