package com.cn.talrovo.chinafree.ui.warn.additional

import androidx.lifecycle.MutableLiveData
import com.haoge.easyandroid.easy.EasyLog
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * View model of the incident's supplementary information (补充信息). For now it carries the
 * 事主类型 dictionary that the detail screens load.
 */
class AdditionalViewModel : BaseViewModel() {
    val mSzlx = MutableLiveData<List<DictEntity>>()

    /** Loads the 事主类型 dictionary into mSzlx. */
    fun getSzlx() {
        request(FreeApi.api().querySjzd(createBody(hashMapOf("code" to "SZLX"))),
            object : ResultCallback<List<DictEntity>>() {
                override fun onSuccess(code: Int, data: List<DictEntity>?) {
                    mSzlx.postValue(data ?: listOf())
                    requestEnd()
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getSzlx onFailed $msg")
                    requestEnd(-1)
                }
            })
    }
}
