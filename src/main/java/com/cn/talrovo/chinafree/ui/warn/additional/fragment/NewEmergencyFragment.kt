package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.base.BaseVBAdapter
import com.cn.talrovo.chinafree.adapter.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.databinding.ItemEmergencyLayoutBinding
import com.cn.talrovo.chinafree.ui.warn.additional.AddNewEmergencyActivity
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalViewModel
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.Status
import org.json.JSONObject

/**
 * 突发事件 of an incident (PoliceId); a tap opens the event in AddNewEmergencyActivity (intentFlag 1).
 */
class NewEmergencyFragment : CoreBaseFragment() {

    private lateinit var viewModel: AdditionalViewModel
    private var policeId = ""
    private var cjId = ""

    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemEmergencyLayoutBinding, JSONObject>() {
            override fun convert(holder: BaseVBViewHolder<ItemEmergencyLayoutBinding>, item: JSONObject) {
                holder.vb.tvTitle.text = item.optString("mc")
                holder.vb.tvContent.text = item.optString("gkms")
                holder.vb.tvTime.text = item.optString("fssj")
            }
        }
    }

    companion object {
        fun newInstance(zqid: String, cjId: String, czlx: String): NewEmergencyFragment {
            return NewEmergencyFragment().apply {
                arguments = Bundle().apply {
                    putString("PoliceId", zqid)
                    putString("cjId", cjId)
                    putString("czlx", czlx)
                }
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_feedback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        mAdapter.setEmptyView(EmptyView(requireContext()))
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivityForResult(
                Intent(requireContext(), AddNewEmergencyActivity::class.java)
                    .putExtra("zqid", policeId)
                    .putExtra("intentFlag", 1)
                    .putExtra("data", mAdapter.getItem(position).toString()), 768
            )
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener { onRefreshData() }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(AdditionalViewModel::class.java)
        viewModel.mTfsjInfo.observe(this) {
            if (it.status == Status.LOADING) return@observe
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            if (it.status == Status.SUCCESS) mAdapter.setList(it.data ?: listOf())
            else EasyToast.DEFAULT.show(it.msg)
        }
        onRefreshData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (769 == resultCode && 768 == requestCode) onRefreshData()
    }

    /** Loads the events again (the host calls it after an add). */
    fun onRefreshData() {
        if (this::viewModel.isInitialized) viewModel.queryTfsj(policeId)
    }
}
