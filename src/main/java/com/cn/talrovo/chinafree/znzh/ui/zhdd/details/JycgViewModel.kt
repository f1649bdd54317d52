/*
 * Fetches the summary for one zqid through xcxGetjycg and posts a non-null result to mListData. A
 * failure or a null result shows a toast instead. requestEnd is called in both cases, with -1 on
 * failure.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details

import androidx.lifecycle.MutableLiveData

import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.JqxxJycgData
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class JycgViewModel : BaseViewModel() {
    val mListData = MutableLiveData<JqxxJycgData>()

    fun getJycg(zqid: String) {
        request(FreeApi.api().xcxGetjycg(createBody(hashMapOf(
            Pair("zqid", zqid)
        ))), object : ResultCallback<JqxxJycgData>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyToast.DEFAULT.show(msg ?: "获取数据失败")
            }

            override fun onSuccess(code: Int, data: JqxxJycgData?) {
                // This runs before the null check, so the request is ended even when nothing gets
                // posted.
                requestEnd()
                if (data == null) {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                    return
                }
                mListData.postValue(data)
            }
        })
    }
}
