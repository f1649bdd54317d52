/*
 * Builds a paged case-list query and sends it through the base view model's request helper. The
 * case states it asks for depend on the list type and on the FunConfigConstant.SFJQGDWYCL flag. A
 * successful reply is copied into a PageEntity and posted to mCJXXInfoList. A failure is logged,
 * shown as a toast, and ends the request with -1.
 */
package com.cn.talrovo.chinafree.ui.warn

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.base.Constant.LocationType.*
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.PageBean
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class WarnViewModel : BaseViewModel() {

    /**
     * This is not assigned in this class. It is read in onSuccess only when isUpdate is true. In
     * that case a reply for a type different from this value is discarded.
     */
    var mRequestType = 0
    /**
     * Each accepted reply posts a whole new PageEntity; pages are not appended here.
     */
    val mCJXXInfoList = MutableLiveData<PageEntity<CJXXData>>()

    fun queryCJInfo(
        type: Int,
        page: Int = 1,
        isUpdate: Boolean = false,
        startDate: String = "",
        endDate: String = "",
        ajlx: String = "",
        deptId: String = userEntity.dept_id,
        keyword: String = ""
    ) {
        val map = hashMapOf<String, Any>()
        map["deptId"] = deptId
        // Case states queried for each list type
        when (type) {
            2 -> {
                map["ajzt"] = "${AJZT_RECEIVE_ALARM.flag},${AJZT_RELEASE.flag}"
            }
            1 -> {
                // When SFJQGDWYCL is true, AJZT_RETURN_TEAM is left out of type 1 and requested by
                // type 3 instead.
                if (FunConfigConstant.SFJQGDWYCL) {
                    map["ajzt"] =
                        "${AJZT_SET_OUT.flag},${AJZT_BE_PRESENT.flag},${AJZT_OPEN.flag},${AJZT_WATER_START.flag},${AJZT_CONTROL.flag},${AJZT_EXTINGUISH.flag},${AJZT_CLEAN_SITE.flag},${AJZT_RETURN.flag}"
                } else {
                    map["ajzt"] =
                        "${AJZT_SET_OUT.flag},${AJZT_BE_PRESENT.flag},${AJZT_OPEN.flag},${AJZT_WATER_START.flag},${AJZT_CONTROL.flag},${AJZT_EXTINGUISH.flag},${AJZT_CLEAN_SITE.flag},${AJZT_RETURN.flag},${AJZT_RETURN_TEAM.flag}"
                }
            }
            3 -> {
                if (FunConfigConstant.SFJQGDWYCL) {
                    map["ajzt"] = "${AJZT_RETURN_TEAM.flag},${AJZT_CLOSE_CASE.flag},${AJZT_TRANSITION.flag}"
                } else {
                    map["ajzt"] = "${AJZT_CLOSE_CASE.flag},${AJZT_TRANSITION.flag}"
                }
            }
            else -> {
                // Any type other than 1, 2 or 3 requests every listed state, including AJZT_OTHER.
                map["ajzt"] =
                    "${AJZT_RECEIVE_ALARM.flag},${AJZT_RELEASE.flag},${AJZT_SET_OUT.flag},${AJZT_BE_PRESENT.flag},${AJZT_OPEN.flag},${AJZT_WATER_START.flag},${AJZT_CONTROL.flag},${AJZT_EXTINGUISH.flag},${AJZT_CLEAN_SITE.flag},${AJZT_RETURN.flag},${AJZT_RETURN_TEAM.flag},${AJZT_CLOSE_CASE.flag},${AJZT_TRANSITION.flag},${AJZT_OTHER.flag}"
            }
        }

        // A page size of 10 matches the first value given to PageEntity below.
        map["size"] = 10
        map["current"] = page
        map["isapp"] = 1
        map["sfyx"] = true
        // Dates are widened to whole-day bounds by appending start and end times. An empty string
        // leaves the key out entirely.
        if (startDate.isNotEmpty()) {
            map["startDate"] = "$startDate 00:00:00"
        }
        if (endDate.isNotEmpty()) {
            map["endDate"] = "$endDate 23:59:59"
        }
        // Unlike the dates, ajlx and keyword are always sent, even when empty.
        map["ajlx"] = ajlx
        map["keyword"] = keyword
        request(
            FreeApi.api().getJqxxList(createBody(map)),
            object : ResultCallback<PageBean<List<CJXXData>>>() {
                override fun onSuccess(code: Int, data: PageBean<List<CJXXData>>?) {
                    // For example, with isUpdate true, type 2 and mRequestType 1, the reply is
                    // dropped and nothing is posted.
                    if (!isUpdate || type == mRequestType)
                        mCJXXInfoList.postValue(
                            PageEntity<CJXXData>(10, 1, 1).also {
                                // This relies on data being non-null; a null reply throws at the
                                // !! operator.
                                it.total = data?.total!!
                                it.current = data?.current!!
                                it.data = data?.data
                            }
                        )
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryCJInfo onFailed $code $msg")
                    EasyToast.DEFAULT.show(msg ?: "数据请求失败")
                    requestEnd(-1)
                }
            }
        )

    }
}
