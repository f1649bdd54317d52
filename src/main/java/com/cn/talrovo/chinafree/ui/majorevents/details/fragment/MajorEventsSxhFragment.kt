/*
 * Shows one event's timeline as a paged, pull-to-refresh list whose rows are bound by
 * MajorEventsSxhAdapter. The event id comes from the arguments set in newInstance. refreshData
 * asks MajoEventsDetailsViewModel for page currentPage; the mSsdtData observer replaces the list
 * on page 1 or appends on later pages, while mRequestEnd stops the spinner and the loading popup.
 * Swipe refresh and UpdateHdXxEvent reset to page 1, and load-more advances the page.
 * setSxhScrollByZt lets a caller scroll to the row whose parsed title matches a given state name.
 */
package com.cn.talrovo.chinafree.ui.majorevents.details.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.UpdateHdXxEvent
import com.cn.talrovo.chinafree.ui.majorevents.details.MajoEventsDetailsViewModel
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.TimelineDecoration
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyDimension
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.HdListData
import com.vincent.abcl.library_core.entity.HdSxhNr
import com.vincent.abcl.library_core.entity.HdSxxx
import com.vincent.abcl.library_core.entity.SxhNr
import com.vincent.abcl.librarybase.event.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

class MajorEventsSxhFragment : CoreBaseFragment() {

    private lateinit var viewModel: MajoEventsDetailsViewModel
    private lateinit var mDetailsId: String
    /**
     * Shared by the refresh and load-more paths, and read again when results arrive to decide
     * between replacing and appending.
     */
    private var currentPage = 1
    private lateinit var mLoading: LoadingPopupView // 网络请求等待弹窗

    // 根据事件状态自动滚动用
    private var isFirstForZt = true

    /**
     * Created once on first use and kept for the fragment's lifetime, so the RecyclerView,
     * load-more setup and observers all work on the same instance.
     */
    private val mItemAdapter by lazy {
        MajorEventsSxhAdapter(
            this@MajorEventsSxhFragment,
            R.layout.item_timeline_layout
        )
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_feedback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取传递的参数
        mDetailsId = arguments?.getString("id") ?: ""
    }

    /**
     * Must run before initData, whose observers use mLoading and the adapter attached to rv_list
     * here.
     */
    override fun initView() {
        view!!.findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(requireContext())
        view!!.findViewById<RecyclerView>(R.id.rv_list).adapter = mItemAdapter
        mItemAdapter.setEmptyView(EmptyView(requireContext()))
        mItemAdapter.loadMoreModule?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // The page is advanced before the request, so the observer sees a page above 1 and
                // appends the result.
                currentPage++
                refreshData()
            }
        })
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            .setColorSchemeColors(Color.rgb(47, 223, 189))
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            currentPage = 1
            refreshData()
        }
        mLoading = XPopup.Builder(requireActivity()).asLoading("正在请求中")
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(MajoEventsDetailsViewModel::class.java)
        viewModel.mRequestEnd.observe(this) {
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            mLoading.dismiss()

        }
        viewModel.mSsdtData.observe(this, Observer {
            // The branch depends on currentPage at delivery time: an empty first page clears the
            // list and turns load-more off, while an empty later page only ends paging.
            if (currentPage == 1) {
                if (it.isNullOrEmpty()) {
                    mItemAdapter.setNewData(ArrayList())
                    mItemAdapter.setEmptyView(EmptyView(requireContext()))
                    mItemAdapter.loadMoreModule?.isEnableLoadMore = false
                } else {
                    mItemAdapter.setNewData(it.toMutableList())
                    mItemAdapter.loadMoreModule?.isEnableLoadMore = true
                }
            } else {
                if (it.isNullOrEmpty()) {
                    mItemAdapter.loadMoreModule?.isEnableLoadMore = false
                } else {
                    mItemAdapter.addData(it.toMutableList())
                    mItemAdapter.loadMoreModule?.isEnableLoadMore = true
                }
            }
            // Called for every result so the load-more footer always leaves its loading state.
            mItemAdapter.loadMoreModule?.loadMoreComplete()
        })
        view!!.findViewById<RecyclerView>(R.id.rv_list).addItemDecoration(
            TimelineDecoration(
                EasyDimension.withDIP(40f).toPX().toInt(),
                EasyDimension.withDIP(12f).toPX().toInt(),
                context?.let { ContextCompat.getDrawable(it, R.drawable.ic_item_selected) }!!,
                EasyDimension.withDIP(24f).toPX().toInt(), 1
            )
        )
        // 监听刷新列表事件
        addDispose(RxBus.toObservable(UpdateHdXxEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // An outside update event restarts from page 1, replacing the list rather than
                // appending.
                currentPage = 1
                refreshData()
            })
        // Initial load, issued only after both observers are registered so the first result is not
        // missed.
        refreshData()
    }

    /**
     * 加载当前页数据
     */
    fun refreshData() {
        viewModel.getSsdtList(mDetailsId, currentPage)
    }

    // 滚动到当前位置
    fun setSxhScrollByZt(ztmc: String) {
        // Only the first call is deferred by 1000 ms; isFirstForZt is cleared at once, so later
        // calls scroll immediately.
        if (!isFirstForZt) {
            setSxhScrollByZtImp(ztmc)
        } else {
            isFirstForZt = false
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    setSxhScrollByZtImp(ztmc)
                }
        }
    }

    /**
     * Walks rows in order and stops at the first whose nr parses to a title equal to ztmc; a parse
     * failure on any row ends the search without scrolling.
     */
    fun setSxhScrollByZtImp(ztmc: String) {
        for (index in 0 until mItemAdapter.data.size) {
            val type: Type = SxhNr::class.java
            val baseZt: HdSxhNr? = try {
                Gson().fromJson<HdSxhNr>(
                    mItemAdapter.data[index].nr,
                    type
                )
            } catch (e: Exception) {
                return
            }
            if (baseZt != null && ztmc == baseZt.title) {
                // Jumps to the last row, then smooth-scrolls back after 500 ms; e.g. with 10 rows
                // and a match at index 3, it jumps to 9 and then scrolls up to 3.
                view!!.findViewById<RecyclerView>(R.id.rv_list)
                    .scrollToPosition(mItemAdapter.data.size - 1)
                Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Safe-call lookup here because the view may have been destroyed during
                        // the delay.
                        view?.findViewById<RecyclerView>(R.id.rv_list)
                            ?.smoothScrollToPosition(index)
                    }
                return
            }
        }
    }



    /**
     * The item argument is not read; the call only stops the refresh spinner and dismisses the
     * loading popup.
     */
    fun setRefreshData(item: HdListData) {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
        mLoading.dismiss()
    }


    companion object {
        /**
         * Stores the id under the "id" key that onCreate reads back into mDetailsId.
         */
        fun newInstance(id: String): MajorEventsSxhFragment {
            val args = Bundle()
            args.putString("id", id)
            val fragment = MajorEventsSxhFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
