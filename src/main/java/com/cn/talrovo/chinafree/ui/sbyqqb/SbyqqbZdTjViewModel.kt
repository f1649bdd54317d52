/*
 * Loads two sets of statistics through ApiClient.api inside viewModelScope and publishes them to
 * LiveData for the screen to observe. getData fills listData, and getTotalData fills tjTotalData
 * for a given xzqhdm. Both hand netLaunch an error lambda that calls requestEnd(-1) and returns
 * false.
 */
package com.cn.talrovo.chinafree.ui.sbyqqb

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetSbyqqbZdTjList
import com.cn.talrovo.chinafree.ui.yyjc.bean.SbyqqbZdTjByxqqhBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.SbyqqbZdTjListBean
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel

class SbyqqbZdTjViewModel : BaseViewModel() {

    /**
     * Only replaced when the API returns a non-null bean, so a null result leaves the previous
     * totals in place.
     */
    val tjTotalData = MutableLiveData<SbyqqbZdTjByxqqhBean>()

    val listData = MutableLiveData<List<SbyqqbZdTjListBean>>()

    fun getData() {
        viewModelScope.netLaunch({
                val list = ApiClient.api.getSbyqqbZdTjByxqqh()

                // On a null or empty result, an empty list is still posted, so observers clear the
                // old rows instead of keeping them.
                if (!list.isNullOrEmpty()){
                    listData.postValue(list)
                }else{
                    EasyToast.DEFAULT.show("暂无相关数据")
                    listData.postValue(ArrayList())
                }
            },{
                requestEnd(-1)
                false
        })
    }

    /**
     * With the default, an empty xzqhdm is wrapped and sent in the request body.
     */
    fun getTotalData(xzqhdm:String = ""){
        viewModelScope.netLaunch({
                    val list = GetSbyqqbZdTjList(xzqhdm)

                    val bean = ApiClient.api.getSbyqqbZdTj(list)

                    bean?.let {
                        tjTotalData.postValue(it)
                    }
                },
                {
                    requestEnd(-1)
                    false
                })
    }

}
