package com.cn.talrovo.chinafree.znzh.ui

import androidx.lifecycle.MutableLiveData

import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.JqtjData
import com.vincent.abcl.library_core.entity.ZnzhDutyBean
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.librarybase.utils.DateUtils

import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * ZNZH home: the province's incident statistics and today's duty of the user's unit.
 */
class ZnzhHomeViewModel : BaseViewModel() {

    // 警情统计
    val mJqtjData = MutableLiveData<JqtjData>()

    // 今日值班
    val mJrzbData = MutableLiveData<List<ZnzhDutyBean>?>()

    /**
     * Loads the statistics (xzqhbh region, lx 1 day / 2 month / 3 year / 4 range from startDate to
     * endDate) and, with them, today's duty.
     */
    fun getPoliceStatisticsByXzqh(xzqhbh: String, lx: String, startDate: String, endDate: String) {
        val maps = HashMap<String, String?>()
        maps["adcode"] = xzqhbh
        maps["type"] = lx
        maps["startTime"] = startDate
        // The end date only counts for a custom range.
        if (lx == "4") {
            maps["endTime"] = endDate
        }
        request(FreeApi.api().xcxGetJqtjxx(createBody(maps)), object : ResultCallback<JqtjData>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "查询警情统计数据失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: JqtjData?) {
                // A null answer still refreshes the views, as an empty statistic.
                mJqtjData.postValue(data ?: JqtjData())
                requestEnd()
            }
        })
        getJrzb()
    }

    // Today's duty roster of the user's unit.
    private fun getJrzb() {
        val map = hashMapOf<String, Any?>(
            "xfjgid" to userEntity.dept_id,
            "date" to DateUtils.getCurrentTime(DateUtils.yyyyMMdd)
        )
        request(FreeApi.api().xcxGetZbZbxx(createBody(map)), object : ResultCallback<List<ZnzhDutyBean>>() {
            override fun onSuccess(code: Int, data: List<ZnzhDutyBean>?) {
                mJrzbData.postValue(data)
            }

            override fun onFailed(code: Int, msg: String?) {
                mJrzbData.postValue(null)
            }
        })
    }
}
