/*
 * Holds the filters and results for an incident statistics screen and turns them into requests to
 * ApiClient.jcjAPi. getRealFilterData picks either the custom filterDate or the current
 * deptId/deptName plus time range. Both request paths build their bodies from it: appJcjFirstPage
 * fills the summary LiveData, and appJcjZqxx fills the paged list. When the time type changes, the
 * range must be reset before either load runs, because both read startTime and endTime through
 * getRealFilterData.
 */
package com.cn.talrovo.chinafree.ui.yyjc.jcj

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.base.Jqlx
import com.cn.talrovo.chinafree.exptensions.toNotEmpty
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.AppJcjFirstPage
import com.cn.talrovo.chinafree.ui.yyjc.bean.AppJcjTj
import com.cn.talrovo.chinafree.ui.yyjc.bean.AppJcjZqxx
import com.cn.talrovo.chinafree.ui.yyjc.jcj.dialog.FilterData
import com.cn.talrovo.chinafree.ui.yyjc.jcj.dialog.ZD
import com.cn.talrovo.chinafree.utils.DateUtils
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CJXXData

class JcjTjViewModel : BaseViewModel() {
    val timeType = MutableLiveData<Int>(0) //0:日 1：月 2：全年 3：自定义筛选
    var deptId = getUserEntity().dept_id
    var deptName = getUserEntity().dept_name
    /**
     * Starts scoped to the user's department and is only read when timeType is 3.
     */
    var filterDate: FilterData = FilterData().apply { dept = ZD(getUserEntity().dept_id,getUserEntity().dept_name) }
    private var page = 1
    val data = MutableLiveData<ArrayList<CJXXData>>()
    /**
     * Holds just the newly fetched page, so observers can append rows without rebinding the whole
     * list.
     */
    val addData = MutableLiveData<List<CJXXData>>()
    var total = 0 //总条数

    //主界面
    var isHome = true
    //报警统计
    val listData = MutableLiveData<AppJcjTj>()
    val zdjqTj = MutableLiveData<AppJcjTj>() //重点警情 接处警情统计

    fun changeTimeType(type: Int) {
        timeType.value = type
        resetTimeRangeByType(type)
        loadFirstPage()
        refresh()
    }

    /**
     * When set, its key is passed ahead of the filter's jqlx in list and zdjqTj requests;
     * loadFirstPage clears it.
     */
    var subJqlx: ZD? = null //接处警情详情 搜索列表时 需要限制

    fun getRealFilterData(): FilterData {
        // For types 0 to 2, the filter carries only the department and time range, so jqlx, jqdj
        // and xzqh stay unset.
        val data: FilterData = if (timeType.value == 3) {
            filterDate.copy()
        } else {
            FilterData().apply {
                dept = ZD(deptId, deptName)
                startTime = this@JcjTjViewModel.startTime
                endTime = this@JcjTjViewModel.endTime
            }
        }
        return data
    }

    fun loadFirstPage() {
        subJqlx = null
        viewModelScope.netLaunch {
            val jcjApi = ApiClient.jcjAPi
            val body = AppJcjFirstPage()
            val realFilterData = getRealFilterData()
            body.dept_id = realFilterData.dept?.key
            body.ajlx = realFilterData.jqlx?.key
            body.ajdj = realFilterData.jqdj?.key
            body.xzqhdm = realFilterData.xzqh?.key
            body.startTime = DateUtils.format(realFilterData.startTime)
            body.endTime = DateUtils.format(realFilterData.endTime)
            val tj = jcjApi.appJcjFirstPage(body)
            // The same response feeds both listData and zdjqTj.
            listData.postValue(tj)
            zdjqTj.postValue(tj)
        }
    }

    //------------时间区间使用------------
    var startTime: Long? = null
    var endTime: Long? = null

    fun changeTimeRange(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
    }

    /**
     * For example, type 1 sets the range from the start of monthRange up to now; type 3 keeps the
     * existing range.
     */
    private fun resetTimeRangeByType(type: Int) {
        val result = when (type) {
            0 -> DateUtils.dayRange
            1 -> DateUtils.monthRange
            2 -> DateUtils.yearRange
            else -> null
        }
        if (result != null) {
            changeTimeRange(result.first.time, System.currentTimeMillis())
        }
    }


    private fun getJqList(page: Int) {
        // On the home view, list loads are skipped entirely.
        if (isHome) return
        viewModelScope.netLaunch {
            val jcjApi = ApiClient.jcjAPi
            val result = jcjApi.appJcjZqxx(AppJcjZqxx().apply {
                current = page
                val realFilterData = getRealFilterData()
                startTime = DateUtils.format(realFilterData.startTime)
                endTime = DateUtils.format(realFilterData.endTime)
                // The subJqlx key goes through toNotEmpty with the filter's jqlx key, or an empty
                // string, as the argument.
                ajlx = (subJqlx?.key).toNotEmpty(realFilterData.jqlx?.key ?: "")
                dept_id = realFilterData.dept?.key
                ajdj = realFilterData.jqdj?.key
                xzqhdm = realFilterData.xzqh?.key
            })
            // A null records field becomes an empty list.
            val records = ArrayList(result.records ?: listOf())
            // Page 1 replaces data and sets total. Later pages append to data's existing list
            // without re-emitting it and publish only the new rows through addData.
            if (page == 1) {
                total = result.total
                data.value = records
            } else {
                data.value?.addAll(records)
                addData.value = records
            }
        }
    }

    /**
     * Refreshes only zdjqTj, honouring subJqlx, while listData is left unchanged.
     */
    private fun loadZdjqtj() {
        viewModelScope.netLaunch {
            val jcjApi = ApiClient.jcjAPi
            val body = AppJcjFirstPage()
            val realFilterData = getRealFilterData()
            body.dept_id = realFilterData.dept?.key
            body.ajlx = (subJqlx?.key).toNotEmpty( realFilterData.jqlx?.key ?: "")
            body.ajdj = realFilterData.jqdj?.key
            body.xzqhdm = realFilterData.xzqh?.key
            body.startTime = DateUtils.format(realFilterData.startTime)
            body.endTime = DateUtils.format(realFilterData.endTime)
            val tj = jcjApi.appJcjFirstPage(body)
            zdjqTj.postValue(tj)
        }
    }

    fun changeSubJqlx(lx: Jqlx?) {
        // A non-null lx reloads zdjqTj and the list. A null lx re-applies the current time type,
        // which clears subJqlx and reloads both the summary and the list.
        subJqlx = if (lx != null) ZD(lx.code, lx.jqName) else null

        lx?.let {
            loadZdjqtj()
            refresh()
        }?:changeTimeType(timeType.value!!)

    }

    /**
     * 刷新
     */
    fun refresh() {
        // Resets the counter so that loadMore's pre-increment requests page 2 next.
        page = 1
        getJqList(1)
    }

    /**
     * 加载更多
     */
    fun loadMore() = getJqList(++page)
}
