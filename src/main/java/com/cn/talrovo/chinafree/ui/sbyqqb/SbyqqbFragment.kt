/*
 * Shows a paged, searchable list of SQInfo personnel records with type and status filters,
 * pull-to-refresh and load-more. A search edit, filter change, refresh, empty-view retry, resume
 * or scroll to the end sets page and calls onRefreshData. That method asks SbyqqbViewModel for
 * that page with the current keyword, lx, zt and region code, then relabels the filter buttons.
 * Replies come back through two LiveData streams: mListData replaces the list on page 1 and
 * appends on later pages, and mRequestEnd stops the spinner and steps page back on failure. The
 * observers read the shared page field when a reply arrives, not when its request was sent.
 */
package com.cn.talrovo.chinafree.ui.sbyqqb

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.sbyqqb.bean.getJbText
import com.cn.talrovo.chinafree.ui.sbyqqb.bean.getXzqhText
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.znzh.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.SQInfo

class SbyqqbFragment : CoreBaseFragment() {
    private lateinit var type: String
    /**
     * 1-based page number of the latest request; every new query resets it to 1, and only
     * load-more raises it.
     */
    private var page = 1
    private lateinit var viewModel: SbyqqbViewModel
    /**
     * Search text sent with every request; the clear icon empties it.
     */
    private var keyword = ""

    /** 类型筛选：lx=null 表示全部；01速报员 02轻骑兵 */
    var lx: String? = null

