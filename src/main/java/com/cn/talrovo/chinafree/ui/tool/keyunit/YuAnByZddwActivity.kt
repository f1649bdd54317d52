/*
 * Shows a paged list of plans (YuAnBean) for one key unit, with pull-to-refresh and load-more.
 * getData asks ZDDWAutoYuAnViewModel.queryYuAnByZddwId for the current page. Results come back
 * through the yuAnList LiveData, which either replaces or extends the adapter list, and mQuestEnd
 * stops the refresh indicators. Adding a plan, tapping a row and tapping a row's edit button all
 * open YuAnDetailsActivity with request code 1, and coming back with result code 0 reloads from
 * page 1. Deleting asks for confirmation and then removes the row when the view model's callback
 * runs.
 */
package com.cn.talrovo.chinafree.ui.tool.keyunit

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.aries.ui.view.radius.RadiusLinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.YuAnBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_yu_an_list.*

class YuAnByZddwActivity : CoreBaseActivity() {
    // Assigned in initData; the adapter's delete handler and getData both depend on it, so neither
    // may run before initData.
    internal lateinit var viewModel: ZDDWAutoYuAnViewModel
    // One-based page number: load-more increases it, and a refresh or a return from the detail
    // screen resets it to 1.
    private var page = 1
    // Sent as the search key on every query; nothing in this class changes it, so it stays empty.
    private var key = ""
    internal var zddwId = ""
    internal var zddwmc = ""
    internal var mhdwZdbwsParam = ""
    private val mLoading by lazy { XPopup.Builder(this).asLoading("正在请求中") }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_yu_an_list
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // A missing extra becomes an empty string, so the query and the intents for the detail
        // screen never carry null.
        zddwId = intent.getStringExtra("id") ?: ""
        zddwmc = intent.getStringExtra("zddwmc") ?: ""
        mhdwZdbwsParam = intent.getStringExtra("mhdwZdbwsParam") ?: ""

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        title_toolbar.title = ""
        tv_title_dw.text = "预案信息"
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }

        // The add action passes intentFlag 1 and no "id"; a row tap passes flag 0 and the edit
        // button passes flag 2, both with the plan id.
        iv_add.setOnClickListener {
            startActivityForResult(
                Intent(this, YuAnDetailsActivity::class.java)
                    .putExtra("zddwid", zddwId)
                    .putExtra("intentFlag", 1)
                    .putExtra("mhdwZdbwsParam", mhdwZdbwsParam)
                    .putExtra("zddwmc", zddwmc),
                1
            )
        }

        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivityForResult(
                Intent(this, YuAnDetailsActivity::class.java)
                    .putExtra("id", mAdapter.getItem(position).id)
                    .putExtra("zddwid", zddwId)
                    .putExtra("intentFlag", 0)
                    .putExtra("mhdwZdbwsParam", mhdwZdbwsParam)
                    .putExtra("zddwmc", zddwmc),
                1
            )
        }
        // Load-more raises the page before querying, so after page 2 has loaded, pulling up asks
        // for page 3. A refresh goes back to 1, so the observer replaces the list instead of
        // appending to it.
        srf_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getData()
            }
        })
    }

    internal val mAdapter: BaseQuickAdapter<YuAnBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<YuAnBean, BaseViewHolder>(R.layout.item_zddw_yuan) {
            override fun convert(helper: BaseViewHolder, item: YuAnBean) {
                helper.itemView.findViewById<TextView>(R.id.tv_dw_name).text = item.yamc
                helper.itemView.findViewById<TextView>(R.id.tv_distance).text = item.sfqymc
                // Builds a five-line summary; every line but the last ends with a newline, so the
                // text has no trailing blank line.
                val sb11 = "预案类别：${item.yalb}\n"
                val sb12 = "预案等级：${item.yadjmc}\n"
                val sb13 = "重点单位：${item.dwmc}\n"
                val sb14 = "所属消防机构：${item.dept_name}\n"
                val sb15 = "制作时间：${item.zzsj}"
                helper.setText(R.id.tv_dw_address, sb11 + sb12 + sb13 + sb14 + sb15)

                helper.getView<RadiusLinearLayout>(R.id.rll_edit).setOnClickListener {
                    startActivityForResult(
                        Intent(
                            this@YuAnByZddwActivity,
                            YuAnDetailsActivity::class.java
                        )
                            .putExtra("id", item.id)
                            .putExtra("zddwid", zddwId)
                            .putExtra("intentFlag", 2)
                            .putExtra("mhdwZdbwsParam", mhdwZdbwsParam)
                            .putExtra("zddwmc", zddwmc),
                        1
                    )
                }
                helper.getView<RadiusLinearLayout>(R.id.rll_delete).setOnClickListener {
                    // The first callback does nothing. The second calls viewModel.delete with the
                    // plan id, "cf_yajbxx" and the row's adapter position at the time of the tap.
                    AlertDialogUtil.alertTips(context, "提示", "是否删除该预案？", {

                    }, {
                        viewModel.delete(
                            item.id,
                            "cf_yajbxx",
                            helper.adapterPosition
                        ) {
                            // The deleted plan is looked up by id in the current adapter data, so
                            // the row removed is the one that was deleted, if it is still listed.
                            val index = mAdapter.data.indexOfFirst { d -> d.id == item.id }
                            if (index >= 0) {
                                mAdapter.data.removeAt(index)
                                mAdapter.notifyItemRemoved(index)
                            }
                        }
                    })
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(ZDDWAutoYuAnViewModel::class.java)
        // The query starts before the observers below are registered. Because LiveData hands its
        // latest value to an observer once that observer becomes active, the first result is not
        // missed.
        getData()

        viewModel.yuAnList.observe(this, {
            // The list is replaced when either the local page or the response's current is 1; for
            // example, asking for page 3 and getting a response with current 1 still replaces the
            // list. Otherwise any non-null data is appended, and null data adds nothing.
            if (page == 1 || it.current == 1) {
                if (it.data.isNullOrEmpty()) {
                    mAdapter.setList(ArrayList())
                } else {
                    mAdapter.setList(it.data!!.toMutableList())
                }
            } else {
                it.data?.let { it1 ->
                    mAdapter.addData(
                        it1
                    )
                }
            }
        })

        // Both the refresh and load-more indicators are stopped, whichever one was running, and
        // the loading popup is dismissed.
        viewModel.mQuestEnd.observe(this, {
            srf_layout.finishRefresh()
            srf_layout.finishLoadMore()
            mLoading?.dismiss()
        })
    }

    private fun getData() {
        viewModel.queryYuAnByZddwId(zddwId, page, key)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three launches of the detail screen use request code 1. Result code 0 is the value
        // of RESULT_CANCELED, so simply backing out of the detail screen also reloads the list
        // from page 1.
        if (requestCode == 1 && resultCode == 0) {
            page = 1
            getData()
        }
    }
}
