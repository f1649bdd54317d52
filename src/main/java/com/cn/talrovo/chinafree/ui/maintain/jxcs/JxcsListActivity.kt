/*
 * Shows a paged, filterable list of JxcsEntity records, loads each page through JxcsListViewModel
 * and renders it with a quick adapter that supports load-more. Every reload path (keyboard search,
 * filter popup, clear button, swipe, empty-view tap, a RefreshListData bus event and a successful
 * delete) sets page to 1 and calls getData. Scrolling to the end increments page first. The
 * observers in initData read page again to choose between replacing and appending rows. viewModel
 * is lateinit and assigned only in initData, and initView touches it only inside click and refresh
 * callbacks.
 */
package com.cn.talrovo.chinafree.ui.maintain.jxcs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aries.library.fast.util.ToastUtil
import com.aries.ui.view.radius.RadiusEditText
import com.aries.ui.view.radius.RadiusLinearLayout
import com.aries.ui.widget.alert.UIAlertView
import com.aries.ui.widget.progress.UIProgressView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.watersourcenew.RefreshListData
import com.cn.talrovo.chinafree.utils.PhoneUtils
import com.cn.talrovo.chinafree.utils.RxTimeUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.CarSearchPopupView
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.JxcsEntity
import com.vincent.abcl.library_core.entity.NetResult
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import com.vincent.abcl.librarybase.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**================
 *九小场所列表
 ===============*/
class JxcsListActivity : CoreBaseActivity() {
    lateinit var viewModel: JxcsListViewModel
    /**
     * Current 1-based page index: load-more advances it, every reload resets it, and a failed
     * request steps it back, so a failed page 3 fetch leaves it at 2 for the retry.
     */
    var page = 1
    /**
     * Shown before a delete and dismissed by the deleteResult, listData and mRequestEnd observers.
     */
    lateinit var progressView: UIProgressView
    /**
     * Shown by getData only for page-1 loads and dismissed only in the mRequestEnd observer.
     */
    private lateinit var progressView_add: UIProgressView

    /**
     * Read from the "type" intent extra, defaulting to empty; passed unchanged to every list
     * request and to AddJxcsActivity.
     */
    var type = ""

    /**
     * Search state is kept between popups so CarSearchPopupView reopens with the current values;
     * searchDeptName only feeds the label, while searchKeyword and searchDeptId go into the
     * request.
     */
    var searchKeyword = ""
    var searchDeptId = ""
    var searchDeptName = ""

    /**
     * Implementing LoadMoreModule gives this adapter the loadMoreModule that initView and the
     * observers use for paging.
     */
    private val mAdapter: BaseQuickAdapter<JxcsEntity, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<JxcsEntity, BaseViewHolder>(R.layout.item_jxcs), LoadMoreModule {
            init {
                // Only ids registered here reach the setOnItemChildClickListener in initView.
                addChildClickViewIds(R.id.ll_content)
                addChildClickViewIds(R.id.tv_edite)
                addChildClickViewIds(R.id.tv_delete)
                addChildClickViewIds(R.id.item_delete)
                addChildClickViewIds(R.id.item_edit)
                addChildClickViewIds(R.id.iv_nav)
                addChildClickViewIds(R.id.iv_call)
            }

            /**
             * dwmc is set as is, while the other fields pass through StringUtils.getNoNullString
             * behind fixed prefixes, and tv_lxr joins lxr and lxdh with a colon.
             */
            override fun convert(helper: BaseViewHolder, item: JxcsEntity) {
                item.run {
                    helper.setText(
                        R.id.tv_name,
                        dwmc
                    )
                        .setText(
                            R.id.tv_dept_name,
                            "所属机构：" + StringUtils.getNoNullString(dept_name)
                        )
                        .setText(
                            R.id.tv_address,
                            "地址：" + StringUtils.getNoNullString(dwdz)
                        )
                        .setText(
                            R.id.tv_lxr,
                            StringUtils.getNoNullString(lxr) + ":" + StringUtils.getNoNullString(lxdh)
                        )
                }
            }
        }
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        type = intent.getStringExtra("type") ?: ""

        // Both dialogs are non-cancelable, so they stay up until an observer dismisses them.
        progressView = UIProgressView(this, 2).apply {
            setMessage("删除中...")
            setCancelable(false)
        }
        progressView_add = UIProgressView(this, 2).apply {
            setMessage("加载中...")
            setCancelable(false)
        }
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        findViewById<TextView>(R.id.tv_title_dw).text = "九小场所列表"
        setSupportActionBar(findViewById<Toolbar>(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener { finish() }

        //输搜命令回车
        Utils.setEditTextInhibitInputSpeChat(findViewById(R.id.retSentiment))
        // Only the search IME action reloads, and the listener returns false in every case, so the
        // event is never reported as consumed.
        findViewById<RadiusEditText>(R.id.retSentiment).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A typed keyword replaces the popup keyword but keeps the current dept filter.
                searchKeyword = findViewById<RadiusEditText>(R.id.retSentiment).text.toString().trim()
                page = 1
                getData()
            }
            return@setOnEditorActionListener false
        }

