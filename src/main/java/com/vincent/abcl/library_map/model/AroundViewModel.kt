/*
 * Queries the server for resources around a point, grouped by type, and publishes them through
 * mAroundResult. The type ids are flattened into a comma list, the request goes through the base
 * class's request helper, and on success each resource's coordinates are normalised before the
 * whole list is posted.
 */
package com.vincent.abcl.library_map.model

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.AroundSelectEntity
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class AroundViewModel : BaseViewModel() {

    val mAroundResult = MutableLiveData<List<AroundSelectEntity>>()

    /**
     * 查询指定条件服务器信息列表
     */
    fun queryAroundSelect(radius: String, type: IntArray, x: String, y: String, key: String = "") {
        // Gson turns the IntArray into a JSON array such as "[3,7,9]", and removing the first and
        // last characters leaves "3,7,9" for the lxs field; an empty array gives "[]", which
        // becomes "".
        val typesJson = Gson().toJson(type)
        // 去掉 JSON 数组两端的方括号
        val lb = typesJson.subSequence(1, typesJson.length - 1).toString()
        val map = hashMapOf("buffer" to radius, "lxs" to lb, "x" to x, "y" to y, "key" to key)
        request(FreeApi.api().getAroundSelect(createBody(map)), object : ResultCallback<MutableList<AroundSelectEntity>>() {
            override fun onSuccess(code: Int, data: MutableList<AroundSelectEntity>?) {
                // On null data only a toast is shown, so observers keep whatever value they last
                // received.
                if (data == null) {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                    return
                }
                for (typeGroup in data) {
                    if (typeGroup != null) {
                        if (typeGroup.list != null) {
                            for (resource in typeGroup.list!!) {
                                if (resource.gis_x.isNullOrEmpty()) resource.gis_x = "0.0"
                                resource.gis_x = String.format("%.6f", resource.gis_x!!.toDouble())

                                if (resource.gis_y.isNullOrEmpty()) resource.gis_y = "0.0"
                                resource.gis_y = String.format("%.6f", resource.gis_y!!.toDouble())
                            }
                        }
                    }
                }
                // postValue can be called from any thread, and the value is delivered to observers
                // on the main thread.
                mAroundResult.postValue(data)
            }

            // A failure is only logged and shown as a toast, and mAroundResult is left unchanged.
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryAroundSelect onFailed $code  $msg")
                EasyToast.DEFAULT.show("请求失败")
            }
        })
    }
}
