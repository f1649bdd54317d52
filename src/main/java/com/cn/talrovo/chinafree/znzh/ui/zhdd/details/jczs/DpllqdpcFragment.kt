/*
 * Shows a paged, pull-to-refresh list of DpllData rows for the id and type passed to newInstance,
 * and each row expands into a two-column grid of its DpllxqData entries. onCreate reads the
 * arguments. initView connects the swipe layout, the empty view and load-more to onRefreshData.
 * initData creates DpllqdViewModel, observes mRequestEnd and mListData, then sends the first
 * request. The page field is shared state: refresh paths reset it to 1, load-more raises it, a
 * failed request lowers it, and the list observer reads it to choose between replacing and
 * appending rows.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.DpllData
import com.vincent.abcl.library_core.entity.DpllxqData
import kotlinx.android.synthetic.main.fragment_dpllqd_pc_list.view.*

class DpllqdpcFragment : CoreBaseFragment() {

    // Assigned in initData; onRefreshData calls through it, so any refresh before initData throws
    // UninitializedPropertyAccessException.
    private lateinit var viewModel: DpllqdViewModel
    private lateinit var zqId: String
    // Defaults to 2, the same fallback that newInstance and onCreate use.
    private var type: Int = 2
    // One-based page number passed to getList with every request.
    private var page = 1

    companion object {
        /**
         * Puts both values in the arguments Bundle, so onCreate can read them back after the
         * fragment is recreated.
         */
        fun newInstance(zqId: String, type: Int = 2): DpllqdpcFragment {
            val fragment = DpllqdpcFragment()
            val args = Bundle()
            args.putString("zqId", zqId)
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_dpllqd_pc_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives an empty id, so the lateinit field is always set.
        zqId = arguments?.getString("zqId") ?: ""
        // The getInt default covers a missing key, and the elvis covers a null arguments Bundle.
        type = arguments?.getInt("type", 2) ?: 2
    }

    override fun initView() {
        view!!.swipeLayout.run {
            // The spinner starts on because initData sends the first request; the mRequestEnd
            // observer turns it off.
            isRefreshing = true
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.main_color))
            setOnRefreshListener {
                page = 1
                onRefreshData()
            }
        }

        view!!.rv_list.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }

        mAdapter.run {
            // Tapping the empty view reloads from page 1.
            setEmptyView(EmptyView(requireContext()) {
                page = 1
                onRefreshData()
            })

            setOnItemClickListener { _, view, position ->
                val item = this.getItem(position)
            }

            // Load-more does not fire when the first page is too short to fill the screen.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            loadMoreModule.setOnLoadMoreListener {
                // The page is raised before the request so getList asks for the next page; the
                // mRequestEnd observer lowers it again if the request fails.
                page++
                onRefreshData()
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this).get(DpllqdViewModel::class.java)
        viewModel.mRequestEnd.observe(this, Observer {
            view!!.swipeLayout?.run {
                isRefreshing = false
            }
            // A second value of -1 marks a failure. Lowering the page lets the next scroll retry
            // the same page: page 3 fails, drops to 2, and the next load-more raises it back to 3.
            // The page > 1 guard keeps it at 1 or above.
            if (it.second == -1) {
                if (page > 1) page--
                mAdapter.loadMoreModule.loadMoreFail()
            }
        })

        viewModel.mListData.observe(this, Observer {
            // True for null records and for an empty list. An empty first page clears the rows,
            // while an empty later page keeps what is already shown.
            if (it.records?.isEmpty() != false) {
                if (page == 1) {
                    mAdapter.setList(arrayListOf())
                }
            } else {
                // Page 1 replaces the whole list; a later page is appended to it.
                if (page == 1) mAdapter.setList(it.records) else mAdapter.addData(it.records!!)
            }
            mAdapter.loadMoreModule.run {
                // Load-more stays on only while the latest response had records, so paging stops
                // at the first empty or null page.
                mAdapter.loadMoreModule.isEnableLoadMore = !(it.records?.isEmpty() ?: true)
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        })
        onRefreshData()
    }

    fun onRefreshData() {
        viewModel.getList(zqId, type, page)
    }

    // Built lazily, once, on first use. Implementing LoadMoreModule is what gives the adapter the
    // loadMoreModule used above.
    private val mAdapter: BaseQuickAdapter<DpllData, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<DpllData, BaseViewHolder>(R.layout.item_layout_dpllqd_pc), LoadMoreModule {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: BaseViewHolder, item: DpllData) {
                holder.run {
                    setText(R.id.tv_title, item.mc ?: "")
                    // The rank comes from the adapter position, so the first row shows 1.
                    setText(R.id.tv_pm, "${adapterPosition + 1}")
                    // A null count shows as blank, but the surrounding text still appears.
                    setText(R.id.tv_content, "${item.pc_carnum ?: ""}辆车，${item.pc_rynum ?: ""}个人")
                    val ll_cdxx = getView<LinearLayout>(R.id.ll_cdxx)
                    val rvChild = getView<RecyclerView>(R.id.rv_child)
                    // Every bind resets the row to expanded, because a recycled holder can still
                    // carry another row's collapsed state; a collapse is lost when the row is
                    // rebound.
                    getView<ImageView>(R.id.iv_arrow).run {
                        tag = false
                        rotation = 270f
                    }
                    rvChild.visibility = View.VISIBLE
                    ll_cdxx.visibility = View.VISIBLE
                    // Toggles the detail section; the tag holds the collapsed state
                    getView<ImageView>(R.id.iv_arrow).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(arrow: View) {
                            // A tag of true means collapsed, so the tap expands the row (270°). A
                            // null or false tag collapses it (90°) and hides both the grid and the
                            // ll_cdxx block.
                            if (null != arrow.tag && arrow.tag as Boolean) {
                                arrow.tag = false
                                arrow.rotation = 270f
                                rvChild.visibility = View.VISIBLE
                                ll_cdxx.visibility = View.VISIBLE
                            } else {
                                arrow.tag = true
                                arrow.rotation = 90f
                                rvChild.visibility = View.GONE
                                ll_cdxx.visibility = View.GONE
                            }
                        }

                    })
                    rvChild.run {
                        layoutManager = GridLayoutManager(requireContext(), 2)
                        // Copies into a new list, so a null item.list gives an empty grid.
                        var list = arrayListOf<DpllxqData>()
                        item.list?.let {
                            list.addAll(it)
                        }
                        // Each bind creates a new child adapter and a new GridLayoutManager.
                        val childAdapter = object : BaseQuickAdapter<DpllxqData, BaseViewHolder>(R.layout.item_layout_dpllqd_pcxq, list) {
                            override fun convert(holder: BaseViewHolder, item: DpllxqData) {
                                // The second label is chosen if any of cdsj, dcsj or fdsj is
                                // non-empty; the first label is chosen only when all three are
                                // null or empty.
                                val status = when {
                                    item.cdsj.isNullOrEmpty() -> {
                                        if (item.dcsj.isNullOrEmpty()) {
                                            if (item.fdsj.isNullOrEmpty()) {
                                                "未出动"
                                            } else "已出动"
                                        } else "已出动"
                                    }
                                    else -> {
                                        "已出动"
                                    }
                                }
                                holder.setText(R.id.tv_status, status)
                                holder.setText(R.id.tv_title, item.dept_name ?: "")
                                // Builds four lines: xjjgmc, then ry_sl, cl_sl and zb_sl, each
                                // followed by its unit. A null count leaves only the unit.
                                holder.setText(R.id.tv_content, java.lang.StringBuilder().run {
                                    append(item.xjjgmc ?: "")
                                    append("\n")
                                    append(item.ry_sl ?: "")
                                    append("人\n")
                                    append(item.cl_sl ?: "")
                                    append("车\n")
                                    append(item.zb_sl ?: "")
                                    append("装备")
                                }.toString())
                            }
                        }
                        adapter = childAdapter
                    }
                }
            }

        }
    }
}
