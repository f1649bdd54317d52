/*
 * Loads paged lists of alarm cases from the backend and publishes them through two LiveData fields
 * for the screen to observe. getJqList only forwards to getDataListByXcxjk, which sends its
 * filters with a fixed type of "4" and posts the response to mListData unchanged.
 * getDataListByJcjjk turns a tab number into a comma-joined list of status flags and repackages
 * the PageBean reply as a PageEntity in mCJXXInfoList. Each request calls requestEnd on both
 * outcomes: with no argument on success and with -1 on failure. A failure or a null body shows a
 * toast and posts nothing.
 */
package com.cn.talrovo.chinafree.ui.yyjc.jcj

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.base.Constant.LocationType.*
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.PageBean
import com.vincent.abcl.library_core.entity.PageData
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.entity.ZnzhJqListData
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class JcjZdJqViewModel : BaseViewModel() {

    /**
     * Set only by getDataListByXcxjk, and only when the body is non-null; postValue lets the
     * callback run off the main thread.
     */
    val mListData = MutableLiveData<PageData<ZnzhJqListData>>()

    /**
     * Set only by getDataListByJcjjk, after total and current have been checked for null.
     */
    val mCJXXInfoList = MutableLiveData<PageEntity<CJXXData>>()

    /**
     * Keeps the same defaults as the target, so callers can name only the filters they use.
     */
    fun getJqList(
        current: Int = 1,
        xydjdm: String = "",
        ajlx: String = "",
        ajdj: String = "",
        keyword: String = "",
        czdx: String = "",
        sort: String = "",
        startDate: String = "",
        endDate: String = "",
        dept_id: String = "",
        ajzt: String = "",
        size: Int = 10,
    ) {
        // each value goes into the slot of the same name
        getDataListByXcxjk(current, xydjdm, ajlx, ajdj, keyword, czdx, sort, startDate, endDate, dept_id, ajzt, size)
    }

    fun getDataListByXcxjk(
        current: Int = 1,
        xydjdm: String = "",
        ajlx: String = "",
        ajdj: String = "",
        keyword: String = "",
        czdx: String = "",
        sort: String = "",
        startDate: String = "",
        endDate: String = "",
        dept_id: String = "",
        ajzt: String = "",
        size: Int = 10,
    ) {

        // Empty filters are still sent as keys with empty values, while the date bounds below are
        // added only when given.
        val map = hashMapOf<String, Any>(
            "ajlx" to ajlx,
            "ajdj" to ajdj,
            "keyword" to keyword,
            "czdx" to czdx,
            "sort" to sort,
            "xydjdm" to xydjdm,
            "dept_id" to dept_id,
            "ajzt" to ajzt,
            "type" to "4",
            "current" to current,
            "size" to size
        )
        // The dates become a whole-day range: a date D is sent as "D 00:00:00" to "D 23:59:59".
        // This method uses the keys startTime and endTime, while getDataListByJcjjk uses startDate
        // and endDate.
        if (startDate.isNotEmpty()) map["startTime"] = "$startDate 00:00:00"
        if (endDate.isNotEmpty()) map["endTime"] = "$endDate 23:59:59"

        request(FreeApi.api().xcxGetJqxx(createBody(map)), object : ResultCallback<PageData<ZnzhJqListData>>() {

            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyToast.DEFAULT.show(msg ?: "获取数据失败")
            }

            override fun onSuccess(code: Int, data: PageData<ZnzhJqListData>?) {
                requestEnd()
                // On a null body the method returns before postValue, so observers keep whatever
                // value they last received.
                data ?: run {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                    return
                }
                mListData.postValue(data)
            }
        })
    }

    /**
     * dept_id defaults to userEntity.dept_id, read at each call, so later changes to userEntity
     * affect calls that omit it.
     */
    fun getDataListByJcjjk(
        type: Int,
        page: Int = 1,
        startDate: String = "",
        endDate: String = "",
        ajlx: String = "",
        dept_id: String = userEntity.dept_id,
        keyword: String = "",
    ) {

        val map = HashMap<String, Any>()
        map["deptId"] = dept_id
        // When SFJQGDWYCL is true, AJZT_RETURN_TEAM moves from tab 1 to tab 3. Any type other than
        // 1, 2 or 3 falls to else, which sends every flag plus AJZT_OTHER. For example, type 2
        // sends "<RECEIVE_ALARM flag>,<RELEASE flag>".
        when (type) {
            //出警
            1 -> if(FunConfigConstant.SFJQGDWYCL){
                map["ajzt"] = "${AJZT_SET_OUT.flag},${AJZT_BE_PRESENT.flag}," +
                        "${AJZT_OPEN.flag},${AJZT_WATER_START.flag}," +
                        "${AJZT_CONTROL.flag},${AJZT_EXTINGUISH.flag}," +
                        "${AJZT_CLEAN_SITE.flag},${AJZT_RETURN.flag}"
            }else{
                map["ajzt"] = "${AJZT_SET_OUT.flag},${AJZT_BE_PRESENT.flag}," +
                        "${AJZT_OPEN.flag},${AJZT_WATER_START.flag}," +
                        "${AJZT_CONTROL.flag},${AJZT_EXTINGUISH.flag}," +
                        "${AJZT_CLEAN_SITE.flag},${AJZT_RETURN.flag}," +
                        "${AJZT_RETURN_TEAM.flag}"
            }

            //放行
            2 -> map["ajzt"] = "${AJZT_RECEIVE_ALARM.flag},${AJZT_RELEASE.flag}"

            //结案
            3 -> if(FunConfigConstant.SFJQGDWYCL){
                map["ajzt"] = "${AJZT_RETURN_TEAM.flag}," +
                        "${AJZT_CLOSE_CASE.flag}," +
                        "${AJZT_TRANSITION.flag}"
            }else{
                map["ajzt"] = "${AJZT_CLOSE_CASE.flag}," +
                        "${AJZT_TRANSITION.flag}"
            }

            //全部
            else -> map["ajzt"] = "${AJZT_RECEIVE_ALARM.flag},${AJZT_RELEASE.flag}," +
                    "${AJZT_SET_OUT.flag},${AJZT_BE_PRESENT.flag}," +
                    "${AJZT_OPEN.flag},${AJZT_WATER_START.flag}," +
                    "${AJZT_CONTROL.flag},${AJZT_EXTINGUISH.flag}," +
                    "${AJZT_CLEAN_SITE.flag},${AJZT_RETURN.flag}," +
                    "${AJZT_RETURN_TEAM.flag}," +
                    "${AJZT_CLOSE_CASE.flag}," +
                    "${AJZT_TRANSITION.flag},${AJZT_OTHER.flag}"
        }
        // The page size is fixed at 10 and is not a parameter here.
        map["size"] = 10
        map["current"] = page
        map["isapp"] = 1
        map["sfyx"] = true

        if (startDate.isNotEmpty()) map["startDate"] = "$startDate 00:00:00"
        if (endDate.isNotEmpty()) map["endDate"] = "$endDate 23:59:59"

        map["ajlx"] = ajlx
        map["keyword"] = keyword

        request(FreeApi.api().getJqxxList(createBody(map)), object : ResultCallback<PageBean<List<CJXXData>>>() {
            override fun onSuccess(code: Int, data: PageBean<List<CJXXData>>?) {
                requestEnd()
                // The values are copied into locals so the null check below smart-casts them to
                // non-null Ints.
                val pageTotal = data?.total
                val pageCurrent = data?.current
                if (data == null || pageTotal == null || pageCurrent == null) {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                    return
                }
                mCJXXInfoList.postValue(PageEntity<CJXXData>(10, 1, 1).apply {
                    // A null body or missing total or current was reported as an error above.
                    total = pageTotal
                    current = pageCurrent
                    // The this qualifier is required because the callback parameter data shadows
                    // the entity's property inside apply, so the right-hand data.data is the
                    // response's list.
                    this.data = data.data
                })
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "数据请求失败")
                requestEnd(-1)
            }
        })
    }
}
