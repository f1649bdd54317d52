/*
 * Loads water sources ten to a page and deletes single records, posting each outcome as a
 * NetResult. Observers read list pages through the read-only listData and deletion outcomes
 * through deleteResult.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.NetResult
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

class WaterSourceListViewModel : BaseViewModel() {

    /**
     * Only this class writes the list; listData exposes the same object read-only.
     */
    private var _listData = MutableLiveData<NetResult<List<WaterSourceListEntity>?>>()
    var listData: LiveData<NetResult<List<WaterSourceListEntity>?>> = _listData


    var deleteResult = MutableLiveData<NetResult<Int?>>()

    /**
     * page is sent as "current" with a fixed size of 10. type filters by sylx and key is the
     * search text. Failures post null data with the message.
     */
    fun getWaterSourceList(page: Int, type: String, key: String, deptId: String) {
        val map = hashMapOf<String, String>()
        map["current"] = page.toString()
        map["size"] = "10"
        map["sylx"] = type
        map["isapp"] = "true"
        map["key"] = key

        map["dept_id"] = deptId
        request(
            FreeApi.api().getWaterSourceList(createBody(map)),
            object : ResultCallback<List<WaterSourceListEntity>?>() {
                override fun onSuccess(code: Int, data: List<WaterSourceListEntity>?) {
                    _listData.postValue(NetResult(data))
                }

                override fun onFailed(code: Int, msg: String?) {
                    _listData.postValue(NetResult(null, false, Exception(msg)))
                }
            })
    }


    fun deleteInfo(id: String) {

        // The id goes out as "ids" against the fixed table cf_tc_syjbxx.
        val data = hashMapOf(
            "ids" to id,
            "tablename" to "cf_tc_syjbxx"
        )

        request(
            FreeApi.api().delDataInfo2Table(createBody(data)),
            object : ResultCallback<Any?>() {
                override fun onSuccess(code: Int, data: Any?) {
                    // Success means the response, read as a number, is above zero: 1 or 1.0 gives
                    // true and 0 gives false. The data field is always null.
                    deleteResult.postValue(NetResult(null, data.toString().toDouble() > 0, null))
                }

                override fun onFailed(code: Int, msg: String?) {
                    deleteResult.postValue(
                        NetResult(
                            null,
                            false,
                            Exception(msg)
                        )
                    )
                }
            }
        )
    }
}
