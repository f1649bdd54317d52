/*
 * Fetches records for one department and time range through the API, then publishes the returned
 * page to listData for observers; a null response shows a toast instead.
 */
package com.cn.talrovo.chinafree.ui.sjcj.sjjg

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjSjjgBean
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.PageData

class SjcjSjjgViewModel : BaseViewModel(){

    val listData = MutableLiveData<PageData<SjcjSjjgBean>>()

    fun loadData(deptId: String, startTime: String, endTime: String) {//科室id
        // The keys dept_id, startTime and endTime become the query parameters sent to getSjcjSjjg.
        val map = HashMap<String, String>()
        map["dept_id"] = deptId
        map["startTime"] = startTime
        map["endTime"] = endTime
        netLaunch(viewModelScope, {
            val data = ApiClient.api.getSjcjSjjg(map)
            requestEnd()
            // postValue lets the update be posted from a background thread; on null, listData
            // keeps its previous value.
            if (data != null)
                listData.postValue(data)
            else
                EasyToast.DEFAULT.show("暂无相关数据")
        }, {
            // The failure handler ends the request with -1 rather than the default.
            requestEnd(-1)
            true
        })
    }
}
