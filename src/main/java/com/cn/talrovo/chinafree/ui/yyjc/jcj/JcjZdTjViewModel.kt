/*
 * Fetches the summary for JcjZdTjFragment inside viewModelScope through netLaunch and publishes
 * the result through listData.
 */
package com.cn.talrovo.chinafree.ui.yyjc.jcj

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.JcjZdTjBean
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel

class JcjZdTjViewModel : BaseViewModel() {

    val listData = MutableLiveData<JcjZdTjBean>()

    fun getData(xzqhdm:String = "") {
        netLaunch(viewModelScope, {
            val bean = ApiClient.api.getJcjZdTj()
            if(bean != null){
                // postValue lets the result be delivered from a non-main thread. A null response
                // shows a toast and emits nothing.
                listData.postValue(bean)
            }else{
                EasyToast.DEFAULT.show("暂无相关数据")
            }
        }, { e ->
            requestEnd(-1)
            false
        })
    }
}
