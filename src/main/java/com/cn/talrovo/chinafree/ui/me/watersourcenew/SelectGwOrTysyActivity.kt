/*
 * Lets the user pick one row from a paged, searchable list whose kind is chosen by the type extra,
 * and returns that row to the caller as the result. Search, clear, pull-to-refresh and load-more
 * all set keyword and page, then go through getData, which hides the keyboard and asks the view
 * model for that page. A single LiveData observer replaces or extends the adapter rows depending
 * on page, and it drives the refresh layout and status view. Tapping a row whose kyzt is 1
 * finishes with RESULT_OK and the row under the "entity" extra.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aries.library.fast.util.ToastUtil
import com.aries.ui.view.radius.RadiusEditText
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.SoftKeyboardUtil
import com.obvovio.easystatelibrary.EasyStatusView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

class SelectGwOrTysyActivity : CoreBaseActivity() {

    private lateinit var viewModel: SelectGwIrTrsyViewModel
    /**
     * 0 selects the first endpoint and any other value selects the second; it is read from the
     * type extra in initView.
     */
    private var type = 0
    /**
     * 1-based page number; every search, clear and refresh resets it to 1, and only load-more
     * raises it.
     */
    private var page = 1
    /**
     * Changes only on an IME search action or a clear, not on every keystroke.
     */
    private var keyword = ""
    private lateinit var mAdapter: SelectAdapter
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_select_gwlr_trsy
    }

    override fun initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0);
        viewModel = ViewModelProvider(this).get(SelectGwIrTrsyViewModel::class.java)
        type = intent.getIntExtra("type", 0)
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        findViewById<TextView>(R.id.tv_title_dw).text =
            if (type == 0) "关联管网信息" else "关联天然水源"
        setSupportActionBar(findViewById(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            finish()
        }
        // The loading state stays until the first result reaches the observer.
        findViewById<EasyStatusView>(R.id.statusView).loading()

        findViewById<ImageView>(R.id.iv_menu).visibility = View.GONE
        findViewById<RadiusEditText>(R.id.ret_search).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only toggles the clear icon and never starts a search.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    findViewById<ImageView>(R.id.iv_clear).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.iv_clear).visibility = View.VISIBLE
                }

            }
        })
        // Returning false leaves the action to the editor's default handling after the search has
        // started.
        findViewById<RadiusEditText>(R.id.ret_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = findViewById<RadiusEditText>(R.id.ret_search).text.toString().trim()
                page = 1
                getData()
            }
            false
        }
        findViewById<ImageView>(R.id.iv_clear).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            keyword = ""
            // setText also fires afterTextChanged, which hides the clear icon.
            findViewById<RadiusEditText>(R.id.ret_search).setText(keyword)
            page = 1
            getData()
        }

        findViewById<RecyclerView>(R.id.rv_list).layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(this)
        mAdapter = SelectAdapter(type)
        findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        findViewById<SmartRefreshLayout>(R.id.srf_layout).setOnLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Each load-more asks the view model for the next page and appends it.
                page++
                getData()
            }

            // Left empty, because pull-to-refresh is handled by the listener set next.
            override fun onRefresh(refreshLayout: RefreshLayout) {

            }
        })
        findViewById<SmartRefreshLayout>(R.id.srf_layout).setOnRefreshListener {
            page = 1
            getData()
        }
        viewModel.listData.observe(this) {
            if (it.isSuccess) {
                findViewById<EasyStatusView>(R.id.statusView).content()
                findViewById<SmartRefreshLayout>(R.id.srf_layout).finishRefresh()
                // Fewer than 10 rows ends load-more; for example, 8 rows stops paging, while 15 or
                // 20 rows keep it open.
                if ((it.data?.size ?: 0) < 10) {
                    findViewById<SmartRefreshLayout>(R.id.srf_layout).finishLoadMoreWithNoMoreData()
                } else {
                    findViewById<SmartRefreshLayout>(R.id.srf_layout).finishLoadMore()
                }
                // page is read when the result arrives, so a page-1 result clears the old rows
                // before adding the new ones.
                if (page == 1) {
                    mAdapter.setNewData(ArrayList())
                    // The empty view and toast appear only for an empty first page, and later
                    // empty pages just add nothing.
                    if ((it.data?.size ?: 0) == 0) {
                        findViewById<EasyStatusView>(R.id.statusView).empty()
                        ToastUtil.show("未查询到数据，请确认实际数据信息或用户权限")
                    }
                    it.data?.let { data ->
                        mAdapter.addData(data)
                    }

                } else {
                    it.data?.let { data ->
                        mAdapter.addData(data)
                    }
                }
            } else {
                findViewById<SmartRefreshLayout>(R.id.srf_layout).finishRefresh(false)
                findViewById<SmartRefreshLayout>(R.id.srf_layout).finishLoadMore()
                // The empty view shows only when nothing is listed yet, so rows from earlier pages
                // stay visible after a failure.
                if (mAdapter.data.size == 0) {

                    findViewById<EasyStatusView>(R.id.statusView).empty()
                }
                ToastUtil.show(it.err?.message)
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.data[position] as WaterGwOrTysyEntity
            // Only kyzt equal to 1 can be chosen, and any other value keeps the screen open with a
            // toast.
            if (entity.kyzt == 1) {
                val intent = Intent().apply {
                    putExtra("entity", entity)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                ToastUtil.show("该条信息不可用，请选择其他信息")
            }
        }
    }

    override fun initData() {
        super.initData()
        // The first load uses page 1 and an empty keyword, taken from the field defaults.
        getData()
    }

    private fun getData() {
        SoftKeyboardUtil.hideInput(this)
        viewModel.getGwTysy(type, keyword, page)
    }

    companion object {
        /**
         * The caller receives requestCode and the chosen entity in its onActivityResult.
         */
        fun startSelect(activity: Activity, type: Int, requestCode: Int) {
            val intent = Intent(activity, SelectGwOrTysyActivity::class.java).apply {
                putExtra("type", type)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
