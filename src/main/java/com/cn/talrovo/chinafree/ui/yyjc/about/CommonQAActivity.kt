/*
 * Shows the list of DictBean entries loaded by CommonQAViewModel and opens CommonQADetailActivity
 * in one of two ways. Tapping a row passes that row's dict_key as the "indexType" extra. Pressing
 * search on the keyboard passes the typed text as the "keyword" extra. initData registers the
 * listFlData observer before it calls getFlData, so the first result has a receiver.
 * Pull-to-refresh and onRefreshData call getFlData again, and each emission stops the refresh
 * spinner and replaces the whole list.
 */
package com.cn.talrovo.chinafree.ui.yyjc.about

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityCommonQABinding
import com.cn.talrovo.chinafree.ui.yyjc.bean.DictBean
import com.cn.talrovo.chinafree.ui.yyjc.viewmodel.CommonQAViewModel
import com.cn.talrovo.chinafree.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseActivity

/**
 * Describe : 常见答疑
 */
class CommonQAActivity : CoreBaseActivity() {

    /**
     * Resolved on first access through findViewById, so the content view that holds R.id.root must
     * be set before mVB is first read.
     */
    private val mVB: ActivityCommonQABinding by lazy {
        ActivityCommonQABinding.bind(findViewById(R.id.root))
    }
    private val mVM: CommonQAViewModel by viewModels()
    private var keyword: String = ""
    private val mAdapter: CommonQAAdapter by lazy {
        CommonQAAdapter(R.layout.item_common_q_a)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_common_q_a
    }

    override fun initView() {
        mVB.commonHeader.tvTitle.text = "常见答疑"
        mVB.commonHeader.titleToolbar.title = ""
        setSupportActionBar(mVB.commonHeader.titleToolbar)
        mVB.commonHeader.titleToolbar.setNavigationOnClickListener { onBackPressed() }

        mVB.retSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Returns true only for the search action, which marks the event as handled; any
                // other action returns false and gets the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val keyword = mVB.retSearch.text.toString()
                    // The text is sent as it is, so an empty field still opens the detail screen
                    // with keyword "".
                    startActivity(Intent(this@CommonQAActivity, CommonQADetailActivity::class.java)
                        .putExtra("keyword", keyword))
                    hideKeyboard(v)
                    return true
                }
                return false
            }
        })

        mVB.swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        mVB.swipeLayout.setOnRefreshListener {
            mVM.getFlData()
        }

        mVB.rvList.layoutManager = LinearLayoutManager(this)
        mVB.rvList.adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(this))
        // The cast holds because this adapter only stores DictBean items.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as DictBean
            startActivity(Intent(this@CommonQAActivity, CommonQADetailActivity::class.java)
                .putExtra("indexType", bean.dict_key))
        }
    }

    override fun initData() {
        super.initData()
        mVM.listFlData.observe(this, {
            // Clearing the spinner here also covers the first load from initData, where no refresh
            // was started.
            mVB.swipeLayout.isRefreshing = false
            mAdapter.setList(it.toMutableList())
        })
        mVM.getFlData()
    }

    /**
     * Stores mKeyword in keyword (empty by default) and then reloads the list via getFlData.
     */
    fun onRefreshData(mKeyword: String = "") {
        keyword = mKeyword
        mVM.getFlData()
    }
}
