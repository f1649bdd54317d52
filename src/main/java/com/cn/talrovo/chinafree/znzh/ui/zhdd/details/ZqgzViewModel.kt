/*
 * Fetches a list of JqSxhData for a zqid and an optional szdid by sending both in a request body
 * through FreeApi, then posts the result to mListData for observers. A failed request or a null
 * payload ends the request and shows a toast instead.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details

import androidx.lifecycle.MutableLiveData
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.JqSxhData
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

class ZqgzViewModel : BaseViewModel() {
    val mListData = MutableLiveData<List<JqSxhData>>()

    fun getSxhxx(zqid: String, szdid: String = "") {
        // szdid defaults to an empty string, so the body always holds both keys even when only
        // zqid is given.
        val hashMapOf = hashMapOf("zqid" to zqid, "szdid" to szdid)
        request(FreeApi.api().xcxGetSxhxx(createBody(hashMapOf)),
            object : ResultCallback<List<JqSxhData>?>() {
                override fun onSuccess(code: Int, data: List<JqSxhData>?) {
                    requestEnd()
                    // A null payload counts as bad server data, so mListData keeps its previous
                    // value rather than receiving null.
                    if (null == data) {
                        EasyToast.DEFAULT.show("服务器返回数据有误")
                        return
                    }
                    mListData.postValue(data)
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyToast.DEFAULT.show(msg ?: "获取数据失败")
                }
            })
    }
}
