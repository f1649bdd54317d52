/*
 * Requests police statistics for a date range and date type, and publishes them through
 * mFljqtjData. On success, observers always receive a non-null list. On failure, a toast is shown
 * and no value is posted, so observers keep the previous data.
 */
package com.cn.talrovo.chinafree.ui.statistics

import androidx.lifecycle.MutableLiveData

import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.FljqtjData
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

/*
 * 警情统计
 */
class PoliceStatisticsViewModel : BaseViewModel() {

    val mFljqtjData = MutableLiveData<List<FljqtjData>>()


    /**
     * The arguments are sent unchanged as startDate, endDate and rqlx.
     */
    fun getBbFljqtj(startDate: String, endDate:String, type: String){
        val map = hashMapOf<String, Any>()
        map["startDate"] = startDate
        map["endDate"] = endDate
        map["rqlx"] = type

        request(FreeApi.api().queryPoliceStatistics(createBody(map)),object: ResultCallback<List<FljqtjData>>(){
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg?:"查询警情统计数据失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: List<FljqtjData>?) {
                // A null response is posted as an empty list, so observers can iterate without a
                // null check.
                if(data==null)
                    mFljqtjData.postValue(ArrayList())
                else
                    mFljqtjData.postValue(data)
                requestEnd()
            }

        })
    }

}
