/*
 * Wraps the template requests to FreeApi: each body is built with createBody and sent through
 * request with a ResultCallback. Query results are published on templateList. Add and delete call
 * queryTemplate again on success so that observers receive the fresh list. Update and delete
 * report their outcome on templateFlag and call requestEnd with 1 on success or -1 on failure. The
 * user's dept_id is sent as zzjg when querying and adding.
 */
package com.cn.talrovo.chinafree.ui.me

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.Template
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

class TemplateViewModel : BaseViewModel() {
    /**
     * Holds the filtered result of the latest successful query and stays unset until the first
     * success.
     */
    val templateList = MutableLiveData<List<Template>>()
    /**
     * Posted true after a successful update or delete and false after a failed one.
     */
    val templateFlag = MutableLiveData<Boolean>()
    fun queryTemplate() {
        // Only the first page of at most 30 templates is requested, so any beyond 30 are not
        // listed. qtzzty is sent explicitly as null.
        request(FreeApi.api().queryTemplate(
                createBody(hashMapOf("current" to 1,
                        "size" to 30,
                        "zzjg" to getUserEntity().dept_id,
                        "tymbbs" to "1",
                        "qtzzty" to null)))
                , object : ResultCallback<List<Template>>() {
            override fun onSuccess(code: Int, data: List<Template>?) {
                // Entries whose tymbbs is 0 are dropped. For example, items with tymbbs 1 and 0
                // leave one entry. Null data becomes an empty list, so observers still fire.
                templateList.value = data?.filter {
                    it.tymbbs != 0
                } ?: arrayListOf()
            }


            override fun onFailed(code: Int, msg: String?) {
                EasyLog.e("queryTemplate onFailed $code  $msg")
                // A fixed message is shown when the server gives none.
                EasyToast.show(msg ?: "请求失败")
            }
        })

    }

    fun addTemplate(title: String, info: String) {
        val map = HashMap<String, Any?>()
        map["zzjg"] = getUserEntity().dept_id
        map["mb"] = info
        map["mc"] = title
        // "1" is the same tymbbs value that queryTemplate sends.
        map["tymbbs"] = "1"
        // The fields are JSON-encoded into one string under "data" rather than sent as separate
        // body fields.
        request(FreeApi.api().addTemplate(createBody(hashMapOf("data" to Gson().toJson(map)))), object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.e("addTemplate onFailed $code  $msg")
                EasyToast.show(msg ?: "请求失败")
            }

            override fun onSuccess(code: Int, data: Any?) {
                EasyToast.show("操作成功")
                // Re-querying makes the new template appear through templateList.
                queryTemplate()
            }
        })
    }

    fun updateTemplate(bean: Template) {
        // The whole Template, including its id, is serialized under "data".
        request(FreeApi.api().addTemplate(createBody(hashMapOf("data" to Gson().toJson(bean)))), object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.e("updateTemplate onFailed $code  $msg")
                EasyToast.show(msg ?: "请求失败")
                templateFlag.postValue(false)
            }


            override fun onSuccess(code: Int, data: Any?) {
                requestEnd(1)
                templateFlag.postValue(true)

            }
        })
    }

    fun deleteTemplate(id: String) {
        // The single id is sent under the "ids" key.
        request(FreeApi.api().deleteTemplate(createBody(hashMapOf("ids" to id))), object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.e("addTemplate onFailed $code  $msg")
                EasyToast.show(msg ?: "请求失败")
                templateFlag.postValue(false)
            }


            override fun onSuccess(code: Int, data: Any?) {
                requestEnd(1)
                // The list reload is requested before the flag is posted, so an observer of
                // templateFlag need not trigger its own refresh.
                queryTemplate()
                templateFlag.postValue(true)


            }
        })
    }
}
