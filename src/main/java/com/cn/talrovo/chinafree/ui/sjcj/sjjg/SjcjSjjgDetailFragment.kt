/*
 * Shows a department's detail records for a time range, each row with a total and separate add,
 * update and delete counts. newInstance packs the department id, name and time bounds into the
 * arguments, and initParam reads them back. initView wires the header, list, empty view and
 * pull-to-refresh, then initData subscribes to the view model and starts the first load. Every
 * load goes through refreshData, and the spinner clears when the view model reports the request
 * ended or delivers a list.
 */
package com.cn.talrovo.chinafree.ui.sjcj.sjjg

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentSjjgDetailSjcjBinding
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjSjjgCzlxsBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjSjjgDetailBean
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseFragment

class SjcjSjjgDetailFragment : CoreBaseFragment() {
    private lateinit var mVB: FragmentSjjgDetailSjcjBinding
    private val mVM: SjcjSjjgDetailViewModel by viewModels()
    private var title = ""
    private var deptId = ""
    private var deptName = ""
    private var startTime = ""
    private var endTime = ""

    companion object {
        fun newInstance(
            deptId: String,
            deptName: String,
            startTime: String,
            endTime: String
        ): SjcjSjjgDetailFragment {
            val fragment = SjcjSjjgDetailFragment()
            val bundle = Bundle()
            bundle.putString("deptId", deptId)
            bundle.putString("deptName", deptName)
            bundle.putString("startTime", startTime)
            bundle.putString("endTime", endTime)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // mVB is lateinit and is read by initView, initData and the refresh callbacks, so it is
        // bound before the superclass call.
        mVB = FragmentSjjgDetailSjcjBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initParam() {
        super.initParam()
        // A missing argument becomes an empty string, so the request is still sent with empty
        // values rather than failing on null.
        deptId = arguments?.getString("deptId") ?: ""
        deptName = arguments?.getString("deptName") ?: ""
        startTime = arguments?.getString("startTime") ?: ""
        endTime = arguments?.getString("endTime") ?: ""
        // The department name doubles as the title; initView falls back to a fixed title when it
        // is empty.
        title = deptName
    }

    override fun initView() {
        if (title.isEmpty()) {
            title = "详情"
        }
        mVB.commonHeader.tvTitle.text = title
        mVB.commonHeader.titleToolbar.title = ""
        mVB.commonHeader.titleToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        mVB.llSearch.setOnClickListener { // 搜索

        }
        mVB.rvList.layoutManager = LinearLayoutManager(requireContext())
        mVB.rvList.adapter = mAdapter
        // When the list is empty, the empty view's action shows the spinner and repeats the load.
        mAdapter.setEmptyView(EmptyView(requireContext()) {
            mVB.swipeLayout?.isRefreshing = true
            refreshData()
        })

        mVB.swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        mVB.swipeLayout.setOnRefreshListener {
            refreshData()
        }
    }

    override fun initData() {
        super.initData()
        // This stops the spinner on every finished request, including failures, which never post
        // to listData.
        mVM.mRequestEnd.observe(this) {
            mVB.swipeLayout?.isRefreshing = false
        }

        mVM.listData.observe(this) {
            mVB.swipeLayout?.isRefreshing = false
            // Replaces the whole list; an empty list posted by the view model brings up the empty
            // view.
            mAdapter.setList(it)
        }
        mVB.swipeLayout?.isRefreshing = true
        refreshData()
    }

    fun refreshData() {
        mVM.loadData(deptId, startTime, endTime)
    }

    private val mAdapter by lazy {
        object : BaseQuickAdapter<SjcjSjjgDetailBean, BaseViewHolder>(R.layout.item_sjcj_sjjg) {
            /**
             * Returns doc_count of the first entry whose key matches, or 0 when the list is null,
             * no entry matches, or that count is null; for entries add=3 and delete=null this
             * gives add 3, update 0, delete 0.
             */
            private fun getCzlx(key: String, list: List<SjcjSjjgCzlxsBean>?): Int {
                var count = 0
                if (list != null) {
                    val filter = list.filter { it.key == key }
                    if (filter.isNotEmpty()) {
                        count = filter[0].doc_count ?: 0
                    }
                }
                return count
            }


            override fun convert(holder: BaseViewHolder, item: SjcjSjjgDetailBean) {
                holder.setText(com.galsafen.imlibrary.R.id.tv_title, StringUtils.getNoNullString(item.name))
                holder.setText(R.id.tv_tj, StringUtils.getNoNullString(item.doc_count))
                holder.setText(com.cn.talrovo.chinafree.yyjc.R.id.tv_xz, StringUtils.getNoNullString(getCzlx("add", item.czlxs).toString()))
                holder.setText(R.id.tv_xg, StringUtils.getNoNullString(getCzlx("update", item.czlxs).toString()))
                holder.setText(R.id.tv_sc, StringUtils.getNoNullString(getCzlx("delete", item.czlxs).toString()))
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_sjjg_detail_sjcj
    }

}
