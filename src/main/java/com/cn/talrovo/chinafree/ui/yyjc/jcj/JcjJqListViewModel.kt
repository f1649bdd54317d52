/*
 * Holds the list filters and the paged incident results for the list screen. The activity sets the
 * filter vars first, then refresh() asks for page 1 and the header statistics as two independent
 * requests. Page 1 replaces data and total. Later pages are appended in place to the list held by
 * data, and only the new slice is published through addData.
 */
package com.cn.talrovo.chinafree.ui.yyjc.jcj

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.AppJcjFirstPage
import com.cn.talrovo.chinafree.ui.yyjc.bean.AppJcjTj
import com.cn.talrovo.chinafree.ui.yyjc.bean.AppJcjZqxx
import com.cn.talrovo.chinafree.utils.DateUtils
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CJXXData

class JcjJqListViewModel : BaseViewModel() {
    // 存储总记录数的变量
    var total = 0

    // 定义一个可观察的数据对象，用于存储CJXXData列表
    val data = MutableLiveData<ArrayList<CJXXData>>()

    // 定义一个可观察的数据对象，用于存储新增的CJXXData列表
    val addData = MutableLiveData<List<CJXXData>>()

    // 定义一个可观察的数据对象，用于存储AppJcjTj类型的头部数据
    val headData = MutableLiveData<AppJcjTj>()

    // 部门ID，默认为当前用户所属部门ID
    var deptId = getUserEntity().dept_id

    // 部门名称，默认为当前用户所属部门名称
    var deptName = getUserEntity().dept_name

    // 关键词，初始为空
    var keyword: String? = null

    // 是否显示今天视图，初始为true
    val showTodayViews = MutableLiveData(true)

    // 开始时间，默认为当天开始时间
    var start: Long = 0

    // 结束时间，默认为当天结束时间
    var end: Long = 0

    // 警情等级，初始为空
    var ajdj: String? = null

    // 警情类型，初始为空
    var ajlx: String? = null

    // 警情状态类型，初始为空
    var ajztType: String? = null

    // 行政区划代码，初始为空
    var xzqhdm: String? = null

    // 行政区划名称，初始为空
    var xzqhmc: String? = null

    // 当前页码，初始为1
    private var page: Int = 1

    init {
        // 初始化开始时间和结束时间为当天的开始和结束时间戳
        val dayRange = DateUtils.getDayRange()
        // init runs after the property initializers, so start and end become today's range. The
        // activity may overwrite them afterwards.
        start = dayRange.first.time
        end = dayRange.second.time
    }

    /**
     * 刷新方法，重置页码并加载第一页数据
     */
    fun refresh() {
        // getJqList(1) never writes page, so this reset is what makes the next loadMore request
        // page 2 again.
        page = 1
        getJqList(1)
        loadHeadData()
    }

    /**
     * 根据警情状态过滤数据
     * @param ajzt 警情状态类型
     */
    fun filterAjzt(ajzt: String?) {
        this.ajztType = ajzt
        refresh()
    }

    /**
     * 加载更多数据的方法
     */
    fun loadMore() {
        // The page is advanced only after the request succeeds, so a failed load-more retries
        // the same page.
        getJqList(page + 1)
    }

    /**
     * The parameter shadows the field, which is why the field is written through
     * this@JcjJqListViewModel.
     */
    private fun getJqList(page: Int) {
        viewModelScope.netLaunch {
            val jcjData = ApiClient.jcjAPi.appJcjZqxx(AppJcjZqxx(
                current = page, startTime = DateUtils.format(start), endTime = DateUtils.format(end),
                ajlx = ajlx, dept_id = deptId, keyword = keyword, ajdj = ajdj, ajzt_type = ajztType,
                xzqhdm = xzqhdm
            ))
            // Null records count as an empty page. Copying them into a new ArrayList gives data a
            // mutable list that later pages can extend.
            val appData = ArrayList(jcjData.records ?: emptyList())
            if (page == 1) {
                total = jcjData.total
                data.value = appData
            }else {
                // addAll changes the list without setting data.value, so observers of data are not
                // notified. They get only the new rows through addData.
                data.value?.addAll(appData)
                // With page at 1, loadMore requests 2 and a success stores 2 here, so the next
                // loadMore asks for 3.
                this@JcjJqListViewModel.page = page
                addData.value = appData
            }
        }
    }

    private fun loadHeadData() {
        viewModelScope.netLaunch {
            // The header request sends only dept, type and time range. Keyword, level, status and
            // region do not affect it.
            val result = ApiClient.jcjAPi.appJcjFirstPage(
                AppJcjFirstPage(
                    dept_id = deptId, ajlx = ajlx,
                    startTime = DateUtils.format(start), endTime = DateUtils.format(end)
                )
            )
            // postValue delivers the result on the main thread whichever thread netLaunch resumes
            // on.
            headData.postValue(result)
        }
    }
}
