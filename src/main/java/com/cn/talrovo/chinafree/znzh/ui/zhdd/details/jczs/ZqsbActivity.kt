/*
 * Shows a paged list of reports for one zqid, labels each row as an initial or later report, and
 * opens a row's HTML in ZnzhWebActivity. The activity keeps the current page and asks
 * ZqsbViewModel for it through onRefreshData. It reacts to two LiveData streams: mListData sets or
 * appends rows, and mRequestEnd stops the refresh spinner and, on code -1, steps the page back and
 * marks load-more as failed. Pull-to-refresh and the empty view reset the page to 1, and load-more
 * advances it.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.ui.ZnzhWebActivity
import com.cn.talrovo.chinafree.znzh.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.JqxxZqsbData

import kotlinx.android.synthetic.main.activity_common_list.*

class ZqsbActivity : CoreBaseActivity() {

    companion object {

        /**
         * Only the zqid is passed, and initParam reads it back under the same "zqid" key.
         */
        fun start(context: Context, zqid: String) {
            context.startActivity(
                Intent(context, ZqsbActivity::class.java).putExtra("zqid", zqid)
            )
        }
    }

    private lateinit var zqId: String

    override fun initParam() {
        super.initParam()
        // A missing extra becomes an empty string, which is then sent as the zqid of every
        // request.
        zqId = intent.getStringExtra("zqid") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_common_list
    }

    private lateinit var viewModel: ZqsbViewModel

    // A 1-based page number sent as "current". Refresh, load-more and both observers all share it,
    // so every path that starts a request sets it first.
    private var page: Int = 1

    private val mAdapter: BaseQuickAdapter<JqxxZqsbData, BaseViewHolder> by lazy {

        object : BaseQuickAdapter<JqxxZqsbData, BaseViewHolder>(R.layout.item_layout_zqsb),
                LoadMoreModule {

            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: JqxxZqsbData) {
                // The title is sfdz, ajdjmc and ajlxmc joined with no separators, followed by the
                // report label chosen below.
                val title = StringBuilder()
                title.append(item.sfdz)
                title.append(item.ajdjmc)
                title.append(item.ajlxmc)

                // An html body that contains the "2.增援力量调度" heading counts as a later report.
                // Anything else, including null html, counts as an initial one. The side label has
                // a newline so its two characters stack vertically.
                val type =
                    if (item.html?.contains("<h3>2.增援力量调度</h3>") == true) {
                        title.append("后期报告")
                        "后\n期"
                    } else {
                        title.append("初期报告")
                        "初\n期"

                    }
                helper.setText(R.id.tv_title, title.toString())
                helper.setText(R.id.tv_type, type)
            }
        }
    }

    override fun initView() {
        title_toolbar.title = ""
        tv_title.text = "灾情速报"
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        // The spinner shows at once because initData fires the first request without a user pull.
        swipeLayout.isRefreshing = true
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_color))
        swipeLayout.setOnRefreshListener {
            page = 1
            onRefreshData()
        }
        rv_list.run {
            layoutManager = LinearLayoutManager(this@ZqsbActivity)
            adapter = mAdapter
        }
        mAdapter.run {
            setEmptyView(
                EmptyView(this@ZqsbActivity) {
                    page = 1
                    onRefreshData()
                }
            )
            setOnItemClickListener { _, _, position ->
                val bean = getItem(position)
                // Null or empty html can't be rendered, so a toast is shown instead of opening the
                // detail page.
                if (bean.html.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("url数据为空，无法查看")
                } else {
                    ZnzhWebActivity.start(this@ZqsbActivity, "报告详情", bean.html ?: "", "textHtml")
                }
            }
            // Keeps load-more from firing when the first page does not fill the screen.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            loadMoreModule.setOnLoadMoreListener {
                // The page is raised before the request, and the mRequestEnd observer undoes this
                // if the request fails.
                page++
                onRefreshData()
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this).get(ZqsbViewModel::class.java)
        viewModel.mRequestEnd.observe(
            this,
            Observer {
                swipeLayout?.isRefreshing = false
                // On failure the page is stepped back. For example, a failed load of page 3 leaves
                // the page at 2, so the next load-more asks for 3 again. Page 1 is never
                // decremented.
                if (it?.second == -1) {
                    if (page > 1) page--
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            }
        )

        viewModel.mListData.observe(
            this,
            Observer {
                // An empty result clears the rows only on page 1, and later pages keep the rows
                // already shown. Any empty response also turns load-more off, so paging stops at
                // the first empty page.
                if (it.isNullOrEmpty()) {
                    if (page == 1) {
                        mAdapter.setList(ArrayList())
                    }
                } else {
                    if (page == 1) mAdapter.setList(it) else mAdapter.addData(it)
                }
                // 设置是否允许 loadMore
                mAdapter.loadMoreModule.isEnableLoadMore = !it.isNullOrEmpty()
                // 加载完成，并隐藏加载框，当然成功、失败、隐藏加载都可以单独使用
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        )
        onRefreshData()
    }

    // Requests the current page, so it depends on viewModel having been assigned in initData.
    fun onRefreshData() {
        viewModel.getList(zqId, page)
    }
}
