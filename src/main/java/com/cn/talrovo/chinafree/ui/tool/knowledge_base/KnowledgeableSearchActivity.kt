/*
 * A knowledge-base search screen: the user picks one or more category tags and may add a keyword
 * and a date range, and the results come back grouped by category in a multi-type list. doSearch
 * checks the dates, sets the page and asks KnowledgeSearchViewModel for results. The mData
 * observer then replaces or appends rows and decides whether pull-to-refresh and load-more stay
 * enabled. searchType, page and isLoadMore are shared: doSearch writes them before each request
 * and the observer reads them when data arrives. viewModel is created in initData, which also
 * starts the first search.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.SearchGroup
import com.vincent.abcl.library_core.entity.SearchMultiEntity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.activity_knowledge_seach.*
import java.text.SimpleDateFormat

class KnowledgeableSearchActivity : CoreBaseActivity(), TextWatcher {

    var defaultType = 0
    /**
     * Keys are 0-based positions in tags. Only the key set is sent, as index+1 strings, and a tag
     * toggles its key in and out.
     */
    val searchType = HashMap<Int, String>()
    private val tags = arrayListOf("重点单位", "处置方案", "消防基础知识", "消防法律法规", "化学危险品", "案例库")
    /**
     * Each row is drawn by the provider whose item type equals the entity's type field, so a row's
     * type decides its layout; headers are type 0.
     */
    private val mAdapter = object : BaseProviderMultiAdapter<SearchMultiEntity>() {
        init {
            addItemProvider(SearchGroupProvider())
            addItemProvider(SearchAProvider())
            addItemProvider(SearchBProvider())
            addItemProvider(SearchCProvider())
            addItemProvider(SearchDProvider())
            addItemProvider(SearchEProvider())
            addItemProvider(SearchFProvider())
        }

        override fun getItemType(data: List<SearchMultiEntity>, position: Int): Int {
            return data[position].type
        }
    }
    private lateinit var viewModel: KnowledgeSearchViewModel
    private var page = 1
    private var isLoadMore = false

    companion object {

        /**
         * The extra is stored one lower, so callers pass a 1-based category: type 3 opens the
         * screen with index 2, "消防基础知识", selected.
         */
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, KnowledgeableSearchActivity::class.java)
                .putExtra("type", type - 1))
        }
    }

    override fun initParam() {
        super.initParam()
        // Without the extra defaultType stays 0, so the first tag is preselected; seeding
        // searchType below lets the first search run with that category.
        defaultType = intent.getIntExtra("type", defaultType)
        searchType[defaultType] = tags[defaultType]
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_knowledge_seach

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        iv_back.setOnClickListener {
            finish()
        }
        et_key.addTextChangedListener(this)
        // IME_NULL also covers a hardware Enter key; this path calls doSearch without the
        // empty-selection check that tv_search makes.
        et_key.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                doSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        ib_del.setOnClickListener {
            et_key.setText("")
        }
        tv_search.setOnClickListener {
            if (searchType.isEmpty()) {
                EasyToast.DEFAULT.show("请选择搜索类型")
            } else {
                doSearch()
            }
        }

        // 类型标签
        initTagAdapter(tags)

        // 列表
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        srf_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                doSearch(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                doSearch(false)
            }

        })
        // isLoadMore is still false here, so both gestures stay off until a single-category search
        // has returned data.
        srf_layout.setEnableRefresh(isLoadMore)
        srf_layout.setEnableLoadMore(isLoadMore)
        mAdapter.setEmptyView(EmptyView(this))

        // 时间
        rtv_time_start.setOnClickListener { setSelectDate(it as RadiusTextView) }
        rtv_time_end.setOnClickListener { setSelectDate(it as RadiusTextView) }
    }

    private fun setSelectDate(selectDate: RadiusTextView) {
        PickUtil.selectDate(this) {
            selectDate.text = SimpleDateFormat("yyyy-MM-dd").format(it)
        }
    }

    private val mLoading by lazy { XPopup.Builder(this).asLoading("加载中") }

    /**
     * isShow is true for searches the user starts, which show the loading popup and reset the
     * page. Refresh and load-more pass false, so the refresh layout's own header is their only
     * indicator.
     */
    private fun doSearch(isShow: Boolean = true) {

        val startDate = rtv_time_start.text.toString()
        val endDate = rtv_time_end.text.toString()
        // The range is checked only when both dates are set; both use the yyyy-MM-dd text that
        // setSelectDate writes.
        if (startDate.isNotEmpty() && endDate.isNotEmpty() && !DateUtils.compareTime(startDate, endDate, DateUtils.yyyyMMdd)) {
            EasyToast.DEFAULT.show("开始日期不能晚于结束日期")
            return
        }

        // A new search (isShow) starts again at page 1; the list is cleared only for page 1, so
        // load-more keeps earlier rows and the observer appends page data to them.
        if (isShow) page = 1
        if (page == 1) mAdapter.setList(arrayListOf())
        val key = et_key.text.toString()
        // With several categories each returns a short preview of 3 rows, otherwise a page of 10.
        // For example, tags 0 and 4 give size 3 and list ["1", "5"].
        val size = if (searchType.keys.size > 1) 3 else 10
        val list = searchType.keys.map { (it + 1).toString() }
        if (isShow) {
            mLoading.show()
        }
        // Paging is enabled only when exactly one category is searched; the observer reads this
        // flag when the response arrives.
        isLoadMore = list.size == 1
        viewModel.queryForKnowledgeBase(page, size, key, list.toTypedArray(), rtv_time_start.text.toString(), rtv_time_end.text.toString())
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(KnowledgeSearchViewModel::class.java)
        viewModel.mData.observe(this, Observer {
            // Page 1 replaces the list; later pages append their rows to it, without the
            // category's header (type 0) that each page starts with.
            if (page==1){
                mAdapter.setList(it)
            }else{
                mAdapter.addData(it.filter { item -> item.type != 0 })
            }
            hideKeyboard(et_key)
            srf_layout.finishRefresh()
            srf_layout.finishLoadMore()
            // Refresh follows the flag as set by doSearch, before the end-of-pages check below can
            // clear it.
            srf_layout.setEnableRefresh(isLoadMore)
            // Load-more turns off once the last page arrives: with viewModel.pages = 3, receiving
            // page 3 disables it.
            if (isLoadMore&&page >= viewModel.pages){
                isLoadMore = false
            }
            srf_layout.setEnableLoadMore(isLoadMore)
        })

        // Fires when a request ends, so the popup closes even if no data is posted.
        viewModel.mRequestEnd.observe(this, Observer {
            mLoading.dismiss()
        })
        doSearch()
    }

    /**
     * Builds a fresh TagAdapter each call and selects only defaultType, so calling it again resets
     * the shown selection to that single tag.
     */
    fun initTagAdapter(list: List<String>) {
        val inflater = LayoutInflater.from(this)
        tag_layout.adapter = object : TagAdapter<String>(list) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val view = inflater.inflate(R.layout.item_tag_layout, parent, false)
                (view as TextView).text = t
                return view
            }
        }
        tag_layout.setOnTagClickListener { view, position, parent ->
            tag_layout.adapter.setSelected(position, list[position])
            if (searchType.containsKey(position)) {
                searchType.remove(position)
            } else {
                searchType[position] = tags[position]
            }
            true
        }
        tag_layout.adapter.setSelectedList(defaultType)
    }

    /**
     * The clear button is shown only while the trimmed text is non-empty, so whitespace alone
     * keeps it hidden.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        if (s.toString().trim().isEmpty()) {
            ib_del.visibility = View.GONE
        } else {
            ib_del.visibility = View.VISIBLE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Draws each category's header row. Its "more" link narrows the search to that category alone:
     * it finds the index of the header text in tags, makes that index the only entry in
     * searchType, rebuilds the tags to show it and searches again from page 1, which enables
     * paging for that one category.
     */
    inner class SearchGroupProvider : BaseItemProvider<SearchMultiEntity>() {
        override val itemViewType = 0
        override val layoutId: Int

        init {
            layoutId = R.layout.item_search_parent
        }


        override fun convert(helper: BaseViewHolder, data: SearchMultiEntity) {
            helper.setText(R.id.tv_name, (data as SearchGroup).text)
            helper.setVisible(R.id.tv_more, data.hasMore)
            helper.getView<View>(R.id.tv_more).setOnClickListener {
                defaultType = tags.indexOf((data as SearchGroup).text)
                searchType.clear()
                searchType[defaultType] = (data as SearchGroup).text
                initTagAdapter(tags)
                doSearch()
            }
        }

    }
}
