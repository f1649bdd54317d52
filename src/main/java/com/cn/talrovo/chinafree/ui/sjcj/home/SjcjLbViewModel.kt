/*
 * Fetches layer options and per-layer result lists from ApiClient.api and publishes them through
 * two LiveData fields. getSjcjGetLayer fills sjcjTcListData, while loadData converts the map
 * position, builds a query map and fills listData. Both run inside viewModelScope.netLaunch, whose
 * second block calls requestEnd(-1) and returns false.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcLbBean
import com.cn.talrovo.chinafree.utils.ConvertUtils
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel

class SjcjLbViewModel : BaseViewModel() {

    val listData = MutableLiveData<List<SjcjTcLbBean>>()
    val sjcjTcListData = MutableLiveData<List<SjcjTcBean>>()

    fun getSjcjGetLayer() {
        viewModelScope.netLaunch({
            ApiClient.api.getSjcjGetLayer()?.let {
                sjcjTcListData.postValue(it)
            }
        }, {
            requestEnd(-1)
            false
        })
    }

    fun loadData(
        layer_id: String,
        range: String,
        gis_x: Double,
        gis_y: Double,
        keyword: String = "",
        type: String = "",
        dept_id: String = "",
        startTime: String = "",
        endTime: String = "",
        sortField: String = ""
    ) {
        // An empty layer id posts an empty list and sends no request.
        if (layer_id.isEmpty()) {
            listData.postValue(arrayListOf())
            return
        }
        // gis_y is passed first and gis_x second, each cut to six decimals, and the result is read
        // with index 1 as longitude and index 0 as latitude.
        val dms84 = ConvertUtils.saveDecimals(6, gis_y)
        val dms86 = ConvertUtils.saveDecimals(6, gis_x)
        //GCJ-02 坐标转换为 WGS-84
        val dms = MessageUtil.gcj02_To_Gps84(dms84, dms86)
        val longitude = dms[1]
        val latitude = dms[0]
        // A zero on either axis returns with no request, no post and no requestEnd call.
        if (longitude == 0.0 || latitude == 0.0) return
        val map = HashMap<String, Any>()
        map["layer_id"] = layer_id
        // toInt throws NumberFormatException if range is not a whole number, before any request
        // starts.
        map["range"] = range.toInt()
        map["gis_x"] = longitude
        map["gis_y"] = latitude
        map["keyword"] = keyword
        map["type"] = type
        map["dept_id"] = dept_id
        map["startTime"] = startTime
        map["endTime"] = endTime
        map["sortField"] = sortField

        viewModelScope.netLaunch({
            val list = ApiClient.api.getSjcjLbDatas(map)
            requestEnd()
            // A null result keeps listData at its previous value and only shows a toast.
            if (list != null) {
                listData.postValue(list)
            } else {
                EasyToast.DEFAULT.show("暂无相关数据")
            }
        }, {
            requestEnd(-1)
            false
        })

    }

}
