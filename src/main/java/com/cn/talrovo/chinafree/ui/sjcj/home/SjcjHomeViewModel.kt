/*
 * Loads the layer list. getSjcjGetLayer runs the API call through netLaunch in viewModelScope and
 * posts a non-null result to sjcjTcListData, whose observer in SjcjHomeFragment rebuilds the list.
 * A null result shows a toast instead. The error block calls requestEnd(-1) and returns false.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcBean
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel

class SjcjHomeViewModel : BaseViewModel() {
    val sjcjTcListData = MutableLiveData<List<SjcjTcBean>>()

    fun getSjcjGetLayer() {
        netLaunch(viewModelScope, {
            val resp = ApiClient.api.getSjcjGetLayer()
            if (resp != null) {
                sjcjTcListData.postValue(resp)
            } else {
                EasyToast.DEFAULT.show("暂无相关数据")
            }
        }, {
            requestEnd(-1)
            false
        })
    }

}
