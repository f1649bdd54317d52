/*
 * Shows the details screen for one event. initData reads the event id from the launching intent,
 * builds three tab fragments for that id, and asks the view model to load the record. Each record
 * that the view model's LiveData publishes redraws the header's step icons and progress bars.
 * Click handlers on the navigation, notes, menu and status views read the latest record from that
 * LiveData, so they show a toast or return early until a load has landed. An event bus message
 * reloads the record, and a ten-second timer redraws the status strip. Media picked through the
 * picker come back in onActivityResult, where each file is compressed and passed to the view model
 * for upload under the same id.
 */
package com.cn.talrovo.chinafree.ui.majorevents.details

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.drawToBitmap
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.amap.api.services.core.LatLonPoint
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.UpdateHdXxEvent
import com.cn.talrovo.chinafree.ui.majorevents.details.fragment.MajorEventsBbxxFragment
import com.cn.talrovo.chinafree.ui.majorevents.details.fragment.MajorEventsInfoFragment
import com.cn.talrovo.chinafree.ui.majorevents.details.fragment.MajorEventsSxhFragment
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.widget.HorizontalSelectedView
import com.cn.talrovo.chinafree.widget.MyViewPager
import com.cn.talrovo.chinafree.widget.StickyScrollView
import com.flyco.tablayout.SlidingTabLayout
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.HdListData
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.CurrentWarmId
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import com.vincent.abcl.librarybase.utils.Utils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The listeners installed in initView read viewModel and mDetailsId only when clicked, so they
 * depend on initData having assigned both lateinit fields before any click arrives.
 */
class MajoEventsDetailsActivity : CoreBaseActivity() {

    /**
     * Built on first use and reused afterwards. shareHd replaces its title, and nothing in this
     * class sets it back, so later shows keep the replaced title.
     */
    val mLoading: LoadingPopupView by lazy { XPopup.Builder(this).asLoading("正在请求中") }
    /**
     * Assigned in initData. The click handlers, showZysxDialog and the observers all read its
     * LiveData fields.
     */
    lateinit var viewModel: MajoEventsDetailsViewModel

    /**
     * Supplies the layout id that the base activity inflates.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_majo_events_details
    }

    override fun initParam() {
        super.initParam()

    }

    /**
     * Sets up the status bar and the toolbar, whose back arrow finishes the activity. It also
     * toggles the header actions and wires the listeners, none of which touch data until they are
     * clicked.
     */
    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        setSupportActionBar(findViewById(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            this.finish()
        }
        findViewById<TextView>(R.id.tv_command).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_plot).visibility = View.VISIBLE
        findViewById<View>(R.id.v_plot_feedback).visibility = View.VISIBLE
        findViewById<View>(R.id.v_feedback).visibility = View.GONE
        findViewById<TextView>(R.id.tv_message).visibility = View.VISIBLE
        // Passes mDetailsId under the same "id" key that this activity reads from its own intent.
        findViewById<TextView>(R.id.tv_more_option).setOnClickListener {
            startActivity(Intent(this, MajoEventsFeedbackActivity::class.java).putExtra("id", mDetailsId))
        }

