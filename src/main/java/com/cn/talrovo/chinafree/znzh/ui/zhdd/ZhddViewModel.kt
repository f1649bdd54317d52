/*
 * Loads one page of records through xcxGetJqxx and publishes it in mListData for observers.
 * Failures and null results are reported with a toast rather than a posted value. requestEnd is
 * called on both paths, and -1 marks a failure.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd

import androidx.lifecycle.MutableLiveData

import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.PageData
import com.vincent.abcl.library_core.entity.ZnzhJqListData
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class ZhddViewModel : BaseViewModel() {
    /**
     * Holds only the latest page. Each successful load replaces the previous value rather than
     * appending to it.
     */
    val mListData = MutableLiveData<PageData<ZnzhJqListData>>()

    /**
     * Empty-string filters are still sent as keys, not left out. startDate and endDate go out as
     * startTime and endTime. With no arguments, the request asks for current 1 with size 10.
     */
    fun getJqList(current: Int = 1, xydjdm: String = "", ajlx: String = "", ajdj: String = "", keyword: String = "", czdx: String = "", sort: String = "", startDate: String = "", endDate: String = "", dept_id: String = "", size: Int = 10) {
        request(FreeApi.api().xcxGetJqxx(createBody(hashMapOf(
            Pair("ajlx", ajlx),
            Pair("ajdj", ajdj),
            Pair("keyword", keyword),
            Pair("czdx", czdx),
            Pair("sort", sort),
            Pair("xydjdm", xydjdm),
            Pair("startTime", startDate),
            Pair("endTime", endDate),
            Pair("dept_id", dept_id),
            Pair("current", current),
            Pair("size", size)
        ))), object : ResultCallback<PageData<ZnzhJqListData>>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyToast.DEFAULT.show(msg ?: "获取数据失败")
            }

            override fun onSuccess(code: Int, data: PageData<ZnzhJqListData>?) {
                // requestEnd runs before the null check, so the request is ended even when no data
                // gets posted.
                requestEnd()
                if (data == null) {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                    return
                }
                // postValue lets this callback run on any thread; observers receive the value on
                // the main thread.
                mListData.postValue(data)
            }
        })
    }
}
