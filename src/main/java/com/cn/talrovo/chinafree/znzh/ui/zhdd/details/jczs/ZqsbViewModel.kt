/*
 * Fetches one page of report entries for a zqid through FreeApi's xcxGetJqxxkb, sending the page
 * as "current", and posts the list to mListData. A failure calls requestEnd(-1) and shows a toast.
 * ZqsbActivity reads that code to roll back its page.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs

import androidx.lifecycle.MutableLiveData

import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.JqxxZqsbData
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class ZqsbViewModel : BaseViewModel() {

    val mListData = MutableLiveData<List<JqxxZqsbData>>()

    fun getList(zqid: String, page: Int) {
        request(
            FreeApi.api().xcxGetJqxxkb(
                createBody(
                    hashMapOf(
                        "zqid" to zqid,
                        "current" to page
                    )
                )
            ),
            object : ResultCallback<List<JqxxZqsbData>>() {

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyToast.DEFAULT.show(msg ?: "获取数据失败")
                }

                override fun onSuccess(code: Int, data: List<JqxxZqsbData>?) {
                    requestEnd()
                    // A null body only shows a toast. mListData keeps its old value, so the
                    // activity's list observer does not run for this page.
                    if (data == null) {
                        EasyToast.DEFAULT.show("服务器返回数据有误")
                        return
                    }
                    mListData.postValue(data)
                }
            }
        )
    }
}
