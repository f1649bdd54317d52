package com.cn.talrovo.chinafree.ui.tool.earlywarninfo

import androidx.lifecycle.MutableLiveData
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.ApprovalListEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * 预警信息: pages of warnings (10 a page) and marking one invalid.
 */
class EarlyWarningListViewModel : BaseViewModel() {

    /** One page: its rows on success, else the error. */
    class PageResult(val isSuccess: Boolean, val data: List<ApprovalListEntity>?, val err: Throwable?)

    val listData = MutableLiveData<PageResult>()

    /** true when a warning was marked invalid. */
    val updateResult = MutableLiveData<Boolean>()

    fun getEarlyWarningList(page: Int, size: Int = 10) {
        val body = createBody(hashMapOf("current" to page, "size" to size, "dept_id" to (userEntity.dept_id ?: "")))
        add(RefreshTokenRequest.request(FreeApi.api().queryEarlyWarningList(body), object : ResultCallback<List<ApprovalListEntity>>() {
            override fun onSuccess(code: Int, data: List<ApprovalListEntity>?) {
                listData.postValue(PageResult(true, data, null))
            }

            override fun onFailed(code: Int, msg: String?) {
                listData.postValue(PageResult(false, null, RuntimeException(msg ?: "获取预警信息失败")))
            }
        }))
    }

    fun setMsgInvalid(id: String?) {
        add(RefreshTokenRequest.request(FreeApi.api().setEarlyWarningInvalid(createBody(hashMapOf("id" to (id ?: "")))), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, data: Any?) {
                updateResult.postValue(true)
            }

            override fun onFailed(code: Int, msg: String?) {
                updateResult.postValue(false)
            }
        }))
    }
}
