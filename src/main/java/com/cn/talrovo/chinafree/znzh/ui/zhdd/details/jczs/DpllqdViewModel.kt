/*
 * Loads data from two server endpoints and publishes the results through LiveData. getList posts a
 * JqxxDpllqdData result to mListData, and getLldpxq posts a list of DpllxqzdData to mLldpxqData.
 * Both build the request body from a map with createBody and run it through request. On success
 * they call requestEnd(); on failure they call requestEnd(-1). Observers only ever get non-null
 * successful results, and postValue lets the callback deliver them from any thread.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs

import androidx.lifecycle.MutableLiveData
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.DpllxqzdData
import com.vincent.abcl.library_core.entity.JqxxDpllqdData
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

class DpllqdViewModel: BaseViewModel() {

    val mListData=MutableLiveData<JqxxDpllqdData>()

    val mLldpxqData=MutableLiveData<List<DpllxqzdData>>()

    /**
     * type is sent both as "type" and as "sfzddd", so one value drives both fields; page is sent
     * as "current".
     */
    fun getList(zqid:String,type:Int,page:Int){
        val body = createBody(
            hashMapOf(
            "zqid" to zqid,
            "type" to type,
            "sfzddd" to type,
            "current" to page
        ))
        request(
            FreeApi.api()
                .xcxGetlldpxx(body)
            , object : ResultCallback<JqxxDpllqdData>() {
            override fun onSuccess(code: Int, data: JqxxDpllqdData?) {
                requestEnd()
                // A success with null data shows a toast and posts nothing, so observers keep
                // their previous value.
                if (data == null) {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                }else{
                    mListData.postValue(data)
                }
            }
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                // A failure shows the server message if there is one, otherwise a fixed fallback
                // text.
                EasyToast.DEFAULT.show(msg ?: "获取数据失败")
            }

        })

    }

    /**
     * Same flow as getList, keyed by zqid and a single cf_cjxx_id, with results going to
     * mLldpxqData.
     */
    fun getLldpxq(zqid:String,cf_cjxx_id:String){
        val body = createBody(
            hashMapOf(
                "zqid" to zqid,
                "cf_cjxx_id" to cf_cjxx_id
            )
        )
        request(
            FreeApi.api()
                .xcxGtlldpxqxx(body)
            , object : ResultCallback<List<DpllxqzdData>>() {
                override fun onSuccess(code: Int, data: List<DpllxqzdData>?) {
                    requestEnd()
                    if (data == null) {
                        EasyToast.DEFAULT.show("服务器返回数据有误")
                    }else{
                        mLldpxqData.postValue(data)
                    }
                }
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyToast.DEFAULT.show(msg ?: "获取数据失败")
                }

            })

    }


}
