/*
 * Requests one page of thematic map data for a disaster id and posts the result to mListData for
 * the activity to observe. Every reply also calls requestEnd, which the activity watches to stop
 * its spinner and handle failures.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs

import androidx.lifecycle.MutableLiveData

import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.JqxxZttData
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class ZqzttViewModel : BaseViewModel() {

    //专题图列表
    val mListData = MutableLiveData<JqxxZttData>()

    fun getList(zqid: String, page: Int) {
        val params: HashMap<String, Any> = hashMapOf()
        params["zqid"] = zqid
        // "current" carries the page number unchanged, starting at 1 from the activity.
        params["current"] = page
        request(FreeApi.api().xcxGetZtt(createBody(params)), object : ResultCallback<JqxxZttData>() {
            override fun onFailed(code: Int, msg: String?) {
                // Passing -1 makes the activity roll back its page counter.
                requestEnd(-1)
                EasyToast.DEFAULT.show(msg ?: "获取数据失败")
            }

            override fun onSuccess(code: Int, data: JqxxZttData?) {
                // requestEnd runs before the null check, so the spinner stops even when data is
                // null. In that case nothing is posted, so the load-more state stays unchanged.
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
