/*
 * Loads a paged, filtered list of records for a layer and department, together with the current
 * position. loadData rounds the x and y held in WeatherHolder to six decimals, converts them with
 * gcj02_To_Gps84, and sends them with the filter, sort, time-range and paging fields. The records
 * reach observers through listData.
 */
package com.cn.talrovo.chinafree.ui.sjcj.tj

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjDatasListBean
import com.cn.talrovo.chinafree.utils.ConvertUtils
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_map.utils.WeatherHolder

class SjcjTjListViewModel : BaseViewModel() {
    val listData = MutableLiveData<List<SjcjDatasListBean>>()

    fun loadData(layer_id: String, dept_id: String, keyword: String, type: String, sort: String, startTime: String, endTime: String, page: Int = 1) {
        val xy = MessageUtil.gcj02_To_Gps84(
            ConvertUtils.saveDecimals(6, WeatherHolder.x),
            ConvertUtils.saveDecimals(6, WeatherHolder.y)
        )
        val params = HashMap<String, Any>()
        params["layer_id"] = layer_id
        params["dept_id"] = dept_id
        // page goes out as current with a fixed size of 10, so callers raise page to ask for the
        // next set.
        params["current"] = page
        params["size"] = 10
        // gis_x takes the second converted value, gis_y the first
        params["gis_x"] = xy[1]
        params["gis_y"] = xy[0]
        params["keyword"] = keyword
        params["type"] = type
        params["sortField"] = sort
        params["startTime"] = startTime
        params["endTime"] = endTime
        netLaunch(viewModelScope, {
            val datas = ApiClient.api.getSjcjDatasList(params)
            requestEnd()
            datas?.let {
                // A null response, null records or an empty records list all fall through to the
                // toast and an empty list, so every successful call posts a value;
                // return@netLaunch skips that fallback when records exist.
                if (!datas.records.isNullOrEmpty()) {
                    listData.postValue(datas.records)
                    return@netLaunch
                }
            }
            EasyToast.DEFAULT.show("暂无相关数据")
            listData.postValue(arrayListOf())
        }, {
            requestEnd(-1)
            false
        })
    }
}
