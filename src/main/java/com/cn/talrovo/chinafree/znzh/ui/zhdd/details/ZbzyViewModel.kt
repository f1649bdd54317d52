/*
 * Serves two map-layer requests and publishes their results through LiveData. getTcBuffer sends a
 * radius, centre x/y, key and layer table names, rewrites every returned item's coordinates as
 * six-decimal strings and posts the groups to mAroundResult. getLayerTc reads the
 * znzh_mapLayers_setting config, pairs each child of the showFzjc groups with the layerData entry
 * of the same id, and posts those entries with the child's title to mLayerData.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.ZbzySelectEntity
import com.vincent.abcl.library_core.http.FreeApi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray
import org.json.JSONObject

import per.goweii.rxhttp.kt.request.ResultCallback

class ZbzyViewModel : BaseViewModel() {
    val mAroundResult = MutableLiveData<List<ZbzySelectEntity>>()
    val mLayerData = MutableLiveData<List<JSONObject>>()

    /***
     * 获取指定范围内各图层的数据列表
     * @param radius:半径
     * @param layerTables:图层表名
     */
    fun getTcBuffer(radius: String, layerTables: String, x: String, y: String, key: String = "") {
        val param = HashMap<String, Any>()
        param["buffer"] = radius
        param["x"] = x
        param["y"] = y
        param["key"] = key
        param["table"] = layerTables
        request(FreeApi.api().getTcBuffer(createBody(param)), object : ResultCallback<List<ZbzySelectEntity>>() {
            override fun onSuccess(code: Int, result: List<ZbzySelectEntity>?) {
                requestEnd()
                if (result == null) {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                    return
                }
                result.forEach {
                    it.list?.forEach {
                        if (it.gis_x.isNullOrEmpty()) {
                            it.gis_x = "0.0"
                        }
                        it.gis_x = String.format("%.6f", it.gis_x!!.toDouble())
                        if (it.gis_y.isNullOrEmpty()) {
                            it.gis_y = "0.0"
                        }
                        it.gis_y = String.format("%.6f", it.gis_y!!.toDouble())
                    }
                }
                // The entities were changed in place, so observers get the same objects with the
                // rewritten coordinates.
                mAroundResult.postValue(result)
            }

            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyToast.DEFAULT.show(msg ?: "请求失败")
            }
        })
    }

    fun getLayerTc() {
        val param = HashMap<String, Any>()
        param["configType"] = "znzh_mapLayers_setting"
        // The URL is FreeApi.Config.loginUrl plus the endpoint name. Work runs on the io scheduler
        // and results arrive on the main thread.
        val observable = FreeApi.api().getSystemConfig(FreeApi.Config.loginUrl + "xfjy_GetSystemConfig", createBody(param))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        request<Any>(observable) { result, error ->
            if (error != null) {
                EasyToast.DEFAULT.show(error.message ?: "服务器配置参数获取有误")
                return@request
            }
            var showFzjc : JSONArray? = null
            var layerData : JSONArray? = null
            try {
                // The untyped result is written out by Gson and reparsed with org.json so nested
                // keys can be read. A parse failure is swallowed and leaves both arrays null.
                val resultJson = JSONObject(Gson().toJson(result))
                showFzjc = resultJson.optJSONObject("znzh_mapLayers_setting")?.optJSONArray("showFzjc")
                layerData = resultJson.optJSONObject("znzh_mapLayers_setting")?.optJSONArray("layerData")
            } catch (e: Exception) {
            }
            val listData = mutableListOf<JSONObject>()
            // An empty list is still posted so observers learn there are no layers. A null
            // showFzjc also ends in an empty list below.
            if (layerData == null) {
                mLayerData.postValue(listData)
                return@request
            }
            // 按子项的 gltcid 匹配图层数据并附上标题
            if (showFzjc!=null) {
                for (j in 0 until showFzjc.length()) {
                    val children = showFzjc.optJSONObject(j).optJSONArray("children")
                    if (children == null) {
                        continue
                    }
                    for (i in 0 until children.length()) {
                        val gltcid = children.optJSONObject(i)?.optString("gltcid")?:""
                        val title = children.optJSONObject(i)?.optString("title")?:""
                        if (gltcid.isEmpty()) {
                            continue
                        }
                        for (k in 0 until layerData.length()) {
                            if (layerData.optJSONObject(k)?.optString("id")?:"" != gltcid) {
                                continue
                            }
                            // put changes the layerData object itself and returns it. If two
                            // children name the same gltcid, one object is added twice and both
                            // entries show the later title. Output follows showFzjc order, not
                            // layerData order.
                            listData.add(layerData.optJSONObject(k).put("title",title))
                        }
                    }
                }
            }
            mLayerData.postValue(listData)
        }
    }
}
