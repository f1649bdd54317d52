/*
 * Fetches one page of rows from one of two list endpoints, chosen by type, and publishes the
 * outcome through a LiveData that the select screen observes. getGwTysy builds the paging body and
 * sends it with request. Its callbacks then post the server rows, a keyword-filtered copy of them,
 * or a failure carrying the message. Type 0 filters on mc, and any other type filters on symc.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.NetResult
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class SelectGwIrTrsyViewModel : BaseViewModel() {

    /**
     * Written only from network callbacks through postValue, which may be called from any thread;
     * listData exposes it read-only.
     */
    private val _listData = MutableLiveData<NetResult<List<WaterGwOrTysyEntity>?>>()
    var listData: LiveData<NetResult<List<WaterGwOrTysyEntity>?>> = _listData

    /**
     * page is 1-based and is sent as current, while keyword is never sent to the server.
     */
    fun getGwTysy(type: Int, keyword: String, page: Int) {
        val maps = HashMap<String, String>()
        // Asks for the activity's page of 20 rows.
        maps["current"] = page.toString()
        maps["size"] = "20"
        if (type == 0) {
            //管网
            request(FreeApi.api().getWaterSelectList(createBody(maps)), object : ResultCallback<List<WaterGwOrTysyEntity>>() {
                override fun onFailed(code: Int, msg: String?) {
                    // The message is wrapped in an Exception so the observer can show err.message.
                    _listData.postValue(NetResult(null, false, Exception(msg)))
                }

                override fun onSuccess(code: Int, data: List<WaterGwOrTysyEntity>?) {
                    // An empty keyword posts the server list unchanged, even if it is null.
                    if (keyword.isEmpty()) {
                        _listData.postValue(NetResult(data))
                    } else {
                        // Otherwise filtering is done locally on the page's 20 returned rows.
                        val listTemp: ArrayList<WaterGwOrTysyEntity> = ArrayList()
                        data?.forEach {
                            // The match is case-sensitive, and rows with a null mc are dropped;
                            // keyword "A" keeps "A1" but not "a1".
                            if (it.mc?.contains(keyword) == true){
                                listTemp.add(it)
                            }
                        }
                        // An empty filtered list is still posted as a success.
                        _listData.postValue(NetResult(listTemp))
                    }
                }
            })
        } else {
            //天然水源
            request(FreeApi.api().getWaterTysyList(createBody(maps)), object : ResultCallback<List<WaterGwOrTysyEntity>>() {
                override fun onFailed(code: Int, msg: String?) {
                    _listData.postValue(NetResult(null, false, Exception(msg)))
                }

                override fun onSuccess(code: Int, data: List<WaterGwOrTysyEntity>?) {
                    if (keyword.isEmpty()) {
                        _listData.postValue(NetResult(data))
                    } else {
                        val listTemp: ArrayList<WaterGwOrTysyEntity> = ArrayList()
                        data?.forEach {
                            // Same filter as above, but on symc.
                            if (it.symc?.contains(keyword) == true){
                                listTemp.add(it)
                            }
                        }
                        _listData.postValue(NetResult(listTemp))
                    }
                }
            })
        }
    }

}
