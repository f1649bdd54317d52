/*
 * Fetches one page of notices filtered by category and keyword and publishes the records through
 * listData.
 */
package com.cn.talrovo.chinafree.ui.yyjc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.TzxxBean
import com.vincent.abcl.library_core.base.BaseViewModel

class NoticeListViewModel : BaseViewModel() {

    /**
     * Each non-empty page replaces the value rather than adding to it.
     */
    val listData = MutableLiveData<List<TzxxBean>>()

    fun getData(fl: String, keyword: String = "", page: Int = 1) {
        viewModelScope.netLaunch({
            val map = HashMap<String, Any>()
            // The request asks for the given page of 10 items, of the category fl and with the keyword.
            map["typeId"] = fl
            map["keyword"] = keyword
            map["current"] = page
            map["size"] = 10
            val tzxtList = ApiClient.api.GetTzxxList(map)
            // A null or empty page leaves listData unchanged, so it keeps the last non-empty page
            // and observers get no update for the empty one.
            if (!tzxtList.records.isNullOrEmpty()) {
                listData.postValue(tzxtList.records)
            }
        }, error = {
            requestEnd(-1)
            true
        })
    }

}
