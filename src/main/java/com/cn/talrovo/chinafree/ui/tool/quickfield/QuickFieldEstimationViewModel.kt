/*
 * Loads the water-power dictionary and submits the water-calculation form through FreeApi. Both
 * methods go through the base request helper and call requestEnd when the result arrives: with no
 * argument on success, and with -1 on failure or empty data. Dictionary results reach observers
 * through mWaterPowerInfo, while calculation results go to a callback.
 */
package com.cn.talrovo.chinafree.ui.tool.quickfield

import androidx.lifecycle.MutableLiveData
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.WaterPowerInfo
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

class QuickFieldEstimationViewModel : BaseViewModel() {
    val mWaterPowerInfo = MutableLiveData<List<WaterPowerInfo>>()

    fun getWaterPowerDict() {
        request(
            FreeApi.api().getWaterPowerDict(FreeApi.ApiPath.ZNZH_BUZ_WATERPOWER),
            object : ResultCallback<List<WaterPowerInfo>>() {
                override fun onSuccess(code: Int, data: List<WaterPowerInfo>?) {
                    // The value is posted before the emptiness check, so observers also receive a
                    // null or empty list.
                    mWaterPowerInfo.postValue(data)
                    if (data.isNullOrEmpty()) {

                        EasyToast.DEFAULT.show("服务器数据有误")
                        // Empty or missing data is treated like a failure: a toast is shown and
                        // the request ends with -1.
                        requestEnd(-1)

                    } else {
                        mWaterPowerInfo.postValue(data)
                        requestEnd()
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("getWaterPowerDict onFailed $msg")
                }
            })
    }


    fun getCalcWaterResult(
        area: String,
        r: String,
        q: String,
        q2: String,
        wq: String?,
        percent: String,
        time: String,
        sfxypm: String,
        callback: (msg: Any?) -> Unit
    ) {

        // All eight fields are sent by name in one map; wq may be null, while the rest are
        // non-null strings.
        request(
            FreeApi.api().getCalcWaterResult(
                FreeApi.ApiPath.ZNZH_BUZ_CALCWATER,
                createBody(
                    hashMapOf(
                        "area" to area,
                        "r" to r,
                        "q" to q,
                        "q2" to q2,
                        "wq" to wq,
                        "percent" to percent,
                        "time" to time,
                        "sfxypm" to sfxypm
                    )
                )
            ),
            object : ResultCallback<Any>() {
                // The raw response body is passed on untyped; the caller must interpret its shape.
                override fun onSuccess(code: Int, data: Any?) {

                    callback.invoke(data)
                    requestEnd()
                }

                // The server message is logged and also shown; a null message appears as the text
                // "null".
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("getCalcWaterResult onFailed $msg")
                    EasyToast.DEFAULT.show(msg.toString())
                }
            })
    }
}
