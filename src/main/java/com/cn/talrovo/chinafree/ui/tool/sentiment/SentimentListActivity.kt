/*
 * Shows a paged list of sentiment entries with pull-to-refresh, load-more, and searches by
 * keyword, type or date range. Paging goes through getData and mViewModel.loadData, and the
 * listData observer either replaces the list (page 1) or appends to it. Every search goes through
 * mViewModel.doSearch, and the searchData observer replaces the whole list with the results. The
 * shared page counter is read by that observer, so it must be set before each request.
 */
package com.cn.talrovo.chinafree.ui.tool.sentiment

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.aries.library.fast.util.ToastUtil
import com.aries.ui.view.radius.RadiusTextView
import com.aries.ui.widget.progress.UIProgressView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.PickUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.SentimentListEntity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_sentiment.*
import java.text.SimpleDateFormat
import java.util.Date

class SentimentListActivity : CoreBaseActivity() {

    /**
     * Created in initView, which must run before getData, since initData fetches through it.
     */
    lateinit var mViewModel: SentimentViewModel
    /**
     * One-based page number of the last requested page, which decides whether a result replaces or
     * extends the list.
     */
    private var page = 1
    private lateinit var mAdapter: SentimentAdapter
    /**
     * Set when show() returns, which is before the user can tap a radio button, so the popup's own
     * listener can dismiss it through this field.
     */
    lateinit var typePopUp: BasePopupView
    lateinit var selectPopUp: BasePopupView
    /**
     * Not cancelable, and only the searchData observer dismisses it, so each search must end in a
     * searchData emission.
     */
    lateinit var progressView: UIProgressView
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_sentiment
    }

    override fun initView() {
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        mViewModel = ViewModelProviders.of(this).get(SentimentViewModel::class.java)
        title_toolbar.setTitle("")
        tv_title_dw.text = "涉消舆情"
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        progressView = UIProgressView(this, 2).apply {
            setCancelable(false)
            setMessage("搜索中...")
        }
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        mAdapter = SentimentAdapter()
        rv_list.adapter = mAdapter
        srf_layout.setOnLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request and is rolled back if it fails, so
                // the next load-more asks for the same page again.
                page++
                getData()
            }

        })
        // Going back to page 1 makes the listData observer clear the adapter instead of appending.
        srf_layout.setOnRefreshListener {
            page = 1
            getData()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.data[position] as SentimentListEntity
            startActivity(
                Intent(this, SentimentDetailActivity::class.java)
                    .putExtra("entity", entity)
            )
        }
        retSentiment.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                progressView.show()
                // Only the trimmed text is sent, as the sole "key" entry; type and date filters
                // are not combined with it.
                val key = retSentiment.text.toString().trim()
                mViewModel.doSearch(hashMapOf("key" to key))
            }
            // Returning false leaves the editor action unconsumed.
            return@setOnEditorActionListener false
        }

        rllSentimentType.setOnClickListener {
            // A new popup is built on every tap and destroyed on dismiss, so no earlier choice
            // carries over.
            typePopUp = XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .atView(rllSentimentType)
                .hasShadowBg(true)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(object : AttachPopupView(this) {
                    override fun getImplLayoutId(): Int {
                        return R.layout.layout_xpopup_type
                    }

                    override fun onCreate() {
                        super.onCreate()
                        findViewById<RadioGroup>(R.id.rgType).setOnCheckedChangeListener { group, checkedId ->
                            val qx = when (checkedId) {
                                R.id.rb_01 -> 1
                                R.id.rb_02 -> 0
                                R.id.rb_03 -> 2
                                else -> -1
                            }
                            typePopUp.dismiss()
                            progressView.show()
                            // The query holds only "qx", for example {"qx" to "1"} for rb_01.
                            mViewModel.doSearch(hashMapOf<String, String>().apply {
                                this["qx"] = qx.toString()
                            })
                        }
                    }
                })
                .show()
        }
        rllSentimentTime.setOnClickListener {
            // Tapping outside does not close this popup, so it stays open until a valid search is
            // made.
            selectPopUp =
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .atView(rllSentimentTime)
                    .hasShadowBg(true)
                    .dismissOnTouchOutside(false)
                    .popupPosition(PopupPosition.Bottom)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(object : AttachPopupView(this) {
                        override fun getImplLayoutId(): Int {
                            return R.layout.layout_xpopup_select_time
                        }

                        // These belong to this popup instance and start as null each time the
                        // popup is opened.
                        var selectStartTime: Date? = null
                        var selectEndTime: Date? = null
                        override fun onCreate() {
                            super.onCreate()
                            findViewById<RadiusTextView>(R.id.rtvStartTime).setOnClickListener {
                                // Opens a date picker starting at today's date, then stores the
                                // chosen date and shows it on the tapped button as yyyy-MM-dd.
                                PickUtil.selectDate(
                                    this@SentimentListActivity,
                                    Date(),
                                    true,
                                    object : PickUtil.OnSelectTime {
                                        override fun selectTime(date: Date) {
                                            selectStartTime = date
                                            (it as RadiusTextView).text =
                                                SimpleDateFormat("yyyy-MM-dd")
                                                    .format(date)
                                        }
                                    }
                                )
                            }
                            findViewById<RadiusTextView>(R.id.rtvEndTime).setOnClickListener {
                                PickUtil.selectDate(
                                    this@SentimentListActivity,
                                    Date(),
                                    true,
                                    object : PickUtil.OnSelectTime {
                                        override fun selectTime(date: Date) {
                                            selectEndTime = date
                                            (it as RadiusTextView).text =
                                                SimpleDateFormat("yyyy-MM-dd")
                                                    .format(date)
                                        }
                                    }
                                )
                            }
                            findViewById<RadiusTextView>(R.id.rtvSearch).setOnClickListener {
                                // At least one bound is required; with neither chosen the popup
                                // stays open and no request is sent.
                                if (selectStartTime == null && selectEndTime == null) {
                                    ToastUtil.show("未选择时间范围")
                                    return@setOnClickListener
                                }
                                // Only the chosen bounds are added. If only the start is picked,
                                // the map holds just "starttime", such as "2020-01-05" in
                                // yyyy-MM-dd form.
                                val hashMap = HashMap<String, String>()
                                val format = SimpleDateFormat("yyyy-MM-dd")
                                if (selectStartTime != null) hashMap["starttime"] =
                                    format.format(selectStartTime)
                                if (selectEndTime != null) hashMap["endtime"] =
                                    format.format(selectEndTime)
                                selectPopUp.dismiss()
                                progressView.show()
                                mViewModel.doSearch(hashMap)
                            }
                        }
                    }).show()
        }

        mViewModel.listData.observe(this, Observer {
            if (it.isSuccess) {
                statusView.content()
                srf_layout.finishRefresh()
                // a page with fewer than 10 items is the last one
                if ((it.data?.size ?: 0) < 10) srf_layout.finishLoadMoreWithNoMoreData() else srf_layout.finishLoadMore()
                // On page 1 the old rows are cleared first, so a refresh never shows stale entries
                // above the new ones.
                if (page == 1) {
                    mAdapter.setNewData(ArrayList<SentimentListEntity>())
                    // Null data counts as size 0, so an empty or missing first page shows the
                    // empty state.
                    if (it.data?.size ?: 0 == 0) statusView.empty()
                    it.data?.let { it1 -> mAdapter.addData(it1) }
                } else {
                    it.data?.let { it1 -> mAdapter.addData(it1) }
                }
            } else {
                // The empty state shows only when nothing is listed, so rows already shown stay
                // visible after a failed load-more.
                if (mAdapter.data.size == 0) statusView.empty()
                // Undoes the increment made in onLoadMore. For example, a failed request for page
                // 3 sets page back to 2.
                if (page > 1) page--
                srf_layout.finishRefresh(false)
                srf_layout.finishLoadMore()
                ToastUtil.show(it.err?.message)
            }

        })
        mViewModel.searchData.observe(this, Observer {
            // Runs for success and failure alike, so the spinner always closes. On failure the
            // current list is left as it is.
            progressView.dismiss()
            if (it.isSuccess) {
                val currentPage = page
                // Search results replace the list without changing page, so a later refresh or
                // load-more goes back through loadData.
                mAdapter.setNewData(ArrayList<SentimentListEntity>())
                it.data?.let { it1 -> mAdapter.addData(it1) }
            }
        })

    }

    override fun initData() {
        super.initData()
        // Shows the loading state until the listData observer switches it to content or empty.
        statusView.loading()
        getData()
    }

    private fun getData() {
        // Requests whatever page is current, so callers must set page first: 1 to refresh, or one
        // more than before to load more.
        mViewModel.loadData(page)
    }


}