        findViewById<RadiusLinearLayout>(R.id.rrl_search).setOnClickListener {
            XPopup.Builder(this)
                .asCustom(CarSearchPopupView(this, searchKeyword, searchDeptId, searchDeptName) { keyword, deptId, deptName ->
                    searchKeyword = keyword
                    searchDeptId = deptId
                    searchDeptName = deptName

                    // The label joins the non-empty parts with commas, e.g. dept "A" and keyword
                    // "k" build "A,k," and then become "A,k"; with both empty the placeholder text
                    // is shown.
                    val sb = StringBuilder()
                    if (!StringUtils.isEmpty(searchDeptName)) {
                        sb.append(searchDeptName).append(",")
                    }
                    if (!StringUtils.isEmpty(searchKeyword)) {
                        sb.append(searchKeyword).append(",")
                    }
                    if (sb.isNotEmpty()) {
                        // Runs only when sb is non-empty, which means at least one trailing comma
                        // was appended.
                        sb.deleteCharAt(sb.toString().length - 1)
                        findViewById<TextView>(R.id.tv_search).text = sb.toString()
                    } else {
                        findViewById<TextView>(R.id.tv_search).text = "点击筛选"
                    }
                    page = 1
                    getData()
                }).show()
        }

        // This clears the keyword and dept filter, resets the label, and reloads from page 1.
        findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            searchDeptId = ""
            searchDeptName = ""
            searchKeyword = ""
            findViewById<TextView>(R.id.tv_search).text = "点击筛选"
            page = 1
            getData()
        }

        findViewById<ImageView>(R.id.iv_add).setOnClickListener {
            // A null entity opens the add screen for the current type.
            AddJxcsActivity.startJxcsActivity(this, null, type)
        }

        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        // Load-more is not triggered while the first page does not fill the screen.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        // page is advanced before the request; the mRequestEnd observer undoes this on failure.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            page++
            getData()
        }

        // Tapping the empty view shows the spinner and reloads page 1.
        mAdapter.setEmptyView(EmptyView(this) {
            findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = true
            page = 1
            getData()
        })

        // The spinner covers the initial load that initData starts.
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = true
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeColors(ContextCompat.getColor(this, R.color.main_color))
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            page = 1
            getData()
        }

        // Dispatch goes by clicked view id, and the first matching branch wins.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val entity: JxcsEntity = adapter.data[position] as JxcsEntity
            if (view.id == R.id.tv_delete || view.id == R.id.item_delete) {
                UIAlertView(this)
                    .setTitle("提醒")
                    .setMessage("是否要删除${entity.dwmc}这条记录")
                    .setNegativeButton("取消") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton("确定") { dialog, _ ->
                        dialog.dismiss()
                        // The deleteResult observer dismisses this dialog and reloads page 1 on
                        // success.
                        progressView.show()
                        viewModel.deleteInfo(entity.id)
                    }.show()
            } else if (view.id == R.id.tv_edite || view.id == R.id.item_edit) {
                // Edit mode passes true; the row tap below opens the same screen with false.
                AddJxcsActivity.startJxcsActivity(this, entity, type, true)
            } else if (view.id == R.id.tv_delete) {
                UIAlertView(this)
                    .setTitle("提醒")
                    .setMessage("是否要删除${entity.dwmc}这条记录")
                    .setNegativeButton("取消") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton("确定") { dialog, _ ->
                        dialog.dismiss()
                        progressView.show()
                        viewModel.deleteInfo(entity.id)
                    }.show()
            } else if (view.id == R.id.ll_content) {
                AddJxcsActivity.startJxcsActivity(this, entity, type, false)
            } else if (view.id == R.id.iv_nav) {
                // Both coordinates are required; gis_y goes in as the first argument and gis_x as
                // the second, and a null result stops with a toast showing the raw values.
                if (entity.gis_x == null || entity.gis_y == null) {
                    EasyToast.DEFAULT.show("未获取到该单位经纬度，无法导航")
                } else {
                    val desLatLng = Converter.toGCJ02Point(entity.gis_y?.toDouble() ?: 0.0, entity.gis_x?.toDouble() ?: 0.0)
                    if (desLatLng == null) {
                        EasyToast.DEFAULT.show("经纬度(${entity.gis_x},${entity.gis_y})转换失败，无法导航")
                        return@setOnItemChildClickListener
                    }
                    XPopup.Builder(this).asConfirm(
                        "温馨提示",
                        "是否立即导航？", "否", "是",
                        {
                            // MapActivity gets the converted latitude and longitude, and sfdz
                            // falls back to a fixed destination label when dwdz is missing.
                            val navigationIntent = Intent(this, MapActivity::class.java)
                            navigationIntent.putExtra(
                                "isHaveUpdate",
                                false
                            )
                            navigationIntent.putExtra(
                                "latitude",
                                desLatLng.latitude
                            )
                            navigationIntent.putExtra(
                                "longitude",
                                desLatLng.longitude
                            )
                            navigationIntent.putExtra(
                                "sfdz",
                                StringUtils.getNoNullString(entity.dwdz, "目的地址")
                            )
                            startActivity(navigationIntent)
                        }, {
                        }, false
                    )
                        .show()
                }
            } else if (view.id == R.id.iv_call) {
                // isNullOrEmpty rejects both a null and an empty number before the confirm dialog.
                if (entity.lxdh.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("未获取到可拨打的电话号码")
                    return@setOnItemChildClickListener
                }
                XPopup.Builder(this).asConfirm(
                    "温馨提示",
                    "是否立即拨打${entity.lxdh}？", "否", "是",
                    {
                        PhoneUtils.callPhone(this, entity.lxdh)
                    }, {
                    }, false
                )
                    .show()
            }
        }
    }

    /**
     * Only page-1 loads show the blocking dialog, since load-more uses the adapter footer; results
     * come back asynchronously through listData and mRequestEnd.
     */
    fun getData() {
        if (page == 1) {
            progressView_add.show()
        }
        viewModel.getDataList(page, type, searchKeyword, searchDeptId)
    }


    override fun initData() {
        super.initData()
        (JxcsListViewModel::class.java).let {
            // ViewModelProviders.of(this) scopes the view model to this activity, so it outlives
            // configuration changes.
            viewModel = ViewModelProviders.of(this).get(it)
        }
        viewModel.run {
            // Runs when a request ends and clears every indicator; a second value of -1 rolls page
            // back (never below 1) and marks the load-more footer as failed.
            mRequestEnd.observe(this@JxcsListActivity, Observer {
                progressView.dismiss()
                progressView_add.dismiss()
                findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
                if (it.second == -1) {
                    if (page > 1) {
                        page--
                    }
                    mAdapter.loadMoreModule?.loadMoreFail()
                }
            })
            // On success page 1 replaces the rows, with an empty list when data is null or empty
            // so the empty view shows; later pages append. Load-more stays enabled only while the
            // last response had rows, so an empty page ends paging. On failure the error message
            // is toasted. It reads page at arrival time.
            listData.observe(this@JxcsListActivity, Observer {
                progressView.dismiss()
                findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
                if (it.isSuccess) {
                    if (page == 1) {
                        if (it.data.isNullOrEmpty()) {
                            mAdapter.setList(arrayListOf())
                        } else {
                            mAdapter.setList(it.data)
                        }
                    } else {
                        it.data?.run {
                            mAdapter.addData(this)
                        }
                    }
                    mAdapter.loadMoreModule?.isEnableLoadMore = !it.data.isNullOrEmpty()
                    mAdapter.loadMoreModule?.loadMoreComplete()
                } else {
                    ToastUtil.show(it.err?.message)
                }
            })

            // A successful delete shows the spinner and reloads from page 1; a failure only shows
            // a toast.
            deleteResult.observe(this@JxcsListActivity, Observer {
                progressView.dismiss()
                if (it.isSuccess) {
                    findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = true
                    page = 1
                    getData()
                } else {
                    ToastUtil.show("删除出现错误")
                }
            })
        }

        // On each RefreshListData event, page is reset, and after RxTimeUtils.timer(500) the
        // spinner shows and page 1 reloads on the main dispatcher; the subscription is handed to
        // addDispose.
        addDispose(
            RxBus.toObservable(RefreshListData::class.java)
                .subscribe({
                    page = 1
                    RxTimeUtils.timer(500) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            launch(Dispatchers.Main) {
                                findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = true
                                page = 1
                                getData()
                            }
                        }
                    }
                })
        )
        // The first load is started after all observers are registered, so its response is
        // observed.
        getData()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_jxcs_list
    }

    companion object {
        /**
         * No extras are put on the intent, so type stays empty in the started list.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, JxcsListActivity::class.java))
        }
    }

}