    /** 状态筛选：zt=null 表示全部；ZC正常 JP解聘 */
    var zt: String? = null

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_sbyqqb

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getString("type") ?: ""
    }

    override fun initView() {
        requireView().findViewById<Toolbar>(R.id.title_toolbar).title = arguments?.getString("title") ?: ""
        // The host activity must be an AppCompatActivity or this cast throws; its finish() is what
        // the back arrow calls.
        val sbyqqbListActivity = activity as AppCompatActivity
        sbyqqbListActivity.setSupportActionBar(
            requireView().findViewById(R.id.title_toolbar)
        )
        requireView().findViewById<Toolbar>(R.id.title_toolbar)
            .setNavigationOnClickListener { sbyqqbListActivity.finish() }

        requireView().findViewById<TextView>(R.id.tv_more_option).setOnClickListener {
            val intent = Intent(requireContext(), SbyqqbEditActivity::class.java)
            startActivity(intent)
        }

        // 判断是否从首页跳转
        arguments?.let {
            if (it.getBoolean("isHomePage", false)) {
                val toolbar = requireView().findViewById<Toolbar>(R.id.title_toolbar)
                val navigationIcon = toolbar.navigationIcon
                // When opened from the home page, the back arrow is hidden and the navigation
                // listener set above is removed.
                navigationIcon?.setVisible(false, false)
                toolbar.setNavigationOnClickListener(null)
            }
        }

        // Clearing only resets state and shows the spinner; the request itself comes from the text
        // watcher below, which setText("") triggers when the field held text.
        requireView().findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            keyword = ""
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.apply {
                isRefreshing = true
            }
            page = 1
            requireView().findViewById<EditText>(R.id.tv_search).setText("")
        }
        requireView().findViewById<EditText>(R.id.tv_search)
            .addTextChangedListener(object : TextWatcher {
                // Runs after every edit, so each keystroke sends a fresh page-1 request.
                override fun afterTextChanged(s: Editable?) {
                    keyword = s.toString()
                    page = 1
                    onRefreshData()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
            // The empty view's retry always restarts from page 1.
            mAdapter.setEmptyView(EmptyView(requireContext()) {
                page = 1
                onRefreshData()
            })
            mAdapter.setOnItemClickListener { _, _, position ->
                val bean = mAdapter.getItem(position)
                SbyqqbDetailActivity.start(requireContext(), bean)
            }
        }
        // Load-more is not triggered while the first page is too short to fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page number is advanced before the request is sent. A failed load-more steps it
            // back, so a retry asks for the page that failed.
            page++
            onRefreshData()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).apply {
            isRefreshing = true
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.main_color)
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            page = 1
            onRefreshData()
        }
        requireView().findViewById<TextView>(R.id.status).setOnClickListener {
            chooseRyzt()
        }
        requireView().findViewById<TextView>(R.id.btn_type).setOnClickListener {
            chooseLx()
        }
    }

    override fun initData() {
        super.initData()
        // viewModel is assigned here and onRefreshData reads it, so no refresh may run before
        // initData.
        viewModel = ViewModelProviders.of(this).get(SbyqqbViewModel::class.java)

        // Dictionaries and shared lists are fetched as the screen opens; the XZQH and JGXX lists
        // only when still empty, and their empty callbacks mean nothing here waits for them.
        SbyqqbSjzd.loadXBDict()
        SbyqqbSjzd.loadJBDict()

        // 预加载XZQH和JGXX
        if (CommonUtils.xzqhDataList.isEmpty()) {
            CommonUtils.queryXzqhList(viewModel) { }
        }
        if (CommonUtils.dataList.isEmpty()) {
            CommonUtils.queryJgxxList(viewModel) { }
        }

        // Page 1 replaces the list and toasts when it is empty; any higher page appends its rows.
        viewModel.mListData.observe(viewLifecycleOwner, {
            if (page == 1) {
                if (it.size == 0) {
                    EasyToast.DEFAULT.show("暂无该数据")
                }
                mAdapter.setList(it)
            } else {
                it?.let { list -> mAdapter.addData(list) }
            }
            // An empty reply turns load-more off: if page 3 returns no rows, scrolling stops
            // asking for page 4 until a refresh brings rows back.
            mAdapter.loadMoreModule.isEnableLoadMore = !it.isNullOrEmpty()
            mAdapter.loadMoreModule.loadMoreComplete()
        })
        // This observer is bound to the view lifecycle, so it stops when the view is destroyed. A
        // second value of -1 marks a failed request and is shown as a load-more failure.
        viewModel.mRequestEnd.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.apply {
                isRefreshing = false
            }
            if (it.second == -1) {
                // The page > 1 check keeps page at 1 or above: a failed load from page 2 to 3 puts
                // it back to 2, while a failed page-1 request leaves it at 1.
                if (page > 1) page--
                mAdapter.loadMoreModule.loadMoreFail()
            }
        }
        onRefreshData()
    }

    /**
     * Built lazily on first access in initView; implementing LoadMoreModule supplies the
     * loadMoreModule used for paging.
     */
    private val mAdapter: BaseQuickAdapter<SQInfo, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<SQInfo, BaseViewHolder>(R.layout.item_sbyqqb_list),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: SQInfo) {
                holder.run {
                    val name = item.mc ?: ""
                    // 取名字首字作为头像
                    val firstChar = if (name.isNotEmpty()) name.substring(0, 1) else ""
                    setText(R.id.rtv_mc_header, firstChar)
                    setText(R.id.tv_mc, name)
                    setText(R.id.tv_ryjb, item.getJbText())
                    setText(R.id.tv_szdz, item.dz ?: "")
                    setText(R.id.tv_xzqh, item.getXzqhText())
                    setText(R.id.tv_jgmc, item.dept_name ?: "")
                    // The phone number falls back from lxdh to lxdh2, then to an empty string.
                    setText(R.id.tv_lxdh, item.lxdh ?: item.lxdh2 ?: "")

                    // 设置类型标签：01速报员，其余轻骑兵
                    val tvLx = getView<RadiusTextView>(R.id.tv_lx)
                    if ("01" == item.lx) {
                        tvLx.text = "速报员"
                        tvLx.delegate.backgroundColor = ContextCompat.getColor(context, R.color.ajlx_color_fkpb)
                    } else {
                        tvLx.text = "轻骑兵"
                        tvLx.delegate.backgroundColor = ContextCompat.getColor(context, R.color.ajlx_color_gwzq)
                    }

                    // 设置状态标签：ZC正常，JP解聘，其余原样显示
                    if ("ZC" == item.ryzt) {
                        setText(R.id.tv_ryzt, "正常")
                        setTextColor(R.id.tv_ryzt, ContextCompat.getColor(context, R.color.ajlx_color_fkpb))
                    } else if ("JP" == item.ryzt) {
                        setText(R.id.tv_ryzt, "解聘")
                        setTextColor(R.id.tv_ryzt, ContextCompat.getColor(context, R.color.ajlx_color_qxjy))
                    } else {
                        // An unknown status shows its raw code, and a null status shows nothing;
                        // both use the same color as 解聘.
                        setText(R.id.tv_ryzt, item.ryzt ?: "")
                        setTextColor(R.id.tv_ryzt, ContextCompat.getColor(context, R.color.ajlx_color_qxjy))
                    }
                }
            }
        }
    }

    /**
     * Sends the request for the current page and filters, then relabels the filter buttons at
     * once; the list changes only when mListData delivers. The region code comes from arguments
     * and is null when absent.
     */
    fun onRefreshData() {
        viewModel.getZbyQqb(page, keyword, lx, zt, arguments?.getString("xzqhdm"))
        bindFilterToUi()
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including a return from the edit or detail screen, reloads from page 1 and
        // replaces any appended pages.
        page = 1
        onRefreshData()
    }

    /** 同步筛选栏显示文本（type / status） */
    private fun bindFilterToUi() {
        // A null or unrecognised filter value shows the placeholder label; for example, lx = null
        // gives 类型.
        requireView().findViewById<TextView>(R.id.btn_type).text = when (lx) {
            "01" -> "速报员"
            "02" -> "轻骑兵"
            else -> "类型"
        }
        requireView().findViewById<TextView>(R.id.status).text = when (zt) {
            "ZC" -> "正常"
            "JP" -> "解聘"
            else -> "状态"
        }
    }

    /** 类型选择：全部 / 轻骑兵（lx=02）/ 速报员（lx=01） */
    private fun chooseLx() {
        XPopup.Builder(requireContext()).asBottomList(
            "选择类型", arrayOf("全部", "轻骑兵", "速报员")
        ) { position, _ ->
            lx = when (position) {
                0 -> null
                1 -> "02"
                2 -> "01"
                else -> "01"
            }
            // Any filter change restarts from page 1, so the reply replaces the list instead of
            // being appended.
            page = 1
            onRefreshData()
        }.show()
    }

    /** 状态选择：全部 / 正常（zt=ZC）/ 解聘（zt=JP） */
    private fun chooseRyzt() {
        XPopup.Builder(requireContext()).asBottomList(
            "选择人员状态",
            arrayOf("全部", "正常", "解聘")
        ) { position, _ ->
            zt = when (position) {
                0 -> null
                1 -> "ZC"
                2 -> "JP"
                else -> "JP"
            }
            page = 1
            onRefreshData()
        }.show()
    }

    companion object {

        /**
         * @param isHomePage 是否从首页跳转
         */
        fun newInstance(type: String = "", isHomePage: Boolean = false): SbyqqbFragment {
            // Only type and isHomePage go into this bundle; title and xzqhdm are also read from
            // arguments, so a fragment built here has an empty title and sends a null region code.
            val fragment = SbyqqbFragment()
            val paramBundle = Bundle()
            paramBundle.putString("type", type)
            paramBundle.putBoolean("isHomePage", isHomePage)
            fragment.arguments = paramBundle
            return fragment
        }
    }
}
