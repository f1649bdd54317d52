/*
 * Fetches the list of layers for the address-choosing screen and posts it to sjcjTcListData. If
 * the result is null, it shows a no-data toast instead and posts nothing.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcBean
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel

class SjcjChooseAddressViewModel : BaseViewModel() {

    val sjcjTcListData = MutableLiveData<List<SjcjTcBean>>()

    fun getSjcjGetLayer() {
        viewModelScope.netLaunch({
            val mutableList = ApiClient.api.getSjcjGetLayer()
            if (mutableList != null) {
                sjcjTcListData.postValue(mutableList!!)
            } else {
                EasyToast.DEFAULT.show("暂无相关数据")
            }
        }, {
            // Only the error path calls requestEnd, passing -1.
            requestEnd(-1)
            false
        })
    }
}