        findViewById<TextView>(R.id.tv_nav).setOnClickListener {
            // Guard shared by several handlers: with no record loaded yet, it shows a toast and
            // stops.
            if (viewModel.mHdxxData == null || viewModel.mHdxxData.value == null) {
                EasyToast.DEFAULT.show("警情数据解析错误")
                return@setOnClickListener
            }
            val hdData = viewModel.mHdxxData.value!!
            // A null item_1 is treated as "no reported position", even if coordinates are present.
            if (hdData.item_1 == null) {
                EasyToast.DEFAULT.show("该警情没有上报位置")
                return@setOnClickListener
            }
            if (hdData.gis_x.isNullOrEmpty()) {
                hdData.gis_x = "0"
            }
            if (hdData.gis_y.isNullOrEmpty()) {
                hdData.gis_y = "0"
            }

            // Points tagged "zifu" go through GpsLatLonPoint and convertToGCJ02. All other points use
            // toGCJ02Point directly. The result is not used further in this handler.
            val desLatLng: LatLonPoint? = if (hdData.item_1 == "zifu") {
                // Both branches pass gis_y as the first argument and gis_x as the second.
                // showMapSelect and updateZqLocationXY use the same pairing, so the two fields
                // must not be swapped in one place only.
                Converter.convertToGCJ02(GpsLatLonPoint(
                    hdData.gis_y!!.toDouble(),
                        hdData.gis_x!!.toDouble()
                )
                )
            } else {
                Converter.toGCJ02Point(
                        hdData.gis_y!!.toDouble(),
                        hdData.gis_x!!.toDouble()
                )
            }
            // When Amap is installed, the user picks a navigation app. Otherwise a map app is
            // opened from the IO dispatcher with the raw coordinates and the gis_xxdd text, which
            // must be non-null here.
            if (isInstallByRead("com.autonavi.minimap")) {
                // showMapSelect offers the built-in navigation screen, Amap and the Baidu map app
                // for this record.
                showMapSelect(hdData)
            } else {
                // Runs inside lifecycleScope, so the coroutine is cancelled when the activity is
                // destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    MapAppLauncher(this@MajoEventsDetailsActivity, MyMapLatLng(hdData.gis_y!!.toDouble(), hdData.gis_x!!.toDouble()),
                            hdData.gis_xxdd!!
                    )
                }
            }
        }
        // Uses the same empty-record guard and toast as the navigation handler.
        findViewById<TextView>(R.id.tv_mobile).setOnClickListener {
            if (viewModel.mHdxxData == null || viewModel.mHdxxData.value == null) {
                EasyToast.DEFAULT.show("警情数据解析错误")
                return@setOnClickListener
            }
            val hdData = viewModel.mHdxxData.value!!

        }
        // When the tab strip is currently stuck to the top, each page change scrolls by one pixel.
        // The direction alternates so the position stays within a pixel of where it was.
        // currentOffset starts at 1: the first switch sets it to -1 and scrolls up one pixel, the
        // second sets it to 1 and scrolls back down.
        findViewById<MyViewPager>(R.id.vp_content).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (findViewById<StickyScrollView>(R.id.ssv_view).currentlyStickingView != null) {
                    currentOffset = if (currentOffset == 1) -1 else 1
                    findViewById<StickyScrollView>(R.id.ssv_view).smoothScrollBy(0, currentOffset)
                }
            }
        })
        // A move that starts from the top (oldScrollY 0) is not recorded. Going from 0 to 40
        // leaves scrollYOffset unchanged, and the next move from 40 to 80 stores 80.
        findViewById<StickyScrollView>(R.id.ssv_view).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (oldScrollY != 0) {
                scrollYOffset = scrollY
            }
        })

        // The notes dialog is built from the view model's mCzznData list.
        findViewById<TextView>(R.id.tv_zysx).setOnClickListener {
            showZysxDialog()
        }

        // The view's tag becomes the title extra, so the layout must give tv_czyd a tag.
        findViewById<TextView>(R.id.tv_czyd).setOnClickListener {
            startActivity(Intent(this, RecentMenuActivity::class.java)
                    .putExtra("id", mDetailsId).putExtra("title", it.tag.toString()))
        }

        // Scrolling the status strip does nothing. A click on an entry goes to setSxhUIByJqzt, but
        // only once a record is loaded.
        findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setOnRollingListener(object : HorizontalSelectedView.OnRollingListener {
            override fun onRolling(index: Int, des: String?) { }

            override fun onClickSelected(clickIndex: Int, flagIndex: Int) {
                if (viewModel.mHdxxData == null || viewModel.mHdxxData.value == null) {
                    return
                }
                val hdData = viewModel.mHdxxData.value!!
                setSxhUIByJqzt(clickIndex, flagIndex)
            }
        })
    }

    /**
     * Replaces the stored intent so initData reads the new "id" extra. It then runs the whole
     * setup again: fragments, tab data, observers, subscriptions and the first query.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        initData()
    }

    /**
     * Comes from the "id" extra. It is an empty string when the extra is missing, and it is shared
     * by the fragments, the uploads and the feedback and menu screens.
     */
    lateinit var mDetailsId: String
    /**
     * Created in initData with this activity as context and signature checking switched on (the
     * third argument).
     */
    lateinit var api: IWXAPI
    /**
     * Kept so that other code can reach the 活动信息 fragment after initData builds it.
     */
    var infoFragment: MajorEventsInfoFragment? = null
    private var sxhFragment: MajorEventsSxhFragment? = null

    /**
     * Order matters here. The loading popup and the hidden content come first, then the tabs, then
     * the observers, and the query is started last. The mRequestEnd observer is what hides the
     * popup again.
     */
    override fun initData() {
        super.initData()
        mLoading.show()
        // INVISIBLE keeps the content's layout space. The mHdxxData observer makes it visible,
        // including for a null record, but not when it returns early for isRefreshMap.
        findViewById<LinearLayout>(R.id.ll_content).visibility = View.INVISIBLE
        // With no "id" extra, every fragment and the query receive an empty string.
        mDetailsId = intent.getStringExtra("id") ?: ""
        val context: Context = this

        api = WXAPIFactory.createWXAPI(this@MajoEventsDetailsActivity, "YOUR_WX_APP_ID", true)
        // Fragment order sets the tab indices: 0 is info, 1 is Bbxx and 2 is Sxh. setSxhUIByJqzt
        // relies on index 1 being the 报备记录 tab.
        val fragments = mutableListOf<Fragment>()
        infoFragment = MajorEventsInfoFragment.newInstance(mDetailsId)
        fragments.add(infoFragment!!)
        fragments.add(MajorEventsBbxxFragment.newInstance(mDetailsId))
        fragments.add(MajorEventsSxhFragment.newInstance(mDetailsId))
        // The title list must match the fragment list in length and order, since they are paired
        // by position.
        TabLayoutManager.getInstance().setSlidingTabData(this, findViewById<SlidingTabLayout>(R.id.tabLayout_sliding), findViewById<MyViewPager>(R.id.vp_content), arrayListOf("活动信息", "报备记录", "实时动态"), fragments)

        // ViewModelProvider(this) returns the same view model for this activity on every call, so
        // a rerun of initData keeps the loaded state.
        viewModel = ViewModelProvider(this).get(MajoEventsDetailsViewModel::class.java)
        // Any emission, whatever its value, closes the loading popup.
        viewModel.mRequestEnd.observe(this, Observer {
            mLoading.dismiss()
        })

        // Header texts and the 活动信息 tab
        viewModel.mHdxxData.observe(this, ItemObserver<HdListData>(this, this))
        // A second observer on the same LiveData. It redraws the step header and sets up actions
        // that need the record.
        viewModel.mHdxxData.observe(this, Observer { item ->
            if (item != null) {
                // Set again for every record, so the chat action always uses the newest one.
                findViewById<TextView>(R.id.tv_chat).setOnClickListener(ChatClickListener(this, this, item))
                // return@Observer leaves the whole lambda. A map-only refresh therefore also skips
                // the content visibility change and the double-click listener below, and only the
                // chat listener is updated.
                if (item.isRefreshMap == true) {
                    return@Observer
                }

                // Each state marks one of four steps. Its index (QIANSHOU 0 through JIAOJIE 4)
                // equals the number of time-bar icons switched to warn_time_bar2. For example,
                // DIDA has two bar2 icons, and its third bar, pb_to_the, is left at 0 of 30. The
                // current step's bar gets progress 0 (max 30 for the first three steps, max 100
                // for pb_completed), and every other bar is set to 100 of 100. A zt value that
                // matches no branch leaves the header as it was.
                when (item.zt) {
                    HdState.QIANSHOU -> {
                        findViewById<ImageView>(R.id.iv_time_bar).setImageResource(R.mipmap.warn_time_bar1)
                        findViewById<ImageView>(R.id.iv_time_bar1).setImageResource(R.mipmap.warn_time_bar1)
                        findViewById<ImageView>(R.id.iv_time_bar2).setImageResource(R.mipmap.warn_time_bar1)
                        findViewById<ImageView>(R.id.iv_time_bar3).setImageResource(R.mipmap.warn_time_bar1)

                        // In QIANSHOU only the first bar, pb_accept, is left empty. All icons stay
                        // warn_time_bar1.
                        findViewById<ProgressBar>(R.id.pb_accept).apply {
                            progressDrawable =
                                    ResourcesCompat.getDrawable(resources, R.drawable.warn_progress_bar, context.theme)
                            progress = 0
                            max = 30
                            visibility = View.VISIBLE
                        }
                        findViewById<ProgressBar>(R.id.pb_Architecture).apply {
                            progressDrawable =
                                    ResourcesCompat.getDrawable(resources, R.drawable.warn_progress_bar, context.theme)
                            progress = 100
                            max = 100
                            visibility = View.VISIBLE
                        }
                        findViewById<ProgressBar>(R.id.pb_to_the).apply {
                            progressDrawable =
                                    ResourcesCompat.getDrawable(resources, R.drawable.warn_progress_bar, context.theme)
                            progress = 100
                            max = 100
                            visibility = View.VISIBLE
                        }
                        findViewById<ProgressBar>(R.id.pb_completed).apply {
                            progressDrawable =
                                    ResourcesCompat.getDrawable(resources, R.drawable.warn_progress_bar, context.theme)
                            progress = 100
                            max = 100
                            visibility = View.VISIBLE
                        }
                    }

                    // The first icon turns bar2, and the second bar, pb_Architecture, is the empty
                    // one.
                    HdState.DACHANG -> {
                        findViewById<ImageView>(R.id.iv_time_bar).setImageResource(R.mipmap.warn_time_bar2)
                        findViewById<ImageView>(R.id.iv_time_bar1).setImageResource(R.mipmap.warn_time_bar1)
                        findViewById<ImageView>(R.id.iv_time_bar2).setImageResource(R.mipmap.warn_time_bar1)
                        findViewById<ImageView>(R.id.iv_time_bar3).setImageResource(R.mipmap.warn_time_bar1)

                        findViewById<ProgressBar>(R.id.pb_accept).apply {
                            progressDrawable =
                                    ResourcesCompat.getDrawable(resources, R.drawable.warn_progress_bar, context.theme)
                            progress = 100
                            max = 100
                            visibility = View.VISIBLE
                        }

                        findViewById<ProgressBar>(R.id.pb_Architecture).apply {
                            progressDrawable =
                                    ResourcesCompat.getDrawable(resources, R.drawable.warn_progress_bar, context.theme)
                            progress = 0
                            max = 30
                            visibility = View.VISIBLE
                        }
                        findViewById<ProgressBar>(R.id.pb_to_the).apply {
                            progressDrawable =
                                    ResourcesCompat.getDrawable(resources, R.drawable.warn_progress_bar, context.theme)
                            progress = 100
                            max = 100
                            visibility = View.VISIBLE
                        }
                        findViewById<ProgressBar>(R.id.pb_completed).apply {
                            progressDrawable =
                                    ResourcesCompat.getDrawable(resources, R.drawable.warn_progress_bar, context.theme)
                            progress = 100
                            max = 100
                            visibility = View.VISIBLE
                        }
                    }

                    HdState.DIDA -> {
                        findViewById<ImageView>(R.id.iv_time_bar).setImageResource(R.mipmap.warn_time_bar2)
                        findViewById<ImageView>(R.id.iv_time_bar1).setImageResource(R.mipmap.warn_time_bar2)
                        findViewById<ImageView>(R.id.iv_time_bar2).setImageResource(R.mipmap.warn_time_bar1)
                        findViewById<ImageView>(R.id.iv_time_bar3).setImageResource(R.mipmap.warn_time_bar1)

                        findViewById<ProgressBar>(R.id.pb_accept).apply {
                            progressDrawable =
                                    ResourcesCompat.getDrawable(resources, R.drawable.warn_progress_bar, context.theme)
                            progress = 100
                            max = 100
                            visibility = View.VISIBLE
                        }

                        findViewById<ProgressBar>(R.id.pb_Architecture).apply {
                            progressDrawable =
                                    ResourcesCompat.getDrawable(resources, R.drawable.warn_progress_bar, context.theme)
                            progress = 100
                            max = 100
                            visibility = View.VISIBLE
                        }
                        findViewById<ProgressBar>(R.id.pb_to_the).apply {
                            progressDrawable =
                                    ResourcesCompat.getDrawable(resources, R.drawable.warn_progress_bar, context.theme)
                            progress = 0
                            max = 30
                            visibility = View.VISIBLE
                        }
                        findViewById<ProgressBar>(R.id.pb_completed).apply {
                            progressDrawable =
                                    ResourcesCompat.getDrawable(resources, R.drawable.warn_progress_bar, context.theme)
                            progress = 100
                            max = 100
                            visibility = View.VISIBLE
                        }
                    }

                    // Three icons turn bar2, and pb_completed is the empty bar. This is the only
                    // state that leaves pb_completed below 100.
                    HdState.JINZHAN -> {
                        findViewById<ImageView>(R.id.iv_time_bar).setImageResource(R.mipmap.warn_time_bar2)
                        findViewById<ImageView>(R.id.iv_time_bar1).setImageResource(R.mipmap.warn_time_bar2)
                        findViewById<ImageView>(R.id.iv_time_bar2).setImageResource(R.mipmap.warn_time_bar2)
                        findViewById<ImageView>(R.id.iv_time_bar3).setImageResource(R.mipmap.warn_time_bar1)

                        findViewById<ProgressBar>(R.id.pb_accept).apply {
                            progressDrawable =
                                    ResourcesCompat.getDrawable(resources, R.drawable.warn_progress_bar, context.theme)
                            progress = 100
                            max = 100
                            visibility = View.VISIBLE
                        }

                        findViewById<ProgressBar>(R.id.pb_Architecture).apply {
                            progressDrawable =
                                    ResourcesCompat.getDrawable(resources, R.drawable.warn_progress_bar, context.theme)
                            progress = 100
                            max = 100
                            visibility = View.VISIBLE
                        }
                        findViewById<ProgressBar>(R.id.pb_to_the).apply {
                            progressDrawable =
                                    ResourcesCompat.getDrawable(resources, R.drawable.warn_progress_bar, context.theme)
                            progress = 100
                            max = 100
                            visibility = View.VISIBLE
                        }
                        findViewById<ProgressBar>(R.id.pb_completed).apply {
                            progressDrawable =
                                    ResourcesCompat.getDrawable(resources, R.drawable.warn_progress_bar, context.theme)
                            progress = 0
                            max = 100
                            visibility = View.VISIBLE
                        }
                    }

                    // The final state: every icon is bar2 and every bar is full.
                    HdState.JIAOJIE -> {
                        findViewById<ImageView>(R.id.iv_time_bar).setImageResource(R.mipmap.warn_time_bar2)
                        findViewById<ImageView>(R.id.iv_time_bar1).setImageResource(R.mipmap.warn_time_bar2)
                        findViewById<ImageView>(R.id.iv_time_bar2).setImageResource(R.mipmap.warn_time_bar2)
                        findViewById<ImageView>(R.id.iv_time_bar3).setImageResource(R.mipmap.warn_time_bar2)

                        findViewById<ProgressBar>(R.id.pb_accept).apply {
                            progressDrawable =
                                    ResourcesCompat.getDrawable(resources, R.drawable.warn_progress_bar, context.theme)
                            progress = 100
                            max = 100
                            visibility = View.VISIBLE
                        }

                        findViewById<ProgressBar>(R.id.pb_Architecture).apply {
                            progressDrawable =
                                    ResourcesCompat.getDrawable(resources, R.drawable.warn_progress_bar, context.theme)
                            progress = 100
                            max = 100
                            visibility = View.VISIBLE
                        }
                        findViewById<ProgressBar>(R.id.pb_to_the).apply {
                            progressDrawable =
                                    ResourcesCompat.getDrawable(resources, R.drawable.warn_progress_bar, context.theme)
                            progress = 100
                            max = 100
                            visibility = View.VISIBLE
                        }
                        findViewById<ProgressBar>(R.id.pb_completed).apply {
                            progressDrawable =
                                    ResourcesCompat.getDrawable(resources, R.drawable.warn_progress_bar, context.theme)
                            progress = 100
                            max = 100
                            visibility = View.VISIBLE
                        }
                    }
                }

                // The object is not stored anywhere, so any effect comes from RxHandlerCallback's
                // constructor, which receives this activity and the record. The overrides below
                // only wrap the record in a RequestHandle in create and otherwise do nothing.
                object : RxHandlerCallback<HdListData, RequestHandle>(this@MajoEventsDetailsActivity, item, null) {
                    override fun create(item: HdListData): RequestHandle {
                        return RequestHandle(item)
                    }

                    override fun textViewListener(view: View, item: HdListData?, charSequence: CharSequence?) {
                    }

                    override fun autoListener(view: View, item: HdListData?, charSequence: CharSequence?) {
                    }

                    override fun callbackListener(view: View, item: HdListData, tag: String?, position: Int, data: Any?) {
                    }
                }
            }

            // Reached for null records too, so a failed load still reveals the content area.
            findViewById<LinearLayout>(R.id.ll_content).visibility = View.VISIBLE

            // pb_completed reads 100 in every handled state except JINZHAN, so only a JINZHAN
            // record gets past this check.
            findViewById<ProgressBar>(R.id.pb_completed).setOnDoubleClickListener {
                if (findViewById<ProgressBar>(R.id.pb_completed).progress == 100) {
                    return@setOnDoubleClickListener
                }

            }
        })

        // 事件总线，通知更新页面
        addDispose(RxBus.toObservable(UpdateHdXxEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Reloads with the id carried by the event, which is not compared with
                    // mDetailsId. Whatever comes back replaces the current record in mHdxxData.
                    viewModel.queryHdxx(it.id)
                }))

        // The first tick comes after 10 seconds, then one every 10 seconds. The subscriber runs on
        // an IO thread, so the view is redrawn with postInvalidate, which may be called off the
        // main thread. The disposable is tied to this activity so it ends with it.
        addDispose(Observable.interval(10, 10, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(Consumer {
                    // The strip is redrawn only when it reports that it needs a refresh.
                    if (findViewById<HorizontalSelectedView>(R.id.hsv_czzt).isNeedRefresh) {
                        findViewById<HorizontalSelectedView>(R.id.hsv_czzt).postInvalidate()
                    }
                }))
        // 清除当前警情选中
        RxBus.post(CurrentWarmId("-1"))
        // Starts the load. The result reaches the screen only through the observers registered
        // above.
        viewModel.queryHdxx(mDetailsId)
    }

    /**
     * Request code 0 comes from getFile. Other codes, including 887 from openGPS, have no branch
     * and are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            0 -> {
                // A null data intent means nothing was picked.
                if (data == null) {
                    return
                }
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The two lists are indexed together below, so a path at position i must
                        // belong to the uri at position i.
                        val uris = Matisse.obtainResult(data)
                        val result = Matisse.obtainPathResult(data)
                        result?.forEachIndexed { index, filePath ->
                            // MIME 类型为 video/* 时为视频
                            if (contentResolver.getType(uris[index])?.startsWith("video") == true) {
                                // The callback reports a state code. -1 hands over a disposable,
                                // so the view model can dispose of the compression with itself. 0
                                // means failure. 1 delivers the compressed path, which is uploaded
                                // with type 1.
                                FileUtils.videoFileCompress(filePath, this) { result, path, disposable ->
                                    when (result) {
                                        -1 -> {
                                            viewModel.add(disposable!!)
                                        }

                                        // 压缩失败
                                        0 -> {
                                            EasyToast.DEFAULT.show("压缩失败")
                                        }

                                        1 -> {
                                            val file = File(path)
                                            viewModel.uploadFile(mutableListOf(Pair(1, file)), mDetailsId, "")
                                        }
                                    }
                                }
                            } else {
                                // Type 0 marks an image in the upload pair, matching getFile's
                                // convention that type 1 means video. Each picked file is uploaded
                                // in its own call, so nine images make nine uploadFile requests.
                                FileUtils.imageFileCompress(filePath, this) { file, _ ->
                                    if (file != null) {
                                        viewModel.uploadFile(mutableListOf(Pair(0, file)), mDetailsId, "")
                                    } else {
                                        EasyToast.DEFAULT.show("压缩失败")
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        // Any result other than RESULT_OK, such as cancel, is ignored.
                        return
                    }
                }
            }
        }
    }


    companion object {

        /**
         * Sets the "id" extra that initData reads.
         */
        fun start(id: String, context: Context) {
            context.startActivity(Intent(context, MajoEventsDetailsActivity::class.java).putExtra("id", id))
        }

    }

    /**
     * The picker opens inside the block passed to checkPermissions. Type 1 allows a single video,
     * and any other type allows up to nine images. The result returns with request code 0 to
     * onActivityResult. Camera capture uses the authority packageName + ".fileProvider", which
     * must match the authority of the app's FileProvider.
     */
    private fun getFile(item: HdListData, type: Int) {
        checkPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            Matisse.from(this)
                    .choose(if (type == 1) MimeType.ofVideo() else MimeType.ofImage())
                    .countable(false)
                    .maxSelectable(if (type == 1) 1 else 9)
                    .captureStrategy(CaptureStrategy(true, packageName + ".fileProvider"))
                    .imageEngine(GlideImageEngine())
                    .showSingleMediaType(true)
                    .forResult(0)
        }
    }

    private fun updateCarStatus(item: HdListData, isZtfd: Boolean = false) {
    }

    /**
     * In XPopup's asConfirm, the first lambda is the confirm action, so 确认 opens the system
     * location settings with request code 887. The empty second lambda makes 取消 just close the
     * dialog, and the final false keeps the cancel button visible.
     */
    fun openGPS() {
        // 提醒开启定位
        XPopup.Builder(this).asConfirm("请开启定位", "为了正常使用地图定位，请开启定位权限？", "取消", "确认", {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivityForResult(intent, 887)
        }, {

        }, false).show()
    }

    /**
     * A missing coordinate becomes 0.0 before conversion. If the converted latitude or longitude
     * is exactly 0.0, WeatherHolder.x or WeatherHolder.y takes its place.
     */
    fun updateZqLocationXY(item: HdListData) {
        val desLatLng: LatLonPoint? = Converter.toGCJ02Point(
                item.gis_y?.toDouble() ?: 0.toDouble(),
                item.gis_x?.toDouble() ?: 0.toDouble()
        )
        if (desLatLng != null) {
            // 坐标为 0 时取默认位置
            val latitude = if (desLatLng.latitude == 0.0) WeatherHolder.x else desLatLng.latitude
            val longitude = if (desLatLng.longitude == 0.0) WeatherHolder.y else desLatLng.longitude
        }
    }

    /**
     * 点击处置状态时切换到报备记录页并滚动页面
     */
    private fun setSxhUIByJqzt(clickIndex: Int, flagIndex: Int) {
        // Only entries before flagIndex react, which are steps the record has already reached. A
        // click at or past flagIndex does nothing.
        if (clickIndex < flagIndex) {
            // A null data list or a missing entry gives an empty title, which ends the handling.
            val title = findViewById<HorizontalSelectedView>(R.id.hsv_czzt).data?.get(clickIndex) ?: ""
            if (title.isNotEmpty()) {
                // Index 1 is the 报备记录 tab, following the fragment order set up in initData.
                findViewById<SlidingTabLayout>(R.id.tabLayout_sliding).currentTab = 1
                if (title == "通知") {
                }

                val location = IntArray(2)
                findViewById<LinearLayout>(R.id.ll_more).getLocationOnScreen(location)
                val floatTabHeight = findViewById<RelativeLayout>(R.id.layout_base).height + Utils.dp2px(this, 6f)
                val location1 = IntArray(2)
                findViewById<StickyScrollView>(R.id.ssv_view)?.getLocationOnScreen(location1)
                // An absolute scroll to the height of layout_base plus 6dp, not a relative one.
                // For example, a 200px header on a density-3 screen scrolls to 200 + 18 = 218.
                findViewById<StickyScrollView>(R.id.ssv_view)?.scrollTo(0, floatTabHeight)
            }
        }
    }

    /**
     * Shows the loading popup with the watermark title, then captures the whole window on the main
     * thread. drawToBitmap throws if the root view has not been laid out yet. Only the bitmap is
     * handed to ShareHd on the IO dispatcher.
     */
    fun shareHd() {
        mLoading.setTitle("添加水印中")
        mLoading.show()
        val bitmap = window.decorView.rootView.drawToBitmap()

        lifecycleScope.launch(Dispatchers.IO) {
            ShareHd(this@MajoEventsDetailsActivity, bitmap)
        }
    }

    /**
     * Entry 0 opens the built-in navigation screen with the whole record as the "data" extra.
     * Entries 1 and 2 first convert the coordinates and then open the Amap or Baidu route link.
     */
    fun showMapSelect(item: HdListData) {
        XPopup.Builder(this).asBottomList("导航选择", arrayOf("内置地图", "高德地图", "百度地图")) { index: Int, text: String ->
            if (index == 0) {
                 startActivity(Intent(this, BikeNaviActivity::class.java).putExtra("data", item))
            } else {
                // For "zifu" records, the coordinates go through transformFromGCJToWGS first and
                // the result is then passed to toGCJ02Point. Other records go straight to
                // toGCJ02Point.
                val desLatLangPoint: LatLonPoint = if (item.item_1 == "zifu") {
                    val wgsUtils =
                            CoordinateTransformUtils()
                                    .transformFromGCJToWGS(
                                            item.gis_y!!.toDouble(),
                                            item.gis_x!!.toDouble()
                                    )
                    Converter.toGCJ02Point(
                            wgsUtils.latitude,
                            wgsUtils.longitude
                    )
                } else {
                    Converter.toGCJ02Point(
                            item.gis_y!!.toDouble(),
                            item.gis_x!!.toDouble()
                    )
                }

                // Index 1 builds an Amap route with dlat and dlon from the converted point and
                // uses XXDD as the destination name. If Amap is missing, a toast asks the user to
                // install it.
                if (index == 1) {
                    // 判断是否安装了高德地图
                    if (isInstallByRead("com.autonavi.minimap")) {
                        val amapIntent = Intent(Intent.ACTION_VIEW, Uri
                                .parse("amapuri://route/plan/?did=BGVIS2" + "&dlat=" + desLatLangPoint.latitude + "&dlon=" + desLatLangPoint.longitude
                                        + "&dname=" + item.XXDD + "&dev=0" + "&t=0&showType=1&sourceApplication=com.tencent.mobileqqi&hideRouteIcons=1"))
                        startActivity(amapIntent)
                    } else {
                        EasyToast.DEFAULT.show("请安装高德地图，并重新选择导航路线")
                    }
                } else {
                    // 百度地图
                    if (isInstallByRead("com.baidu.BaiduMap")) {
                        val intent = Intent()
                        intent.data = Uri.parse("baidumap://map/direction?destination=" + "lat:" + desLatLangPoint.latitude + "," + "lon:" + desLatLangPoint.longitude + "|name:" + item.XXDD + "&mode=bike&src=com.ui.hezhi" + "&coord_type=bd09ll")
                        startActivity(intent)
                    }
                }
            }
        }.show()

    }

    fun isInstallByRead(packageName: String): Boolean {
        // An app counts as installed when the package manager knows its package. This
        // check gates both the Amap route link and the Baidu route link.
        return try {
            // On Android 11 and later, the answer also depends on which packages the app's
            // manifest makes visible.
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Written by the scroll listener whenever the previous scroll position was not the top.
     */
    private var scrollYOffset = 0
    /**
     * Alternates between 1 and -1 on each page change while the tab strip is stuck. It starts at
     * 1, so the first nudge is -1.
     */
    private var currentOffset = 1

    /**
     * Joins every entry except "处置要点" as its name line followed by its content line. For example,
     * entries 安全/x and 处置要点/y give "安全\nx\n". An empty list, or one holding only 处置要点 entries,
     * gives an empty string and the same toast as a missing list. A null znnr is appended as the
     * text "null".
     */
    private fun showZysxDialog() {
        if (viewModel.mCzznData == null || viewModel.mCzznData.value == null) {
            EasyToast.DEFAULT.show("暂无注意事项信息")
            return
        }
        val stringBuilder = StringBuilder()
        viewModel.mCzznData.value?.forEach {
            if (it.mc != "处置要点") {
                stringBuilder.append(it.mc).append("\n")
                stringBuilder.append(it.znnr).append("\n")
            }
        }

        val data = stringBuilder.toString()
        if (data.isEmpty()) {
            EasyToast.DEFAULT.show("暂无注意事项信息")
            return
        }
        // The popup is capped at 80% of the screen height and 90% of the window width.
        // ScrollingMovementMethod lets long text scroll inside tv_content, and tv_start closes the
        // popup.
        XPopup.Builder(this)
                .maxHeight((XPopupUtils.getScreenHeight(this) * 0.8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(this) * 0.9f).toInt())
                .asCustom(object : CenterPopupView(this) {
                    override fun getImplLayoutId(): Int {
                        return R.layout.dialog_cztz
                    }

                    override fun onCreate() {
                        super.onCreate()
                        findViewById<TextView>(R.id.tv_content).apply {
                            movementMethod = ScrollingMovementMethod.getInstance()
                            text = data
                        }
                        findViewById<TextView>(R.id.tv_start).setOnClickListener {
                            dismiss()
                        }
                    }
                })
                .show()
    }

    /**
     * Touching outside does not close this dialog, so only its buttons can. The confirm listener
     * (the first lambda) passes false to callback, and the cancel listener passes true.
     */
    private fun showAjztfkDialog(id: String, tips: String, zt: String, callback: (Any?) -> Unit) {
        XPopup.Builder(this).dismissOnTouchOutside(false).asConfirm("请先完成【${tips}】状态的反馈", "是否立即进行反馈？", "否", "是", {
            callback(false)
        }, {
            callback(true)
        }, false).show()
    }
}
