/*
 * Fetches and saves two count values through FreeApi, exposing the loaded row in mDzryData and the
 * save result in saveInfo. loadData publishes only the first row of the returned list. After a
 * successful save, submit also pushes a system message through MessageApi that carries the same
 * counts and the user's dept_id.
 */
package com.cn.talrovo.chinafree.ui.maintain.dzryslbb

import androidx.lifecycle.MutableLiveData
import com.aries.library.fast.util.ToastUtil
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.DzryslEntity
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

class DzryslbbViewModel : BaseViewModel() {

    var saveInfo = MutableLiveData<Boolean>()

    val mDzryData: MutableLiveData<DzryslEntity> = MutableLiveData()
    fun loadData(deptId:String) {
        // The department is sent as the single body field deptId.
        request(FreeApi.api().getDzryData(createBody(hashMapOf("deptId" to deptId))), object : ResultCallback<List<DzryslEntity>>() {
            override fun onSuccess(code: Int, data: List<DzryslEntity>?) {
                // A null or empty list leaves mDzryData unchanged, so the screen keeps showing its
                // previous values.
                if (!data.isNullOrEmpty()){
                    // postValue lets the callback deliver the row from any thread.
                    mDzryData.postValue(data[0])
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                ToastUtil.show(msg?:"查询失败失败")
            }
        })
    }

    fun submit(jsysl: String, zzysl: String) {
        val params = hashMapOf<String, String>()
        params["jsysl"] = jsysl
        params["zzysl"] = zzysl
        request(FreeApi.api().saveDzryData(createBody(params)), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, data: Any?) {
                // The message is sent only on success, before saveInfo is set to true.
                sendMessage(jsysl, zzysl)
                saveInfo.postValue(true)
                ToastUtil.show("操作成功")
            }

            override fun onFailed(code: Int, msg: String?) {
                ToastUtil.show(msg?:"保存信息失败")
                saveInfo.postValue(false)
            }
        })
    }


    private fun sendMessage(jsysl:String, zzysl:String) {

        val paramMessage = hashMapOf<String, Any?>()
        paramMessage["type"]="upzbzgrys"
        paramMessage["sendUserId"]= MessageApi.getPmqUid()
        paramMessage["sendUserName"]= userEntity.name
        val paramData = hashMapOf<String, Any>()
        // deptid comes from the user, not from the department picked on screen.
        paramData["deptid"] = userEntity.dept_id
        paramData["jsysl"] = jsysl
        // This key is zzrysl, while the save request uses zzysl, so the two maps have to be
        // changed separately.
        paramData["zzrysl"] = zzysl
        paramMessage["data"]=paramData

        val params = hashMapOf<String, Any>()
        params["cmd"] = PmqEnum.BUZ_UPZBRYS
        params["msg"] = paramMessage
        MessageApi.sendSystemMessage(params)
    }


}
