/*
 * Loads a station's equipment vehicles and saves edits to a single vehicle. queryEquipmentVehicle
 * publishes the server list through mEquipmentVehicleList. updateCarInfo sends one edited bean
 * and, on success, publishes the bean with its list position through mUpdateSuccess, then
 * broadcasts a status-change system message. Both calls go through RefreshTokenRequest and add
 * their Disposable to mCompositeDisposable from BaseViewModel. Each request ends with
 * requestEnd(), or requestEnd(-1) on failure.
 */
package com.cn.talrovo.chinafree.ui.me

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.ProviderMultiEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest

import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * 救援站装备车辆维护
 */
class RescueStationViewModel : BaseViewModel() {

    /**
     * 装备车辆列表
     */
    val mEquipmentVehicleList = MutableLiveData<List<ProviderMultiEntity>>()
    /**
     * 车辆更新通知
     */
    val mUpdateSuccess = MutableLiveData<Pair<ProviderMultiEntity, Int>>()


    /**
     * The defaults ask for the first page of 100 rows, and "isall" is always sent as the string
     * "true". An empty deptId or keyword is still sent, as an empty string.
     */
    fun queryEquipmentVehicle(
        current: Int = 1,
        size: Int = 100,
        deptId: String = "",
        keyword: String = ""
    ) {
        val func = RefreshTokenRequest.request(
            FreeApi.api().queryEquipmentVehicle(
                createBody(
                    hashMapOf(
                        "current" to current,
                        "size" to size,
                        "isall" to "true",
                        "dept_id" to deptId,
                        "keyword" to keyword,
                    )
                )
            ),
            object : ResultCallback<List<EquipmentVehicleBean>>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryEquipmentVehicle onFailed ${msg}")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: List<EquipmentVehicleBean>?) {
                    // A null payload counts as a server error; an empty list is treated as valid
                    // and published.
                    if(data == null){
                        EasyToast.DEFAULT.show("服务器数据返回错误")
                        requestEnd(-1)
                    }else{
                        val list = data
                        // This assignment compiles only because EquipmentVehicleBean is a
                        // ProviderMultiEntity. Setting value rather than calling postValue
                        // requires this callback to run on the main thread.
                        mEquipmentVehicleList.value = list
                        requestEnd()
                    }
                }
            }
        )
        mCompositeDisposable.add(func)
    }

    fun updateCarInfo(data:EquipmentVehicleBean,position:Int){
        val func = RefreshTokenRequest.request(
            FreeApi.api().updateEquipmentVehicle(
                createBody(
                    hashMapOf(
                        "data" to Gson().toJson(data)
                    )
                )
            ),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("updateCarInfo onFailed ${code}  ${msg}")
                    EasyToast.DEFAULT.show(msg ?: "请求失败")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, result: Any?) {
                    requestEnd()
                    EasyToast.DEFAULT.show("修改成功")
                    // Passing the position lets observers refresh just that row instead of
                    // reloading the whole list.
                    mUpdateSuccess.value = Pair(data, position)
                    //修改车辆状态之后发送车辆状态更新通知
                    sendUpdateClZzZt(data.id ?: "", data.clzzzt ?: "", data.dept_id ?: "")
                }
            }
        )
        mCompositeDisposable.add(func)
    }

    /**
     * deptid is the vehicle's department, while "depts" is an array holding only the current
     * user's dept_id. The sender fields come from userEntity, and the message goes out under the
     * PmqEnum.CLZT_UPDATE command.
     */
    private fun sendUpdateClZzZt(clid: String, clzt: String, deptid: String) {
        val msg = hashMapOf<String, Any?>()
        msg["clid"] = clid
        msg["clzt"] = clzt
        msg["deptid"] = deptid
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        msg["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(
            hashMapOf(
                "cmd" to PmqEnum.CLZT_UPDATE,
                "msg" to msg
            )
        )
    }
}
