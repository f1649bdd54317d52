/*
 * Runs the network calls behind the web screen: the user's own unit, all departments, the contacts
 * of a department, and operation logs. Each lookup goes through request with a ResultCallback.
 * That callback first calls requestEnd, passing -1 on failure, and then hands a list to the
 * caller's lambda. Null or empty data is mapped to a fallback, either an empty list or the user's
 * own department. updateOperLog instead runs in viewModelScope through netLaunch, so it is
 * cancelled when the ViewModel is cleared.
 */
package com.cn.talrovo.chinafree.ui.webview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.DcApp
import com.cn.talrovo.chinafree.ui.yyjc.bean.OperationLogParam
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.DeptBean
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class HomeWebViewModel : BaseViewModel() {



    /**
     * Set only by getOwnJgxx, to a one-element list with the user's unit, each time that method
     * also invokes its callback.
     */
    val mUnitList = MutableLiveData<List<BaseJgxxBean>>()
    /**
     *  获取当前用户所在单位
     */
    fun getOwnJgxx(callback: (List<BaseJgxxBean>) -> Unit) {
        request(
            FreeApi.api().getBaseJgxx(
                createBody(
                    hashMapOf(
                        "istree" to "true"
                    )
                )
            ), object : ResultCallback<List<BaseJgxxBean>>() {
                // Only requestEnd(-1) runs here: neither the callback nor mUnitList is touched.
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: List<BaseJgxxBean>?) {
                    requestEnd()
                    // With no data, a unit is built from userEntity's dept_id and dept_name, so
                    // callers still receive exactly one entry.
                    if (data == null || data.isEmpty()) {
                        val jgxx = BaseJgxxBean().apply {
                            this.id = userEntity.dept_id
                            this.dept_name = userEntity.dept_name
                        }
                        mUnitList.value = arrayListOf(jgxx)
                        callback.invoke(arrayListOf(jgxx))
                        return
                    }
                    // Only the entries of data itself are compared. For example, with data
                    // [A(id=1), B(id=2)] and dept_id 2, [B] is published. With no match, neither
                    // mUnitList nor the callback is updated.
                    for (department in data){
                        if (userEntity!!.dept_id == department.id){
                            mUnitList.value = arrayListOf(department)
                            callback.invoke(arrayListOf(department))
                            break
                        }
                    }
                }

            }
        )


    }

    /**
     * 获取所有部门
     */
    fun getBaseJgxx(callback: (List<DeptBean>) -> Unit){
        request(
            FreeApi.api().queryDeptList(),
            object : ResultCallback<List<DeptBean>>() {
                // A failed call still invokes the callback, with an empty list, so callers always
                // hear back.
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    callback.invoke(arrayListOf())
                }

                override fun onSuccess(code: Int, data: List<DeptBean>?) {
                    requestEnd()
                    // Null and empty responses both reach the callback as an empty list.
                    if (data == null || data.isEmpty()) {
                        callback.invoke(arrayListOf())
                        return
                    }
                    callback.invoke(data!!)
                }

            }
        )

    }

    /**
     * 获取部门下的联系人
     */
    fun getContactsPerson(deptId: String,pageIndex:Int = 1,pageSize :Int = 100,callback:(List<PersonnelBean>) -> Unit) {
        // The page is sent as "current", from 1 by default, with up to "size" entries, 100 by
        // default.
        request(
            FreeApi.api().queryPerson(
                createBody(
                    hashMapOf(
                        "current" to pageIndex,
                        "deptId" to deptId,
                        "size" to pageSize
                    )
                )
            ), object : ResultCallback<List<PersonnelBean>>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    callback.invoke(arrayListOf())
                }

                override fun onSuccess(code: Int, data: List<PersonnelBean>?) {
                    requestEnd()
                    // Only null is replaced; an empty list from the server is passed on as it is.
                    if (data == null) {
                        callback.invoke(arrayListOf())
                        return
                    }
                    callback.invoke(data)
                }

            }
        )
    }


    /**
     * Builds an OperationLogParam from the DcApp, oper and code, and sends it through
     * ApiClient.operLog. Nothing is returned to the caller.
     */
    fun updateOperLog(yy: DcApp, oper: String, code: String) {
        netLaunch(viewModelScope,
            {
                val operLog = ApiClient.operLog
                val param =  OperationLogParam.createByYY(yy, oper, code)
                operLog.operationLog(param)
            },
            {
                true
            }
        )
    }

}
