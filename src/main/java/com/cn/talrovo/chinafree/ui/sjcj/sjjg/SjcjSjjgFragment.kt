/*
 * Shows per-department statistics for a chosen date range: the current week, the current month, or
 * a custom start and end picked in two chained dialogs. The range tabs, the department dialog and
 * the pull-to-refresh all write the shared deptId, startTime and endTime fields and then call
 * refreshData, which passes them to the view model. The listData observer fills the adapter and
 * the total count. Both observers turn off the refresh spinner. The first load comes from
 * setDateTypeShow(0) at the end of initData.
 */
package com.cn.talrovo.chinafree.ui.sjcj.sjjg

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.databinding.FragmentSjjgSjcjBinding
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjSjjgBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjSjjgCzlxsBean
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.PageData
import java.text.SimpleDateFormat
import java.util.Date

class SjcjSjjgFragment : CoreBaseFragment() {
    companion object {
        /**
         * Stores intentFlag, which defaults to 0, in the arguments bundle under the key
         * "intentFlag".
         */
        fun newInstance(intentFlag: Int = 0): SjcjSjjgFragment {
            val appFragment = SjcjSjjgFragment()
            val bundle = Bundle()
            bundle.putInt("intentFlag", intentFlag)
            appFragment.arguments = bundle
            return appFragment
        }
    }

    internal lateinit var mVB: FragmentSjjgSjcjBinding

    private val mVM: SjcjSjjgViewModel by viewModels()
    /**
     * Empty until initView copies the user's dept_id into it. The department dialog replaces it
     * later.
     */
    internal var deptId: String = ""
    internal var startTime = ""
    internal var endTime = ""
    /**
     * Hold the last custom picks, so a reopened picker starts from them. While they are empty, the
     * picker starts at the current time.
     */
    internal var startTimeCustom = ""
    internal var endTimeCustom = ""
    internal var deptName: String = ""
    private var type = ""

    override fun initContentView(savedInstanceState: Bundle?): Int {

        return com.cn.talrovo.chinafree.R.layout.fragment_sjjg_sjcj
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mVB = FragmentSjjgSjcjBinding.bind(view)
        // The binding is assigned before the base call, so mVB is already initialized if the base
        // class's setup reads it; reading a lateinit field earlier would throw.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * 0 is week, 1 is month and 2 is custom. refreshData reads it to decide whether endTime moves
     * forward to now.
     */
    private var dateType = 0

    override fun initView() {

        mVB.rtvWeek.setOnClickListener { setDateTypeShow(0) }
        mVB.rtvMonth.setOnClickListener { setDateTypeShow(1) }
        mVB.rtvCustom.setOnClickListener { setDateTypeShow(2) }

        mVB.llSearch.setOnClickListener { showSearchDialog() }

        mVB.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }

        // The empty view's retry shows the spinner and reloads with the current filters.
        mAdapter.setEmptyView(EmptyView(requireContext(), callback = {
            mVB.swipeLayout?.isRefreshing = true
            refreshData()
        }))
        // The detail screen receives the clicked row's own id as deptId, together with the current
        // range.
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.getItem(position)
            startActivity(
                Intent(requireContext(), SjcjSjjgDetailActivity::class.java)
                    .putExtra("deptId", data.id)
                    .putExtra("deptName", data.dept_name)
                    .putExtra("startTime", startTime)
                    .putExtra("endTime", endTime)
            )
        }

