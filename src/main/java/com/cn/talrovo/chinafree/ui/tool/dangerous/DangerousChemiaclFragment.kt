package com.cn.talrovo.chinafree.ui.tool.dangerous

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.EmptyView
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.DangerousChemiacalBean
import com.vincent.abcl.librarybase.event.KeyWorld
import com.vincent.abcl.librarybase.event.RxBus

/**
 * 危化品 list: pages of chemicals filtered by name and by type (picked in DangerousChemicalPopupView,
 * which answers with a KeyWorld); a chemical opens its details.
 */
class DangerousChemiaclFragment : CoreBaseFragment() {

    private var flag = ""
    private var page = 1
    private var keyword = ""
    private var lxdm = ""
    private lateinit var viewModel: DangerousChemiacalViewModel
    private lateinit var srfLayout: SwipeRefreshLayout

    private val mAdapter = object : BaseQuickAdapter<DangerousChemiacalBean, BaseViewHolder>(R.layout.item_dangerous_chemical), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: DangerousChemiacalBean) {
            holder.setText(R.id.tv_whp_name, item.mc ?: item.dmz ?: "")
                .setText(R.id.tv_whp_name_eng, item.ywmc ?: "")
                .setText(R.id.tv_whp_info, item.lxmc ?: "")
                .setGone(R.id.et_key_type, true)
                .setGone(R.id.iv_icon_close, true)
                .setGone(R.id.rv_list, true)
        }
    }

    companion object {
        fun newInstance(flag: String): DangerousChemiaclFragment {
            return DangerousChemiaclFragment().apply {
                arguments = Bundle().apply { putString("flag", flag) }
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_dangerous_chemical

    override fun initParam() {
        super.initParam()
        flag = arguments?.getString("flag") ?: ""
    }

    override fun initView() {
        val root = requireView()
        srfLayout = root.findViewById(R.id.srf_whp_layout)
        srfLayout.setOnRefreshListener {
            page = 1
            getData()
        }
        root.findViewById<EditText>(R.id.et_whp_key).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = v.text.toString().trim()
                page = 1
                getData()
                true
            } else {
                false
            }
        }
        val tvType = root.findViewById<TextView>(R.id.tv_whp_type)
        tvType.setOnClickListener {
            XPopup.Builder(requireContext()).asCustom(DangerousChemicalPopupView(requireContext())).show()
        }
        // the type popup answers with (lxdm, name, id); "" is 全部
        addDispose(RxBus.toObservable(KeyWorld::class.java).subscribe {
            lxdm = it.value
            tvType.text = "类型：${if (it.value.isEmpty()) "全部" else it.lxmc}"
            page = 1
            getData()
        })
        root.findViewById<RecyclerView>(R.id.rv_whp_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        mAdapter.setEmptyView(EmptyView(requireContext()))
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            getData()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position).id?.let {
                DangerousChemicalDetailActivity.startDangerousChemical(requireContext(), it)
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(requireActivity())[DangerousChemiacalViewModel::class.java]
        viewModel.whpList.observe(this) {
            srfLayout.isRefreshing = false
            val records = it.data ?: emptyList()
            if (page == 1) mAdapter.setList(records) else mAdapter.addData(records)
            if (it.current * it.size < it.total) mAdapter.loadMoreModule.loadMoreComplete()
            else mAdapter.loadMoreModule.loadMoreEnd(true)
        }
        viewModel.mQuestEnd.observe(this) {
            srfLayout.isRefreshing = false
            if (page > 1 && mAdapter.loadMoreModule.isLoading) {
                page--
                mAdapter.loadMoreModule.loadMoreFail()
            }
        }
        getData()
    }

    private fun getData() {
        viewModel.queryWHPof2List(page, keyword, lxdm)
    }
}
