/*
 * Fetches one page of records filtered by a name key and a department, and deletes records by id,
 * exposing both results through LiveData. The list is written to a private MutableLiveData and
 * read through the listData view, while deleteResult stays mutable. Each list response, success or
 * failure, ends with requestEnd, and failure passes -1. deleteInfo does not call requestEnd.
 */
package com.cn.talrovo.chinafree.ui.maintain.jxcs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.JxcsEntity
import com.vincent.abcl.library_core.entity.NetResult
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

class JxcsListViewModel : BaseViewModel() {

    private var _listData = MutableLiveData<NetResult<List<JxcsEntity>>>()
    var listData: LiveData<NetResult<List<JxcsEntity>>> = _listData

    var deleteResult = MutableLiveData<NetResult<Int>>()

    fun getDataList(page: Int, type: String, key: String, deptId: String) {
        val query = HashMap<String, String>()
        query["dwmc"] = key
        query["dept_id"] = deptId
        val params = HashMap<String, String>()
        params["current"] = page.toString()
        // Page size is fixed at 10 and the filters travel as one JSON string under "query", so
        // page 2 sends current "2" with the key and dept_id nested inside.
        params["size"] = "10"
        params["isall"] = "true"
        params["query"] = Gson().toJson(query)
        request(FreeApi.api().getJxcsList(createBody(params)), object : ResultCallback<List<JxcsEntity>>() {
            override fun onSuccess(code: Int, jxcsList: List<JxcsEntity>?) {
                _listData.postValue(NetResult(jxcsList))
                requestEnd()
            }

            override fun onFailed(code: Int, err: String?) {
                var errStr = err
                //当响应码为502错误时提示
                if (code == 502) {
                    // Only a 502 whose text is null or empty gets the substitute message; any
                    // other code keeps err as it came, even when it is null.
                    errStr = if (err.isNullOrEmpty()) "502 Bad Gateway" else err
                }
                _listData.postValue(NetResult(null, false, Exception(errStr)))
                requestEnd(-1)
            }
        })
    }

    fun deleteInfo(id: String) {
        val params = hashMapOf<String, String>()
        params["ids"] = id
        params["tablename"] = "zh_tc_jxcs"
        request(FreeApi.api().delDataInfo2Table(createBody(params)), object : ResultCallback<Any>() {
            override fun onFailed(code: Int, err: String?) {
                deleteResult.postValue(NetResult(null, false, Exception(err)))
            }

            override fun onSuccess(code: Int, result: Any?) {
                // The result is read as text and parsed as a number, so a count of 1 or 2.0 posts
                // true and 0 posts false.
                deleteResult.postValue(NetResult(null, result.toString().toDouble() > 0))
            }
        })
    }

}