        mVB.swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        mVB.swipeLayout.setOnRefreshListener {
            refreshData()
        }
        // Sets the default filter to the logged-in user's department.
        deptId = mVM.userEntity.dept_id

    }

    /**
     * Marks exactly one of the three tabs as selected. Week and month compute their range and
     * reload at once. For custom, startTime and endTime change only after the end picker returns,
     * so the previous range stays in effect until then.
     */
    private fun setDateTypeShow(type: Int) {

        dateType = type
        when (type) {
            0 -> {
                mVB.rtvWeek.isSelected = true
                mVB.rtvMonth.isSelected = false
                mVB.rtvCustom.isSelected = false
                // The pattern fixes the time part of the start at 00:00:00, and the end is the
                // current time.
                startTime = DateUtils.getCurrentWeek("yyyy-MM-dd 00:00:00")
                endTime = DateUtils.getCurrentTime()
                mVB.tvTips.visibility = View.GONE
                mVB.swipeLayout.isRefreshing = true
                refreshData()
            }
            1 -> {
                mVB.rtvWeek.isSelected = false
                mVB.rtvMonth.isSelected = true
                mVB.rtvCustom.isSelected = false
                startTime = DateUtils.getCurrentMonth("yyyy-MM-dd 00:00:00")
                endTime = DateUtils.getCurrentTime()
                mVB.swipeLayout.isRefreshing = true
                mVB.tvTips.visibility = View.GONE
                refreshData()
            }
            2 -> {
                mVB.rtvWeek.isSelected = false
                mVB.rtvMonth.isSelected = false
                mVB.rtvCustom.isSelected = true
                // The picker is bounded from 2000-01-01 to now. Its initial value is the previous
                // custom start, or the current time formatted and then parsed back.
                PickUtil.selectDateTime(requireContext(), "请选择开始时间",
                    SimpleDateFormat("yyyy-MM-dd").parse("2000-01-01"), Date(),
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(if (startTimeCustom.isNullOrEmpty()) SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss"
                    ).format(Date()) else startTimeCustom)
                    ,true,
                    booleanArrayOf(true, true, true, true, true, true),
                    object :
                        PickUtil.OnSelectTime {

                        override fun selectTime(date: Date) {

                            // The start is saved at once, so a later reopen begins from it even if
                            // no end is chosen.
                            startTimeCustom = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
                            PickUtil.selectDateTime(requireContext(), "请选择结束时间",
                                SimpleDateFormat("yyyy-MM-dd").parse("2000-01-01"), Date(),
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(if (endTimeCustom.isNullOrEmpty()) SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss"
                                ).format(Date()) else endTimeCustom)
                                ,true,
                                booleanArrayOf(true, true, true, true, true, true),
                                object :
                                    PickUtil.OnSelectTime {
                                    override fun selectTime(date: Date) {

                                        endTimeCustom = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
                                        // The custom values become the active range only here. The
                                        // tip then reads as start + "至" + end.
                                        startTime = startTimeCustom
                                        endTime = endTimeCustom
                                        mVB.tvTips.text = startTimeCustom + "至" + endTimeCustom
                                        mVB.tvTips.visibility = View.VISIBLE
                                        mVB.swipeLayout.isRefreshing = true
                                        refreshData()
                                    }
                                })
                        }
                    })
            }
        }
    }





    override fun initData() {
        super.initData()

        // Clears the spinner apart from listData, so the spinner also stops when a request ends
        // without delivering a list.
        mVM.mRequestEnd.observe(this, Observer {
            mVB.swipeLayout?.isRefreshing = false
        })

        mVM.listData.observe(this, Observer { data ->
            mVB.swipeLayout?.isRefreshing = false

            // Records that are null or empty show a total of "0" and clear the list, so the
            // adapter's empty view with its retry appears.
            if (data.records.isNullOrEmpty()) {
                mVB.tvTotalCount.text = "0"
                mAdapter.setList(mutableListOf())
            } else {
                // The count shown is the server's total, not the number of records in the list.
                mVB.tvTotalCount.text = data.total.toString()
                mAdapter.setList(data.records)
            }

        })

        setDateTypeShow(0)

    }

    /**
     * Built lazily the first time initView reads it.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<SjcjSjjgBean, BaseViewHolder>(com.cn.talrovo.chinafree.R.layout.item_sjcj_sjjg) {

            // Doc count of the first entry whose key matches, or 0
            private fun getCzlx(key: String,values : List<SjcjSjjgCzlxsBean>?) : Int {
                // For example, key "add" over entries [add:3, add:5] returns 3. A matching entry
                // with a null doc_count returns 0, and so does a missing key.
                var result = 0
                if (values == null){
                    return result
                }
                val filterList = values.filter { it.key == key }
                if (filterList.isNotEmpty()) {
                    result = filterList[0].doc_count ?:0
                }
                return result
            }
            override fun convert(holder: BaseViewHolder, item: SjcjSjjgBean) {

                holder.setText(R.id.tv_title, StringUtils.getNoNullString(item.dept_name))
                // tv_tj shows the row's total doc_count. The next three fields show the "add",
                // "update" and "delete" counts from czlxs.
                holder.setText(com.cn.talrovo.chinafree.R.id.tv_tj, StringUtils.getNoNullString(item.doc_count.toString()))
                holder.setText(
                    com.cn.talrovo.chinafree.yyjc.R.id.tv_xz,
                    StringUtils.getNoNullString(getCzlx("add",item.czlxs).toString())
                )
                holder.setText(
                    com.cn.talrovo.chinafree.R.id.tv_xg,
                    StringUtils.getNoNullString(getCzlx("update",item.czlxs).toString())
                )
                holder.setText(
                    com.cn.talrovo.chinafree.R.id.tv_sc,
                    StringUtils.getNoNullString(getCzlx("delete",item.czlxs).toString())
                )

            }

        }
    }

    /**
     * For week and month, endTime moves to the current time on every refresh, so a pull-to-refresh
     * includes newer records. A custom range keeps its fixed end.
     */
    fun refreshData() {

        if (dateType == 0 || dateType == 1) {
            endTime = DateUtils.getCurrentTime()
        }
        mVM.loadData(deptId,startTime,endTime)
    }

    /**
     * Changes only the department. The date range and dateType stay as they are.
     */
    private fun showSearchDialog() {
        CommonUtils.showJgDialog(requireContext()) { resultDeptId, resultDeptName ->
            deptId = resultDeptId
            deptName = resultDeptName
            mVB.swipeLayout?.isRefreshing = true
            refreshData()
        }
    }
}
