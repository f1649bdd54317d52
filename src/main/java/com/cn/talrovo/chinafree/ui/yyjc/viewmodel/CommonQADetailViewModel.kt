/*
 * Fetches one page of Q&A entries for a category and keyword and publishes them to listData. A
 * null or empty result shows a toast and publishes an empty list, and a failed request calls
 * requestEnd(-1).
 */
package com.cn.talrovo.chinafree.ui.yyjc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.CjdyListBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetCjdyList
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel

class CommonQADetailViewModel : BaseViewModel() {

    val listData=MutableLiveData<List<CjdyListBean>>()

    fun getData(fl:String,keyword:String="",page:Int=1){
        viewModelScope.netLaunch({
            val data=ApiClient.api.getCjdy(GetCjdyList(fl,keyword,page))
            if (data.isNullOrEmpty()){
                EasyToast.DEFAULT.show("暂无相关数据")
                // Posting an empty ArrayList means observers still receive a non-null list when
                // nothing matches.
                listData.postValue(ArrayList())
            }else{
                listData.postValue(data)
            }
        },{
            requestEnd(-1)
            false
        })
    }
}
