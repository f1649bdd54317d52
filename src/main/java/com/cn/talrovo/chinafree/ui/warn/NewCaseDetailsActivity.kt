/*
 * Shows one disaster case and runs the actions taken on it. These include tabbed detail fragments,
 * map navigation, calling, WeChat image sharing, level promotion, vehicle status commands, media
 * uploads and feedback prompts. initData reads the "ids" extra into zqId, gets three view models,
 * starts their queries and registers observers and click handlers. Most handlers then read the
 * first record of viewModel.mCjXxData, so they only act once that LiveData holds data. The
 * FloatWindow overlay is hidden while this screen loads; its two buttons lead into updateCarStatus
 * and FeedbackActivity, and shlxFlag records which one was pressed. Background work (an RxBus
 * subscription, a ten-second timer, compression jobs) is handed to addDispose or viewModel.add.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.BuildConfig
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalViewModel
import com.cn.talrovo.chinafree.ui.warn.command.NewCommandActivity
import com.cn.talrovo.chinafree.ui.warn.fragment.DisasterDetailFragment
import com.cn.talrovo.chinafree.ui.warn.fragment.DisasterInfoReceviceFragment
import com.cn.talrovo.chinafree.ui.warn.fragment.DisasterSxhFragment
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.PoliceOperatePopupView
import com.cn.talrovo.chinafree.widget.RecordPopupWindow
import com.cn.talrovo.chinafree.widget.WarnLevelPopupView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.XPopupUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.SxhNr
import com.vincent.abcl.library_core.entity.ZZCar
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.CurrentWarmId
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import com.vincent.abcl.librarybase.utils.Utils
import com.yhao.floatwindow.FloatWindow
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_case_details_new.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewCaseDetailsActivity : CoreBaseActivity() {
    /**
     * Direction of the last one-pixel nudge made when a tab page is selected. It flips between 1
     * and -1, so repeated page changes move the scroll view back and forth instead of drifting in
     * one direction.
     */
    private var currentOffset = 1
    /**
     * Latest vertical scroll position of ssv_view, written by the scroll listener in initData only
     * when the previous position was not 0. It is internal, so other classes in the module can
     * read it.
     */
    internal var scrollYOffset = 0
    /**
     * Case id taken from the "ids" extra in initData. Every call to initData, including the one
     * from onNewIntent, overwrites it.
     */
    internal lateinit var zqId: String
    /**
     * Second tab's fragment, kept so setSxhUIByJqzt can ask it to scroll to a status; recreated on
     * every initData call.
     */
    private var sxhFragment: DisasterSxhFragment? = null
    /**
     * Which floating button started the current flow: 2 for the return button, 3 for the feedback
     * button, 0 before either is pressed. Nothing here resets it, so updateCarStatus and its popup
     * dismiss handler see whatever value was set last.
     */
    private var shlxFlag = 0
    internal lateinit var viewModel: CaseDetailsViewModel
    /**
     * One loading popup shared by the whole screen. initData shows it and the mRequestEnd observer
     * dismisses it; shareDisaster shows it under a different title and dismisses it after handing
     * the image to WeChat.
     */
    internal val mLoading: LoadingPopupView by lazy {
        XPopup.Builder(this).asLoading("正在请求中")
    }
    /**
     * Limits the automatic notice popup from the mCzznData observer to one showing. It is only
     * cleared after a non-empty ajztbh has been checked, so an observer call made before the
     * record arrives does not use it up.
     */
    private var isFirstZysx = true
    private lateinit var additionalViewModel: AdditionalViewModel
    private lateinit var examineApproveViewModel: ExamineApproveViewModel
    internal lateinit var api: IWXAPI
    /**
     * Views looked up inside the floating window's layout in initView. If a lookup finds nothing,
     * the field stays null and no click handler is attached for it.
     */
    internal var rlReturnTempTeam: RelativeLayout? = null
    internal var rlGiveAnEncore: RelativeLayout? = null
    internal var rlFloatWindow: RelativeLayout? = null
    internal var policeOperatePopupView: PoliceOperatePopupView? = null
    /**
     * Recording file paths; iv_sound_record plays only the first entry, appended to
     * IMSConfig.resourceCtiUrl.
     */
    val ctiList: MutableList<String> = ArrayList()


    companion object {
        // Opens the screen for a case. The id is stored under "ids", the key initData reads, and
        // index defaults to 0.
        fun start(id: String, context: Context, index: Int = 0) {
            context.startActivity(
                Intent(context, NewCaseDetailsActivity::class.java)
                    .putExtra("ids", id)
                    .putExtra("index", index)
            )
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_case_details_new
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // initData reads "ids" from intent, so the new intent must be stored first; otherwise a
        // reused instance would reload the previous case.
        this.intent = intent
        initData()
    }

    override fun initParam() {
        super.initParam()
        // Hides the overlay before the views are built; initData hides it again on every load.
        FloatWindow.get().hide()
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)

        title_toolbar.setNavigationOnClickListener { finish() }

        tv_notes.visibility = View.GONE
        // QYZNZH shows the command and plot entries and swaps which divider is visible. The same
        // flag later decides whether the third tab and the share menu entries exist.
        if (FunConfigConstant.QYZNZH) {
            tv_command.visibility = View.VISIBLE
            tv_plot.visibility = View.VISIBLE
            v_plot_feedback.visibility = View.VISIBLE
            v_feedback.visibility = View.GONE
        } else {
            tv_command.visibility = View.GONE
            tv_plot.visibility = View.GONE
            v_plot_feedback.visibility = View.GONE
            v_feedback.visibility = View.VISIBLE
        }

        // The message entry is hidden only when DCJT equals "DCJC"; any other value shows it.
        if (FunConfigConstant.DCJT == "DCJC") {
            tv_message.visibility = View.GONE
        } else {
            tv_message.visibility = View.VISIBLE
        }

        tv_correction.visibility = View.GONE

        tv_level.setOnClickListener {
            promoteLevel()
        }
        iv_promote_level.setOnClickListener {
            promoteLevel()
        }
        tv_more_option.setOnClickListener {
            //跳转至编辑页面
            if (!viewModel.mCjXxData.value.isNullOrEmpty()) {
                var isClose = false
                viewModel.mCjXxData.value?.forEach {
                    if (it.ajztbh == "0000") {
                        isClose = true
                    }
                }
                if (isClose) {
                    EasyToast.DEFAULT.show("当前灾情已关闭，不可编辑")
                    return@setOnClickListener
                }
                if (viewModel.mCjXxData.value!![0].bjlx == "1") {
                    EasyToast.DEFAULT.show("语音报警不可编辑")
                    return@setOnClickListener
                }
                startActivity(
                    Intent(this, AddNewCaseActivity::class.java)
                        .putExtra("id", viewModel.mCjXxData.value!![0].id)
                        .putExtra("edit", true)
                        .putExtra(
                            "zt",
                            if (isOALogin())
                                Constant.LocationType.AJZT_OA_RECEIVE.flag
                            else
                                Constant.LocationType.AJZT_RECEIVE.flag
                        )
                )
            }
        }



        // The overlay's content view is kept so updateCarStatus can make it visible again after
        // the vehicle popup closes.
        val floatWindow = FloatWindow.get()
        rlFloatWindow = floatWindow.view.findViewById(R.id.rl_content)
        //1.退回返程
        val rlReturnTempTeamFloat = FloatWindow.get()
        rlReturnTempTeam = rlReturnTempTeamFloat.view.findViewById(R.id.rl_return_temp_team)
        rlReturnTempTeam?.let {
            it.setOnClickListener {
                // Setting the flag before updateCarStatus lets the popup's dismiss handler re-show
                // the overlay. Passing true makes the state sent "3" and skips the refresh after
                // success. The [0] read assumes case data has loaded.
                shlxFlag = 2
                updateCarStatus(viewModel.mCjXxData.value!![0], true)
            }
        }

        //反馈图标
        val rlGarAnEncoreFloat = FloatWindow.get()
        rlGiveAnEncore = rlGarAnEncoreFloat.view.findViewById(R.id.rl_give_an_encore)
        rlGiveAnEncore?.let {
            it.setOnClickListener {
                // The feedback button sets flag 3 and opens FeedbackActivity for zqId, with the
                // group id built as "group|" plus zqId and the template and yjsm extras fixed.
                shlxFlag = 3
                //点击进入反馈页面
                startActivity(
                    Intent(this, FeedbackActivity::class.java)
                        .putExtra("id", zqId)
                        .putExtra("groupId", "group|$zqId")
                        .putExtra("templateName", "移交说明")
                        .putExtra("yjsm", "true")
                )
            }
        }
    }

    override fun initData() {
        // onNewIntent calls this again, so each observer, click listener, RxBus subscription and
        // timer below is registered once more per call.
        super.initData()
        FloatWindow.get().hide()
        mLoading.show()
        // The content is hidden while loading; this method itself never makes it visible again.
        ll_content.visibility = View.INVISIBLE
        val ids = intent.getStringExtra("ids") ?: ""
        zqId = ids
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        // ViewModelProvider returns the instance already held for this activity, so a reload
        // through onNewIntent reuses the existing view models and their LiveData.
        viewModel = ViewModelProvider(this)[CaseDetailsViewModel::class.java]
        examineApproveViewModel = ViewModelProvider(this)[ExamineApproveViewModel::class.java]
        additionalViewModel = ViewModelProvider(this)[AdditionalViewModel::class.java]

        additionalViewModel.mSzlx.observe(this, Observer {
        })

        additionalViewModel.getSzlx()

        // Starts the lookups. The case records are only requested once mZhCsList emits, so the
        // record observer and the handlers see data after that list has arrived.
        viewModel.getSxhCzLx()
        viewModel.getDeptRyxx()
        viewModel.queryDisasterSituation(zqId)
        viewModel.mRequestEnd.observe(this, {
            mLoading.dismiss()
        })

        viewModel.mZhCsList.observe(this, Observer {
            // Every emission of mZhCsList re-queries the case, using the ids captured in this
            // call.
            viewModel.queryZqxx(ids)
        })

        viewModel.mCzznData.observe(this, Observer {

            if (FunConfigConstant.SFXSZYSX) {
                // The notice popup opens by itself once, and only while the case state is at or
                // before AJZT_RELEASE. For example, ajztbh "0200" against a flag of "0300"
                // compares 200 <= 300 and shows it. The strings are compared as integers, so
                // leading zeros do not matter.
                if (isFirstZysx) {
                    val cjxxData = viewModel.mCjXxData.value?.get(0)
                    val ajztbh = cjxxData?.ajztbh ?: ""
                    if (!StringUtils.isEmpty(ajztbh)) {
                        if (Integer.parseInt(ajztbh) <= Integer.parseInt(Constant.LocationType.AJZT_RELEASE.flag)) {
                            showZysxDialog()
                        }
                        isFirstZysx = false
                    }
                }
            }
        })

        // Record changes are handled by NewCaseDetailsActivityInitDataObserver, which receives
        // this activity twice (its constructor takes two arguments).
        viewModel.mCjXxData.observe(this, NewCaseDetailsActivityInitDataObserver<CJXXData>(this, this))

        tv_nav.setOnClickListener {
            if (viewModel.mCjXxData.value.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("警情信息为空！")
            } else {
                // Navigation opens the built-in map at the record's point from getLocalPoint,
                // using sfddh and sfdz with empty-string fallbacks.
                val cjxxData = viewModel.mCjXxData.value?.get(0)
                cjxxData?.let {
                    PoiHelper.showMapPoint(
                        this,
                        it.sfddh ?: "",
                        NavHelper.gaodeNavParam(
                            true,
                            getLocalPoint(cjxxData),
                            it.sfdz ?: ""
                        ),
                        centerPoint = getLocalPoint(cjxxData),
                        customImg = true,
                    )
                }
            }
        }


        //报警电话
        tv_mobile.setOnClickListener {
            if (viewModel.mCjXxData.value.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("警情数据为空")
            } else {
                // Dials the first record's bjdh; an empty string is passed when it is null.
                DialogUtil.call(
                    viewModel.mCjXxData.value?.get(0)?.bjdh ?: "",
                    this,
                    R.style.ActionSheetDialogStyle
                )
            }
        }
        // Same extra as ids above; both fragments are keyed by it.
        val id = intent.getStringExtra("ids") ?: ""
        val listFragment: MutableList<Fragment> = ArrayList()
        val detailInfoFragment = DisasterDetailFragment.newInstance("policeId", id)
        sxhFragment = DisasterSxhFragment.newInstance("policeId", id)
        //当使用融合版本时，显示接收记录
        listFragment.add(detailInfoFragment)
        listFragment.add(sxhFragment!!)
        if (FunConfigConstant.QYZNZH) {
            listFragment.add(DisasterInfoReceviceFragment.newInstance(id))
        } else {
            ll_more.visibility = View.GONE
        }
        // getTabTitles picks its title array by the same QYZNZH flag, so the titles follow the
        // page count chosen above.
        TabLayoutManager.getInstance().setSlidingTabData(
            this,
            tabLayout_sliding,
            vp_content,
            getTabTitles(), listFragment
        )

        vp_content.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The nudge happens only while a header is stuck. For example, the first selection
                // scrolls by -1, the next by +1, so the view returns to where it started.
                if (ssv_view.currentlyStickingView != null) {
                    currentOffset = if (currentOffset == 1) {
                        -1
                    } else {
                        1
                    }
                    ssv_view.smoothScrollBy(0, currentOffset)
                }
            }

        })
        //滚动监听
        ssv_view.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (!oldScrollY.equals(other = 0)) scrollYOffset = scrollY
        }


        // The menu is rebuilt on each click from the current first record, which may be null. Item
        // ids decide the action in the listener below.
        ll_more.setOnClickListener {
            val cjxxData = viewModel.mCjXxData.value?.get(0)
            PopupMenu(this, ll_more, Gravity.END).also { popupMenu ->
                val menu = popupMenu.menu
                try {
                    // Uses reflection to reach a MenuPopupHelper and force icons to show. Any
                    // exception is printed, and the menu is still shown.
                    val field = menu.javaClass.getDeclaredField("mPopup")
                    field.isAccessible = true
                    val mHelper = field.get(menu) as MenuPopupHelper
                    mHelper.setForceShowIcon(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // MOREOPTIONS picks one of two item sets. Items 60, 90, 120, 130/140 and 150 exist
                // only in the first set, and item 25 only in the second.
                if (FunConfigConstant.MOREOPTIONS) {
                    menu.add(0, 50, 0, "视频").let {
                        it.icon = ContextCompat.getDrawable(this, R.drawable.ic_ct_more_video)
                        // Enabled only when ajlx contains "gaohui_"; a null record or ajlx leaves
                        // it disabled.
                        it.isEnabled = cjxxData?.ajlx?.contains("gaohui_") == true
                    }
                    menu.add(0, 60, 0, "全部上传")
                    if (cjxxData?.bjlx == "1") {
                        menu.add(0, 70, 0, "人工受警")
                    }

                    if (FunConfigConstant.JOINREPORTONOFF) {
                        // Item 140 replaces 130 only when the state is AJZT_CYJQ and sfysjbd is
                        // "1".
                        if (cjxxData?.ajztbh == Constant.LocationType.AJZT_CYJQ.flag && cjxxData.sfysjbd == "1") {
                            menu.add(0, 140, 0, "处理动态")
                        } else {
                            menu.add(0, 130, 0, "部分受警")
                        }
                    }
                    if (FunConfigConstant.QYZNZH) {
                        if (BuildConfig.IS_XMBA) {
                            menu.add(0, 150, 0, "视频分享")
                        } else {
                            //增加视频分享和语音分享
                            menu.add(0, 80, 0, "视频分享")
                            menu.add(0, 85, 0, "语音分享")
                            menu.add(0, 90, 0, "叫应")
                        }
                    }

                    menu.add(0, 120, 0, "矫正")
                }  else {
                    menu.add(0, 25, 0, "分享").let {
                        it.icon = ContextCompat.getDrawable(this, R.drawable.ic_logo_collap)
                    }
                    menu.add(0, 50, 0, "视频").let {
                        it.icon = ContextCompat.getDrawable(this, R.drawable.ic_ct_more_video)
                        it.isEnabled = cjxxData?.ajlx?.contains("gaohui_") == true
                    }
                    if (cjxxData?.bjlx == "1") {
                        menu.add(0, 70, 0, "受警")
                    }

                    if (FunConfigConstant.QYZNZH) {
                        menu.add(0, 80, 0, "视频分享")
                        menu.add(0, 85, 0, "语音分享")
                    }
                }

                popupMenu.setOnMenuItemClickListener {
                    // The listener returns true for every item, so the value of each branch is
                    // discarded.
                    when (it?.itemId) {
                        25 -> {
                            shareDisaster()
                        }
                        50 -> {
                            // "gaohui_man_poll" is refused, and so is an empty bjdh; otherwise
                            // SipManager opens a video dialog for that number.
                            if (cjxxData?.ajlx == "gaohui_man_poll") {
                                EasyToast.DEFAULT.show("当前灾情不支持查看视频")
                            } else {
                                if (cjxxData?.bjdh.isNullOrEmpty()) {
                                    EasyToast.DEFAULT.show("当前电话为空")
                                } else {
                                    SipManager.showVideoDialog(cjxxData!!.bjdh, this)
                                }
                            }

                        }
                        60 -> {
                            // Asks for storage first, then storage and camera together, and
                            // getFile checks both once more. A null record shows the permission
                            // toast.
                            checkPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                if (it && cjxxData != null) {
                                    checkPermissions(
                                        arrayOf(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.CAMERA
                                        )
                                    ) {
                                        if (it) {
                                            getFile(cjxxData, 0)
                                        } else {
                                            EasyToast.DEFAULT.show("未获取相关权限")
                                        }
                                    }
                                } else {
                                    EasyToast.DEFAULT.show("未获取相关权限")
                                }
                            }

                            true
                        }
                        70 -> {
                            // The entered text goes to postProcessor as zqclyj, together with the
                            // record id and the record itself.
                            XPopup.Builder(this).asInputConfirm(
                                "受理", "请输入受理要点",
                                "注意隐私数据"
                            ) { text ->
                                val param = HashMap<String, Any>()
                                param["id"] = cjxxData!!.id
                                param["zqclyj"] = text
                                viewModel.postProcessor(param, cjxxData)
                            }.show()
                        }
                        // Items 80, 85 and 150 open the same member picker and differ only in
                        // videoShare: "1", "2" and "3".
                        80 -> {
                            startActivity(
                                Intent(
                                    this,
                                    VideoMemberSelectActivity::class.java
                                ).putExtra("id", zqId).putExtra("videoShare", "1")
                            )

                        }
                        85 -> {
                            startActivity(
                                Intent(
                                    this,
                                    VideoMemberSelectActivity::class.java
                                ).putExtra("id", zqId).putExtra("videoShare", "2")
                            )
                        }
                        90 -> {
                            // BSWKSD chooses which join screen gets the record as "zqxx".
                            if (FunConfigConstant.BSWKSD) {
                                startActivity(Intent(this, JoinWithUserAgentActivity::class.java).putExtra("zqxx", cjxxData))
                            } else {
                                startActivity(Intent(this, NewJoinWithUserActivity::class.java).putExtra("zqxx", cjxxData))
                            }

                        }
                        120 -> {
                            // The correction screen receives the first record serialised by Gson
                            // as "parentJson".
                            if (viewModel.mCjXxData.value?.isNotEmpty() == true) {
                                startActivity(
                                    Intent(
                                        this@NewCaseDetailsActivity,
                                        CorrectCommonActivity::class.java
                                    )
                                        .putExtra("parentJson", Gson().toJson(viewModel.mCjXxData.value?.get(0)))
                                )
                            } else {
                                EasyToast.DEFAULT.show("当前灾情数据为空")
                            }
                        }
                        130 -> {
                            // A null record or null ajlx gives null, which is not equal to false,
                            // so those cases get the refusal toast like "_back" types.
                            if (cjxxData?.ajlx?.contains("_back") == false) {
                                // Without sfddh, the location-settings prompt is shown instead of
                                // the location screen.
                                if (cjxxData?.sfddh.isNullOrEmpty()) {
                                    openGPS()
                                } else {
                                    startActivity(
                                        Intent(this, LocationCaseActivity::class.java)
                                            .putExtra("ajlxmc", cjxxData?.ajlxmc)
                                            .putExtra("ajlxValue", cjxxData?.ajlx)
                                            .putExtra("cfZqxxId", zqId)
                                            .putExtra("address", cjxxData?.sfdz)
                                            .putExtra("index", 2)
                                            .putExtra("bjdh", cjxxData?.bjdhlxfs)
                                            .putExtra("bjryId", cjxxData?.bjryBaId)
                                            .putExtra(
                                                "point", LatLng(
                                                    cjxxData?.gis_y?.toDoubleOrNull() ?: 0.0,
                                                    cjxxData?.gis_x?.toDoubleOrNull() ?: 0.0
                                                )
                                            )
                                    )
                                }
                            } else {
                                EasyToast.DEFAULT.show("当前灾情不支持部分受警")
                            }
                        }
                        140 -> {
                            startActivity(Intent(this, ProcessRoadEventActivity::class.java).putExtra("casedata", Gson().toJson(cjxxData)))
                        }
                        150 -> {
                            startActivity(
                                Intent(
                                    this,
                                    VideoMemberSelectActivity::class.java
                                ).putExtra("id", zqId).putExtra("videoShare", "3")
                            )
                        }
                    }
                    true
                }
                popupMenu.show()
            }

        }

        tv_zysx.setOnClickListener {
            showZysxDialog()
        }

        tv_czyd.setOnClickListener {
            if (viewModel.mCjXxData.value.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("警情数据解析错误！")
                return@setOnClickListener
            }
            startActivity(
                Intent(this, ProcessGuideActivity::class.java)
                    .putExtra("id", viewModel.mCjXxData.value?.get(0)?.id)
            )
        }

        tv_command.setOnClickListener {
            if (viewModel.mCjXxData.value != null && !viewModel.mCjXxDetailData.value.isNullOrEmpty()) {
                // This reads mCjXxDetailData, so the check above also requires it to hold a record.
                val cjxxData = viewModel.mCjXxDetailData.value!![0]
                val gisX = cjxxData.gis_x
                val gisY = cjxxData.gis_y
                var local: LatLonPoint?
                if (gisX.isNullOrEmpty() || gisY.isNullOrEmpty()) {
                    local = LatLonPoint(0.0, 0.0)
                } else {
                    local = Converter.toGCJ02Point(gisY.toDouble(), gisX.toDouble())
                }


                startActivity(
                    Intent(this, NewCommandActivity::class.java)
                        .putExtra("id", cjxxData.id)
                        .putExtra("ajlx", cjxxData.ajlx)
                        .putExtra("local", local)
                )
            } else {
                EasyToast.DEFAULT.show("警情数据解析错误")
            }

        }

        tv_around.setOnClickListener {
            // Only null is checked here; the [0] read expects at least one record.
            if (viewModel.mCjXxData.value != null) {
                startActivity(
                    Intent(this, SearchNearbyActivity::class.java)
                        .putExtra("cjxxData", viewModel.mCjXxData.value!![0])
                )
            } else {
                EasyToast.DEFAULT.show("警情数据解析错误")
            }
        }

        tvFeedback.setOnClickListener(CaseDetailsActionClickListener(this))

        iv_sound_record.setOnClickListener {
            // The URL is resourceCtiUrl plus "/" plus the first path; the popup title is that
            // path's file name.
            val callUrl = "${IMSConfig.resourceCtiUrl}/"
            if (ctiList.isNotEmpty()) {
                val popupWindow =
                    RecordPopupWindow(this, true).apply {
                        initData(
                            mutableListOf(
                                RecordData(
                                    File(ctiList.first()).name ?: "未命名文件",
                                    "", "", callUrl + ctiList.first()
                                )
                            ),
                            0
                        )
                    }
                XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(popupWindow)
                    .show()
            } else {
                EasyToast.DEFAULT.show("无录音数据")
            }

        }

        tv_plot.setOnClickListener(CaseDetailsLocationClickListener(this))
        hsv_czzt.setOnRollingListener(CaseDetailsStatusSelectedListener(this))

        // When another screen posts UpdateZqXxEvent for a loaded record's id, the case is queried
        // again. With duplicate ids in the list, the query runs once per match.
        val addDispose = RxBus.toObservable(UpdateZqXxEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val value = viewModel.mCjXxData.value
                if (value != null) {
                    for (cjxxData in value) {
                        if (it.zqId == cjxxData.id) {
                            viewModel.queryZqxx(it.zqId)
                        }
                    }
                }
            }
        addDispose(addDispose)
        // Every ten seconds, starting after the first ten, the status strip is redrawn if it
        // reports isNeedRefresh. postInvalidate is used because the check runs on an IO thread.
        val disposable = Observable.interval(10, 10, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .subscribe {
                if (hsv_czzt?.isNeedRefresh == true) {
                    hsv_czzt.postInvalidate()
                }
            }
        viewModel.add(disposable)
        // Announces zqId as the current case to RxBus subscribers each time initData runs.
        RxBus.post(CurrentWarmId(zqId))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 0 returns media-picker results, and request 1 returns a single photo or video
        // path keyed by result code 100 or 101. Other requests and missing data are ignored.
        if (requestCode == 0) {
            data ?: return
            if (resultCode == Activity.RESULT_OK) {
                val selectList = data.getParcelableArrayListExtra<Media>("select_result")
                selectList?.forEach { media ->
                    if (media.mediaType == 3) {
                        FileUtils.videoFileCompress(media.path, this) { state, path, disposable ->
                            when (state) {
                                // The video compressor reports 0 for failure, 1 with the finished
                                // path, and -1 with a disposable that is handed to the view model.
                                0 -> {
                                    EasyToast.DEFAULT.show("压缩失败")
                                }
                                1 -> {
                                    val videoFile = File(path)
                                    viewModel.uploadFile(
                                        mutableListOf(Pair(1, videoFile)),
                                        zqId, ""
                                    )
                                }
                                -1 -> {
                                    viewModel.add(disposable!!)
                                }
                            }
                        }

                    } else {
                        // Each image is compressed separately and uploaded on its own. A null file
                        // ends in a toast, with no upload.
                        FileUtils.imageFileCompress(media.path, this) { file, _ ->
                            if (file != null) {
                                viewModel.uploadFile(
                                    mutableListOf(Pair(0, file)),
                                    zqId, ""
                                )
                            } else {
                                EasyToast.DEFAULT.show("压缩失败")
                            }
                        }
                    }

                }
            }

        } else if (requestCode == 1) {
            if (data == null) {
                return
            }
            when (resultCode) {
                100 -> {
                    data.getStringExtra("PhotoPath")?.let {
                        FileUtils.imageFileCompress(it, this) { file, _ ->
                            if (file != null) {
                                viewModel.uploadFile(
                                    mutableListOf(Pair(0, file)),
                                    zqId, ""
                                )
                            } else {
                                EasyToast.DEFAULT.show("压缩失败")
                            }
                        }
                    }
                }
                101 -> {
                    data.getStringExtra("VideoPath")?.let {
                        FileUtils.videoFileCompress(it, this) { state, path, disposable ->
                            when (state) {
                                0 -> EasyToast.DEFAULT.show("压缩失败")
                                1 -> {
                                    val videoFile = File(path)
                                    viewModel.uploadFile(
                                        mutableListOf(Pair(1, videoFile)),
                                        zqId, ""
                                    )
                                }
                                -1 -> {
                                    viewModel.add(disposable!!)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    fun getTabTitles(): List<String> {
        // The title array is chosen by QYZNZH, the same flag that decides whether the third
        // fragment is added in initData.
        val arrayTitles = if (FunConfigConstant.QYZNZH) {
            resources.getStringArray(R.array.arrays_case_list_array)
        } else {
            resources.getStringArray(R.array.arrays_case_list_array_2)
        }
        return arrayTitles.toList()
    }

    /**
     * Type 0 picks images and uploads them as returned. Any other type compresses the chosen file
     * and uploads it tagged 0 or 1 by isImage. Uploads go to item.id, not zqId.
     */
    private fun getFile(item: CJXXData, type: Int) {
        checkPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        ) { granted: Boolean ->
            if (granted) {
                if (type == 0) {
                    ChooseFileUtils.getSelectImageFiles(
                        this,
                        photoAdapterArrayList = ArrayList()
                    ) {
                        viewModel.uploadFile(it, item.id, "")
                    }
                } else {
                    ChooseFileUtils.getCompressAndVideoFile(
                        this,
                        videoAdapterArrayList = ArrayList(),
                        onFileCompress = { path, isImage ->
                            if (isImage) {
                                viewModel.uploadFile(
                                    mutableListOf(Pair(0, File(path))),
                                    item.id, ""
                                )
                            } else {
                                viewModel.uploadFile(
                                    mutableListOf(Pair(1, File(path))),
                                    item.id, ""
                                )
                            }
                        }) { state, path, disposable ->
                        if (state == 0) {
                            EasyToast.DEFAULT.show("压缩失败")
                        } else if (state == 1) {
                            viewModel.add(disposable!!)
                        }
                    }
                }
            } else {
                EasyToast.DEFAULT.show("未获取相关权限")
            }
        }
    }

    fun updateCarStatus(item: CJXXData, isZtfd: Boolean = false) {
        // Refuses when no vehicles were dispatched, or when none belongs to the user's dept_id,
        // before anything else is done.
        if (item.clxx.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("当前警情暂无派出车辆")
            return
        } else {
            var isHaveDept = false
            item.clxx?.forEach {
                if (it.dept_id == viewModel.userEntity.dept_id) {
                    isHaveDept = true
                }
            }
            if (!isHaveDept) {
                EasyToast.DEFAULT.show("当前警情未调派本单位车辆，不可操作车辆状态")
                return
            }
        }


        // Keeps own-department vehicles that have not returned and have a plate. For example, of
        // three own cars with states return/active/active, where one active car lacks cphm, only
        // one is left.
        val list = item.clxx!!.map {
            ZZCar(
                it.clid ?: "", "", it.clmc ?: "", it.clzzzt ?: "",
                it.cphm ?: "", it.cf_cjxx_id ?: "", true, it.dept_id ?: ""
            )
        }.filter {
            it.clzzzt != Constant.LocationType.CAR_RETURN_TEAM.flag
                    && it.dept_id == viewModel.userEntity.dept_id
        }.filter {
            //对于无牌号的车辆 在选择页面不显示
            !it.cphm.isNullOrEmpty()
        }.toMutableList()

        //先处理本单位车辆
        if (list.isNotEmpty()) {
            val personNames = ArrayList<String>()
            viewModel.mPersonData.value?.forEach {
                it.xm?.let {
                    personNames.add(it)
                }
            }
            policeOperatePopupView = PoliceOperatePopupView(
                this,
                list,
                personNames.toTypedArray()
            ) { carIndex, policeStr, zxbh, carJsonArray ->
                // "-1": the popup was closed, nothing to send
                if ("-1" == carIndex) return@PoliceOperatePopupView
                // The single state sent is "3" for the overlay's return flow and "1" otherwise.
                val stateList = ArrayList<String>()
                if (isZtfd) {
                    stateList.add("3")
                } else {
                    stateList.add("1")
                }
                val param = hashMapOf<String, Any>()
                param["cars"] = carJsonArray.toString()
                param["stateList"] = stateList
                param["indexes"] = carIndex
                param["cjId"] = item.id
                param["zxbh"] = zxbh

                // On code 0, the server message is shown. Outside the return flow, the staff list
                // and the case are reloaded so the new vehicle states appear.
                viewModel.updateStatus(carIndex, stateList, policeStr, param).observe(this, Observer {
                    if (it.code == 0) {
                        EasyToast.DEFAULT.show(it.msg)
                        if (!isZtfd) {
                            viewModel.getDeptRyxx()
                            viewModel.queryZqxx(item.id)
                        }
                    } else {
                        EasyToast.DEFAULT.show("车辆指令下达失败")
                    }
                })
            }
            // With TSXQBZ, the overlay is hidden while the popup is open and shown again when it
            // closes, but only in flows started from the overlay (flag 2 or 3).
            if (FunConfigConstant.TSXQBZ) {
                policeOperatePopupView?.dismissWith {
                    if (shlxFlag == 2 || shlxFlag == 3) {
                        rlFloatWindow?.visibility = View.VISIBLE
                        FloatWindow.get().show()
                    }
                }

                if (shlxFlag == 2 || shlxFlag == 3) {
                    FloatWindow.get().hide()
                }
            }
            // The popup is limited to 80% of screen height and 90% of window width.
            XPopup.Builder(this)
                .maxHeight((XPopupUtils.getScreenHeight(this) * 0.8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(this) * 0.9f).toInt())
                .asCustom(policeOperatePopupView)
                .show()
        } else {
            //再处理其他单位车辆和未调派车辆
            val list = item.clxx!!.map {
                ZZCar(
                    it.clid ?: "", "", it.clmc ?: "", it.clzzzt ?: "",
                    it.cphm ?: "", it.cf_cjxx_id ?: "", true, it.dept_id ?: ""
                )
            }.filter {
                it.clzzzt != Constant.LocationType.CAR_RETURN_TEAM.flag
                        && it.dept_id != viewModel.userEntity.dept_id
            }

            // The list of other departments' vehicles is shown only when the case's dept_id1 is
            // the user's department. Other users just get a notice that their own vehicles have
            // returned.
            if (item.dept_id1 == viewModel.userEntity.dept_id) {
                val sb = StringBuilder()
                sb.append("其他单位未返队车辆：")
                list.forEach {
                    sb.append(it.clmc)
                        .append(it.cphm)
                        .append("")
                }
                if (list.isEmpty()) {
                    if (item.clxx.isNullOrEmpty()){
                        EasyToast.DEFAULT.show("当前警情暂未派出任何车辆")
                    }else{
                        EasyToast.DEFAULT.show("当前警情派出的所有车辆均已返队")
                    }

                } else {
                    EasyToast.DEFAULT.show(sb.toString())
                }
            } else {
                if (item.clxx.isNullOrEmpty()){
                    EasyToast.DEFAULT.show("当前警情暂未派出任何车辆")
                }else{
                    EasyToast.DEFAULT.show("当前警情派出的本单位车辆均已返队")
                }
            }
        }

    }

    /**
     * Confirming opens the system location settings with request code 887. Cancelling does
     * nothing, and the last argument makes it a two-button dialog.
     */
    internal fun openGPS() {
        XPopup.Builder(this)
            .asConfirm(
                "请开启定位", "为了正常使用地图定位，请开启定位权限？",
                "取消", "确认", OnConfirmListener {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(intent, 887)
                }, {
                }, false
            )
            .show()
    }

    internal fun updateZqLocationXY(item: CJXXData) {
        // Converts gis_y/gis_x with Converter.toGCJ02Point, treating null as 0.0. A zero latitude
        // or longitude is replaced by WeatherHolder.x or y before LocationCaseActivity opens at
        // index 0.
        val latLng = Converter
            .toGCJ02Point(
                item.gis_y?.toDouble() ?: 0.0,
                item.gis_x?.toDouble() ?: 0.0
            )
        latLng?.let {
            startActivity(
                Intent(this, LocationCaseActivity::class.java)
                    .putExtra(
                        "point",
                        LatLng(
                            if (it.latitude == 0.0) WeatherHolder.x else it.latitude,
                            if (it.longitude == 0.0) WeatherHolder.y else it.longitude
                        )
                    )
                    .putExtra("address", item.sfdz)
                    .putExtra("ajlxValue", item.ajlx)
                    .putExtra("cfZqxxId", item.id)
                    .putExtra("index", 0)
            )
        }
    }

    private fun promoteLevel() {
        // Works only on the first record. Both a missing record and an empty ajdjbh end in a
        // toast, with no popup.
        val cjxxData = viewModel.mCjXxData.value?.get(0)
        cjxxData?.let { item ->
            val ajDjStr = item.ajdjbh

            if (ajDjStr.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("当前灾情等级不明，不支持提升")
                return
            }
            val currentLevel = ajDjStr.toString()
            val levelSelect = ArrayList<String>()
            val levelNameSelect = ArrayList<String>()

            // Offers every level above the current one up to 5. For example, "3" gives choices 4
            // and 5 with names from Constant.ZQDJ, while "5" gives none and the highest-level
            // toast.
            for (i in currentLevel.toInt() + 1 until 6) {
                levelSelect.add(i.toString())
                levelNameSelect.add(Constant.ZQDJ[i.toString()] ?: "")
            }
            if (levelSelect.size == 0) {
                EasyToast.DEFAULT.show("当前灾情等级已是最高，不支持再提升")
            } else {
                XPopup.Builder(this)
                    .maxHeight((XPopupUtils.getScreenHeight(this) * 0.8f).toInt())
                    .maxWidth((XPopupUtils.getWindowWidth(this) * 0.9f).toInt())
                    .asCustom(
                        WarnLevelPopupView(
                            this,
                            "${item.ajlxmc}",
                            tv_level.text.toString(),
                            levelSelect.toTypedArray(),
                            levelNameSelect.toTypedArray()
                        ) { level, sqly ->
                            val cjxxData = viewModel.mCjXxData.value?.get(0)
                            cjxxData?.let { item ->
                                val param = HashMap<String, Any>()
                                param["zqid"] = item.id
                                val sxxxParam = HashMap<String, Any>()
                                sxxxParam["ajdjbh"] = level
                                sxxxParam["sqqajdjbh"] = currentLevel
                                sxxxParam["ajlx"] = item.ajlx
                                sxxxParam["ajlxmc"] = item.ajlxmc
                                param["sqly"] = sqly
                                param["sxxx"] = sxxxParam

                                // The request is marked with TYPE_ZQDJSJ and carries the new and
                                // previous level inside sxxx; the result callback does nothing
                                // here.
                                param["splx"] = Constant.ExamineApprove.TYPE_ZQDJSJ.key
                                examineApproveViewModel.promoteDisasterLevel(param) {
                                }
                            } ?: EasyToast.DEFAULT.show("警情数据解析错误")

                        }
                    ).show()

            }

        } ?: EasyToast.DEFAULT.show("警情数据解析错误")
    }

    internal fun setSxhUIByJqzt(clickIndex: Int, flagIndex: Int) {
        // Acts only when the tapped status index is before flagIndex; later or equal indexes are
        // ignored, as are empty status names.
        if (clickIndex < flagIndex) {
            val statusName: String = hsv_czzt.data?.get(clickIndex) ?: ""
            if (statusName.isNotEmpty()) {
                //根据滚动的item（灾情状态）来进行页面的跳转
                tabLayout_sliding.setCurrentTab(1)
                // Status "通知" is looked up under "调度" in the second tab; every other name passes
                // through unchanged.
                val ztmc = if ("通知" == statusName) "调度" else statusName
                val arrayMore = IntArray(2)
                ll_more.getLocationOnScreen(arrayMore)
                // Scrolls the page down by the header height plus 6dp, then lets the fragment
                // scroll to the matching status.
                val height = layout_base.height + Utils.dp2px(this, 6f)
                val arrayStick = IntArray(2)
                ssv_view?.getLocationOnScreen(arrayStick)
                ssv_view?.scrollTo(0, height)
                sxhFragment?.setSxhScrollByZt(ztmc)
            }
        }
    }

    internal fun shareDisaster() {
        // getOrNull(0) makes an empty list behave like missing data and show a toast.
        val cjxxData = viewModel.mCjXxData.value?.getOrNull(0)
        if (cjxxData == null) {
            EasyToast.DEFAULT.show("警情信息为空！")
            return
        }
        mLoading.setTitle("添加水印中")
        mLoading.show()
        val window: Window? = window
        // The window is captured on the main thread before the coroutine starts, so the IO work
        // only handles the bitmap.
        val rootView = window?.decorView!!.rootView
        val bitmap = rootView!!.drawToBitmap()
        lifecycleScope.launch(Dispatchers.IO) {
            // The GPS line combines WeatherHolder's x and y with the case's gis_y and gis_x, and a
            // gis_y of "0" is replaced by WeatherHolder.x.
            val gps =
                WeatherHolder.x.toString() + "," + WeatherHolder.y.toString() + "; " + if (cjxxData.gis_y == "0") {
                    WeatherHolder.x
                } else {
                    cjxxData.gis_y
                }.toString() + "," + cjxxData.gis_x
            val infoList: MutableList<String?> = mutableListOf(
                cjxxData.sfdz,
                "GPS:$gps",
                "报警人:${cjxxData.bjry ?: ""},${cjxxData.bjdh ?: ""}",
                "接警员：${CurrentAjInfo.LOGINNAME},预计出动时间:2021-10-02 20:20:20",
                "拍摄时间:${cjxxData.bjsj}",
                null,
                null
            )
            // The watermark gets a capture time from the current Calendar plus the info lines; the
            // last two entries are null.
            ImageWatermarkUtil.addWaterMarkAll(
                this@NewCaseDetailsActivity,
                bitmap,
                "拍摄于:${DateUtil.calendarToTZDate2(Calendar.getInstance())}",
                infoList
            ) {
                // The PNG is saved under the app's data directory from the IO side. Then the code
                // switches to Main to share it through api and close the loader.
                val fileUrl = ImageWatermarkUtil.saveBitmapToPngFile(it, "/data/data/${packageName}")
                lifecycleScope.launch(Dispatchers.Main) {
                    WechatUtilNew.shareImgToWxFriend(
                        api,
                        fileUrl,
                        WechatUtilNew.THUMB_SIZE,
                        "sssjtpfx.jpg"
                    )
                    mLoading.dismiss()
                }
            }
        }

    }

    internal fun showMapSelect(item: CJXXData) {
        XPopup.Builder(this)
            .asBottomList(
                "导航选择",
                arrayOf("内置地图", "高德地图", "百度地图"),
                OnSelectListener { position, text ->
                    item?.let {
                        // Option 0 uses the built-in map with BLD09-converted coordinates and the
                        // current position as start. Options 1 and 2 hand getLocalPoint to the
                        // Gaode and Baidu apps.
                        when (position) {
                            0 -> {
                                PoiHelper.showMapPoint(
                                    this,
                                    it.sfddh ?: "",
                                    NavHelper.gaodeNavParam(
                                        true,
                                        Converter.toBLD09Point(
                                            it.gis_y?.toDouble() ?: 0.0,
                                            it.gis_x?.toDouble() ?: 0.0
                                        ),
                                        it.sfdz ?: ""
                                    ),
                                    centerPoint = Converter.toBLD09Point(
                                        it.gis_y?.toDouble() ?: 0.0,
                                        it.gis_x?.toDouble() ?: 0.0
                                    ),
                                    customImg = true,
                                    startPoint = getCurrentPoint()
                                )
                            }
                            1 -> {
                                PoiHelper.gotoGaodeMap(
                                    this,
                                    NavHelper.gaodeNavParam(
                                        true,
                                        getLocalPoint(it),
                                        it.sfdz ?: ""
                                    ),
                                    centerPoint = getLocalPoint(it),
                                    customImg = false,
                                )
                            }
                            2 -> {
                                PoiHelper.gotoBaiduMap(
                                    this,
                                    NavHelper.baiduNavParam(
                                        true,
                                        getLocalPoint(it),
                                        it.sfdz ?: ""
                                    ),
                                    centerPoint = getLocalPoint(it),
                                    customImg = false,
                                )
                            }
                        }
                    }
                }).show()
    }

    private fun showZysxDialog() {
        val sb = StringBuilder()
        // With SFYXXXJQXXZYSX, the record's zysx is used when present, and otherwise the guide
        // entries. Without it, the guide entries come first, and zysx is used only when mCzznData
        // is null.
        if (FunConfigConstant.SFYXXXJQXXZYSX) {
            val item = viewModel.mCjXxData.value?.get(0)
            if (item?.zysx.isNullOrEmpty()) {
                viewModel.mCzznData.value?.let {
                    it.forEach {
                        // Every guide entry except the one named "处置要点" adds its name line and its
                        // content line. For example, two entries with one excluded give two lines.
                        if (it.mc != "处置要点") {
                            sb.append(it.mc)
                            sb.appendLine()
                            sb.append(it.znnr)
                            sb.appendLine()
                        }
                    }
                }
            } else {
                sb.append(item?.zysx)
                sb.appendLine()
            }
        } else {
            viewModel.mCzznData.value?.let {
                it.forEach {
                    if (it.mc != "处置要点") {
                        sb.append(it.mc)
                        sb.appendLine()
                        sb.append(it.znnr)
                        sb.appendLine()
                    }
                }
            } ?: run {
                val cjxxData = viewModel.mCjXxData.value?.get(0)
                if (!cjxxData?.zysx.isNullOrEmpty()) {
                    sb.append(cjxxData?.zysx)
                    sb.appendLine()
                }
            }
        }
        // A non-null but empty guide list with no zysx leaves the builder empty, so the no-notice
        // toast appears.
        if (sb.toString().isEmpty()) {
            EasyToast.DEFAULT.show("暂无注意事项信息")
        } else {
            XPopup.Builder(this)
                .maxHeight((XPopupUtils.getScreenHeight(this) * 0.8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(this) * 0.9f).toInt())
                .asCustom(ZysxDialog(this, sb, this)).show()
        }

    }

    internal fun isAjztqhfk(zt: String?): Boolean {
        // An empty or null state needs no feedback check and returns true.
        if (zt.isNullOrEmpty()) {
            return true
        }
        // Reads the first record, so case data must be loaded. Each sxxx entry's content is parsed
        // as SxhNr, looking for an "ajztqhfk" link equal to zt.
        val item = viewModel.mCjXxData.value!![0]
        item.sxxx?.let {
            if (it.isNotEmpty()) {
                val gson = Gson()
                it.forEach {
                    try {
                        val sxxxData = gson.fromJson(it.content, SxhNr::class.java)
                        sxxxData.links.forEach {
                            if (it.key == "ajztqhfk") {
                                if (it.value == zt) return true
                            }
                        }

                    } catch (e: Exception) {
                        // Entries that fail to parse are printed and skipped, so one bad entry
                        // does not stop the search; no match returns false.
                        e.printStackTrace()
                    }
                }
            }
        }
        return false
    }

    internal fun getLastClzzzt(item: CJXXData): String {
        // Returns the highest numeric clzzzt among own-department vehicles, with "0100" as the
        // floor. For example, own cars at "0200" and "0500" give "0500", and no own cars give
        // "0100".
        var maxClzzzt = "0100"
        //需要计算的是当前车辆最后的执行状态
        item.clxx.forEach {
            if (it.dept_id == viewModel.userEntity.dept_id) {
                if (maxClzzzt.toInt() < it.clzzzt.toInt()) {
                    maxClzzzt = it.clzzzt
                }
            }
        }
        return maxClzzzt
    }

    internal fun showAjztfkDialog(
        id: String,
        tips: String,
        zt: String,
        callback: (Any) -> Unit
    ) {
        // Cannot be closed by touching outside. "Yes" opens FeedbackActivity for the id with tips
        // as the template and zt as ajztqhfk, then calls back with "". "No" calls back with false.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asConfirm(
                "请先完成【$tips】状态的反馈", "是否立即进行反馈？",
                "否", "是", OnConfirmListener {
                    startActivity(
                        Intent(this, FeedbackActivity::class.java)
                            .putExtra("id", id)
                            .putExtra("groupId", "group|$id")
                            .putExtra("templateName", tips)
                            .putExtra("ajztqhfk", zt)
                    )
                    callback("")
                }, {
                    callback(false)
                }, false
            )
            .show()
    }
}
