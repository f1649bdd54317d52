package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.base.BaseVBAdapter
import com.cn.talrovo.chinafree.adapter.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.databinding.ItemCasualtyStatisticsInfoBinding
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalViewModel
import com.cn.talrovo.chinafree.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.SceneInfo
import com.vincent.abcl.library_core.entity.Status

/**
 * 伤亡统计 of an incident (PoliceId): per scene report, the public trapped / injured / dead and the
 * troops present / injured / dead.
 */
class CasualtyStatisticsFragment : CoreBaseFragment() {

    private lateinit var viewModel: AdditionalViewModel
    private var policeId = ""

    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemCasualtyStatisticsInfoBinding, SceneInfo>() {
            override fun convert(holder: BaseVBViewHolder<ItemCasualtyStatisticsInfoBinding>, item: SceneInfo) {
                holder.vb.tvPersonBoxed.text = "被困${item.bkrs ?: 0}人"
                holder.vb.tvPersonBruise.text = "受伤${item.qzssrs ?: 0}人"
                holder.vb.tvPersonDie.text = "死亡${item.qzswrs ?: 0}人"
                holder.vb.tvTroopsArrive.text = "到场${item.dcrs ?: 0}人"
                holder.vb.tvTroopsBruise.text = "受伤${item.bdssrs ?: 0}人"
                holder.vb.tvTroopsDie.text = "死亡${item.bdswrs ?: 0}人"
            }
        }
    }

    companion object {
        fun newInstance(zqid: String, cjId: String): CasualtyStatisticsFragment {
            return CasualtyStatisticsFragment().apply {
                arguments = Bundle().apply {
                    putString("PoliceId", zqid)
                    putString("cjId", cjId)
                }
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_feedback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        policeId = arguments?.getString("PoliceId") ?: ""
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        mAdapter.setEmptyView(EmptyView(requireContext()))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            viewModel.querySceneInfo(policeId, true)
        }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(AdditionalViewModel::class.java)
        viewModel.mSceneInfo.observe(this) {
            if (it.status == Status.LOADING) return@observe
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            if (it.status == Status.SUCCESS) mAdapter.setList(it.data ?: listOf())
        }
        viewModel.querySceneInfo(policeId)
    }
}
