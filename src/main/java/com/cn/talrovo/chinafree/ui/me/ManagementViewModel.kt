/*
 * Backs the management screens for organisations, departments, equipment and vehicles, medicaments
 * and personnel, covering list loading and record edits. Every request goes through
 * RefreshTokenRequest.request with a FreeApi call, and its disposable is added to
 * mCompositeDisposable from BaseViewModel. Results reach the UI through the LiveData fields,
 * except getDict, which uses a callback. The vehicle, medicament and personnel queries all post
 * into mEquipmentVehicleList, so one list screen can show any of the three. Edit, delete and add
 * calls return the list position they were given, so the caller can refresh that row.
 */
package com.cn.talrovo.chinafree.ui.me

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.BaseDataBean
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.BaseQczblxBean
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.MedicamentBean
import com.vincent.abcl.library_core.entity.PageData
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.entity.ProviderMultiEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import per.goweii.rxhttp.kt.request.ResultCallback

class ManagementViewModel : BaseViewModel() {

    /**
     * Pairs the returned list with the code it was requested for, so a single observer can tell
     * which dictionary arrived; getXzqy also posts here under the code "100".
     */
    val dictKetEntity = MutableLiveData<Pair<List<BaseDataBean>, String>>()
    val jigouList = MutableLiveData<List<BaseJgxxBean>>()//机构
    val bmList = MutableLiveData<List<BaseJgxxBean>>() //部门
    val qczblxList = MutableLiveData<List<BaseQczblxBean>>() //器材装备类型
    /**
     * Typed as List<ProviderMultiEntity>, so the EquipmentVehicleBean, MedicamentBean and
     * PersonnelBean lists posted here must all be that type; whichever query finishes last
     * replaces the value.
     */
    val mEquipmentVehicleList = MutableLiveData<List<ProviderMultiEntity>>() //统一汽车或者器材装备条目

    /**
     * Holds the locally edited object and its row position; it is set only after the server
     * reports success.
     */
    val mUpdateSuccess = MutableLiveData<Pair<ProviderMultiEntity, Int>>()
    /**
     * Position of the row whose delete succeeded.
     */
    val deltSuccess = MutableLiveData<Int>()
    /**
     * Position passed to savaDataItemInfo, set only when the add succeeds.
     */
    val addSaveSuccess = MutableLiveData<Int>()

    /**
     * Loads the key list for one dictionary code and posts it with that code into dictKetEntity.
     */
    fun getDictKeylistxx(code: String) {
        val disposable = RefreshTokenRequest.request(
            FreeApi.api().getDictKeylistxx(FreeApi.ApiPath.ZNZH_XXBS_GETDICTKEYLISTXX, createBody(hashMapOf("code" to code))),
            object : ResultCallback<List<BaseDataBean>>() {
                // A failure is dropped: no toast, no requestEnd and no LiveData update, so
                // observers simply see nothing.
                override fun onFailed(resultCode: Int, msg: String?) {
                }

                override fun onSuccess(resultCode: Int, data: List<BaseDataBean>?) {
                    // Only null counts as an error; an empty list is still posted.
                    if(data == null) {
                        EasyToast.DEFAULT.show("服务器数据返回错误")
                    }else {
                        dictKetEntity.postValue(Pair(data, code))
                    }
                }
            })
        mCompositeDisposable.add(disposable)
    }

    fun queryQczbLxList() {
        val disposable = RefreshTokenRequest.request(
            FreeApi.api().querZbqxlxList(),
            object : ResultCallback<List<BaseQczblxBean>>() {
                override fun onFailed(resultCode: Int, msg: String?) {
                }

                override fun onSuccess(resultCode: Int, data: List<BaseQczblxBean>?) {
                    if(data == null) {
                        EasyToast.DEFAULT.show("未获取到器材装备类型")
                    }else {
                        qczblxList.postValue(data)
                    }
                }
            })
        mCompositeDisposable.add(disposable)
    }

    /**
     * Returns the dictionary through the callback rather than LiveData; the callback runs only for
     * non-null data and never on failure.
     */
    fun getDict(code: String, callback :(MutableList<DictEntity>) -> Unit) {
        val disposable = RefreshTokenRequest.request(
            FreeApi.api().querySjzd(createBody(hashMapOf("code" to code))),
            object : ResultCallback<MutableList<DictEntity>>() {
                override fun onFailed(resultCode: Int, msg: String?) {
                }

                override fun onSuccess(resultCode: Int, data: MutableList<DictEntity>?) {
                    if(data == null) {
                        EasyToast.DEFAULT.show("数据字典获取失败")
                    }else {
                        callback(data)
                    }
                }
            })
        mCompositeDisposable.add(disposable)
    }

