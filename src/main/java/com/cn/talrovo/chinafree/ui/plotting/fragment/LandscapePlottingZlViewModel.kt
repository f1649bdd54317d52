/*
 * Loads a list of SjcjTjZdBean for one department and type through ApiClient.api.getSjcjTj inside
 * viewModelScope.netLaunch and publishes it on listData for observers. Success calls requestEnd();
 * failure calls requestEnd(-1) and returns true from the error lambda.
 */
package com.cn.talrovo.chinafree.ui.plotting.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTjZdBean
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel

import java.util.HashMap

class LandscapePlottingZlViewModel : BaseViewModel() {

    val listData = MutableLiveData<List<SjcjTjZdBean>>()

    fun loadData(deptId: String, type: String = "02") {
        val params = HashMap<String, String>()
        params["dept_id"] = deptId
        params["type"] = type

        viewModelScope.netLaunch({
            val loadData = ApiClient.api.getSjcjTj(params)
            requestEnd()
            // A null response posts nothing, so listData keeps its previous value and only a toast
            // is shown.
            loadData?.let {
                listData.postValue(it)
            } ?: let {
                EasyToast.DEFAULT.show("暂无相关数据")
            }
        }, {
            requestEnd(-1)
            true
        })
    }
}
