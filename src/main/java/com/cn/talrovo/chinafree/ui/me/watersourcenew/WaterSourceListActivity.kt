/*
 * Shows a paged, searchable list of water-source records of the kind named by the "type" extra,
 * with navigate, edit and delete actions on each row. initView sets up the widgets and listeners,
 * and initData creates the ViewModel, observes its list and delete results, listens for RxBus
 * refresh events and loads the first page. Every load goes through getData, which sends the shared
 * page, type, searchKeyword and searchDeptId fields. Handlers set page before calling it, and the
 * list observer reads page to choose between replacing and appending rows.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.services.core.LatLonPoint
import com.aries.ui.widget.alert.UIAlertView
import com.aries.ui.widget.progress.UIProgressView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.RxTimeUtils
import com.cn.talrovo.chinafree.utils.SoftKeyboardUtil
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.CarSearchPopupView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import com.vincent.abcl.librarybase.utils.Utils

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_water_source_list.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WaterSourceListActivity : CoreBaseActivity() {
    /**
     * The page number starts at 1 and is reset to 1 by every search, clear, refresh and delete.
     * Load-more raises it before requesting, and a failed load lowers it again.
     */
    private var page = 1

    /**
     * This is empty when the launching intent has no "type" extra. It is then sent as-is to the
     * list request and the detail screen.
     */
    private var type = ""                   //在怎么页面进入这个类
    private var searchKeyword = ""          //根据什么进行搜索
    /**
     * Only searchDeptId goes into the list request, while searchDeptName is only shown in the tips
     * bar and handed back to the popup.
     */
    private var searchDeptId = ""           //根据单位id搜索
    private var searchDeptName = ""         //单位名称

    private lateinit var mAdapter: WaterListAdapter
    private lateinit var progressView: UIProgressView               //自定义加载进度条
    /**
     * This dialog is separate from progressView so it can show its own message. Only the
     * deleteResult observer dismisses it.
     */
    private lateinit var progressViewDelete: UIProgressView         //自定义加载进度条
    private lateinit var viewModel: WaterSourceListViewModel

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_water_source_list
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        // A missing extra gives "", which matches no TYPE constant, so the title below falls
        // through to the hydrant list title.
        type = intent.getStringExtra("type") ?: ""
        progressView = UIProgressView(this, 2).apply {
            setMessage("加载中...")
            setCancelable(false)
        }
        progressViewDelete = UIProgressView(this, 2).apply {
            setMessage("删除中...")
            setCancelable(false)
        }
        title_toolbar.title = ""
        tv_title_dw.text = if(type == TYPE_XHS){
            "消火栓列表"
        }else if(type == TYPE_XFSH){
            "消防水鹤列表"
        }else if(type == TYPE_XFSC){
            "消防水池列表"
        }else if(type == TYPE_XFMT){
            "消防码头列表"
        }else{
            "消火栓列表"
        }

        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        Utils.setEditTextInhibitInputSpeChat(et_search)
        rll_search_more.visibility = View.VISIBLE
        rrl_search.setOnClickListener {
            // The popup gets the current filter values so it reopens prefilled. Its callback
            // replaces all three fields and reloads from page 1.
            XPopup.Builder(this).asCustom(CarSearchPopupView(this, searchKeyword, searchDeptId, searchDeptName) { keyword, deptId, dept ->
                searchKeyword = keyword
                searchDeptId = deptId
                searchDeptName = dept

                // The comma is added and then removed at index 0, so the tips text is just the
                // unit name. For example, unit "A" becomes ",A" and then "A", while an empty unit
                // name hides the tips bar.
                val stringBuilder = StringBuilder()
                if (!StringUtils.isEmpty(searchDeptName)) {
                    stringBuilder.append(",")
                    stringBuilder.append(searchDeptName)
                }
                et_search.setText(searchKeyword)

                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.deleteCharAt(0)
                    tv_tips.text = stringBuilder.toString()
                    rll_tips.visibility = View.VISIBLE
                } else {
                    tv_tips.text = ""
                    rll_tips.visibility = View.GONE
                }

                progressView.show()
                page = 1
                getData()
            }).show()
        }
        // This clears only the keyword. searchDeptId and searchDeptName keep their values for the
        // reload.
        iv_clear.setOnClickListener {
            searchKeyword = ""
            et_search.setText(searchKeyword)
            progressView.show()
            page = 1
            getData()
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The clear icon appears only when the trimmed text is non-empty, so text made
                    // only of spaces keeps it hidden.
                    iv_clear.visibility = if (it.toString().trim().isEmpty()) View.GONE else View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        //搜索监听
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is read from the field only when the search action fires, so typing
                // alone does not change the query. Returning false for the search action leaves
                // the event unconsumed, while every other action returns true.
                searchKeyword = et_search.text.toString()
                progressView.show()
                page = 1
                getData()
                SoftKeyboardUtil.hideInput(this)
                false
            } else {
                true
            }
        }
        rll_tips.setOnClickListener {
            rll_tips.visibility = View.GONE
            // This reuses the clear button's handler, so hiding the tips also clears the keyword
            // and reloads page 1.
            iv_clear?.performClick()
        }

        iv_menu.setOnClickListener {
            // A null entity is passed here, unlike the edit and row-click paths, which pass the
            // tapped row's entity and true.
            BaseWaterSourceDetailActivity.startSourceDetailActivity(this, null, type)
        }

        rv_list.layoutManager = LinearLayoutManager(this)
        mAdapter = WaterListAdapter()
        rv_list.adapter = mAdapter

        swipeLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // If this request fails, the list observer steps page back so the next load-more
                // asks for the same page again.
                page += 1
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getData()
            }
        })

        mAdapter.setOnItemChildClickListener { _, view, position ->
            val entity = mAdapter.data[position]
            if (view.id == R.id.rll_nav) {
                // Both coordinates must be present before conversion. gis_y is passed as the first
                // argument and gis_x as the second.
                if (entity.gis_x == null || entity.gis_y == null) {
                    EasyToast.getDEFAULT().show("未获取到该单位经纬度，无法导航")
                    return@setOnItemChildClickListener
                }
                val desLatLng: LatLonPoint? = Converter.toGCJ02Point(entity.gis_y?.toDouble()
                        ?: 0.0, entity.gis_x?.toDouble() ?: 0.0)
                // The conversion can yield null, in which case navigation stops with a toast
                // showing the raw coordinates.
                if (desLatLng == null) {
                    EasyToast.getDEFAULT().show("经纬度(${entity.gis_x},${entity.gis_y})转换失败，无法导航")
                    return@setOnItemChildClickListener
                }
                XPopup.Builder(this@WaterSourceListActivity)
                        .asConfirm("温馨提示", "是否立即导航？",
                                "否", "是",
                                {
                                    // The converted point is captured from the enclosing scope and
                                    // used only if the user confirms the dialog.
                                    val intent = Intent(this@WaterSourceListActivity, MapActivity::class.java)
                                    intent.putExtra("isHaveUpdate", false)
                                    intent.putExtra("latitude", desLatLng.latitude)
                                    intent.putExtra("longitude", desLatLng.longitude)
                                    intent.putExtra("sfdz", StringUtils.getNoNullString(entity.sydz, "目的地址"))
                                    startActivity(intent)
                                }, {}, false).show()
            } else if (view.id == R.id.rll_edit) {
                BaseWaterSourceDetailActivity.startSourceDetailActivity(this@WaterSourceListActivity, entity, type, true)
            } else if (view.id == R.id.rll_delete) {
                UIAlertView(this@WaterSourceListActivity).setTitle("提醒").setMessage("是否要删除" + entity.symc + "这条记录")
                        .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                        .setPositiveButton("确定") { dialog, _ ->
                            dialog.dismiss()
                            progressViewDelete.show()
                            // The result comes back through deleteResult, which reloads the list
                            // from page 1 on success.
                            viewModel.deleteInfo(entity.id)
                        }.show()
            } else if (view.id == R.id.rrl_root) {
                BaseWaterSourceDetailActivity.startSourceDetailActivity(this@WaterSourceListActivity, entity, type, true)
            }
        }
    }

    companion object {
        /**
         * The "type" extra is compared against these constants to pick the title, and it is
         * forwarded to the ViewModel and the detail screen.
         */
        val TYPE_XHS = "XHS"      //消火栓
        val TYPE_XFSH = "XFSH"    //消防水鹤
        val TYPE_XFSC = "XFSC"    //消防水池
        val TYPE_XFMT = "XFMT"    //消防码头

        /**
         * This builds the only intent extra the activity reads, "type", which should be one of the
         * TYPE constants above.
         */
        fun startActivity(activity: Activity, type: String) {
            val intent = Intent(activity, WaterSourceListActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivity(intent);
        }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(WaterSourceListViewModel::class.java)
        // Every result, success or failure, dismisses the loading dialog; on failure the refresh
        // and load-more indicators are finished as failed and the page is stepped back.
        viewModel.listData.observe(this, Observer {
            progressView.dismiss()
            if (it.isSuccess) {
                swipeLayout.finishRefresh()
                // A page with fewer than 10 rows is treated as the last one, and null data counts
                // as 0. For example, 7 rows disables load-more, but exactly 10 leaves it enabled,
                // so the next request may come back empty.
                if ((it.data?.size ?: 0) < 10){
                    swipeLayout.finishLoadMoreWithNoMoreData()
                }else{
                    swipeLayout.finishLoadMore()
                }
                // On page 1 the adapter is emptied before adding, so a search or refresh replaces
                // the rows. Later pages append to them.
                if(page == 1){
                    mAdapter.setList(arrayListOf())
                    it.data?.let { data -> mAdapter.addData(data) }
                }else{
                    it.data?.let { data -> mAdapter.addData(data) }
                }
            } else {
                swipeLayout.finishRefresh(false)
                swipeLayout.finishLoadMore()
                // Page 1 is never lowered, so page stays at least 1.
                if (page > 1) {
                    page -= 1
                }
                EasyToast.getDEFAULT().show(it.err?.message)
            }
        })
        viewModel.deleteResult.observe(this, Observer {
            progressViewDelete.dismiss()
            if (it.isSuccess) {
               // autoRefresh triggers onRefresh, which sets page to 1 again and calls getData.
               page = 1
                swipeLayout.autoRefresh()
            } else {
                EasyToast.getDEFAULT().show("删除出现错误")
            }
        })

        // Each RefreshListData event posted on RxBus resets page and schedules a refresh through
        // RxTimeUtils.timer. The subscription is handed to addDispose.
        val disposable: Disposable = RxBus.toObservable(RefreshListData::class.java)
                .subscribe {
                    page = 1
                    RxTimeUtils.timer(500, object : RxTimeUtils.IRxNext {
                        override fun doNext(it: Long) {
                            // The refresh is posted through lifecycleScope on the main dispatcher,
                            // so it runs on the main thread and is tied to the activity's
                            // lifecycle. The inner launch starts a second main-dispatcher
                            // coroutine nested in the first.
                            lifecycleScope.launch(Dispatchers.Main) {
                                launch(Dispatchers.Main) {
                                    swipeLayout.autoRefresh()
                                }
                            }
                        }
                    })
                }
        addDispose(disposable)

        // This blocking dialog for the first load is dismissed by the listData observer on either
        // success or failure.
        progressView.show()
        getData()
    }

    /**
     * searchDeptName is not sent, and all other filter state comes from the fields at call time.
     */
    fun getData() {
        viewModel.getWaterSourceList(page, type, searchKeyword, searchDeptId)
    }

}