    /**
     * Requests the region tree starting from region number "100" ("tree" = "1").
     */
    fun getXzqy() {
        val code = "100"
        val disposable = RefreshTokenRequest.request(
                FreeApi.api().getXzqh(FreeApi.ApiPath.ZNZH_BASE_GETXZQH, createBody(hashMapOf("xzqbh" to code, "tree" to "1"))),
                object : ResultCallback<List<BaseDataBean>>() {
                    override fun onFailed(resultCode: Int, msg: String?) {
                    }

                    override fun onSuccess(resultCode: Int, data: List<BaseDataBean>?) {
                        if(data == null) {
                            EasyToast.DEFAULT.show("行政区域获取失败")
                        }else {
                            // Region data shares dictKetEntity with getDictKeylistxx, so observers
                            // can tell it apart only by the code "100".
                            dictKetEntity.postValue(Pair(data, code))
                        }
                    }
                })
        mCompositeDisposable.add(disposable)
    }

    /**
     * Uses the same getBaseJgxx endpoint as queryListBmxx, but with istree "true".
     */
    fun queryJgListXx() {
        //全部
        val map = createBody(hashMapOf("istree" to "true"))
        val disposable = RefreshTokenRequest.request(
                FreeApi.api().getBaseJgxx(map),
                object : ResultCallback<List<BaseJgxxBean>>() {
                    override fun onFailed(resultCode: Int, msg: String?) {
                    }

                    override fun onSuccess(resultCode: Int, data: List<BaseJgxxBean>?) {
                        if(data == null) {
                            EasyToast.DEFAULT.show("机构信息获取失败")
                        }else {
                            // Posts what CommonUtils.getCurrentDepts returns for the current
                            // user's dept_id, or the full list when that call returns null.
                            jigouList.postValue(CommonUtils.getCurrentDepts(data, userEntity.dept_id) ?: data)
                        }
                    }
                })
        mCompositeDisposable.add(disposable)
    }

    fun queryListBmxx(){
        // Same endpoint as queryJgListXx, but with an empty istree and no filtering by the user's
        // department.
        val map = createBody(hashMapOf("istree" to ""))
        val disposable = RefreshTokenRequest.request(
                FreeApi.api().getBaseJgxx(map),
                object : ResultCallback<List<BaseJgxxBean>>() {
                    override fun onFailed(resultCode: Int, msg: String?) {
                    }

                    override fun onSuccess(resultCode: Int, data: List<BaseJgxxBean>?) {
                        if(data == null) {
                            EasyToast.DEFAULT.show("部门信息获取失败")
                        }else {
                            // Sets the value directly instead of posting, so observers get it in
                            // this same call.
                            bmList.value = data
                        }
                    }
                })
        mCompositeDisposable.add(disposable)
    }

    /**
     * Defaults fetch the first page of 100 rows; "isall" is always "true", and an empty deptId or
     * keyword is sent as it is.
     */
    fun queryEquipmentVehicle(current: Int = 1, size: Int = 100, deptId: String = "", keyword: String = "") {
        val disposable = RefreshTokenRequest.request(
            FreeApi.api().queryEquipmentVehicle(createBody(hashMapOf("current" to current, "size" to size, "isall" to "true", "dept_id" to deptId, "keyword" to keyword))),
            object : ResultCallback<List<EquipmentVehicleBean>>() {
                override fun onFailed(resultCode: Int, msg: String?) {
                    // requestEnd(-1) marks a failed load; the success path calls requestEnd() with
                    // no argument.
                    requestEnd(-1)
                }

                override fun onSuccess(resultCode: Int, data: List<EquipmentVehicleBean>?) {
                    if(data == null) {
                        EasyToast.DEFAULT.show("车辆息获取失败")
                        requestEnd(-1)
                    }else {
                        mEquipmentVehicleList.postValue(data)
                        requestEnd()
                    }
                }
            })
        mCompositeDisposable.add(disposable)
    }

