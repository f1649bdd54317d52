/*
 * Loads the dictionary entries for the "JXCSLX" code and saves a new record into a named table,
 * posting each result to LiveData for a screen to observe. getJxcs fills mJxcsList only when the
 * server returns a list. submit sends the entity as a JSON string under "data" together with the
 * table name, and saveInfo receives either the server message as text or a failed NetResult.
 */
package com.cn.talrovo.chinafree.ui.maintain.jxcs

import androidx.lifecycle.MutableLiveData
import com.aries.library.fast.util.ToastUtil
import com.google.gson.Gson
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.JxcsSaveEntity
import com.vincent.abcl.library_core.entity.NetResult
import com.vincent.abcl.library_core.entity.SystemDict
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

class AddJxcsViewModel : BaseViewModel() {

    var saveInfo = MutableLiveData<NetResult<String>>()
    val mJxcsList = MutableLiveData<List<SystemDict>>()

    fun getJxcs(){
        val params = hashMapOf<String, Any>()
        params["code"] = "JXCSLX"
        request(FreeApi.api().queryDict(createBody(params)), object : ResultCallback<List<SystemDict>>() {
            override fun onSuccess(code: Int, jxcsList: List<SystemDict>?) {
                // A null list leaves mJxcsList untouched, so observers keep their previous value;
                // a failed request is also silent.
                jxcsList?.let {
                    mJxcsList.postValue(jxcsList)
                }
            }

            override fun onFailed(code: Int, err: String?) {}
        })
    }

    fun submit(entity: JxcsSaveEntity, tabName: String){
        val params = HashMap<String, String>()
        params["data"] = Gson().toJson(entity)
        params["tablename"] = tabName
        request(FreeApi.api().addDataInfo2Table(createBody(params)), object : ResultCallback<Any>() {
            override fun onFailed(code: Int, err: String?) {
                // The fixed fallback text is shown only when err is null, while the posted
                // exception still wraps the raw err.
                ToastUtil.show(err ?: "保存信息失败")
                saveInfo.postValue(NetResult(null, false, Exception(err)))
            }

            override fun onSuccess(code: Int, message: Any?) {
                // The message is passed on as its string form, and a null message becomes a
                // NetResult holding null.
                saveInfo.postValue(NetResult(message?.toString()))
            }
        })
    }
}
