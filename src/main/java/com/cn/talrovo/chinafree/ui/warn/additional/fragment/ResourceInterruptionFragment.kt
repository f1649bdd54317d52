/*
 * Shows a paged, pull-to-refresh list of resource interruption reports for one police id, loaded
 * through AdditionalViewModel. initView sets up the RecyclerView, the adapter, load-more and row
 * clicks. initData then creates the view model and observes mEmergencyInfo; it looks views up with
 * requireView, so it needs the view to exist. Swipe refresh, load-more and a returning detail
 * screen all go through onRefreshData, and the shared page counter decides whether the results
 * replace the list or extend it.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.ui.warn.additional.AddResourceInterruptionActivity
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalViewModel
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.ReceviceInfo
import com.vincent.abcl.library_core.entity.Status
import org.json.JSONObject

class ResourceInterruptionFragment : CoreBaseFragment() {

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.fragment_feedback
    /**
     * One-based page counter. Page 1 results replace the list and later pages are appended, so
     * every path that reloads from the start must reset this first.
     */
    private var page = 1
    private lateinit var viewModel: AdditionalViewModel
    private lateinit var policeId: String
    private lateinit var cjId: String
    /**
     * The adapter mixes in LoadMoreModule so that loadMoreModule is available in initView and in
     * the observer.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<ReceviceInfo, BaseViewHolder>(R.layout.item_traffice_layout),
            LoadMoreModule {
            override fun convert(helper: BaseViewHolder, item: ReceviceInfo) {
                item.jsonObject?.let { obj ->
                    val lxArray = obj.optString("lx").split(",").filter { it.isNotEmpty() }
                    val stringBuilder = StringBuilder()
                    lxArray.forEach {
                        stringBuilder.append("、").append(Constant.DZZD[it])
                    }
                    // Every name is prefixed with "、" and the first one is deleted, so [A, B]
                    // becomes "nameA、nameB中断". With no codes the title is empty and gets no
                    // suffix.
                    helper.setText(
                        R.id.tv_title,
                        if (stringBuilder.isEmpty()) "" else stringBuilder.deleteCharAt(0)
                            .toString() + "中断"
                    )
                    helper.setText(R.id.tv_time, obj.optString("fssj"))
                    helper.setText(
                        R.id.tv_address,
                        obj.optString("fswz") + "\n 上报信息：" + obj.optString("ms")
                    )
                    helper.setText(R.id.tv_sbr, obj.optString("real_name"))
                    helper.setVisible(R.id.rtv_detail, true)
                    // The reporter button and the detail button both open the same detail screen
                    // for this row.
                    helper.itemView.findViewById<RadiusTextView>(R.id.rtv_sbr).setOnClickListener {
                        startDetail(obj)
                    }
                    helper.itemView.findViewById<RadiusTextView>(R.id.rtv_detail)
                        .setOnClickListener {
                            startDetail(obj)
                        }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to empty strings, so the lateinit fields are always set
        // before any request uses them.
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(requireContext()))
        // Load-more does not fire when the first page doesn't fill the screen.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            // The page number is bumped before the request. It is rolled back on failure, so
            // a retry asks for the same page.
            page++
            onRefreshData()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as ReceviceInfo
            // The row's jsonObject may be null, and startDetail then passes a null "data" extra.
            startDetail(bean.jsonObject)
        }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(AdditionalViewModel::class.java)
        // Both the refresh spinner and the load-more state are ended before the status is checked,
        // so neither indicator stays active after success or failure.
        viewModel.mEmergencyInfo.observe(this, Observer {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            mAdapter.loadMoreModule?.loadMoreComplete()
            when (it.status) {
                Status.SUCCESS -> {
                    // A success with null data shows a toast and leaves the list unchanged.
                    it.data?.let { data ->
                        if (page == 1) {
                            mAdapter.setList(data.toMutableList())
                        } else {
                            mAdapter.addData(data.toMutableList())
                        }
                    } ?: EasyToast.DEFAULT.show("服务器返回数据有误")
                }
                Status.FAILED -> {
                    // This undoes the increment made by load-more, so a retry requests the same
                    // page. A failed page 1 stays at 1.
                    if (page > 1) page--
                }
                else -> {}
            }

        })
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            .setColorSchemeColors(Color.rgb(47, 223, 189))
        // Resetting to page 1 makes the observer replace the list instead of appending to it.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            page = 1
            onRefreshData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 768 is the request code that startDetail uses. When that screen returns result code 769,
        // the list reloads from page 1.
        if (769 == resultCode && 768 == requestCode) {
            page = 1
            onRefreshData()
        }
    }

    companion object {
        /**
         * These keys match the ones onCreate reads back.
         */
        fun newInstance(zqid: String, cjId: String, czlx: String): ResourceInterruptionFragment {
            val ResourceInterruptionFragment = ResourceInterruptionFragment()
            val bundle = Bundle()
            bundle.putString("PoliceId", zqid)
            bundle.putString("cjId", cjId)
            bundle.putString("czlx", czlx)
            ResourceInterruptionFragment.arguments = bundle
            return ResourceInterruptionFragment
        }
    }

    fun onRefreshData() {
        //获取所有中断类型缩写 用逗号隔开
        try {
            // Requests the current page for policeId. If the view model is not yet set, the
            // lateinit access throws, the exception is caught, and no request is made.
            viewModel.queryTrafficeInfo(policeId, page, "TXZD,GSZD,GDZD,RQZD,ZYZD")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startDetail(obj: JSONObject?) {
        // Opens the detail screen with the police id, an intentFlag of 1 and the row's JSON as a
        // string, and expects a result with request code 768.
        val intent = Intent(requireContext(), AddResourceInterruptionActivity::class.java)
        intent.putExtra("zqid", policeId)
        intent.putExtra("intentFlag", 1)
        intent.putExtra("data", obj?.toString())
        startActivityForResult(intent, 768)
    }

}
