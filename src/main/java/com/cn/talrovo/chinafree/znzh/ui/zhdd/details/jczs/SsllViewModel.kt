/*
 * Requests the record list for one zqid through FreeApi's xcxGetRecord and publishes it in
 * mBiaohuiListData. On failure it ends the request with code -1 and toasts the server message or a
 * fallback. On success it ends the request, and a null body only toasts an error without touching
 * the LiveData.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs

import androidx.lifecycle.MutableLiveData

import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.BiaohuiEntity
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class SsllViewModel : BaseViewModel() {

    /**
     * Holds the last list that was fetched successfully; postValue lets the callback set it from a
     * background thread.
     */
    val mBiaohuiListData = MutableLiveData<List<BiaohuiEntity>>()

    fun getList(zqid: String) {
        request(
            FreeApi.api().xcxGetRecord(
                createBody(
                    hashMapOf(
                        "sszqid" to zqid
                    )
                )
            ),
            object : ResultCallback<List<BiaohuiEntity>>() {

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyToast.DEFAULT.show(msg ?: "获取数据失败")
                }

                override fun onSuccess(code: Int, data: List<BiaohuiEntity>?) {
                    requestEnd()
                    if (data == null) {
                        EasyToast.DEFAULT.show("服务器返回数据有误")
                        return
                    }
                    mBiaohuiListData.postValue(data)
                }
            }
        )
    }
}
