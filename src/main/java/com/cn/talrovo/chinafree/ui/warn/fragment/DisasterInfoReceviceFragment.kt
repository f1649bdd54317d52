/*
 * Shows a paged list of received information items for the zqId passed in through arguments,
 * filtered by a category spinner and a status spinner. Spinner changes, swipe-to-refresh and an
 * UpdateZqXxEvent from RxBus each reset page to 1 and call refreshData, which replaces the
 * adapter's list. The load-more listener instead requests page + 1 and appends the result. Both
 * paths call CaseDetailsViewModel.getReceviceInfo and set page to the response's current value.
 * The view model's mRequestEnd signal stops the refresh indicator and marks a failed load-more.
 */
package com.cn.talrovo.chinafree.ui.warn.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.ui.warn.CaseDetailsViewModel
import com.cn.talrovo.chinafree.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.librarybase.event.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class DisasterInfoReceviceFragment : CoreBaseFragment() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_disaster_info_recevice
    }

    companion object {
        /**
         * Stores zqId under the "zqId" key that onCreate reads back.
         */
        fun newInstance(zqId: String) =
            DisasterInfoReceviceFragment().apply {
                arguments = Bundle().apply {
                    putString("zqId", zqId)
                }
            }
    }

    private lateinit var zqId: String
    var infoType = 0
    var infoStatus = 0
    // Shared by both spinners: the first selection callback is skipped
    private var isFirst = false
    private var updateDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves zqId as an empty string, so the lateinit field is always set
        // before use.
        zqId = arguments?.getString("zqId") ?: ""
    }

    override fun initView() {
        val categories = arrayListOf<String>()
        categories.add("研判信息")
        categories.add("突发事件")
        categories.add("预警信息")
        categories.add("要情信息")
        categories.add("涉消舆情")
        val cAdapter =
            ArrayAdapter(requireContext(), R.layout.item_simple_spinner, categories)
        cAdapter.setDropDownViewResource(R.layout.item_simple_spinner)
        requireView().findViewById<Spinner>(R.id.spinner_type).adapter = cAdapter
        requireView().findViewById<Spinner>(R.id.spinner_type).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    selectedView: View?,
                    position: Int,
                    id: Long
                ) {
                    if (!isFirst) {
                        isFirst = true
                        return
                    }
                    // The selected position is sent as infoType, so the order of the five labels
                    // above fixes the values the request receives.
                    infoType = position
                    page = 1
                    refreshData()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        val statuses = arrayListOf<String>()
        statuses.add("全部")
        statuses.add("未接受")
        statuses.add("已接受")
        val statusAdapter =
            ArrayAdapter(requireContext(), R.layout.item_simple_spinner, statuses)
        statusAdapter.setDropDownViewResource(R.layout.item_simple_spinner)
        requireView().findViewById<Spinner>(R.id.spinner_status).adapter = statusAdapter
        requireView().findViewById<Spinner>(R.id.spinner_status).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    selectedView: View?,
                    position: Int,
                    id: Long
                ) {
                    if (!isFirst) {
                        isFirst = true
                        return
                    }
                    // The position is sent as infoStatus, so the order of the three labels above
                    // fixes its values.
                    infoStatus = position
                    page = 1
                    refreshData()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = mItemAdapter
        mItemAdapter.setEmptyView(EmptyView(requireContext()))
        //重新设置刷新 加载的颜色
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            .setColorSchemeColors(Color.rgb(47, 223, 189))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            .setOnRefreshListener {
                page = 1
                refreshData()
            }

        // With this off, load-more is not triggered while the current page does not fill the
        // RecyclerView.
        mItemAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mItemAdapter.loadMoreModule?.setOnLoadMoreListener {
            viewModel.getReceviceInfo(
                infoType,
                infoStatus,
                zqId,
                page + 1
            ) {
                // The reply's current page becomes the base for the next page + 1 request; a null
                // reply resets it to 1.
                page = it?.current ?: 1
                if (it?.data != null && it.data?.isNotEmpty()!!) {
                    mItemAdapter.addData(it.data!!.toMutableList())
                    // Paging stays on while current * size is below total: current 2, size 10,
                    // total 25 gives 20 < 25, so it stays on; at current 3, 30 >= 25 turns it off.
                    mItemAdapter.loadMoreModule?.isEnableLoadMore = !(it.current * it.size >= it.total)
                    mItemAdapter.loadMoreModule?.loadMoreComplete()
                } else {
                    // A null or empty page ends paging without calling loadMoreComplete.
                    mItemAdapter.loadMoreModule?.isEnableLoadMore = false
                }
            }
        };
    }

    override fun initData() {
        super.initData()

        viewModel = CaseDetailsViewModel()
        // Every finished request hides the refresh indicator, and a second value of -1 marks the
        // pending load-more as failed.
        viewModel.mRequestEnd.observeForever({
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            if (it.second == -1) mItemAdapter.loadMoreModule?.loadMoreFail()
        })

        // Handled on the main thread because the handler changes page and the adapter; the
        // subscription is disposed in onDestroy.
        updateDisposable = RxBus.toObservable(UpdateZqXxEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                page = 1
                refreshData()
            }

        // The first load uses infoType 0, infoStatus 0 and page 1.
        refreshData()
    }

    override fun onDestroy() {
        // Ending the RxBus subscription stops later events from calling refreshData on a destroyed
        // fragment.
        updateDisposable?.dispose()
        super.onDestroy()
    }

    private var page = 1
    /**
     * Needs viewModel, which is assigned in initData; callers set page before calling, and the
     * reply's current value (or 1) replaces it.
     */
    fun refreshData() {
        viewModel.getReceviceInfo(infoType, infoStatus, zqId, page) {
            page = it?.current ?: 1
            // A null response or data is treated as an empty list, which shows the empty view.
            mItemAdapter.setNewData(it?.data?.toMutableList() ?: mutableListOf())
            // Uses the same end-of-data rule as load-more; a null reply leaves the earlier
            // load-more setting unchanged.
            if (it != null) mItemAdapter.loadMoreModule?.isEnableLoadMore = !(it.current * it.size >= it.total)
        }
    }

    private lateinit var viewModel: CaseDetailsViewModel
    /**
     * Created on first use, so initView and initData work on the same adapter instance.
     */
    private val mItemAdapter: ReceviceInfoAdapter by lazy {
        ReceviceInfoAdapter(R.layout.item_info_recevice_layout)
    }
}
