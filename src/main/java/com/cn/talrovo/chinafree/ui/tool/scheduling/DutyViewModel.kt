/*
 * Loads scheduling data from FreeApi and exposes each result through its own MutableLiveData for
 * observers. Each method builds a request body with createBody from a key map and sends it through
 * request(...), except queryJgListXx, which goes through RefreshTokenRequest and adds the result
 * to mCompositeDisposable. Success callbacks post results with postValue, or show a toast when the
 * data is null or empty, and that toast leaves the LiveData's earlier value in place. Several
 * methods call requestEnd, passing -1 on failure. Department fields fall back to
 * userEntity.dept_id when the caller leaves them empty.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling

import androidx.lifecycle.MutableLiveData
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.DutyListBean
import com.vincent.abcl.library_core.entity.DutyPersonBean
import com.vincent.abcl.library_core.entity.GwEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import per.goweii.rxhttp.kt.request.ResultCallback

class DutyViewModel(): BaseViewModel() {

    /**
     * Holds either the single entry that matches the user's dept_id or the full returned list, as
     * chosen in queryJgListXx.
     */
    val jigouList = MutableLiveData<List<BaseJgxxBean>>()

    val monthOnDutyList = MutableLiveData<List<DutyListBean>>()

    /**
     * Set only when the day query returns non-null data, so an empty list is still posted but null
     * is not.
     */
    val dayDutyList = MutableLiveData<List<DutyListBean>>()

    val personList = MutableLiveData<List<DutyPersonBean>>()

    val gwList = MutableLiveData<List<GwEntity>>()

    fun queryDateOnDuty(name: String, dept_id: String,keyword: String, date: String, gwid: String) {
        // deptId falls back to the user's dept_id only when name, dept_id and keyword are all
        // empty. For example, with all three "" the user's dept_id is sent, but with name "a" and
        // dept_id "" an empty deptId is sent.
        request(FreeApi.api().queryDutyDay(createBody(hashMapOf("name" to name, "deptId" to (if (name.isEmpty() && dept_id.isEmpty() && keyword.isEmpty()) userEntity.dept_id else dept_id),
            "keyword" to keyword, "date" to date, "gwid" to gwid))), object : ResultCallback<List<DutyListBean>>() {
            override fun onSuccess(code: Int, data: List<DutyListBean>?) {
                if (data == null) {
                    // Null data shows a toast and leaves dayDutyList unchanged.
                    EasyToast.DEFAULT.show("当日无排班数据")
                } else {
                    dayDutyList.postValue(data)
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryMedicament onFailed $msg")
            }
        }
        )
    }

    fun queryJgListXx() {
        // "istree" is sent as the string "true", not as a Boolean.
        mCompositeDisposable.add(RefreshTokenRequest.request(
                FreeApi.api().getBaseJgxx(createBody(hashMapOf("istree" to "true"))),
                object : ResultCallback<List<BaseJgxxBean>>() {
                    override fun onSuccess(code: Int, data: List<BaseJgxxBean>?) {
                        if (data == null) {
                            EasyToast.DEFAULT.show("服务器数据返回错误")
                            requestEnd(-1)
                        } else {
                            // Falls back to the unfiltered list when no top-level entry matches
                            // the user's department.
                            jigouList.postValue(getCurrentDepts(data) ?: data)
                            requestEnd()
                        }
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        EasyLog.DEFAULT.e("queryJgListXx onFailed $msg")
                        requestEnd(-1)
                    }
                }
        ))
    }

    /**
     * 获取当前科室权限
     */
    fun getCurrentDepts(data: List<BaseJgxxBean>?): List<BaseJgxxBean>? {
        // Only the top-level entries are compared, and the first entry whose id equals the user's
        // dept_id wins.
        data?.forEach {
            if (userEntity.dept_id == it.id)
                return mutableListOf(it)
        }
        // Null when data is null or nothing matches, which tells the caller to use the whole list.
        return null
    }

    fun uploadDutyPerson(date: String,positionId:String, userId:String){
        // positionId goes under the key "gwid" and userId under "userid".
        request(FreeApi.api().uploadDutyPerson(
            createBody(hashMapOf("date" to date, "gwid" to positionId,"userid" to userId))),
            object :ResultCallback<Any>(){
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("uploadDutyPersion onFailed $code  $msg")
                    EasyToast.DEFAULT.show("值班修改失败")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    EasyToast.DEFAULT.show("修改成功")
                    // Success passes 1 to requestEnd and failure passes -1.
                    requestEnd(1)
                    EasyLog.DEFAULT.e("uploadDutyPersion onSuccess 值班修改成功")
                }

            })
    }

    //排班申请
    fun applyForDuty(date:String,isSmart:Boolean){
        // The map is typed Any because it holds a Boolean next to a String.
        val map = HashMap<String,Any>()
        map["date"] = date
        map["isSmart"] = isSmart
        request(FreeApi.api().applyForDuty(createBody(map)),object:ResultCallback<Any>(){
            override fun onSuccess(code: Int, data: Any?) {
                EasyToast.DEFAULT.show("排班申请成功")
                requestEnd()
                EasyLog.DEFAULT.e("applyForDuty onSuccess 值班申请成功")
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("applyForDuty onFailed $code  $msg")
                EasyToast.DEFAULT.show("排班申请失败")
                requestEnd(-1)
            }

        })
    }

    fun queryPersonList(date: String, code: String, deptId: String) {
        // Only deptId goes into the body, and an empty deptId falls back to the user's dept_id.
        request(FreeApi.api().queryDutyPersonList(createBody(
                hashMapOf("deptId" to if (deptId.isEmpty()) userEntity.dept_id else deptId))),
                object : ResultCallback<List<DutyPersonBean>>() {
                    override fun onSuccess(code: Int, data: List<DutyPersonBean>?) {
                        // A null or empty result shows a toast instead of posting, and requestEnd
                        // is still called in both cases.
                        if (data.isNullOrEmpty()) EasyToast.DEFAULT.show("当前无数据") else personList.postValue(data)
                        requestEnd()
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        EasyLog.DEFAULT.e("queryMedicament onFailed $msg")
                    }
                })

    }

    fun queryMonthOnDuty(name: String, dept_id: String,keyword: String, date: String, gwid: String) {
        request(FreeApi.api().queryDutyMonth(createBody(hashMapOf("name" to name, "deptId" to (if (name.isEmpty() && dept_id.isEmpty() && keyword.isEmpty()) userEntity.dept_id else dept_id),
                "keyword" to keyword,"date" to date, "gwid" to gwid))), object : ResultCallback<List<DutyListBean>>() {
            override fun onSuccess(code: Int, data: List<DutyListBean>?) {
                // Posts whatever arrives, including null, with no toast.
                monthOnDutyList.postValue(data)
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryMedicament onFailed $msg")
            }
        }
        )
    }

    fun queryGwList(dept_id:String) {
        request(FreeApi.api().queryGwList(createBody(hashMapOf("deptId"  to if (dept_id.isEmpty()) userEntity.dept_id else dept_id))), object : ResultCallback<List<GwEntity>>() {
            override fun onSuccess(code: Int, data: List<GwEntity>?) {
                // Null or empty data shows a toast and leaves gwList at its previous value.
                if (data.isNullOrEmpty()) EasyToast.DEFAULT.show("当月无排班数据") else gwList.postValue(data)
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryMedicament onFailed $msg")
            }
        }
        )
    }

}