    fun queryMedicament(current: Int = 1, size: Int = 100, deptId: String = "", keyword: String = "") {
        // A filter equal to the user's own department is sent as empty. For example, with user
        // dept "D1", deptId "D1" sends "" and deptId "D2" sends "D2".
        val dept_id = if(deptId == userEntity.dept_id) "" else deptId
        val disposable = RefreshTokenRequest.request(
                FreeApi.api().queryMedicament(createBody(hashMapOf("type" to "", "current" to current, "size" to size, "dept_id" to dept_id, "keyword" to keyword))),
                object : ResultCallback<PageData<MedicamentBean>>() {
                    override fun onFailed(resultCode: Int, msg: String?) {
                        EasyToast.DEFAULT.show(msg ?: "服务器数据返回错误")
                        requestEnd(-1)
                    }

                    override fun onSuccess(resultCode: Int, data: PageData<MedicamentBean>?) {
                        if(data == null) {
                            EasyToast.DEFAULT.show("装备数据返回错误")
                            requestEnd(-1)
                        }else {
                            // Only the records of the returned page are posted; the paging data in
                            // PageData is not passed on.
                            mEquipmentVehicleList.postValue(data.records)
                            requestEnd()
                        }
                    }
                })
        mCompositeDisposable.add(disposable)
    }

