/*
 * Lets the user pick one entry from a list that the view model loads for a given zqid, and hands
 * the chosen id and name back to the calling screen. The zqid arrives as an intent extra set by
 * start and is read in initParam. It is then used for every getZddwList request: the initial load,
 * pull-to-refresh, load-more, and the search button when no list is cached. The mZddwListData
 * observer fills the adapter, and tapping a row records mhdwid and mhdwmc. Submit sends them
 * through editGlZddw, and an mRequestEnd event whose second value is 2 finishes the screen with
 * RESULT_OK.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.ZDDWBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_associated_zddw.*

class AssociatedZDDWActivity : CoreBaseActivity() {

    // Stays empty until initParam runs, and a missing extra also leaves it as an empty string,
    // never null.
    private var zqid: String = ""
    // Id of the tapped row. The adapter compares each item against it while binding, so the
    // highlight survives view recycling, and submit is refused while it is empty.
    var mhdwid: String = ""
    var mhdwmc: String = ""

    companion object {
        /**
         * Writes the "zqid" extra that initParam reads back.
         */
        fun start(context: Context, zqid: String) {
            context.startActivity(Intent(context, AssociatedZDDWActivity::class.java).putExtra("zqid", zqid))
        }
    }

    //持有数据类
    val viewModel: AssociatedZddwViewModel by viewModels<AssociatedZddwViewModel>()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_associated_zddw
    }

    override fun initParam() {
        super.initParam()
        zqid = intent.getStringExtra("zqid") ?: ""
    }

    override fun initData() {
        super.initData()
        // A non-empty result is shown and then tv_search is clicked programmatically, so a keyword
        // already typed into et_key filters the fresh data at once. An empty result hides submit
        // and clears the rows.
        viewModel.mZddwListData.observe(this) {
            if (it.isEmpty()){
                rtv_submit.visibility = View.GONE
                EasyToast.DEFAULT.show("未查询到数据")
                mAdapter.setNewData(arrayListOf())
            }else{
                rtv_submit.visibility = View.VISIBLE
                mAdapter.setNewData(it)
                tv_search.performClick()
            }
        }

        // Every finished request stops the refresh spinner and the load-more indicator. Only when
        // the second value is 2 is the selection returned, under the keys "zddwmc" and "zddwId".
        viewModel.mRequestEnd.observe(this) {
            srf_layout?.isRefreshing = false
            mAdapter.loadMoreModule?.loadMoreComplete()
            if (it.second == 2){
                val intent = Intent()
                intent.putExtra("zddwmc", mhdwmc).putExtra("zddwId", mhdwid)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private var page: Int = 1
    private val mAdapter =
        object :
            BaseQuickAdapter<ZDDWBean, BaseViewHolder>(R.layout.item_associated_zddw),
            LoadMoreModule {

            //当前选中的条目
            var currentView: SuperTextView? = null

            override fun convert(helper: BaseViewHolder, item: ZDDWBean) {
                val stv_zddw_item = helper.getView<SuperTextView>(R.id.stv_zddw_item)
                stv_zddw_item.setLeftTopString(item.dwmc)
                    .setLeftString(item.dwdz)
                    .setLeftBottomString(item.dwdh)
                    .setRightTopString(item.zxjl.toString() + "米")
                // Views are reused, so binding recolours by id. A reused view that held the
                // highlight but now shows another item is reset to white and dropped from
                // currentView, which keeps at most one grey row.
                if (mhdwid.isNotEmpty() && item.id == mhdwid) {
                    stv_zddw_item.setBackgroundResource(R.color.text_aaa)
                    currentView = stv_zddw_item
                } else {
                    stv_zddw_item.setBackgroundResource(R.color.white)
                    if (currentView == stv_zddw_item) currentView = null
                }

                helper.getView<SuperTextView>(R.id.stv_zddw_item)
                    .setOnSuperTextViewClickListener(object :
                        SuperTextView.OnSuperTextViewClickListener{
                        override fun onClickListener(view: SuperTextView?) {
                            // For example, tapping row B while A is highlighted turns A white and
                            // B grey, then stores B's id and name. Tapping the highlighted row
                            // again changes no colour.
                            if (currentView == null){
                                view?.setBackgroundResource(R.color.text_aaa)
                                currentView = view
                            }else{
                                if (currentView != view){
                                    currentView?.setBackgroundResource(R.color.white)
                                    view?.setBackgroundResource(R.color.text_aaa)
                                    currentView = view
                                }
                            }
                            mhdwid = item.id
                            mhdwmc = item.dwmc
                        }

                    })
            }
        }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        tv_search.setOnClickListener {
            val keywords = et_key.text.toString()
            // When no list is cached, the button reloads from the view model. Otherwise it filters
            // locally by dwmc containing the keyword. An empty keyword keeps every entry with a
            // non-null dwmc, while entries with a null dwmc are always dropped.
            if ((viewModel.mZddwListData.value?.size ?: 0) == 0){
                viewModel.getZddwList(zqid)
            }else{
                val list = arrayListOf<ZDDWBean>()
                viewModel.mZddwListData.value?.forEach {
                    if (it.dwmc?.contains(keywords) == true){
                        list.add(it)
                    }
                }
                mAdapter.setNewData(list)
                // Submit is visible only while the filtered list has rows.
                if (list.size > 0){
                    rtv_submit.visibility = View.VISIBLE
                }else{
                    rtv_submit.visibility = View.GONE
                }
            }
        }
        rvList.apply {
            layoutManager = LinearLayoutManager(this@AssociatedZDDWActivity)
            mAdapter.setEmptyView(EmptyView(this@AssociatedZDDWActivity))
            adapter = mAdapter
            //初始化上拉加载更多自带操作
            mAdapter.loadMoreModule?.setOnLoadMoreListener {
                page++
                viewModel.getZddwList(zqid)
            }
            // Load-more stays idle when the first page does not fill the screen.
            mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        }

        //设置下拉刷新
        srf_layout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                viewModel.getZddwList(zqid)
            }

        })
        //提交关联的重点单位
        rtv_submit.setOnClickListener {
            if (StringUtils.isEmpty(mhdwid)){
                EasyToast.DEFAULT.show("请选择重点单位")
            }else{
                viewModel.editGlZddw(zqid, mhdwid)
            }
        }
        tv_title.text = "关联重点单位"
        // Initial request, made once all the listeners are in place.
        viewModel.getZddwList(zqid)

    }

}
