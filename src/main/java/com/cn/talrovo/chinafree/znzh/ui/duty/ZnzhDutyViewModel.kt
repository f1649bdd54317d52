/*
 * Two requests fill the same mListData: getZbZbxx sends xfjgid and date, and getTkZbZbxx sends the
 * current user's id as ryid. Each one builds a map, wraps it with createBody and runs it through
 * BaseViewModel.request. On success it posts the list, which may be null, and calls requestEnd().
 * On failure it shows a toast with the server message, or a fallback text when the message is
 * null, and calls requestEnd(-1). Because both requests share one LiveData, observers cannot tell
 * which request produced a value.
 */
package com.cn.talrovo.chinafree.znzh.ui.duty

import androidx.lifecycle.MutableLiveData

import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.ZnzhDutyBean
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class ZnzhDutyViewModel : BaseViewModel() {

    val mListData: MutableLiveData<List<ZnzhDutyBean?>?> = MutableLiveData<List<ZnzhDutyBean?>?>()

    fun getZbZbxx(xfjgid: String, date: String) {
        val map = hashMapOf<String, Any>()
        map["xfjgid"] = xfjgid
        map["date"] = date
        request(FreeApi.api().xcxGetZbZbxx(createBody(map)),
            object : ResultCallback<List<ZnzhDutyBean?>>() {
                override fun onSuccess(i: Int, data: List<ZnzhDutyBean?>?) {
                    // postValue can be called from any thread; if several values are posted before
                    // the main thread runs, only the latest one is delivered.
                    mListData.postValue(data)
                    requestEnd()
                }

                override fun onFailed(e: Int, message: String?) {
                    EasyToast.DEFAULT.show(message ?: "查询数据失败")
                    requestEnd(-1);
                }
            })
    }

    fun getTkZbZbxx() {
        val map = hashMapOf<String, Any>()
        map["ryid"] = userEntity.id
        request(FreeApi.api().xcxGetTkZbZbxx(createBody(map)),
            object : ResultCallback<List<ZnzhDutyBean?>>() {
                override fun onSuccess(i: Int, data: List<ZnzhDutyBean?>?) {
                    mListData.postValue(data)
                    requestEnd()
                }

                override fun onFailed(e: Int, message: String?) {
                    EasyToast.DEFAULT.show(message ?: "查询数据失败")
                    requestEnd(-1);
                }
            })
    }

}