    /**
     * Unlike queryMedicament, an empty deptId is replaced by the user's own dept_id. For example,
     * "" sends the user's dept and "D2" sends "D2".
     */
    fun queryPersonnel(current: Int = 1, size: Int = 100, deptId: String = "", keyword: String = "") {
        val disposable = RefreshTokenRequest.request(
            FreeApi.api().queryPerson(createBody(hashMapOf("current" to current, "size" to size, "deptId" to (if(deptId.length > 0) deptId else userEntity.dept_id), "keyword" to keyword))),
            object : ResultCallback<List<PersonnelBean>>()  {
                override fun onFailed(resultCode: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "请求失败")
                    requestEnd(-1)
                }

                override fun onSuccess(resultCode: Int, data: List<PersonnelBean>?) {
                    if(data == null) {
                        EasyToast.DEFAULT.show("未获取到人员信息")
                        requestEnd(-1)
                    }else {
                        mEquipmentVehicleList.postValue(data)
                        requestEnd()
                    }
                }
            })
        mCompositeDisposable.add(disposable)
    }

    /**
     * Sends the whole bean as one JSON string under "data"; position is only echoed back through
     * mUpdateSuccess.
     */
    fun updateCarInfo(data : EquipmentVehicleBean, position: Int) {
        val disposable = RefreshTokenRequest.request(FreeApi.api().updateEquipmentVehicle(createBody(hashMapOf("data" to Gson().toJson(data)))),
            object : ResultCallback<Any>() {
                override fun onFailed(resultCode: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "请求失败")
                    requestEnd(-1)
                }

                // The response body is ignored, and the bean the caller passed in is reported as
                // the updated row.
                override fun onSuccess(resultCode: Int, res: Any?) {
                    requestEnd()
                    mUpdateSuccess.value = Pair(data, position)
                }
            })
        mCompositeDisposable.add(disposable)
    }

    /**
     * Sends only the id and status, as "clid" and "clzt", read from the bean, which the caller
     * must already have changed.
     */
    fun updateCarZT(data : EquipmentVehicleBean, position: Int) {
        val disposable = RefreshTokenRequest.request(FreeApi.api().updateCarZt(createBody(hashMapOf("clid" to data.id, "clzt" to data.clzzzt))),
            object : ResultCallback<Any>() {
                override fun onFailed(resultCode: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "请求失败")
                    requestEnd(-1)
                }

                override fun onSuccess(resultCode: Int, res: Any?) {
                    requestEnd()
                    mUpdateSuccess.value = Pair(data, position)
                    // After a successful status change, notifies other clients through a system
                    // message; a null id, status or dept is sent as an empty string.
                    sendUpdateClZzZt(data.id ?: "", data.clzzzt ?: "", data.dept_id ?: "")
                }
            })
        mCompositeDisposable.add(disposable)
    }

    /**
     * Builds the CLZT_UPDATE payload from the car fields plus the sender's id and name.
     */
    private fun sendUpdateClZzZt(clid: String, clzzzt: String, deptid: String) {
        val msg = HashMap<String, Any>()
        msg["clid"] = clid
        msg["clzzzt"] = clzzzt
        msg["deptid"] = deptid
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        // The target dept list holds only the sender's own department.
        msg["depts"] = arrayOf<String>(userEntity.dept_id)

        MessageApi.sendSystemMessage(hashMapOf("cmd" to PmqEnum.CLZT_UPDATE, "msg" to msg))
    }

    /**
     * Generic delete: ids and tablename are passed straight to delDataInfo2Table, and the caller
     * must use the server's table name.
     */
    fun detelDataItemInfo(ids: String, tablename: String, position: Int) {
        val data = hashMapOf<String, String>()
        data["ids"] = ids
        data["tablename"] = tablename
        val disposable = RefreshTokenRequest.request(FreeApi.api().delDataInfo2Table(createBody(data)),
                object : ResultCallback<Any>() {
                    override fun onFailed(resultCode: Int, msg: String?) {
                        EasyToast.DEFAULT.show(msg ?: "请求失败")
                        requestEnd(-1)
                    }

                    // Success shows a toast, ends the request, then reports the row position so
                    // the caller can remove it.
                    override fun onSuccess(resultCode: Int, res: Any?) {
                        EasyToast.DEFAULT.show("操作成功")
                        requestEnd()
                        deltSuccess.value = position
                    }
                })
        mCompositeDisposable.add(disposable)
    }

    /**
     * Generic insert: data is serialised with Gson and paired with the target table name.
     */
    fun savaDataItemInfo(data: Any, tablename: String, position: Int) {
        val disposable = RefreshTokenRequest.request(FreeApi.api().addDataInfo2Table(createBody(hashMapOf("data" to Gson().toJson(data), "tablename" to tablename))),
                object : ResultCallback<Any>() {
                    override fun onFailed(resultCode: Int, msg: String?) {
                        // A non-null server msg is always shown. The branches differ only when msg
                        // is null: code 1001 on table "cf_zbqcxx" shows the duplicate-record text,
                        // and every other case shows the generic one.
                        if(resultCode == 1001 ) {
                            if("cf_zbqcxx" == tablename) {
                                EasyToast.DEFAULT.show(msg ?: "同单位同类别的数据已存在")
                            }else {
                                EasyToast.DEFAULT.show(msg ?: "请求失败")
                            }
                        }else {
                            EasyToast.DEFAULT.show(msg ?: "请求失败")
                        }

                        // Failure here ends with requestEnd() and no -1, the same call as on
                        // success.
                        requestEnd()
                    }

                    override fun onSuccess(resultCode: Int, res: Any?) {
                        EasyToast.DEFAULT.show("操作成功")
                        requestEnd()
                        addSaveSuccess.value = position
                    }
                })
        mCompositeDisposable.add(disposable)
    }

    /**
     * Same pattern as updateCarInfo: the whole bean is sent as JSON, and the local bean is echoed
     * with its position on success.
     */
    fun updateMedicament(data: MedicamentBean, position: Int) {
        val disposable = RefreshTokenRequest.request(FreeApi.api().updateMedicament(createBody(hashMapOf("data" to Gson().toJson(data)))),
            object : ResultCallback<Any>() {
                override fun onFailed(resultCode: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "请求失败")
                    requestEnd(-1)
                }

                override fun onSuccess(resultCode: Int, res: Any?) {
                    requestEnd()
                    mUpdateSuccess.value = Pair(data, position)
                }
            })
        mCompositeDisposable.add(disposable)
    }

    /**
     * Same JSON update pattern as updateMedicament, for personnel records.
     */
    fun updatePersonnel(data: PersonnelBean, position: Int) {
        val disposable = RefreshTokenRequest.request(FreeApi.api().updatePerson(createBody(hashMapOf("data" to Gson().toJson(data)))),
            object : ResultCallback<Any>() {
                override fun onFailed(resultCode: Int, msg: String?) {
                    // Logs the result code and message before the toast.
                    EasyLog.DEFAULT.e("updateMedicament onFailed ${resultCode}  ${msg}")
                    EasyToast.DEFAULT.show(msg ?: "请求失败")
                    requestEnd(-1)
                }

                override fun onSuccess(resultCode: Int, res: Any?) {
                    requestEnd()
                    // Reports the caller's PersonnelBean, not a server copy, at the given row
                    // position.
                    mUpdateSuccess.value = Pair(data, position)
                }
            })
        mCompositeDisposable.add(disposable)
    }

}
