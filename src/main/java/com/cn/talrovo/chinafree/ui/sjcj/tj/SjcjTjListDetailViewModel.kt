/*
 * Fetches the detail records of one item in a layer and posts them to listData for observers.
 * loadData sends layer_id and id through netLaunch in viewModelScope and shows a toast instead
 * when the response is null.
 */
package com.cn.talrovo.chinafree.ui.sjcj.tj

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcDataDetailBean
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel

class SjcjTjListDetailViewModel : BaseViewModel() {
    val listData = MutableLiveData<List<SjcjTcDataDetailBean>>()

    fun loadData(layer_id: String, id: String) {
        val params = HashMap<String, Any>()
        params["layer_id"] = layer_id
        params["id"] = id
        netLaunch(viewModelScope, {
            val datas = ApiClient.api.getSjcjLbDatasDetail(params)
            // requestEnd runs before the null check, so the request is ended whether or not data
            // came back; the error branch passes -1 instead.
            requestEnd()
            datas?.let {
                listData.postValue(datas)
            } ?: EasyToast.DEFAULT.show("暂无相关数据")
        }, {
            requestEnd(-1)
            false
        })
    }
}
