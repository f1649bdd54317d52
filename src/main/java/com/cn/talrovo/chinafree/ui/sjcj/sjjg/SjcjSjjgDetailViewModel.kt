/*
 * Fetches the detail records for one department and time range on viewModelScope and publishes
 * them through listData. Each successful call signals requestEnd before publishing; an empty or
 * missing result publishes an empty list and a toast, while a network error only signals
 * requestEnd(-1).
 */
package com.cn.talrovo.chinafree.ui.sjcj.sjjg

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.DcNetworkException
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjSjjgDetailBean
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel

class SjcjSjjgDetailViewModel : BaseViewModel() {

    /**
     * 列表数据
     */
    val listData: MutableLiveData<List<SjcjSjjgDetailBean>> = MutableLiveData()


    /**
     * 加载
     */
    fun loadData(deptId:String,startTime:String,endTime:String) {
        val params: HashMap<String, String> = HashMap()
        params["dept_id"] = deptId
        params["startTime"] = startTime
        params["endTime"] = endTime
        viewModelScope.netLaunch({
            val mData = ApiClient.api.getSjcjSjjgDetail(params)
            requestEnd()
            // An empty list is still posted so the screen clears old rows instead of keeping them.
            if (mData != null && !mData.records.isNullOrEmpty()) {
                listData.postValue(mData.records)
            } else {
                listData.postValue(ArrayList())
                EasyToast.DEFAULT.show("暂无相关数据")
            }
        },{ _: DcNetworkException ->
            requestEnd(-1)
            false
        })
    }
}
