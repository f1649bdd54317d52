package com.cn.talrovo.chinafree.ui.tool.approval

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.ui.warn.ExamineApproveViewModel
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.ExamineInfoPopupView
import com.lxj.xpopup.XPopup
import com.obvovio.easystatelibrary.EasyStatusView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.SpxxData

/**
 * One tab of 信息审批: the approval records of one kind (splx, e.g. FXYJFB), optionally of one
 * incident (zqid), paged; a record opens its details.
 */
class ExamineApproveFragment : CoreBaseFragment() {

    private var zqid = ""
    private var splx = ""
    private var page = 1
    private lateinit var viewModel: ExamineApproveViewModel
    private lateinit var srfLayout: SmartRefreshLayout
    private lateinit var statusView: EasyStatusView

    private val mAdapter = object : BaseQuickAdapter<SpxxData, BaseViewHolder>(R.layout.item_examine_approve) {
        override fun convert(holder: BaseViewHolder, item: SpxxData) {
            val typeName = Constant.ExamineApprove.run { listOf(TYPE_FXYJFB, TYPE_ZQFXYJFB, TYPE_SJSB, TYPE_ZQDJSJ) }
                .firstOrNull { type -> type.key == item.splx }?.value ?: "审批"
            holder.setText(R.id.tv_mc, item.sqly.takeUnless { it.isNullOrEmpty() } ?: typeName)
                .setText(R.id.tv_zt, item.ztmc ?: "")
                .setTextColor(R.id.tv_zt, when (item.zt) {
                    "2" -> Color.parseColor("#007640")
                    "3" -> Color.parseColor("#fa5148")
                    else -> Color.parseColor("#4287FF")
                })
                .setText(R.id.tv_sqnr, "申请机构：${item.sqjgmc ?: ""}\n申请人：${item.sqrymc ?: ""}\n申请时间：${item.sqsj ?: ""}")
                .setText(R.id.tv_spnr, "审批人：${item.sprymc ?: ""}\n审批意见：${item.spyj ?: ""}\n审批时间：${item.spsj ?: ""}")
                .setGone(R.id.rtv_jj, true)
                .setGone(R.id.rtv_ty, true)
        }
    }

    companion object {
        fun newInstance(zqid: String, splx: String): ExamineApproveFragment {
            return ExamineApproveFragment().apply {
                arguments = Bundle().apply {
                    putString("zqid", zqid)
                    putString("splx", splx)
                }
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_examine_approve

    override fun initParam() {
        super.initParam()
        zqid = arguments?.getString("zqid") ?: ""
        splx = arguments?.getString("splx") ?: ""
    }

    override fun initView() {
        val root = requireView()
        statusView = root.findViewById(R.id.statusView)
        srfLayout = root.findViewById(R.id.srf_layout)
        srfLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getData()
            }
        })
        root.findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        mAdapter.setEmptyView(EmptyView(requireContext()))
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // the details need the record's sxxx JSON
            if (!item.sxxx.isNullOrEmpty()) {
                XPopup.Builder(requireContext())
                    .asCustom(ExamineInfoPopupView(requireContext(), item) { })
                    .show()
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this)[ExamineApproveViewModel::class.java]
        viewModel.mSpxxData.observe(this) {
            statusView.content()
            srfLayout.finishRefresh()
            val records = it.records ?: emptyList()
            if (page == 1) mAdapter.setList(records) else mAdapter.addData(records)
            // a short page is the last one
            if (records.size < 10) srfLayout.finishLoadMoreWithNoMoreData() else srfLayout.finishLoadMore()
        }
        viewModel.mRequestEnd.observe(this) {
            srfLayout.finishRefresh()
            srfLayout.finishLoadMore()
            if (!it.first && page > 1) page--
            if (!it.first && mAdapter.data.isEmpty()) statusView.empty()
        }
        statusView.loading()
        getData()
    }

    private fun getData() {
        viewModel.queryAllSpxx(zqid, page, 10, "", splx, false)
    }
}
