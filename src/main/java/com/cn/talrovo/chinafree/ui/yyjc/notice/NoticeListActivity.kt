/*
 * Shows a pull-to-refresh list of notices loaded through NoticeListViewModel, filtered by an index
 * type and keyword read from the launching Intent. initParam stores those two filters, and it must
 * run before initData, which sends the first request with them. initView wires the header, the
 * refresh layout and the RecyclerView to the adapter. initData observes the ViewModel's LiveData,
 * which stops the spinner and replaces the list. Each row shows its type, time and title, and
 * turns the fmturl JSON array into either one image or a looping banner. Tapping a row opens
 * NoticeDetailActivity with the item serialized to JSON.
 */
package com.cn.talrovo.chinafree.ui.yyjc.notice

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.BannerImageAdapter
import com.cn.talrovo.chinafree.adapter.base.BaseVBAdapter
import com.cn.talrovo.chinafree.adapter.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.databinding.ActivityNoticeListBinding
import com.cn.talrovo.chinafree.databinding.ItemYyjcHomeNoticeBinding
import com.cn.talrovo.chinafree.ui.yyjc.bean.TzxxBean
import com.cn.talrovo.chinafree.ui.yyjc.viewmodel.NoticeListViewModel
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.znzh.exptensions.load
import com.google.gson.Gson
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.youth.banner.indicator.CircleIndicator

import org.json.JSONArray

class NoticeListActivity : CoreBaseActivity() {

    /**
     * The binding is resolved lazily from the view with id root, so it can only be touched after
     * the layout from initContentView has been set as the content view.
     */
    private val mVB: ActivityNoticeListBinding by lazy { ActivityNoticeListBinding.bind(findViewById(R.id.root)) }
    private val mVM: NoticeListViewModel by viewModels()
    private var indexType: String = ""
    private var keyword: String = ""
    /**
     * Nothing in this class changes page, so every refresh asks for the first page again.
     */
    private var page: Int = 1

    override fun initParam() {
        super.initParam()
        // Missing extras become empty strings, so getData never receives null filters.
        indexType = intent.getStringExtra("indexType") ?: ""
        keyword = intent.getStringExtra("keyword") ?: ""
    }

    override fun initView() {
        mVB.commonHeader.tvTitle.text = "新闻通知"
        mVB.commonHeader.titleToolbar.title = ""
        setSupportActionBar(mVB.commonHeader.titleToolbar)
        mVB.commonHeader.titleToolbar.setNavigationOnClickListener { onBackPressed() }
        mVB.swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        // A refresh repeats the request with the same filters and page. The spinner is turned off
        // by either observer set up in initData.
        mVB.swipeLayout.setOnRefreshListener {
            mVM.getData(indexType, keyword, page)
        }
        mVB.rvList.layoutManager = LinearLayoutManager(this)
        mVB.rvList.adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(this))
    }

    override fun initData() {
        super.initData()
        // This stops the spinner even when a request finishes without emitting new listData.
        mVM.mRequestEnd.observe(this) {
            mVB.swipeLayout.isRefreshing = false
        }
        mVM.listData.observe(this) {
            mVB.swipeLayout.isRefreshing = false
            // setList replaces the whole adapter content with a fresh mutable copy of the emitted
            // list rather than appending to it.
            mAdapter.setList(it.toMutableList())
        }
        mVM.getData(indexType, keyword, page)
    }

    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemYyjcHomeNoticeBinding, TzxxBean>() {
            /**
             * Row views are recycled, so the same banner view is bound many times. add returns
             * true only on the first insertion, which registers the lifecycle observer once per
             * banner view.
             */
            private val observedBanners = HashSet<View>()

            override fun convert(
                holder: BaseVBViewHolder<ItemYyjcHomeNoticeBinding>,
                item: TzxxBean
            ) {
                val vb = holder.vb
                vb.rllNotice.setOnClickListener {
                    startActivity(
                        Intent(this@NoticeListActivity, NoticeDetailActivity::class.java)
                            .putExtra("data", Gson().toJson(item))
                    )
                }
                vb.tvLx.text = item.lxmc
                vb.tvTime.text = item.fbsj
                // Both image containers are hidden first because holders are reused. Without this,
                // a row with no images would keep the picture or banner of the row previously
                // bound to it.
                vb.ivImage.visibility = View.GONE
                vb.llBanner.visibility = View.GONE
                val fmturl = item.fmturl
                if (!fmturl.isNullOrEmpty()) {
                    val list: MutableList<String> = mutableListOf()
                    // fmturl holds a JSON array; text that does not parse counts as no image.
                    val jsonArr = try { JSONArray(fmturl) } catch (e: Exception) { JSONArray() }
                    for (i in 0 until jsonArr.length()) {
                        val jsonObj = jsonArr.optJSONObject(i)
                        // An entry that is not an object yields a null url, but a formatted url is
                        // still added. The list therefore has exactly one element per array entry.
                        val url = jsonObj?.optString("links")
                        list.add(IMSConfig.getZdUploadFormatUrl(url))
                    }
                    // Example: an array with 1 entry shows ivImage, one with 3 entries shows the
                    // banner, and an empty array leaves both hidden.
                    if (list.size == 1) {
                        vb.ivImage.visibility = View.VISIBLE
                        vb.ivImage.load(list[0])
                    } else if (list.size > 1) {
                        vb.llBanner.visibility = View.VISIBLE
                        val context = vb.banner.context
                        // Each bind installs a new BannerImageAdapter holding this row's urls, so
                        // a recycled banner shows the current item's images.
                        val banner = vb.banner.setAdapter(BannerImageAdapter(list))
                        if (observedBanners.add(vb.banner)) {
                            banner.addBannerLifecycleObserver(this@NoticeListActivity)
                        }
                        // The banner advances every 5000 ms. Its indicator dots use a
                        // semi-transparent grey normally and an opaque orange when selected.
                        banner.setLoopTime(5000L)
                            .setIndicator(CircleIndicator(context))
                            .setIndicatorNormalColor(Color.parseColor("#aadddddd"))
                            .setIndicatorSelectedColor(Color.parseColor("#ffff5722"))
                            .setOnBannerListener { data, position ->
                            }.start()
                    }
                }
                vb.tvName.text = item.bt
            }

            private fun addDots(context: Context, dotsLayout: LinearLayout, count: Int) {
                dotsLayout.removeAllViews()
                for (i in 0 until count) {
                    val dot = ImageView(context)
                    dot.setImageResource(R.drawable.selector_dot_banner)
                    val params = LinearLayout.LayoutParams(16, 16)
                    params.marginStart = 8
                    dot.layoutParams = params
                    dotsLayout.addView(dot)
                }
            }

            private fun updateDots(dotsLayout: LinearLayout, position: Int) {
                for ((index, view) in dotsLayout.children.withIndex()) {
                    val dot = view as ImageView
                    dot.isSelected = index == position
                }
            }

            private fun startAutoScroll(viewPager: ViewPager2): Handler {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1)
                        handler.postDelayed(this, 5000)
                    }
                }, 5000)
                return handler
            }
        }
    }

    /**
     * The base class uses this layout id as the content view, and it must contain the root view
     * that mVB binds to.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_notice_list
    }

}
