/*
 * Requests one page of history records for a layer, data item and czlx value and posts the result
 * to listData, which observers receive on the main thread.
 */
package com.cn.talrovo.chinafree.ui.sjcj.sjjg

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjSjjgDataHistoryBean
import com.vincent.abcl.library_core.base.BaseViewModel

class SjcjSjjgDataHistoryViewModel : BaseViewModel() {
    val listData = MutableLiveData<List<SjcjSjjgDataHistoryBean>>()

    fun loadData(layer_id: String, data_id: String, czlx: String, page: Int = 1) {
        val map = HashMap<String, Any>()
        map["layer_id"] = layer_id
        map["data_id"] = data_id
        map["czlx"] = czlx
        // Each call asks for 10 records from the given page, and pages start at 1 by default.
        map["current"] = page
        map["size"] = 10
        viewModelScope.netLaunch({
            val data = ApiClient.api.getSjcjSjjgDataHistory(map)
            requestEnd()
            // An empty list is posted when the page has no records
            if (data != null && !data.records.isNullOrEmpty()) {
                listData.postValue(data.records)
            } else {
                listData.postValue(ArrayList())
            }
        }, {
            // On failure the request is ended with -1 and nothing is posted, so observers keep
            // their previous list.
            requestEnd(-1)
            false
        })
    }
}
