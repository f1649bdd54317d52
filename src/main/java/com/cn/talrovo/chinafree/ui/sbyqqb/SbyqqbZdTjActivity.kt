/*
 * Shows a summary screen with three totals and a three-column grid of per-region items, each
 * tapped item opening SbyqqbListActivity with its name and xzqhdm as extras. initData attaches the
 * observers on the view model's LiveData before onRefreshData fires the requests, so each result
 * reaches a view that is already bound. The rllSjgk row opens the same list screen with no extras.
 */
package com.cn.talrovo.chinafree.ui.sbyqqb

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.cn.talrovo.chinafree.databinding.ActivitySbyqqbZdTjBinding
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.yyjc.bean.SbyqqbZdTjListBean
import com.cn.talrovo.chinafree.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseActivity

class SbyqqbZdTjActivity : CoreBaseActivity() {

    /**
     * Built lazily from the inflated root, so it is only valid after the layout from
     * initContentView has been set.
     */
    private val mVB by lazy { ActivitySbyqqbZdTjBinding.bind(findViewById(R.id.root)) }

    private val mVM by viewModels<SbyqqbZdTjViewModel>()

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_sbyqqb_zd_tj

    private var xzqhdm: String = ""

    private val mAdapter by lazy {
        SbyqqbZdTjAdapter(R.layout.item_sbyqqb_zd_tj)
    }

    override fun initView() {
        mVB.commonHeader.tvTitle.text = "速报员/轻骑兵"
        mVB.commonHeader.titleToolbar.title = ""
        setSupportActionBar(mVB.commonHeader.titleToolbar)
        mVB.commonHeader.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        mVB.rllSjgk.setOnClickListener {
            startActivity(Intent(this, SbyqqbListActivity::class.java))
        }

        // Three items per row.
        mVB.rvList.layoutManager = GridLayoutManager(this, 3)
        mVB.rvList.adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(this))

        // Both extras come from the same tapped item, so the list screen gets a matching title and
        // xzqhdm.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(this, SbyqqbListActivity::class.java)
                    .putExtra("title", (adapter.getItem(position) as SbyqqbZdTjListBean).name)
                    .putExtra("xzqhdm", (adapter.getItem(position) as SbyqqbZdTjListBean).xzqhdm)
            )
        }
    }

    override fun initData() {
        super.initData()
        mVM.mRequestEnd.observe(this, Observer {

        })

        mVM.tjTotalData.observe(this, Observer {
            findViewById<TextView>(R.id.tv_ry_zs).text = it.count.toString()
            findViewById<TextView>(R.id.tv_ry_qqb).text = it.qqbsl.toString()
            findViewById<TextView>(R.id.tv_ry_sby).text = it.sbysl.toString()
        })


        // A null or empty result hides the grid's contents and shows ll_empty, while any other
        // result is copied into a new mutable list for the adapter.
        mVM.listData.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                mAdapter.setList(mutableListOf())
            } else {
                findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                mAdapter.setList(it?.toMutableList())
            }
        })

        onRefreshData()
    }

    /**
     * Sends the totals request and the list request together, and each result comes back through
     * its own observer.
     */
    fun onRefreshData() {
        mVM.getTotalData(xzqhdm)
        mVM.getData()
    }
}
