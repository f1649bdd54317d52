/*
 * Holds the on-duty reporting screen's data in LiveData fields, and each network method fills one
 * of them from its own callback. Each method builds a string-keyed map, turns it into a body with
 * createBody where one is needed, and sends it through the inherited request helper.
 * queryEquipmentVehicle instead goes through RefreshTokenRequest and adds the returned disposable
 * to mCompositeDisposable. The methods don't depend on each other and can be called in any order.
 * The only state they share is these fields and the requestEnd status, which most callbacks call
 * bare on success and with -1 on failure.
 */
package com.cn.talrovo.chinafree.ui.me

import androidx.lifecycle.MutableLiveData
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.DutyPersonBean
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.ZzbInfo
import com.vincent.abcl.library_core.entity.ZzbRyClInfo
import com.vincent.abcl.library_core.entity.ZzbcllbBean
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * Description: 值班上报
 */
class OnDutyReportViewModel : BaseViewModel() {

    /**
     * Filled by getZZB and getZzbrylist; each success posts a fresh mutable copy of the list, or
     * null when the response had no data.
     */
    val mZZBData: MutableLiveData<MutableList<ZzbInfo>> = MutableLiveData()
    val mZZBRyData: MutableLiveData<MutableList<ZzbRyClInfo>> = MutableLiveData()
    val mEquipmentVehicleList: MutableLiveData<List<EquipmentVehicleBean>> = MutableLiveData()
    /**
     * Set by queryPersonList only when the server returns at least one person; a null or empty
     * answer leaves the earlier value in place.
     */
    val personList: MutableLiveData<List<DutyPersonBean>> = MutableLiveData<List<DutyPersonBean>>()

    /**
     * Set to 1 after each successful savePersonBB; setValue dispatches even when the value
     * repeats, so observers react to every save.
     */
    val mUpdateSuccess: MutableLiveData<Int> = MutableLiveData()
    val mZzbcllbData: MutableLiveData<MutableList<ZzbcllbBean>> = MutableLiveData()


    /**
     * Submits one duty record that links a person, a vehicle and a remark to the entry zzbid,
     * under the map keys zzbid, userid, carid and bz.
     */
    fun savePersonBB(zzbid: String, userId: String, carid: String,bz:String) {

        val map = hashMapOf<String, Any>(
            "zzbid" to zzbid,
            "userid" to userId,
            "carid" to carid,
            "bz" to bz)
        val requestBody = createBody(map)
        request(FreeApi.api().savePersonBB(requestBody),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.e("uploadDutyPersion onFailed $code  $msg")
                    // Shows the server's message when there is one, otherwise a fixed fallback
                    // text.
                    EasyToast.show(msg ?: "值班提交失败")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    EasyToast.show("提交成功")
                    requestEnd()
                    // Written through value (setValue), which must run on the main thread, unlike
                    // the postValue calls further down.
                    mUpdateSuccess.value = 1
                    EasyLog.e("uploadDutyPersion onSuccess 值班修改成功")
                }
            })
    }

    fun queryEquipmentVehicle() {
        // Only the user's department id and a fixed size of 50 are sent.
        val map = hashMapOf<String, Any>("deptId" to userEntity.getDept_id(), "size" to 50)
        val requestBody = createBody(map)
        mCompositeDisposable.add(
            RefreshTokenRequest.request(FreeApi.api().queryEquipmentVehicle(requestBody),
                object : ResultCallback<List<EquipmentVehicleBean>>() {
                    override fun onSuccess(code: Int, data: List<EquipmentVehicleBean>?) {
                        // A non-null list, even an empty one, replaces mEquipmentVehicleList; a
                        // null body shows a data-error toast and ends with -1.
                        data?.run {
                            mEquipmentVehicleList.value = data
                            requestEnd()
                        } ?: let {
                            EasyToast.show("服务器数据返回错误")
                            requestEnd(-1)
                        }

                    }

                    override fun onFailed(code: Int, msg: String?) {
                        EasyLog.e("queryEquipmentVehicle onFailed $msg")
                        requestEnd(-1)
                    }
                })
        )
    }
    fun queryPersonList() {
        val map = hashMapOf<String, Any>("deptId" to userEntity.getDept_id())
        val requestBody = createBody(map)
        request(FreeApi.api().queryDutyPersonList(requestBody),
            object : ResultCallback<List<DutyPersonBean>>() {
                override fun onSuccess(code: Int, data: List<DutyPersonBean>?) {
                    // This method never calls requestEnd, and returning here also skips setValue,
                    // so for an empty department observers keep whatever list they already had.
                    if (data.isNullOrEmpty()) {
                        EasyToast.show("当前无数据")
                        return
                    }
                    personList.setValue(data as MutableList<DutyPersonBean>)
                }

                override fun onFailed(code: Int, msg: String?) {
                    // Failure is only logged: no toast and no requestEnd.
                    EasyLog.e("queryMedicament onFailed $msg")
                }
            })
    }

    fun getZZB() {
        request(FreeApi.api().getZZB(),
                object : ResultCallback<List<ZzbInfo>>() {
                    override fun onSuccess(code: Int, data: List<ZzbInfo>?) {
                        requestEnd()
                        // postValue hands the value over to the main thread, so it works from any
                        // callback thread; toMutableList builds a new list, so observers that edit
                        // it don't change the parsed response.
                        mZZBData.postValue(data?.toMutableList())
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        requestEnd(-1)
                        EasyLog.e("getZZB onFailed $code  $msg")
                        EasyToast.show(msg ?: "数据查询失败")
                    }
                }
        )
    }
    fun getZzbrylist() {
        request(FreeApi.api().getZzbryList(),
            object : ResultCallback<List<ZzbRyClInfo>>() {
                override fun onSuccess(code: Int, data: List<ZzbRyClInfo>?) {
                    requestEnd()
                    mZZBRyData.postValue(data?.toMutableList())
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.e("getZZB onFailed $code  $msg")
                    EasyToast.show(msg ?: "数据查询失败")
                }
            }
        )
    }
    fun getZzbcllb() {
        // The fixed pair isall to all is the whole body; unlike the vehicle and person queries, no
        // department id is sent.
        val map = hashMapOf<String, Any>("isall" to "all")
        val requestBody = createBody(map)
        request(FreeApi.api().getZzbcllb(requestBody),
            object : ResultCallback<List<ZzbcllbBean>>() {
                override fun onSuccess(code: Int, data: List<ZzbcllbBean>?) {
                    // Success posts the list, or null, without calling requestEnd; failure below
                    // reports -1 but shows no toast.
                    mZzbcllbData.postValue(data?.toMutableList())
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.e("getZZB onFailed $code  $msg")
                }
            }
        )
    }



}
