package com.cn.talrovo.chinafree.ui.warn

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.ZDDWBean
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.librarybase.event.RxBus
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * Key units of an incident: the units that can be associated with it, the linkage units of a
 * plan and the plan's phone list. Every list arrives in mZddwListData; mRequestEnd reports
 * (success, code), code 2 once a unit has been associated.
 */
class AssociatedZddwViewModel : BaseViewModel() {

    val mZddwListData = MutableLiveData<MutableList<ZDDWBean>>()

    /** Key units that can be associated with the incident zqid. */
    fun getZddwList(zqid: String) {
        request(FreeApi.api().getZddwList(createBody(hashMapOf("zqid" to zqid))), listCallback("重点单位获取失败"))
    }

    /** Associates the key unit mhdwId with the incident zqid; success ends with code 2. */
    fun editGlZddw(zqid: String, mhdwId: String) {
        request(
            FreeApi.api().editGlZddw(createBody(hashMapOf("zqid" to zqid, "mhdw_id" to mhdwId))),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "关联失败")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    EasyToast.DEFAULT.show("关联成功")
                    RxBus.post(UpdateZqXxEvent(zqid))
                    requestEnd(true, 2)
                }
            })
    }

    /** Linkage units of the plan yaid, filtered by the keyword. */
    fun getLDdwForYAList(yaid: String, keyword: String, ldlx: String, zqid: String) {
        val param = hashMapOf("yaid" to yaid, "key" to keyword, "ldlx" to ldlx, "zqid" to zqid)
        request(
            FreeApi.api().getLddwByYaid(FreeApi.ApiPath.ZNZH_ZNZH_GETLDDWBYYAID, createBody(param)),
            listCallback("联动单位获取失败")
        )
    }

    /** Contacts (name, lxdh) of the plan of key unit mhdwId. */
    fun getPhoneInfoOfYuan(mhdwId: String) {
        request(
            FreeApi.api().getYadh(FreeApi.ApiPath.ZNZH_ZNZH_GETYADH, createBody(hashMapOf("mhdw_id" to mhdwId))),
            listCallback("预案电话获取失败")
        )
    }

    private fun listCallback(failText: String) = object : ResultCallback<List<ZDDWBean>?>() {
        override fun onFailed(code: Int, msg: String?) {
            EasyToast.DEFAULT.show(msg ?: failText)
            requestEnd(-1)
        }

        override fun onSuccess(code: Int, data: List<ZDDWBean>?) {
            mZddwListData.postValue(data?.toMutableList() ?: arrayListOf())
            requestEnd(0)
        }
    }
}
