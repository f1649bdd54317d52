/*
 * Submits a request to raise a disaster level and fetches paged approval records for a disaster,
 * publishing those records through mSpxxData for observers. Both network calls go through the base
 * class request helper, and each callback finishes with requestEnd, passing -1 on failure. A
 * successful promotion shows a toast, hands the server result to the caller's callback, then
 * broadcasts a system message through sendLevelMessage, built from the submitted map and the
 * returned result.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.PageData
import com.vincent.abcl.library_core.entity.SpxxData
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * 审批ViewModel
 */
class ExamineApproveViewModel : BaseViewModel() {

    /**审批信息*/
    val mSpxxData: MutableLiveData<PageData<SpxxData>> = MutableLiveData()

    /**提升灾情级别*/
    @SuppressLint("CheckResult")
    fun promoteDisasterLevel(data: HashMap<String, Any>, callback: (Any?) -> Unit) {
        // The whole input map is serialized to JSON and sent as one "data" field.
        request(
            FreeApi.api().addEmergency(
                FreeApi.ApiPath.ZNZH_APP_ZQDJSJSH,
                createBody(hashMapOf("data" to Gson().toJson(data)))
            ),
            object : ResultCallback<Any>() {
                // On failure the caller's callback is not invoked; the server message is shown, or
                // a fixed text when msg is null.
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("promoteDisasterLevel onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "提交失败")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, result: Any?) {
                    EasyToast.DEFAULT.show("提交成功")
                    callback.invoke(result)
                    // When present, "sxxx" is cast to a HashMap; when absent, an empty map is
                    // used, so the ajdjbh lookup below falls back to an empty string.
                    val sxxx:HashMap<String,Any> = if(data.get("sxxx")==null) HashMap<String,Any>() else data.get("sxxx") as  HashMap<String,Any>
                    // The result's string form becomes spid, so a result of 123 gives spid "123";
                    // a missing zqid, result or sqly becomes an empty string.
                    sendLevelMessage(if(data["zqid"]==null) "" else data.get("zqid") as String,result?.toString()?:"",sxxx["ajdjbh"]?:"",data["sqly"]?:"")
                    requestEnd()
                }
            }
        )
    }

    /**查询审批信息*/
    @SuppressLint("CheckResult")
    fun queryAllSpxx(
        zqid: String,
        current: Int = 1,
        size: Int = 10,
        id: String = "",
        splx: String = "",
        isOwn: Boolean = true
    ) {
        request(
            FreeApi.api().getAllSpxx(
                FreeApi.ApiPath.ZNZH_SP_GETALLSPXX,
                createBody(
                    hashMapOf(
                        "zqid" to zqid,
                        "id" to id,
                        "dept_id" to "",
                        "sqryid" to if (isOwn) userEntity.id else "",
                        "splx" to splx,
                        "current" to current,
                        "size" to size
                    )
                )
            ),
            object : ResultCallback<PageData<SpxxData>>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("querySceneInfo onFailed $code  $msg")
                    requestEnd(-1)
                    EasyToast.DEFAULT.show(msg ?: "获取审批信息失败")
                }

                override fun onSuccess(code: Int, data: PageData<SpxxData>?) {
                    // The request is ended before the null check, so it is closed even when the
                    // body is missing.
                    requestEnd()
                    if (data == null) {
                        EasyToast.DEFAULT.show("服务器返回数据有误")
                        return
                    }
                    // postValue hands the page to observers on the main thread.
                    mSpxxData.postValue(data)
                }
            }
        )
    }

    /**发送灾情级别审批系统消息*/
    @SuppressLint("CheckResult")
    fun sendLevelMessage(zqid:String,spid:String,level:Any,sqly:Any){
        val msg = HashMap<String,Any>()
        msg["zqid"] = zqid
        msg["spid"] = spid
        // The level and the request reason are nested under "data" as zqdj and text.
        msg["data"] = hashMapOf("zqdj" to level, "text" to sqly)
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        // The department list holds only the sender's own department.
        msg["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(
            hashMapOf(
                "cmd" to PmqEnum.ZNZH_SJSP,
                "msg" to msg
            )
        )
    }

}
