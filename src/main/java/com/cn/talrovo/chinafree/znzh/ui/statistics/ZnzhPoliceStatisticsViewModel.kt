/*
 * Queries police incident statistics for an administrative area and period and posts the result to
 * mJqtjData. Observers read it through getMJqtjData.
 */
package com.cn.talrovo.chinafree.znzh.ui.statistics

import androidx.lifecycle.MutableLiveData
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.JqtjData
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

class ZnzhPoliceStatisticsViewModel : BaseViewModel() {
    private val mJqtjData = MutableLiveData<JqtjData>()

    fun getMJqtjData(): MutableLiveData<JqtjData> {
        return mJqtjData
    }

    /**
     * 查询警情统计数据
     * @param xzqhbh         行政区划编号
     * @param lx             统计类型
     * @param startDate      开始时间
     * @param endDate        结束时间
     */
    fun getPoliceStatisticsByXzqh(xzqhbh: String, lx: String, startDate: String, endDate: String) {
        // The request body is built from these keys. Values are nullable, although every argument
        // passed in here is non-null.
        val maps = HashMap<String, String?>()
        maps["adcode"] = xzqhbh
        maps["type"] = lx
        maps["startTime"] = startDate
        // 仅类型为4时设置结束时间
        if (lx == "4") {
            // For any other type endDate is ignored. For example, lx "1" sends only adcode, type
            // and startTime.
            maps["endTime"] = endDate
        }
        val body = createBody(maps)
        request(FreeApi.api().xcxGetJqtjxx(body), object : ResultCallback<JqtjData>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "查询警情统计数据失败")
                // On failure nothing is posted, so observers keep the last result.
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: JqtjData?) {
                // A null result is posted as-is, so observers must handle a null JqtjData.
                mJqtjData.postValue(data)
                requestEnd()
            }
        })
    }
}
