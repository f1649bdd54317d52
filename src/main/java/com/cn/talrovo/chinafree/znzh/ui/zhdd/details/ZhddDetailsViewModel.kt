/*
 * Fetches one PageData of ZnzhJqListData for a zqid and posts it to mListData. A null result shows
 * a toast and leaves mListData unchanged. A failure calls requestEnd(-1) and shows the server
 * message, or a fallback text when the message is null.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details

import androidx.lifecycle.MutableLiveData

import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.PageData
import com.vincent.abcl.library_core.entity.ZnzhJqListData
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class ZhddDetailsViewModel : BaseViewModel() {
    val mListData = MutableLiveData<PageData<ZnzhJqListData>>()

    fun getJqxx(zqid: String) {
        val param = HashMap<String, Any>()
        param["zqid"] = zqid
        request(FreeApi.api().xcxGetJqxx(createBody(param)), object : ResultCallback<PageData<ZnzhJqListData>>() {
            override fun onSuccess(code: Int, result: PageData<ZnzhJqListData>?) {
                requestEnd()
                if (result == null) {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                    return
                }
                // The page is posted as received, without filtering or sorting.
                mListData.postValue(result)
            }

            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyToast.DEFAULT.show(msg ?: "获取数据失败")
            }
        })
    }
}
