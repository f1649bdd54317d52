/*
 * Shows one disaster record's details screen. initData hides the floating window and shows a
 * loading popup. It then requests dictionaries, department staff and the record, with queryZqxx
 * chained after the problem dictionary arrives and the loader closed when mRequestEnd fires. A
 * ViewPager with three fragments sits inside a sticky scroll view, and toolbar buttons open popups
 * for level promotion, notices, navigation, nearby resources and car status. Photos and videos
 * come back through onActivityResult or PermissionCallback, are compressed by FileUtils and then
 * uploaded through viewModel.uploadFile. onNewIntent removes the observers initData registers
 * before running initData again, so initData must stay repeatable.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalViewModel
import com.cn.talrovo.chinafree.ui.warn.command.NewCommandActivity
import com.cn.talrovo.chinafree.ui.warn.fragment.DisasterDetailFragment
import com.cn.talrovo.chinafree.ui.warn.fragment.DisasterSxhFragment
import com.cn.talrovo.chinafree.ui.warn.fragment.DisasterTjFragment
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
import com.lxj.xpopup.util.XPopupUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.SxhNr
import com.vincent.abcl.library_core.entity.ZZCar
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import com.yhao.floatwindow.FloatWindow
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_case_details_new_v2.*
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.Manifest
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.cn.talrovo.chinafree.utils.GpsUtil
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.cn.talrovo.chinafree.utils.PickFragment
import com.cn.talrovo.chinafree.widget.JqDetailBgView
import com.cn.talrovo.chinafree.widget.StickyScrollView
import com.haoge.easyandroid.easy.EasyPermissions
import com.galsafen.imlibrary.function.video.CameraActivity
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_map.ui.AroundActivity
import com.vincent.abcl.librarybase.utils.Utils

/**
 * The class is open so it can be subclassed, and the annotation's message is empty.
 */
@Deprecated("")
open class NewCaseDetailsV2Activity : CoreBaseActivity() {

