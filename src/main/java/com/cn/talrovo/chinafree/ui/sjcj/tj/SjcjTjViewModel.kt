/*
 * Requests statistics for a department and posts them to listData for observers. loadData sends
 * dept_id and type, which defaults to "02", and shows a toast instead when the response is null.
 */
package com.cn.talrovo.chinafree.ui.sjcj.tj

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTjZdBean
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel

class SjcjTjViewModel : BaseViewModel() {
    val listData = MutableLiveData<List<SjcjTjZdBean>>()

    fun loadData(deptId: String,type:String  = "02") {
        val params = HashMap<String, Any>()
        params["dept_id"] = deptId
        params["type"] = type
        netLaunch(viewModelScope, {
            val datas = ApiClient.api.getSjcjTj(params)
            // requestEnd runs before the result is checked, and with -1 on the error path, where
            // this handler returns true while the list view models return false.
            requestEnd()
            datas?.let {
                listData.postValue(datas)
            }?: EasyToast.DEFAULT.show("暂无相关数据")
        }, {
            requestEnd(-1)
            true
        })
    }
}
