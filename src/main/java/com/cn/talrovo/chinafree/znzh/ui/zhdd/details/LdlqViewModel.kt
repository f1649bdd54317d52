/*
 * Loads two kinds of units in one request, the lq and ld arrays of the result, and merges them
 * into one LdlqData list tagged "lq" or "ld". The list is filtered on the device and posted to
 * mListData sorted by distance. The request body is built from an empty map, so keyword, radius
 * jl, current location and type code reach the result only through isMatchDistance, isMatchLx and
 * isMatchKeyword. An empty value for keyword or type code passes every item, and an empty jl turns
 * off the radius filter. getSjzd separately posts dictionary entries for a code to mDictListData.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details

import androidx.lifecycle.MutableLiveData

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.entity.LdlqData
import com.vincent.abcl.library_core.entity.LdlqForNetData
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_map.utils.Converter

import per.goweii.rxhttp.kt.request.ResultCallback

class LdlqViewModel : BaseViewModel() {
    val mListData = MutableLiveData<List<LdlqData>>()
    val mDictListData = MutableLiveData<List<DictEntity>>()

    fun getList(
        keyword: String = "",
        jl: String = "",
        jqLatLng: LatLng? = null,
        bzlbdm: String = ""
    ) {
        // The map stays empty, so the server gets no filter values and every argument of getList
        // is applied to the response below.
        val param = HashMap<String, Any>()
        request(FreeApi.api().xcxGetLdlq(createBody(param)), object : ResultCallback<LdlqForNetData>() {
            override fun onSuccess(code: Int, result: LdlqForNetData?) {
                requestEnd()
                if (result == null) {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                    return
                }
                val listData = mutableListOf<LdlqData>()
                // A null lq or ld array is skipped by the safe call, so the result may hold only
                // the other kind, or nothing.
                result.lq?.forEach {
                    val distance = isMatchDistance(jl, it.gis_x, it.gis_y, jqLatLng)
                    // The order matters: when jl is empty no radius filter applies and the check
                    // stops before jl.toFloat() runs, so it cannot throw. Otherwise a negative
                    // sentinel (-2 for missing coordinates or location) drops the item, so
                    // only items with a computed distance within jl metres are kept.
                    if (jl.isNotEmpty() && (distance < 0 || distance > jl.toFloat())) {
                        return@forEach
                    }
                    // lq items match the type filter on bzlbdm, which also fills the ninth
                    // constructor slot while the three slots after it stay empty.
                    if (isMatchLx(bzlbdm, it.bzlbdm) && isMatchKeyword(keyword, it.dwmc)) {
                        listData.add(
                            LdlqData(
                                "lq",
                                it.id,
                                it.dwmc,
                                it.dwdz,
                                it.lxr,
                                it.lxdh,
                                it.gis_x,
                                it.gis_y,
                                it.bzlbdm,
                                "",
                                "",
                                "",
                                distance
                            )
                        )
                    }
                }
                result.ld?.forEach {
                    val distance = isMatchDistance(jl, it.gis_x, it.gis_y, jqLatLng)
                    if (jl.isNotEmpty() && (distance < 0 || distance > jl.toFloat())) {
                        return@forEach
                    }
                    // ld items match the type filter on dwlx instead, leave the bzlbdm slot empty
                    // and fill dept_id, yddh and dwlx.
                    if (isMatchLx(bzlbdm, it.dwlx) && isMatchKeyword(keyword, it.dwmc)) {
                        listData.add(
                            LdlqData(
                                "ld",
                                it.id,
                                it.dwmc,
                                it.dwdz,
                                it.lxr,
                                it.lxdh,
                                it.gis_x,
                                it.gis_y,
                                "",
                                it.dept_id,
                                it.yddh,
                                it.dwlx,
                                distance
                            )
                        )
                    }
                }
                // Sorts nearest first, e.g. 350, 1200, 4800 metres. With jl empty every distance
                // is -1, and sortWith is stable, so all lq items stay before all ld items in
                // server order.
                listData.sortWith { o1, o2 ->
                    o1.distance!!.compareTo(o2.distance!!)
                }
                mListData.postValue(listData)
            }

            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyToast.DEFAULT.show(msg ?: "获取数据失败")
            }
        })
    }

    /*
    * 返回当前位置到目标坐标的距离（米）
    * jl 为空返回 -1，坐标或当前位置缺失返回 -2
    **/
    fun isMatchDistance(
        jl: String?,
        gis_x: String?,
        gis_y: String?,
        currentLatLng: LatLng?
    ): Float {
        if (jl.isNullOrEmpty()) {
            return -1f
        }
        // With jl set, an item without coordinates or a call without a location gets -2, which
        // getList then drops.
        if (gis_x.isNullOrEmpty() || gis_y.isNullOrEmpty() || currentLatLng == null) {
            return -2f
        }
        // gis_y goes in as the first argument and gis_x as the second. A null result from
        // Converter falls back to 0.0 for both coordinates on the next line.
        val target = Converter.toGCJ02Point(gis_y.toDouble(), gis_x.toDouble())
        val targetPoint = LatLng(target?.latitude ?: 0.0, target?.longitude ?: 0.0)
        // Returns metres, e.g. an item 800 m away is kept for jl "1000" and dropped for jl "500".
        return AMapUtils.calculateLineDistance(currentLatLng, targetPoint)
    }

    /**
     * An empty filter passes all items. Otherwise an item with no type fails, and a typed item
     * passes only on exact equality, e.g. "02" matches "02" but not "002".
     */
    fun isMatchLx(lx: String?, dwlx: String?): Boolean {
        if (lx.isNullOrEmpty()) {
            return true
        }
        if (dwlx.isNullOrEmpty()) {
            return false
        }
        return lx == dwlx
    }

    /**
     * Case-sensitive substring test on the unit name, e.g. keyword "中队" matches "第一中队". A
     * non-empty keyword rejects unnamed units.
     */
    fun isMatchKeyword(keyword: String?, dwmc: String?): Boolean {
        if (keyword.isNullOrEmpty()) {
            return true
        }
        if (dwmc.isNullOrEmpty()) {
            return false
        }
        return dwmc.contains(keyword)
    }

    fun getSjzd(code: String = "MHJYXGDWLB") {
        val param = HashMap<String, Any>()
        param["code"] = code
        // A null result is dropped without a toast, and mDictListData keeps its previous value.
        request(FreeApi.api().xcxGetSjzd(createBody(param)), object : ResultCallback<List<DictEntity>>() {
            override fun onSuccess(code: Int, result: List<DictEntity>?) {
                if (result == null) {
                    return
                }
                mDictListData.postValue(result)
            }

            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyToast.DEFAULT.show(msg ?: "获取数据失败")
            }
        })
    }
}