    /**
     * Assigned in initData. onNewIntent reads it, so it relies on initData having run at least
     * once before a new intent arrives.
     */
    private lateinit var additionalViewModel: AdditionalViewModel
    val viewModel: CaseDetailsV2ViewModel by viewModels()
    /**
     * Copied from the "ids" extra in initData, or an empty string when that extra is missing. It
     * is the upload target in onActivityResult and the id passed to FeedbackActivity.
     */
    private lateinit var zqId: String
    /**
     * Flips between 1 and -1 on each page change, so two page changes scroll by +1 and then -1
     * pixel and end where they began.
     */
    private var currentOffset: Int = 1
    private var rlGiveAnEncore: RelativeLayout? = null
    private var rlReturnTempTeam: RelativeLayout? = null
    /**
     * Set to 2 by the return-to-team button and to 3 by the handover button. updateCarStatus
     * checks for 2 or 3 to hide the floating window while its popup is open and to bring it back
     * on dismiss.
     */
    private var shlxFlag: Int = 0
    lateinit var api: IWXAPI
    /**
     * Holds the last scrollY, recorded only when the previous scrollY was non-zero.
     * TaskInstructionsClickListener compares it with the header height to pick where its popup
     * appears.
     */
    private var scrollYOffset: Int = 0
    var rlFloatWindow: RelativeLayout? = null
    /**
     * Built on first use and reused afterwards. shareDisaster changes its title before showing it.
     */
    val mLoading: LoadingPopupView by lazy { XPopup.Builder(this).asLoading("正在请求中") }
    private var sxhFragment: DisasterSxhFragment? = null
    private lateinit var examineApproveViewModel: ExamineApproveViewModel
    var policeOperatePopupView: PoliceOperatePopupView? = null
    /**
     * iv_sound_record plays only the first path in this list and shows a toast when the list is
     * empty.
     */
    val ctiList: MutableList<String> = mutableListOf()
    /**
     * Keeps the notice dialog from opening by itself more than once per activity instance. It is
     * cleared only after a non-empty status has been seen.
     */
    private var isFirstZysx: Boolean = true
    /**
     * Kept so a second initData, run from onNewIntent, can dispose the earlier RxBus subscription
     * before it subscribes again.
     */
    private var zqXxDisposable: Disposable? = null
    /**
     * setIntent comes first so that initData reads the new "ids" extra. The listed observers are
     * removed because initData registers them again, and each would otherwise fire twice.
     * mJqStatus is left alone because initView registers it only once.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        viewModel.mRequestEnd.removeObservers(this)
        viewModel.mZhCsList.removeObservers(this)
        viewModel.mCzznData.removeObservers(this)
        viewModel.mCjXxData.removeObservers(this)
        additionalViewModel.mSzlx.removeObservers(this)
        initData()
    }

    /**
     * Clears the click listeners on the floating window's views. Their lambdas capture this
     * activity, and those views are not part of this activity's layout.
     */
    override fun onDestroy() {
        rlReturnTempTeam?.setOnClickListener(null)
        rlGiveAnEncore?.setOnClickListener(null)
        super.onDestroy()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_case_details_new_v2

    override fun initParam() {
        super.initParam()
        // Hides the floating window before the layout is built. initData hides it again on every
        // load.
        FloatWindow.get().hide()
    }

    private fun observe() {
        // The only observer registered from initView, so onNewIntent does not need to remove it.
        viewModel.mJqStatus.observe(this, JqStatusObserver(this))
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        tv_notes.visibility = View.GONE

        // When QYZNZH is on, the command and plot buttons plus the combined plot/feedback bar are
        // shown. Otherwise only the plain feedback bar is visible.
        if (!FunConfigConstant.QYZNZH){
            tv_command.visibility=View.GONE
            tv_plot.visibility=View.GONE
            v_plot_feedback.visibility=View.GONE
            v_feedback.visibility=View.VISIBLE
        }else{
            tv_command.visibility=View.VISIBLE
            tv_plot.visibility=View.VISIBLE
            v_plot_feedback.visibility=View.VISIBLE
            v_feedback.visibility=View.GONE
        }

        // The message button is hidden only when DCJT equals "DCJC" exactly.
        if ("DCJC" == FunConfigConstant.DCJT) {
            tv_message.visibility = View.GONE
        } else {
            tv_message.visibility = View.VISIBLE
        }
        tv_correction.visibility = View.GONE
        tv_level.setOnClickListener { promoteLevel() }
        tv_more_option.setOnClickListener(DisasterMoreMenuClickListener(this))

        // Looks up views inside the shared floating window. rlFloatWindow is kept so
        // updateCarStatus can make it visible again when the car popup closes.
        FloatWindow.get().view.apply {
            rlFloatWindow = findViewById(R.id.rl_content)
        }

        FloatWindow.get().view.apply {
            rlReturnTempTeam = findViewById(R.id.rl_return_temp_team)
            // Requires mCjXxData to hold at least one record when tapped, since the first record
            // is dereferenced with !!. Passing true as isZtfd marks this as the return-to-team
            // path.
            rlReturnTempTeam?.setOnClickListener {
                shlxFlag = 2
                updateCarStatus(viewModel.mCjXxData.value!![0], true)
            }
        }

        FloatWindow.get().view.apply {
            rlGiveAnEncore = findViewById(R.id.rl_give_an_encore)
            // The group id is the record id with a "group|" prefix, so zqId "A1" gives "group|A1".
            // The "yjsm" extra is sent as the string "true", not as a boolean.
            rlGiveAnEncore?.setOnClickListener {
                shlxFlag = 3
                startActivity(
                    Intent(
                        this@NewCaseDetailsV2Activity,
                        FeedbackActivity::class.java
                    ).putExtra("id", zqId)
                        .putExtra("groupId", "group|$zqId")
                        .putExtra("templateName", "移交说明")
                        .putExtra("yjsm", "true")
                )
            }
        }

        depts_open.setOnClickListener(JqDeptsStatusClickListener(depts_open, 300, this))

        dept_group.setOnClickListener(JqDeptsStatusRepeatClickListener(dept_group, 300, this))

        jq_status_group.setOnClickListener(JqLcClickListener(jq_status_group, 300, this))

        observe()
    }

    /**
     * Runs from the framework and again from onNewIntent. It shows the loader, hides the content
     * until data arrives, and sends the first requests. The record query itself waits for
     * mZhCsList, so the problem dictionary is always loaded before the record.
     */
    override fun initData() {
        super.initData()
        FloatWindow.get().hide()
        mLoading.show()
        ll_content.visibility = View.INVISIBLE
        // A missing extra becomes an empty string, and that empty id is still sent to the queries
        // and fragments.
        val ids = intent.getStringExtra("ids") ?: ""
        zqId = ids
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true)
        examineApproveViewModel = ViewModelProvider(this).get(ExamineApproveViewModel::class.java)
        additionalViewModel = ViewModelProvider(this).get(AdditionalViewModel::class.java)
        // SzlxListObserver stores the list in the global Constant.szlxList, so other screens can
        // read it after this request finishes.
        additionalViewModel.mSzlx.observe(this, SzlxListObserver)//获取事主类型数据
        additionalViewModel.getSzlx()
        viewModel.getSxhCzLx()
        viewModel.getDeptRyxx()
        viewModel.queryDisasterSituation(zqId)
        //监听数据请求结束
        viewModel.mRequestEnd.observe(this) { mLoading.dismiss() }

        //灾情问题字典表返回后调用灾情信息接口
        viewModel.mZhCsList.observe(this) { viewModel.queryZqxx(ids) }

        // Opens the notice dialog by itself only when SFXSZYSX is on, this is the first time, and
        // the status parsed as an Int is at most AJZT_RELEASE's flag. For example, a status of "5"
        // opens it when that flag parses to 5 or more. The status must be a numeric string.
        viewModel.mCzznData.observe(this) {
            if (FunConfigConstant.SFXSZYSX && isFirstZysx) {
                val mJqStatus =
                    viewModel.mCjXxData.value?.get(0)?.ajztbh ?: ""
                if (!StringUtils.isEmpty(mJqStatus)) {
                    if (mJqStatus.toInt() <= Constant.LocationType.AJZT_RELEASE.flag.toInt()) {
                        showZysxDialog()
                    }
                    // This is reached only for a non-empty status. An empty status leaves the
                    // automatic dialog armed for the next emission of mCzznData.
                    isFirstZysx = false
                }
            }
        }

        viewModel.mCjXxData.observe(this, CaseDetailsObserver<Any>(this, this))
        tv_nav.setOnClickListener(MapClickListener(this))

        tv_mobile.setOnClickListener(
            CallPoliceClickListener(
                this,
                this
            )
        )

        // Holds the same value as ids, read again and passed to every tab fragment.
        val policeId = intent.getStringExtra("ids") ?: ""
        val fragmentList: MutableList<Fragment> = mutableListOf()
        val fragment = DisasterDetailFragment.newInstance(
            "policeId",
            policeId
        )
        sxhFragment = DisasterSxhFragment.newInstance(
            "policeId",
            policeId
        )
        // The fragments are added in the same order as the tab titles: index 0 is details, 1 is
        // statistics and 2 is the timeline.
        fragmentList.add(fragment)
        fragmentList.add(
            DisasterTjFragment.newInstance(
                policeId
            )
        )
        fragmentList.add(sxhFragment!!)

        //利用FragmentActivity初始化
        TabLayoutManager.getInstance().setSlidingTabData(
            this,
            tabLayout_sliding,
            vp_content,
            listOf("灾情信息", "灾情统计", "灾情时序"),
            fragmentList
        )
        vp_content.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Scrolls only while a child is stuck to the top of ssv_view. It moves one pixel
                // in alternating directions, so the net offset returns to zero every two page
                // changes.
                when (ssv_view.currentlyStickingView) {
                    null -> {
                    }
                    else -> {
                        currentOffset = if (currentOffset == 1) -1 else 1
                        ssv_view.smoothScrollBy(0, currentOffset)
                    }
                }
            }
        })

        // An oldScrollY of 0 leaves scrollYOffset unchanged, so an event that starts at the very
        // top is not recorded.
        ssv_view.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (oldScrollY != 0) scrollYOffset = scrollY
        })

        ll_more.setOnClickListener(
            TaskInstructionsClickListener(
                this,
                this,
                policeId
            )
        )
        tv_zysx.setOnClickListener { showZysxDialog() }

        tv_command.setOnClickListener {
            // Needs both the summary list and a non-empty detail list. The coordinates come from
            // the first detail record, not from mCjXxData.
            if (viewModel.mCjXxData != null && viewModel.mCjXxData.value != null && !viewModel.mCjXxDetailData.value.isNullOrEmpty()) {
                // The check guards mCjXxData and mCjXxDetailData, which the record comes from.
                val data = viewModel.mCjXxDetailData.value!![0]
                val l: LatLonPoint? =
                    if (!data.gis_x.isNullOrEmpty() && !data.gis_y.isNullOrEmpty()) {
                        // gis_y goes in as the first argument and gis_x as the second, the same
                        // order as in AroundClickListener. Both must parse as doubles.
                        Converter.toGCJ02Point(
                            data.gis_y!!.toDouble(),
                            data.gis_x!!.toDouble()
                        )
                    } else {
                        // If either coordinate is missing, (0.0, 0.0) is sent rather than no
                        // location.
                        LatLonPoint(0.0, 0.0)
                    }
                startActivity(
                    Intent(this, NewCommandActivity::class.java)
                        .putExtra("id", data.id)
                        .putExtra("ajlx", data.ajlx)
                        .putExtra("local", l)
                )
            } else {
                EasyToast.DEFAULT.show("警情数据解析错误")
            }
        }

        tv_around.setOnClickListener(AroundClickListener(this))
        tvFeedback.setOnClickListener(CaseDetailsMoreClickListener(this))
        // Plays only the first recorded path. The file name becomes the title, and the CTI address
        // is built from that path with an empty JSON object.
        iv_sound_record.setOnClickListener {
            if (ctiList.isNotEmpty()) {
                XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(
                        RecordPopupWindow(this@NewCaseDetailsV2Activity, true).apply {
                            initData(
                                mutableListOf(
                                    RecordData(
                                        File(ctiList.first()).name ?: "未命名文件",
                                        "",
                                        "", IMSConfig.getCtiFormatUrl(ctiList.first(), JSONObject())
                                    )
                                ), 0
                            )
                        }
                    ).show()
            } else {
                EasyToast.DEFAULT.show("无录音数据")
            }
        }

        //接收灾情信息更新事件
        zqXxDisposable?.dispose()
        // Re-queries the record once for every loaded entry whose id matches the event. Two
        // entries with the same id would therefore send two queries.
        val disposable = RxBus.toObservable(UpdateZqXxEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { zqXxEvent ->
                viewModel.mCjXxData.value?.forEachIndexed { _, value ->
                    if (zqXxEvent.zqId == value.id) {
                        viewModel.queryZqxx(zqXxEvent.zqId)
                    }
                }
            })
        // Kept both here, for the next initData, and in addDispose, for the base class's own
        // cleanup.
        zqXxDisposable = disposable
        addDispose(disposable)


        tv_plot.setOnClickListener(TvPlotClickListener(activity = this@NewCaseDetailsV2Activity))
    }

    /**
     * Joins the guide content of every entry named "处置要点" with no separator. A null list and an
     * empty joined result both show the same toast.
     */
    private fun showCzyd() {
        if (viewModel.mCzznData.value == null) {
            EasyToast.DEFAULT.show("暂无处置方案信息")
            return
        }
        val stringBuffer = StringBuilder()
        viewModel.mCzznData.value?.forEach {
            if (it.mc == "处置要点") stringBuffer.append(it.znnr)
        }
        val string = stringBuffer.toString()
        if (string.isEmpty()) {
            EasyToast.DEFAULT.show("暂无处置方案信息")
        } else {
            XPopup.Builder(this)
                .maxHeight((XPopupUtils.getScreenHeight(this) * 0.8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(this) * 0.9f).toInt())
                .asCustom(CzydPopupView(this, stringBuffer, this))
                .show()
        }
    }


    /**
     * Request 0 is the media picker, where media type 3 is treated as video and everything else as
     * an image. Request 1 is CameraActivity, which reports a photo with result 100 and a video
     * with result 101. In both cases the uploaded pair's first value is 0 for an image and 1 for a
     * video.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            0 -> {
                if (data == null) return
                // 选择本地视频和照片
                if (resultCode == Activity.RESULT_OK) {
                    val selectList: ArrayList<Media>? = data.getParcelableArrayListExtra("select_result")
                    selectList?.forEach { media ->
                        if (media.mediaType == 3) {
                            FileUtils.videoFileCompress(
                                media.path,
                                this@NewCaseDetailsV2Activity
                            ) { progress, path, disposable ->
                                when (progress) {
                                    -1 -> viewModel.add(disposable!!)// 正常进行中
                                    0 -> EasyToast.DEFAULT.show("压缩失败")
                                    1 -> viewModel.uploadFile(
                                        mutableListOf(
                                            Pair(
                                                1,
                                                File(path)
                                            )
                                        ), zqId, ""
                                    )
                                }
                            }
                        } else {
                            FileUtils.imageFileCompress(
                                media.path,
                                this@NewCaseDetailsV2Activity
                            ) { file, _ ->
                                file?.let {
                                    // Uploads under zqId with an empty third argument. A null
                                    // result shows a toast instead.
                                    viewModel.uploadFile(
                                        mutableListOf(Pair(0, file)),
                                        zqId, ""
                                    )
                                } ?: EasyToast.DEFAULT.show("压缩失败")
                            }
                        }
                    }
                }
            }

            1 -> {
                if (data == null) return
                when (resultCode) {
                    // The result codes 100 and 101 come from CameraActivity, not from
                    // Activity.RESULT_OK. Any other code is ignored.
                    100 -> {
                        // 返回照片路径
                        data.getStringExtra("PhotoPath")?.let {
                            FileUtils.imageFileCompress(it, this) { file, _ ->
                                file?.let {
                                    viewModel.uploadFile(
                                        mutableListOf(Pair(0, it)),
                                        zqId, ""
                                    )
                                } ?: EasyToast.DEFAULT.show("压缩失败")
                            }

                        }
                    }
                    101 -> {
                        // 返回视频路径
                        data.getStringExtra("VideoPath")?.let {
                            FileUtils.videoFileCompress(it, this) { progress, path, disposable ->
                                when (progress) {
                                    -1 -> viewModel.add(disposable!!)// 正常进行中
                                    0 -> EasyToast.DEFAULT.show("压缩失败")
                                    1 -> viewModel.uploadFile(
                                        mutableListOf(
                                            Pair(
                                                1,
                                                File(path)
                                            )
                                        ), zqId, ""
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * item must not be null. Type 1 picks an image and any other value picks a video, as
     * PermissionCallback decides.
     */
    private fun getFile(item: CJXXData?, type: Int) {
        val array = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
        checkPermissions(array, PermissionCallback(this, type, item!!))
    }


    /**
     * Opens the car status popup for this unit's cars on the record. It returns early with a toast
     * when the record has no cars or none belong to the user's department. isZtfd is passed on to
     * CarStatusChangeCallback.
     */
    private fun updateCarStatus(item: CJXXData, isZtfd: Boolean = false) {
        if (!item.clxx.isNullOrEmpty()) {
            //判断当前单位是否调派车辆
            var isHaveZZCar = false
            // Sets the flag if any car's department matches the logged-in user's department.
            item.clxx?.forEach {
                if (it.dept_id == viewModel.userEntity.dept_id) {
                    isHaveZZCar = true
                }
            }
            if (!isHaveZZCar) {
                EasyToast.DEFAULT.show("当前警情未调派本单位车辆，不可操作车辆状态")
                return
            }
            // Missing car fields become empty strings, and every car is built with the flag
            // argument set to true.
            val cars = item.clxx?.map {
                ZZCar(
                    it.clid ?: "",
                    "",
                    it.clmc ?: "",
                    it.clzzzt ?: "",
                    it.cphm ?: "",
                    it.cf_cjxx_id ?: "",
                    true,
                    it.dept_id ?: "",
                )
            }
            //去除已归位的车辆
            val filterCar = cars?.filter {
                // Keeps only this department's cars that have not returned to base and have a
                // plate number. For example, car A of this unit that has returned and car B of
                // this unit that is moving leave only B.
                it.clzzzt != Constant.LocationType.CAR_RETURN_TEAM.flag && it.dept_id == viewModel.userEntity.dept_id
            }?.filter { !it.cphm.isNullOrEmpty() }?.toTypedArray()
            if (!filterCar.isNullOrEmpty()) {
                val policeNames = mutableListOf<String>()
                // Collects staff names for the popup, skipping entries whose name is null.
                if (viewModel.mPersonData != null && viewModel.mPersonData.value != null) {
                    viewModel.mPersonData.value?.let { personList ->
                        personList.forEach {
                            it.xm?.let { xm -> policeNames.add(xm) }
                        }
                    }
                }
                policeOperatePopupView = PoliceOperatePopupView(
                    this,
                    filterCar.toMutableList(),
                    policeNames.toTypedArray(),
                    CarStatusChangeCallback(
                        this,
                        isZtfd,
                        item
                    )
                )

                // When TSXQBZ is on and the popup was opened from a floating window button (flag 2
                // or 3), the window is hidden while the popup is shown. The dismiss callback shows
                // it again.
                if (FunConfigConstant.TSXQBZ) {
                    policeOperatePopupView?.run {
                        dismissWith {
                            if (shlxFlag == 2 || shlxFlag == 3) {
                                rlFloatWindow?.visibility = View.VISIBLE
                                FloatWindow.get().show()
                            }
                        }
                    }

                    if (shlxFlag == 2 || shlxFlag == 3) {
                        FloatWindow.get().hide()
                    }
                }

                XPopup.Builder(this)
                    .maxHeight((XPopupUtils.getScreenHeight(this) * 0.8f).toInt())
                    .maxWidth((XPopupUtils.getWindowWidth(this) * 0.9f).toInt())
                    .asCustom(policeOperatePopupView)
                    .show()
            } else {
                //1、当前单位为之前派出单位，但当前车辆已全部返队
                if (item?.dept_id1 == viewModel.userEntity.dept_id) {
                    val cars = item?.clxx?.map {
                        ZZCar(
                            it.clid ?: "",
                            "",
                            it.clmc ?: "",
                            it.clzzzt ?: "",
                            it.cphm ?: "",
                            it.cf_cjxx_id ?: "",
                            true,
                            it.dept_id ?: "",
                        )
                    }
                    // Unlike the filter above, this keeps cars from other departments that have
                    // not returned, and it does not require a plate number.
                    val tipsCars = cars?.filter {
                        it.clzzzt != Constant.LocationType.CAR_RETURN_TEAM.flag && it.dept_id != viewModel.userEntity.dept_id
                    }
                    val stringBuilder = StringBuilder()
                    stringBuilder.append("其他单位未返队车辆：")
                    tipsCars?.forEach {
                        // The name and plate are joined straight on with no separator between
                        // cars.
                        stringBuilder.append(it.clmc).append(it.cphm)
                            .append("")
                    }
                    // An empty tipsCars list means every dispatched car has returned, or no cars
                    // were dispatched at all.
                    if (tipsCars.isNullOrEmpty()) {
                        if (!item?.clxx.isNullOrEmpty()) {
                            EasyToast.DEFAULT.show("当前警情派出的所有车辆均已返队")
                        } else {
                            EasyToast.DEFAULT.show("当前警情暂未派出任何车辆")
                        }
                    } else {
                        EasyToast.DEFAULT.show(stringBuilder.toString())
                    }
                } else {
                    // Reached when this unit is not dept_id1. The message depends only on whether
                    // any cars exist.
                    if (!item?.clxx.isNullOrEmpty()) {
                        EasyToast.DEFAULT.show("当前警情派出的本单位车辆均已返队")
                    } else {
                        EasyToast.DEFAULT.show("当前警情暂未派出任何车辆")
                    }
                }
            }
        } else {
            EasyToast.DEFAULT.show("当前警情暂无派出车辆")
        }

    }

    /**
     * On confirm, opens the system location settings with request code 887. onActivityResult has
     * no branch for 887.
     */
    fun openGPS() {
        XPopup.Builder(this)
            .asConfirm(
                "请开启定位", "为了正常使用地图定位，请开启定位权限？",
                "取消", "确认", OnConfirmListener {
                    val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                    startActivityForResult(intent, 887)
                }, OpenGpsCancelListener, false
            )
            .show()
    }

    /**
     * Missing or non-numeric coordinates become 0.0 before conversion. After conversion, a
     * latitude or longitude of exactly 0.0 is replaced by WeatherHolder.x or WeatherHolder.y, so
     * WeatherHolder.x acts as latitude here.
     */
    fun updateZqLocationXY(item: CJXXData) {
        val point = Converter.toGCJ02Point(
            item.gis_y?.toDoubleOrNull() ?: 0.0,
            item.gis_x?.toDoubleOrNull() ?: 0.0
        )
        point?.let {
            val latX = if (it.latitude == 0.0) WeatherHolder.x else it.latitude
            val lngY = if (it.longitude == 0.0) WeatherHolder.y else it.longitude
            startActivity(
                Intent(
                    this,
                    LocationCaseActivity::class.java
                )
                    .putExtra("point", LatLng(latX, lngY))
                    .putExtra("address", item.sfdz)
                    .putExtra("ajlxValue", item.ajlx)
                    .putExtra("cfZqxxId", item.id)
                    .putExtra("index", 0)
            )
        }
    }


    /**
     * Offers every level above the current one, up to 5. A current level of "3" offers 4 and 5,
     * while "5" gives an empty range and the "already highest" toast. A level that is not numeric
     * cannot be parsed by toInt.
     */
    private fun promoteLevel() {
        if (viewModel.mCjXxData != null && viewModel.mCjXxData.value != null) {
            viewModel.mCjXxData.value!![0].run {
                if (ajdjbh.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("当前灾情等级不明，不支持提升")
                    // This return exits promoteLevel itself, not only the run block.
                    return
                }
                val currentLevel = ajdjbh.toString()
                val levels = mutableListOf<String>()
                val levelDescs = mutableListOf<String>()
                for (i in currentLevel.toInt() + 1..5) {
                    levels.add(i.toString())
                    // A level with no entry in Constant.ZQDJ gets an empty description.
                    levelDescs.add(Constant.ZQDJ[i.toString()] ?: "")
                }
                if (levels.size > 0) {
                    XPopup.Builder(this@NewCaseDetailsV2Activity)
                        .maxHeight((XPopupUtils.getScreenHeight(this@NewCaseDetailsV2Activity) * 0.8f).toInt())
                        .maxWidth((XPopupUtils.getWindowWidth(this@NewCaseDetailsV2Activity) * 0.9f).toInt())
                        .asCustom(
                            WarnLevelPopupView(
                                this@NewCaseDetailsV2Activity,
                                this.ajlxmc.toString(),
                                tv_level.text.toString(),
                                levels.toTypedArray(),
                                levelDescs.toTypedArray()
                            ) { level, sqly ->
                                if (viewModel.mCjXxData != null && viewModel.mCjXxData.value != null) {
                                    // The record is read again when the dialog is confirmed, not
                                    // when it was opened. The request holds the new level, the
                                    // previous level, the type code and name, the reason, and the
                                    // approval type key.
                                    viewModel.mCjXxData.value!![0].run {
                                        val map = HashMap<String, Any>()
                                        map["zqid"] = id
                                        val sxxx: MutableMap<String, Any> = HashMap()
                                        sxxx["ajdjbh"] = level
                                        sxxx["sqqajdjbh"] = currentLevel
                                        sxxx["ajlx"] = ajlx
                                        sxxx["ajlxmc"] = ajlxmc
                                        map["sqly"] = sqly
                                        map["sxxx"] = sxxx
                                        map["splx"] =
                                            Constant.ExamineApprove.TYPE_ZQDJSJ.key
                                        examineApproveViewModel.promoteDisasterLevel(
                                            map,
                                            PromoteLevelCallback
                                        )
                                    }
                                } else {
                                    EasyToast.DEFAULT.show("警情数据解析错误")
                                }
                            }
                        )
                        .show()
                } else {
                    EasyToast.DEFAULT.show("当前灾情等级已是最高，不支持再提升")
                }
            }
        } else {
            EasyToast.DEFAULT.show("警情数据解析错误")
        }
    }


    /**
     * The screenshot must be drawn on the main thread from the laid-out decor view. Only the
     * watermarking and sharing run on the IO dispatcher, inside lifecycleScope, so they are
     * cancelled with the activity.
     */
    fun shareDisaster() {
        mLoading.setTitle("添加水印中")
        mLoading.show()
        //将布局转化为bitmap
        val bitmap: Bitmap = window.decorView.rootView.drawToBitmap()
        // 添加水印
        lifecycleScope.launch(Dispatchers.IO) { saveAndShareScreenshot(this@NewCaseDetailsV2Activity, bitmap) }
    }



    /**
     * MapSelectListener receives the chosen index: 0 for the built-in map, 1 and 2 for the two
     * external map apps.
     */
    fun showMapSelect(item: CJXXData) {
        XPopup.Builder(this)
            .asBottomList(
                "导航选择", arrayOf("内置地图", "高德地图", "百度地图"),
                MapSelectListener(this, item)
            )
            .show()
    }

    /**
     * When SFYXXXJQXXZYSX is on, the record's own zysx text wins and the guide entries are the
     * fallback. When it is off, the guide entries win and zysx is used only when the guide list is
     * null, not when it is empty. Guide entries named "处置要点" are always skipped, and each other
     * entry adds a name line and a content line.
     */
    private fun showZysxDialog() {
        val stringBuffer = StringBuilder()
        if (FunConfigConstant.SFYXXXJQXXZYSX) {
            val data = viewModel.mCjXxData.value?.get(0)
            if (data?.zysx.isNullOrEmpty()) {
                if (viewModel.mCzznData.value != null) {
                    viewModel.mCzznData.value?.forEach {
                        if (it.mc != "处置要点") {
                            stringBuffer.append(it.mc).append("\n")
                            stringBuffer.append(it.znnr).append("\n")
                        }
                    }
                }
            } else {
                stringBuffer.append(data?.zysx ?: "").append("\n")
            }
        } else {
            if (viewModel.mCzznData.value != null) {
                viewModel.mCzznData.value?.forEach {
                    if (it.mc != "处置要点") {
                        stringBuffer.append(it.mc).append("\n")
                        stringBuffer.append(it.znnr).append("\n")
                    }
                }
            } else {
                val data = viewModel.mCjXxData.value?.get(0)
                if (!data?.zysx.isNullOrEmpty()) stringBuffer.append(
                    data?.zysx ?: ""
                ).append("\n")
            }
        }
        val results = stringBuffer.toString()
        if (results.isEmpty()) {
            EasyToast.DEFAULT.show("暂无注意事项信息")
        } else {
            XPopup.Builder(this)
                .maxHeight((XPopupUtils.getScreenHeight(this) * 0.8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(this) * 0.9f).toInt())
                .asCustom(ZysxNoticePopupView(this, stringBuffer, this))
                .show()
        }
    }

    /**
     * Returns true for an empty status. Otherwise it returns true when any timeline item's JSON
     * content has a link with key "ajztqhfk" and a value equal to zt. Items that fail to parse are
     * logged and skipped. Requires mCjXxData to hold a record.
     */
    fun isAjztqhfk(zt:String?): Boolean {
        if(zt.isNullOrEmpty())return true
        viewModel.mCjXxData.value!![0].sxxx?.forEach {
            try {
                val nr = Gson().fromJson(it.content, SxhNr::class.java)
                nr.links.forEach { link ->
                    if (link.key == "ajztqhfk" && link.value==zt) {
                        return true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Returns the highest numeric car status among this department's cars, starting from "0100".
     * Statuses "0200" and "0400" give "0400", and with no own cars the result stays "0100".
     */
    private fun getLastClzzzt(item:CJXXData): String {
        var result="0100"
        item.clxx.forEach {
            if(it.dept_id== viewModel.userEntity.dept_id && result.toInt()<it.clzzzt.toInt()) {
                result=it.clzzzt
            }
        }
        return result
    }

    /**
     * Cannot be dismissed by tapping outside. Confirming opens FeedbackActivity for the given
     * status and then calls callback with an empty string. The cancel path hands callback to
     * AjztfkCancelListener.
     */
    fun showAjztfkDialog(id:String,tips:String,zt:String,callback: (Any) -> Unit) {
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asConfirm("请先完成【"+tips+"】状态的反馈", "是否立即进行反馈？", "否", "是",
                object : OnConfirmListener {
                    override fun onConfirm() {
                        startActivity(Intent(this@NewCaseDetailsV2Activity, FeedbackActivity::class.java)
                            .putExtra("id", id)
                            .putExtra("groupId", "group|$id")
                            .putExtra("templateName", tips)
                            .putExtra("ajztqhfk",zt))
                        callback("")
                    }
                    },AjztfkCancelListener(callback),false)
            .show()
    }

    /**
     * Opens a popup whose single entry launches TaskInstructionsActivity for cjId. Tapping the
     * popup's root view closes it.
     */
    private class TaskInstructionsClickListener(
        private val activity: NewCaseDetailsV2Activity,
        private val context: Context,
        private val cjId: String
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            val view = LayoutInflater.from(context).inflate(R.layout.pop_task_instructions_layout, null)
            val popupWindow = PopupWindow(view, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true
            popupWindow.isTouchable = true
            val location = intArrayOf(0, 0)
            v.getLocationOnScreen(location)
            // This threshold is the header view's height plus 6dp converted to pixels.
            val preHeight = activity.findViewById<JqDetailBgView>(R.id.layout_base).height + Utils.dp2px(context, 6f)
            val prelocation = intArrayOf(0, 0)
            activity.findViewById<StickyScrollView?>(R.id.ssv_view)?.getLocationOnScreen(prelocation)
            // Once the page has scrolled past the header, the anchor is treated as stuck. The
            // popup is then placed at the scroll view's top plus the anchor's height. For example,
            // a 400px header plus 18px is 418, so a scrollYOffset of 500 takes this path.
            // Otherwise the popup drops down below the anchor.
            if (preHeight < activity.scrollYOffset) {
                popupWindow.showAtLocation(v, Gravity.TOP, location[0], prelocation[1] + v.height)
            } else {
                popupWindow.showAsDropDown(v)
            }
            view.findViewById<View>(R.id.rl_pop_root).setOnClickListener { popupWindow.dismiss() }
            view.findViewById<TextView>(R.id.tv_task_instructions)
                .setOnClickListener {
                    popupWindow.dismiss()
                    activity.startActivity(Intent(activity, TaskInstructionsActivity::class.java).putExtra("PoliceId", cjId))
                }
        }
    }

    /**
     * Requires a loaded record, then asks for network and location permissions. When GPS is off,
     * both the GpsUtil prompt and this activity's settings dialog are shown.
     */
    private class AroundClickListener(private val activity: NewCaseDetailsV2Activity) : View.OnClickListener {
        override fun onClick(v: View) {
            if (activity.viewModel.mCjXxData?.value != null) {
                EasyPermissions.create(Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    .callback {
                        if (it) {
                            if (!GpsUtil.isOPen(activity)) {
                                GpsUtil.openGPS(activity)
                                activity.openGPS()
                            } else {
                                XPopup.Builder(activity).asBottomList("周边资源", arrayOf("灾情周边", "当前周边")) {
                                        position: Int, _: String ->
                                    if (position == 0) {
                                        // Option 0 uses the record's coordinates, passing gis_y
                                        // first to the converter as in other places. It sends the
                                        // converted longitude and latitude along with the raw x
                                        // and y values.
                                        val data = activity.viewModel.mCjXxData!!.value!![0]
                                        if (!data.gis_x.isNullOrEmpty() && !data.gis_y.isNullOrEmpty()) {
                                            val gcjPoint =
                                                Converter.toGCJ02Point(data.gis_y!!.toDouble(), data.gis_x!!.toDouble())
                                            if (gcjPoint != null) {
                                                AroundActivity.startAroundActivity(
                                                    activity, gcjPoint.longitude, gcjPoint.latitude,
                                                    data.gis_x!!.toDouble(), data.gis_y!!.toDouble()
                                                )
                                            }
                                        } else {
                                            EasyToast.DEFAULT.show("无有效经纬度数据")
                                        }
                                    } else {
                                        // Option 1 uses the stored current position, with
                                        // WeatherHolder.x taking the latitude role. The converted
                                        // pair is passed with index 1 before index 0.
                                        val latLng =
                                            MessageUtil.gcj02_To_Gps84(WeatherHolder.x, WeatherHolder.y)
                                        AroundActivity.startAroundActivity(
                                            activity, WeatherHolder.y, WeatherHolder.x,
                                            latLng[1], latLng[0]
                                        )
                                    }
                                }.show()
                            }
                        } else {
                            EasyToast.DEFAULT.show("请打开定位所需权限")
                        }
                    }
                    .request(activity)
            } else {
                EasyToast.DEFAULT.show("警情数据解析错误")
            }
        }
    }

    /**
     * Invoked with the permission result from getFile. When SFSYYSXJ is on, an image or video is
     * picked through PickFragment, compressed and uploaded under item.id. When it is off,
     * CameraActivity is opened with request 1, and that upload goes through onActivityResult under
     * zqId instead.
     */
    private class PermissionCallback(
        private val activity: NewCaseDetailsV2Activity,
        private val type: Int,
        private val item: CJXXData
    ) : Function1<@ParameterName(name = "isAllGranted")
    Boolean, Unit> {
        override fun invoke(granted: Boolean) {
            if (granted) {
                if (FunConfigConstant.SFSYYSXJ) {
                    if (type == 1) {
                        PickFragment.getImage(activity) {
                            activity.run {
                                // A null compression result here uploads nothing and shows no
                                // toast, unlike the same step in onActivityResult.
                                FileUtils.imageFileCompress(it.path, this) { result, _ ->
                                    result?.let { _ ->
                                        viewModel.uploadFile(mutableListOf(Pair(0, result)), item.id, "")
                                    }
                                }
                            }
                        }
                    } else {
                        PickFragment.getVideo(activity) {
                            activity.run {
                                FileUtils.videoFileCompress(it.path, this) { code, result, d ->
                                    // 1: compressed file ready, 0: compression failed, -1: compression task started
                                    when (code) {
                                        1 -> {
                                            viewModel.uploadFile(mutableListOf(Pair(1, File(result))), item.id, "")
                                        }
                                        0 ->
                                            EasyToast.DEFAULT.show("压缩失败")
                                        -1 -> viewModel.add(d!!)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Only this path uses request code 1, which onActivityResult handles by result
                    // codes 100 and 101.
                    activity.startActivityForResult(Intent(activity, CameraActivity::class.java), 1)
                }
            } else {
                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
            }
        }
    }

    /**
     * A singleton with no reference to the activity, so the observer does not hold on to any
     * particular activity instance.
     */
    private object SzlxListObserver : Observer<List<DictEntity>> {
        override fun onChanged(t: List<DictEntity>) {
            Constant.szlxList = t
        }
    }

    companion object {

        /**
         * Puts the id under "ids", the key initData reads, and passes the index as an extra.
         */
        fun start(id: String, context: Context, index: Int = 0) {
            context.startActivity(Intent(context, NewCaseDetailsV2Activity::class.java).putExtra("ids", id).putExtra("index", index))
        }
    }
}
