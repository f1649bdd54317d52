/*
 * Fetches sentiment entries from FreeApi's getSentimentList endpoint for two flows. Paged loading
 * publishes to listData, and searching publishes to searchData. Both build a string map, pass it
 * through createBody into request, and post a NetResult from the callback. postValue is used so
 * the result can be delivered whichever thread the callback runs on.
 */
package com.cn.talrovo.chinafree.ui.tool.sentiment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.aries.library.fast.manager.LoggerManager
import com.aries.library.fast.util.ToastUtil
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.NetResult
import com.vincent.abcl.library_core.entity.SentimentListEntity
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

class SentimentViewModel : BaseViewModel() {
    /**
     * Only the private _listData is written to, and observers see it through the read-only
     * listData.
     */
    private var _listData = MutableLiveData<NetResult<List<SentimentListEntity>?>>()
    var listData: LiveData<NetResult<List<SentimentListEntity>?>> = _listData
    /**
     * Unlike listData, this is exposed as mutable.
     */
    var searchData = MutableLiveData<NetResult<List<SentimentListEntity>?>>()

    fun loadData(page: Int) {
        val hashMap: java.util.HashMap<String, String> = hashMapOf();

        // Sends the page number as a string, so page 3 becomes "3".
        hashMap.put("pageCurrent", page.toString())
        request(
                FreeApi.api().getSentimentList(FreeApi.ApiPath.ZNZH_ZNZH_GETSEYQXX, createBody(hashMap)),
                object : ResultCallback<List<SentimentListEntity>?>() {
                    override fun onSuccess(code: Int, data: List<SentimentListEntity>?) {
                        _listData.postValue(NetResult(data))
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        // A failure message is wrapped in an Exception, so observers can read it
                        // from the NetResult.
                        _listData.postValue(NetResult(null, false, Exception(msg)))
                    }


                })
    }

    fun doSearch(query: HashMap<String, String>) {

        // This writes into the caller's map, so every search asks for the first page and the
        // caller's map keeps "1" afterwards.
        query["pageCurrent"] = "1"
        request(FreeApi.api().getSentimentList(
                FreeApi.ApiPath.ZNZH_ZNZH_GETSEYQXX, createBody(query),
        ), object : ResultCallback<List<SentimentListEntity>?>() {
            override fun onSuccess(code: Int, data: List<SentimentListEntity>?) {
                // An empty list and a null list are handled alike, with a toast and an
                // unsuccessful result.
                if (data.isNullOrEmpty()) {
                    ToastUtil.show("未搜索到结果")
                    searchData.postValue(NetResult(null, false, null))
                } else {
                    searchData.postValue(NetResult(data, true, null))
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                LoggerManager.e("$msg")

                ToastUtil.show("搜索出现错误")
                // This posts the same NetResult(null, false, null) as an empty search, so
                // observers of searchData cannot tell an error from no matches.
                searchData.postValue(NetResult(null, false, null))
            }
        })
    }
}
