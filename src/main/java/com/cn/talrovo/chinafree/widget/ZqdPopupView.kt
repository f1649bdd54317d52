/*
 * A centred popup lists ZqdData entries for the activity id hdid, loaded from MajorEventsViewModel
 * one page at a time, and passes the chosen entry's id and mc to callback. initPopupContent wires
 * the close button, the list, load-more and swipe refresh. It then registers an observer on
 * mZqdInfoList and requests page 1. Load-more, refresh and the observer all share currentPage,
 * which decides whether incoming data replaces the list or is appended. The popup's height stays
 * between 35% and 80% of the screen.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.majorevents.MajorEventsViewModel
import com.cn.talrovo.chinafree.utils.StringUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.ZqdData

/**
 * 描述	    ：选择征求点弹窗
 */
class ZqdPopupView(
    context: Context,
    private val hdid: String,
    private val viewModel: MajorEventsViewModel,
    private val callback: (String, String) -> Unit
) : CenterPopupView(context) {
    /**
     * Swipe refresh resets this to 1, and load-more raises it before each request.
     */
    private var currentPage = 1
    /**
     * The observer is kept here so that onShow and onDismiss can add and remove the same instance.
     */
    private var zqdObserver: Observer<List<ZqdData>?>? = null
    /**
     * lazy creates the adapter on first use, which happens in initPopupContent when it is attached
     * to the list.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<ZqdData, BaseViewHolder>(R.layout._xpopup_zqd_item, arrayListOf()),
            LoadMoreModule {


            override fun convert(helper: BaseViewHolder, item: ZqdData) {
                helper.setText(com.galsafen.imlibrary.R.id.tv_title, StringUtils.getNoNullString(item.mc))
                    .setText(R.id.tv_dz, StringUtils.getNoNullString(item.dz))
                    .setText(R.id.tv_ms, StringUtils.getNoNullString(item.ms))
                    .setText(R.id.tv_sjmc, StringUtils.getNoNullString(item.sjmc))
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_zqd
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // "-1" with an empty name tells the caller the popup was closed without a choice.
            callback.invoke("-1", "")
            dismiss()
        }
        //提交
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
        }
        val mRvList = findViewById<RecyclerView>(R.id.rv_list)
        mRvList.layoutManager = LinearLayoutManager(context)
        mRvList.adapter = mAdapter
        mAdapter.loadMoreModule?.run {
            // When this is false, load-more does not start while the first page leaves the list
            // short of the screen.
            isEnableLoadMoreIfNotFullPage = false
            setOnLoadMoreListener {
                // The page number is raised before the request, so the observer treats the reply
                // as a later page and appends it.
                currentPage++
                refreshData()
            }
        }
        // The spinner shows from the start and is cleared by the observer's first emission.
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = true
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeColors(
            ContextCompat.getColor(
                context,
                R.color.main_color
            )
        )
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            currentPage = 1
            refreshData()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.getItem(position)
            // A null mc is passed on as an empty string.
            callback.invoke(bean.id, bean.mc ?: "")
            dismiss()
        }
        // Every emission is read against currentPage: page 1 replaces the list or shows the empty
        // view, and later pages append. An empty later page turns load-more off. The observer is
        // registered with observeForever, removed when the popup is dismissed and added again when shown.
        val observer = Observer<List<ZqdData>?> {
            findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            if (currentPage == 1) {
                if (it.isNullOrEmpty()) {
                    mAdapter.setNewData(arrayListOf())
                    mAdapter.setEmptyView(EmptyView(context))
                    mAdapter.loadMoreModule?.isEnableLoadMore = false
                } else {
                    mAdapter.setNewData(it.toMutableList())
                    mAdapter.loadMoreModule?.isEnableLoadMore = true
                }
            } else {
                if (it.isNullOrEmpty()) {
                    mAdapter.loadMoreModule?.isEnableLoadMore = false
                } else {
                    mAdapter.addData(it.toMutableList())
                    mAdapter.loadMoreModule?.isEnableLoadMore = true
                }
            }
            // This runs after every emission, including empty ones, so the load-more footer always
            // leaves its loading state.
            mAdapter.loadMoreModule?.loadMoreComplete()
        }
        zqdObserver = observer
        viewModel.mZqdInfoList.observeForever(observer)
        refreshData()
    }


    override fun onShow() {
        super.onShow()
        // This pairs with the removal in onDismiss, so the list does not take updates while the
        // popup is hidden.
        zqdObserver?.let { viewModel.mZqdInfoList.observeForever(it) }
    }

    override fun onDismiss() {
        super.onDismiss()
        zqdObserver?.let { viewModel.mZqdInfoList.removeObserver(it) }
    }

    override fun getMinimumHeight(): Int {
        // On a 2000px-tall screen this gives 700px, and getMaxHeight gives 1600px.
        return (XPopupUtils.getScreenHeight(context) * .35f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    fun refreshData() {
        // Nothing is returned here. The list changes only when the observer on mZqdInfoList fires.
        viewModel.getZqdList(hdid, currentPage)
    }
}
