/*
 * Loads one data record's detail and its change history for the detail screen, and posts each to
 * LiveData that the screen observes. loadData posts the detail and then calls loadDataHistory, so
 * the history request starts only after the detail call returns; if the detail call fails, no
 * history is requested. getDicts runs on its own and fetches a single dictionary code.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjSjjgDataHistoryBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcDataDetailBean
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.DictEntity

class DetailSjcjViewModel : BaseViewModel() {

    val listData = MutableLiveData<List<SjcjTcDataDetailBean>>()
    val listDataHistory = MutableLiveData<List<SjcjSjjgDataHistoryBean>>()
    val currentDictList = MutableLiveData<List<DictEntity>>()


    fun loadData(layer_id: String, id: String) {
        val map = HashMap<String, Any>()
        map["layer_id"] = layer_id
        map["id"] = id

        viewModelScope.netLaunch({
            val mutableList = ApiClient.api.getSjcjLbDatasDetail(map)
            // requestEnd with no argument marks a finished request; the error handlers pass -1
            // instead.
            requestEnd()
            if (mutableList != null) {
                listData.postValue(mutableList)
            } else {
                // A null detail shows a toast but still goes on to load the history.
                EasyToast.DEFAULT.show("暂无相关数据")
            }

            //加载历史记录
            loadDataHistory(layer_id, id)


        }, {
            requestEnd(-1)
            false
        })
    }

    fun loadDataHistory(layer_id: String, data_id: String) {
        val map = HashMap<String, Any>()
        map["layer_id"] = layer_id
        map["data_id"] = data_id
        // History is requested as the first page of ten, with czlx sent empty.
        map["czlx"] = ""
        map["current"] = 1
        map["size"] = 10
        viewModelScope.netLaunch({
            val data = ApiClient.api.getSjcjSjjgDataHistory(map)
            requestEnd()
            // A null response and empty records both post an empty list, so observers receive a
            // non-null list.
            if (data?.records.isNullOrEmpty()) {
                listDataHistory.postValue(ArrayList())
            } else {
                listDataHistory.postValue(data?.records)
            }
        }, {
            requestEnd(-1)
            true
        })
    }

    /**
     * Unlike the other loaders, this one never calls requestEnd, and a null result posts nothing.
     */
    fun getDicts() {
        viewModelScope.netLaunch({
            val map = hashMapOf<String, Any>(
                "code" to "SJCJ_ZDDWLX"
            )
            val mutableList = ApiClient.api.getDict(map)
            if (mutableList != null) {
                currentDictList.postValue(mutableList!!)
            }
        }, {
            true
        })
    }
}
