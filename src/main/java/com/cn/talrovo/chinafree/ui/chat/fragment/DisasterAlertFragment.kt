package com.cn.talrovo.chinafree.ui.chat.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.PoliceBean

/**
 * 警情通知: the incidents notified for one vehicle (clId), page by page; pull down reloads, pull up
 * loads the next page.
 */
class DisasterAlertFragment : CoreBaseFragment() {

    private val viewModel: DisasterAlertViewModel by viewModels()
    private var clId = ""
    private var current = 1

    private val mAdapter = object : BaseQuickAdapter<PoliceBean, BaseViewHolder>(R.layout.item_disaster_alert) {
        override fun convert(holder: BaseViewHolder, item: PoliceBean) {
            holder.setText(R.id.tv_ajlx, item.ajlxmc ?: "")
                .setText(R.id.tv_sfdz, item.sfdz ?: "")
                .setText(R.id.tv_bjsj, item.bjsj ?: "")
        }
    }

    companion object {
        fun create(clId: String): DisasterAlertFragment = DisasterAlertFragment().apply {
            arguments = Bundle().apply { putString("clId", clId) }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_disaster_alert

    override fun initParam() {
        super.initParam()
        clId = arguments?.getString("clId") ?: ""
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_alert).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            setOnRefreshListener {
                current = 1
                viewModel.queryPoliceList(current, clId)
            }
            setOnLoadMoreListener {
                viewModel.queryPoliceList(current + 1, clId)
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.policeList.observe(viewLifecycleOwner, Observer { page ->
            current = page.current
            val records = page.records ?: emptyList()
            if (page.current <= 1) mAdapter.setList(records) else mAdapter.addData(records)
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .setEnableLoadMore(page.current < page.pages)
        })
        viewModel.mQuestEnd.observe(viewLifecycleOwner, Observer { ended ->
            if (ended) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
                    finishRefresh()
                    finishLoadMore()
                }
            }
        })
        viewModel.queryPoliceList(current, clId)
    }
}
