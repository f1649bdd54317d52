package com.cn.talrovo.chinafree.znzh.ui.zhdd.details

import androidx.lifecycle.MutableLiveData

import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.DisasterSituationInfo
import com.vincent.abcl.library_core.entity.JqxxCdxxData
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * 灾情统计 of an incident: its disaster points, the forces dispatched, and the figures of one
 * point.
 */
class ZqtjViewModel : BaseViewModel() {

    // 灾情点列表
    val mSzdxxData = MutableLiveData<List<DisasterSituationInfo>?>()

    // 出动力量合计
    val mCdxxData = MutableLiveData<JqxxCdxxData?>()

    // 单个灾情点统计
    val mSzdTjxxData = MutableLiveData<List<DisasterSituationInfo>?>()

    fun getSzdxx(zqId: String) {
        request(FreeApi.api().xcxGetSzdxx(createBody(hashMapOf("zqid" to zqId))),
            object : ResultCallback<List<DisasterSituationInfo>>() {
                override fun onSuccess(code: Int, data: List<DisasterSituationInfo>?) {
                    requestEnd()
                    mSzdxxData.postValue(data ?: arrayListOf())
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "查询灾情点失败")
                    requestEnd(-1)
                }
            })
    }

    fun getCdxx(zqId: String) {
        request(FreeApi.api().xcxGetCdxx(createBody(hashMapOf("zqid" to zqId))),
            object : ResultCallback<JqxxCdxxData>() {
                override fun onSuccess(code: Int, data: JqxxCdxxData?) {
                    requestEnd()
                    mCdxxData.postValue(data ?: JqxxCdxxData())
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "查询出动力量失败")
                    requestEnd(-1)
                }
            })
    }

    fun getSzdxxTj(zqId: String, szdid: String) {
        request(FreeApi.api().xcxGetSzdxxTj(createBody(hashMapOf("zqid" to zqId, "szdid" to szdid))),
            object : ResultCallback<List<DisasterSituationInfo>>() {
                override fun onSuccess(code: Int, data: List<DisasterSituationInfo>?) {
                    requestEnd()
                    mSzdTjxxData.postValue(data)
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "查询灾情点统计失败")
                    requestEnd(-1)
                }
            })
    }
}
