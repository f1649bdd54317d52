/*
 * Lets the user fill in and submit a report tied to the id in the launching Intent, or view a
 * saved one read-only, in one of two modes picked by reportType. initParam reads the extras,
 * initView lays out the screen for the mode, and initData either loads vehicle data and text
 * templates through ReportViewModel or, when details JSON was passed, fills the form read-only via
 * setDetails. Submitting runs submit, then submitSxhCd for mode CD, then submitFj, which uploads
 * local attachments first when the attachment list has rows, and finally submitSxh, which passes
 * coordinates and the JSON-encoded report to viewModel.saveSxh. The loading popup shown before
 * requests is closed when mRequestEnd fires, and a true submitResult closes the screen.
 */
package com.cn.talrovo.chinafree.ui.warn.report

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.utils.ConvertUtils
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.cn.talrovo.chinafree.widget.ChooseCarOrPersonPopupView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.SxhLx
import com.vincent.abcl.library_core.entity.Template
import com.vincent.abcl.library_core.util.SpannableStringUtil
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.ui.PoiPickerActivity
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import kotlinx.android.synthetic.main.activity_report_feedback.*
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

class ReportActivity : CoreBaseActivity() {

    /**
     * Shared with the observers in initData; its LiveData results fill the car list and templates,
     * close the loading popup and finish the screen after a successful save.
     */
    val viewModel by viewModels<ReportViewModel>()

    //警情id
    private var jqId = ""

    //案件类型
    private var ajlx = ""

    //反馈类型
    private var reportType = ""

    //当前录音文件地址
    private var filePath = ""

    // 最大上传 图片、视频 数量
    val maxCountFj = 3

    /**
     * 详情
     */
    private var details: JSONObject? = null

    /**
     * Stays null until PoiPickerActivity posts a PickAddress over RxBus; once set, submitSxh uses
     * its coordinates instead of WeatherHolder's.
     */
    private var pickAddress: PickAddress? = null

    /**
     * 加载框
     */
    private val mLoading: LoadingPopupView by lazy {
        XPopup.Builder(this).asLoading("正在请求中")
    }

    /**
     * 调动车辆绑定adapter
     */
    internal val mAdapterCar by lazy(ReportActivityCarAdapterFactory)

    /**
     * 附件绑定adapter
     */
    internal val mAdapterFj by lazy(ReportActivityFileAdapterFactory)

    /**
     * Receives recorded audio File rows from onActivityResult.
     */
    private val mAdapterAudio by lazy(ReportActivityAudioAdapterFactory)

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_report_feedback
    }

    override fun initParam() {
        super.initParam()
        // Missing extras fall back to empty strings; an empty reportType matches neither mode, so
        // only the default title shows.
        jqId = intent.getStringExtra("id") ?: ""
        ajlx = intent.getStringExtra("ajlx") ?: ""
        reportType = intent.getStringExtra("reportType") ?: ""
        val jsonDetails = intent.getStringExtra("details") ?: ""
        if (jsonDetails.isNotEmpty()) {
            // A malformed details string is swallowed here, leaving details null so the screen
            // behaves as a new report.
            try {
                details = JSONObject(jsonDetails)
            } catch (e: Exception) {
            }
            details?.also {
                // With details present, the stored bglx overrides the Intent's reportType: "2"
                // gives TZ, and any other value, including a missing key, falls back to CD.
                reportType = when (it.optString("bglx")) {
                    REPORT_TYPE_CD -> {
                        REPORT_TYPE_CD
                    }
                    REPORT_TYPE_TZ -> {
                        REPORT_TYPE_TZ
                    }
                    else -> {
                        REPORT_TYPE_CD
                    }
                }
            }
        }
    }

    override fun initView() {
        // The toolbar title is blanked because tv_title, set in initReprotType, carries the
        // heading; navigation simply finishes the activity.
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        // Runs before the lists are bound, so mode-specific visibility and the car edit listeners
        // are set first.
        initReprotType()

        // 绑定车辆列表
        rv_car.layoutManager =
            LinearLayoutManager(this)
        mAdapterCar.addChildClickViewIds(R.id.iv_delete)
        mAdapterCar.setOnItemChildClickListener(ReportActivityCarChildClickListener(this))
        rv_car.adapter = mAdapterCar

        // 附件绑定列表
        rv_fj.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mAdapterFj.addChildClickViewIds(R.id.iv_item_form_file_delete)
        // After removing the tapped row, the list is repaired. An empty list, or one holding only
        // the placeholder, goes back to the standalone add button; otherwise, with fewer than
        // three rows and no trailing placeholder, one is re-appended. Example: deleting B from [A,
        // B, C] leaves [A, C], size 2 with C last, so a placeholder is added, giving [A, C, +].
        mAdapterFj.setOnItemChildClickListener { _, _, position ->
            mAdapterFj.removeAt(position)
            if (mAdapterFj.data.size == 0) {
                ll_add_image_video.visibility = View.VISIBLE
                rv_fj.visibility = View.GONE
            } else if (mAdapterFj.data.size == 1 && mAdapterFj.data[mAdapterFj.data.size - 1].type == -1) {
                // 只剩添加占位项时移除
                mAdapterFj.removeAt(0)
                ll_add_image_video.visibility = View.VISIBLE
                rv_fj.visibility = View.GONE
            } else if (mAdapterFj.data.size < maxCountFj
                && (mAdapterFj.data[mAdapterFj.data.size - 1].type != -1)
            ) {
                mAdapterFj.addData(FileBean(null, "", -1))
                ll_add_image_video.visibility = View.GONE
                rv_fj.visibility = View.VISIBLE
            }
        }
        // Remote images open the single-image preview, and videos play fullscreen from the url or
        // the local file path. The placeholder forwards to the add button, so both share one
        // option listener. Images with a local file have no click action.
        mAdapterFj.setOnItemClickListener { _, _, position ->
            val item = mAdapterFj.getItem(position)
            if (item.type == 0) {
                if (item.file == null) {
                    item.url?.let {
                        FileUtils.singleImagePreView(it, this)
                    }
                }
            } else if (item.type == 1) {
                if (item.file == null) {
                    JCVideoPlayerStandard.startFullscreen(
                        this,
                        JCVideoPlayerStandard::class.java,
                        item.url, ""
                    )
                } else {
                    JCVideoPlayerStandard.startFullscreen(
                        this,
                        JCVideoPlayerStandard::class.java,
                        item.file!!.absolutePath, ""
                    )
                }
            } else {
                ll_add_image_video?.performClick()
            }
        }
        rv_fj.adapter = mAdapterFj
        // 添加图片、视频
        ll_add_image_video.setOnClickListener(ReportActivityFileOptionClickListener(this))

        //选择地址
        rll_wz.setOnClickListener {
            startActivity(Intent(this, PoiPickerActivity::class.java))
        }
        // 提交
        submit.setOnClickListener {
            submit()
        }
    }

    override fun initData() {
        super.initData()

        // Only a true result closes the screen; false keeps the form for another try, and the
        // loading popup is closed separately by mRequestEnd.
        viewModel.submitResult.observe(this) {
            if (it) {
                EasyToast.DEFAULT.show("操作成功")
                finish()
            }
        }

        // Only the first record is used. Its cars are kept when they belong to the current user's
        // dept_id and their clzzzt is not the CAR_RETURN_TEAM flag, and each becomes a
        // non-editable row.
        viewModel.mCjXxData.observe(this) {
            if (viewModel.mCjXxData.value != null) {
                val data = viewModel.mCjXxData.value!![0]

                val clList = ArrayList<JSONObject>()
                data.clxx?.forEach {
                    if (it.dept_id == viewModel.userEntity.dept_id
                        && it.clzzzt != Constant.LocationType.CAR_RETURN_TEAM.flag
                    ) {
                        val cl = JSONObject()
                        cl.put("clid", it.clid)
                        cl.put("clmc", it.clmc)
                        cl.put("clzzzt", it.clzzzt)
                        cl.put("cphm", it.cphm)
                        cl.put("isEdit", false)
                        clList.add(cl)
                    }
                }
                mAdapterCar.setList(clList)
                setCarCountShow()
            } else {
                EasyToast.DEFAULT.show("警情数据解析错误")
            }
        }

        viewModel.templateList.observe(this) {
            showTemplate(it.toMutableList())
        }

        viewModel.mRequestEnd.observe(this) {
            mLoading.dismiss()
        }

        /**
         * 地址回调
         */
        addDispose(RxBus.toObservable(PickAddress::class.java).subscribe {
            pickAddress = it
            tv_wz.text = it.address
        })

        // New reports in mode CD show the loader and query vehicle data for jqId, and every new
        // report requests templates. With details, only setDetails runs and neither query is made.
        if (details == null) {
            if (reportType == REPORT_TYPE_CD) {
                mLoading.show()
                viewModel.queryZqxx(jqId)
            }
            viewModel.queryTemplate()
        } else {
            setDetails(details!!)
        }
    }

    /**
     * 从相册或相机好获取到媒体文件后，媒体文件映射为本地文件
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 4 is the audio recording path and needs no data Intent; every other request
        // code needs a non-null data Intent and is dispatched on resultCode.
        if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                mAdapterAudio.addData(File(filePath))
            }
        } else {
            data ?: return
            when (resultCode) {
                RESULT_OK -> {
                    // Each picked Media is compressed before it is added: mediaType 3 goes through
                    // video compression and everything else through image compression, and each
                    // result is added as an attachment of type 1 or 0.
                    data.getParcelableArrayListExtra<Media>("select_result")
                        ?.also { result ->
                            result.forEach { media ->
                                if (media.mediaType == 3) {
                                    FileUtils.videoFileCompress(
                                        media.path,
                                        this
                                    ) { code, outputPath, disposable ->
                                        when (code) {
                                            -1 -> {
                                                viewModel.add(disposable!!)
                                            }
                                            1 -> {
                                                addFj(FileBean(File(outputPath), "", 1))
                                            }
                                            0 -> {

                                                EasyToast.DEFAULT.show("压缩失败")
                                            }
                                        }
                                    }
                                } else {
                                    FileUtils.imageFileCompress(
                                        media.path,
                                        this
                                    ) { file, _ ->
                                        if (file != null) {
                                            addFj(FileBean(file, "", 0))
                                        } else {
                                            EasyToast.DEFAULT.show("压缩失败")
                                        }
                                    }
                                }
                            }
                        }
                }
                // ResultCode 100 carries a PhotoPath extra that is compressed like a picked image;
                // 101 carries a VideoPath extra that is added as a video without compression.
                100 -> {
                    val photoPath = data.getStringExtra("PhotoPath")
                    if (photoPath != null) {
                        FileUtils.imageFileCompress(photoPath, this) { file, _ ->
                            if (file != null) {
                                addFj(FileBean(file, "", 0))
                            } else {
                                EasyToast.DEFAULT.show("压缩失败")
                            }
                        }
                    }
                }
                101 -> {
                    val videoPath = data.getStringExtra("VideoPath")
                    if (videoPath != null) {
                        addFj(FileBean(File(videoPath), "", 1))
                    }
                }
            }
        }
    }


    /**
     * 回显上报数据详情
     */
    private fun setDetails(details: JSONObject) {
        // Fills the form from saved data and locks it. Mode CD shows the stored cars, headcount
        // and leader name with their editors disabled; mode TZ shows the stored links and
        // description. Both hide the submit bar.
        when (reportType) {
            REPORT_TYPE_CD -> {
                // 绑定车辆列表
                val clList = ArrayList<JSONObject>()
                // Car rows are the stored JSONObjects themselves, so they carry whatever fields
                // the saved clxx had; the count is refreshed only when clxx exists.
                details.optJSONArray("clxx")?.also {
                    for (i in 0 until it.length()) {
                        val cl = it.optJSONObject(i)
                        clList.add(cl)
                    }
                    mAdapterCar.setList(clList)
                    setCarCountShow()
                }

                ll_car_edit.isGone = true
                details.optString("cdrs")?.also {
                    ret_cdrs.setText(it)
                }
                ret_cdrs.isEnabled = false
                // Only the leader's xm is shown; the picker row is made unclickable and its arrow
                // hidden.
                details.optJSONObject("ddgb")?.optString("xm")?.also {
                    tv_ddgb.setText(it)
                }
                rll_ddgb.isClickable = false
                iv_ddgb.isGone = true
            }
            REPORT_TYPE_TZ -> {

                setDetailsFj(details.optJSONArray("links"))

                et_qkms.setText(details.optString("qkms"))
                et_qkms.isEnabled = false
            }
        }
        rl_submit.isGone = true
    }

    /**
     * Each link object whose key is "image" becomes a type 0 row, and any other key a type 1 row.
     * IMSConfig.getUploadFormatUrl turns its value into the row's url, and file stays null, so
     * taps open the remote url.
     */
    private fun setDetailsFj(jsonArray: JSONArray?) {
        val fjList = ArrayList<FileBean>()
        jsonArray?.let { links ->
            for (i in 0 until links.length()) {
                val fj = links.optJSONObject(i)
                if (fj != null) {
                    val type = if (fj.optString("key") == "image") 0 else 1
                    val url = IMSConfig.getUploadFormatUrl(fj.optString("value"))
                    fjList.add(FileBean(null, url, type))
                }
            }
        }
        // With no links, the add button stays visible but disabled and is restyled as an empty
        // state. With links, no placeholder is appended, so nothing can be added in read-only
        // mode.
        if (fjList.isEmpty()) {
            ll_add_image_video.visibility = View.VISIBLE
            ll_add_image_video.isEnabled = false
            iv_add_image_video.setImageResource(R.mipmap.ic_empty)
            tv_add_image_video.text = "暂无图片/视频信息"
            tv_add_image_video.setTextColor(resources.getColor(R.color.text_aaa))
            rv_fj.visibility = View.GONE
        } else {
            mAdapterFj.addData(fjList)
            ll_add_image_video.visibility = View.GONE
            rv_fj.visibility = View.VISIBLE
        }
    }

    private fun initReprotType() {
        // Defaults are applied first, so an unknown type shows the generic title with the CD
        // section hidden.
        tv_title.text = "报告"
        ll_cdbg.isGone = true
        //状态切换
        when (reportType) {
            REPORT_TYPE_CD -> {
                tv_title.text = "出动情况反馈"
                ll_cdbg.isVisible = true
                // INVISIBLE keeps the add icon's layout space while it is hidden.
                iv_add_car.visibility = View.INVISIBLE
                ll_car_edit_content.isGone = true
                ll_car_edit.isVisible = true
                iv_add_car.setOnClickListener { addCar() }
                // Entering edit mode shows the add icon and the cancel and confirm controls and
                // sets isEdit on every car row; cancel and confirm both restore the non-edit
                // layout and clear isEdit.
                ll_car_edit.setOnClickListener {
                    iv_add_car.isVisible = true
                    ll_car_edit_content.isVisible = true
                    ll_car_edit.isGone = true
                    setAdapterIsEditCar(true)
                }
                ll_car_edit_cancel.setOnClickListener {
                    iv_add_car.isInvisible = true
                    ll_car_edit_content.isGone = true
                    ll_car_edit.isVisible = true
                    setAdapterIsEditCar(false)
                }
                ll_car_edit_confirm.setOnClickListener {
                    iv_add_car.isInvisible = true
                    ll_car_edit_content.isGone = true
                    ll_car_edit.isVisible = true
                    setAdapterIsEditCar(false)
                }

                //带队干部，选择
                rll_ddgb.setOnClickListener(ReportActivityDdgbClickListener(this))

            }

            // Mode TZ only reveals the attachment and description sections; the car section stays
            // hidden from the defaults.
            REPORT_TYPE_TZ -> {
                tv_title.text = "带队领导反馈"
                rll_fj.isVisible = true
                rll_qkms.isVisible = true
            }
        }
    }


    /**
     * An empty list hides the template section. Lists longer than five start collapsed to the
     * first five, with tv_more visible and selected; selected means collapsed, so a tap expands to
     * the full list and the next tap collapses it again. Example: with 8 templates, the tags show
     * 5, then 8, then 5.
     */
    private fun showTemplate(data: MutableList<Template>) {
        if (data.isEmpty()) {
            ll_template.isGone = true
            return
        }
        ll_template.isVisible = true
        val list: MutableList<Template>
        if (data.size > 5) {
            list = data.subList(0, 5)
            tv_more.isVisible = true
            tv_more.isSelected = true
        } else {
            list = data
            tv_more.isGone = true
        }
        initTagAdapter(list)

        tv_more.setOnClickListener {
            if (it.isSelected) {
                tv_more.text = "收起"
                initTagAdapter(data)
            } else {
                tv_more.text = "更多"
                initTagAdapter(list)
            }
            it.isSelected = !it.isSelected
        }

    }

    /**
     * Rebuilt each time the visible list changes; the click and select listeners capture this
     * list, so positions index the list currently shown.
     */
    private fun initTagAdapter(list: MutableList<Template>) {
        if (list.isEmpty()) {
            ll_template.isGone = true
            return
        }
        ll_template.isVisible = true
        val mInflater = LayoutInflater.from(this)
        tfl_template.adapter = ReportActivityTagAdapter(mInflater, list, list)
        // Returning true marks the click as handled after the adapter records the selection.
        tfl_template.setOnTagClickListener { _, position, _ ->
            //点击处理
            tfl_template.adapter.setSelected(position, list[position])
            true
        }
        //选中模板后填入情况描述
        tfl_template.setOnSelectListener {
            if (it.isNotEmpty()) {
                et_qkms.setText(list[it.first()].mb)
            }
        }
    }

    /**
     * 选择警车
     */
    private fun addCar() {
        // Opens the vehicle picker for the user's dept_id. A chosen vehicle whose id matches an
        // existing row's clid is rejected with a toast; otherwise it is appended as an editable
        // row flagged isAdd and the count is refreshed.
        XPopup.Builder(this).asCustom(
            ChooseCarOrPersonPopupView<EquipmentVehicleBean>(this, viewModel.userEntity.dept_id, 0)
                .apply {
                    setOnChoose {
                        var isHave = false
                        mAdapterCar.data.forEach { car ->
                            if (car.optString("clid") == it.id) {
                                isHave = true
                            }
                        }
                        if (isHave) {
                            EasyToast.DEFAULT.show("${it.cphm}已添加")
                        } else {
                            val cl = JSONObject()
                            cl.put("clid", it.id)
                            cl.put("clmc", it.clmc)
                            cl.put("clzzzt", it.clzzzt)
                            cl.put("cphm", it.cphm)
                            cl.put("isEdit", true)
                            cl.put("isAdd", true)
                            mAdapterCar.addData(cl)
                            setCarCountShow()
                        }
                    }
                }
        ).show()
    }

    /**
     * Rows are changed in place, and the whole list is rebound so the adapter redraws every row
     * with the new flag.
     */
    private fun setAdapterIsEditCar(isEdit: Boolean) {
        mAdapterCar.data.forEach {
            it.put("isEdit", isEdit)
        }
        mAdapterCar.notifyDataSetChanged()
    }

    /**
     * Both count labels show the number of rows in the car adapter; tv_clzs gets a styled string
     * whose number text is passed to first() and colored with main_color.
     */
    internal fun setCarCountShow() {
        val clzs = mAdapterCar.data.size

        tv_clzs.text = SpannableStringUtil(this, "共计出动 ${clzs} 辆车")
            .first(clzs.toString())
            .textColor(R.color.main_color)
        tv_clfl.text = "共计出动${clzs}辆车"
    }

    /**
     * 添加附件
     */
    private fun addFj(fileBean: FileBean) {
        // Drops the last row, expected to be the placeholder, before adding, then appends a new
        // placeholder while under the cap. Example: [] becomes [A, +]; adding B removes + and
        // gives [A, B, +]; adding C gives [A, B, C] with no placeholder, since size 3 is not below
        // maxCountFj.
        if (1 <= mAdapterFj.data.size && maxCountFj >= mAdapterFj.data.size) {
            mAdapterFj.removeAt(mAdapterFj.data.size - 1)
        }
        mAdapterFj.addData(fileBean)
        if (mAdapterFj.data.size < maxCountFj) {
            mAdapterFj.addData(FileBean(null, "", -1))
        }
        // Any added attachment switches from the standalone add button to the list.
        ll_add_image_video.visibility = View.GONE
        rv_fj.visibility = View.VISIBLE
    }

    /**
     * Each branch checks the form, builds bgData from bglx, its report name and the description,
     * and hands it off; a failed check shows a toast and returns before the loader appears.
     */
    private fun submit() {
        mLoading.setTitle("提交中")
        when (reportType) {
            REPORT_TYPE_CD -> {
                var clIds = StringBuilder()
                var addClIds = StringBuilder()
                val bgData = HashMap<String, Any>()
                bgData["bglx"] = reportType
                val bgmc = "出动情况反馈"
                bgData["bglxmc"] = bgmc

                val clxx = ArrayList<HashMap<String, String>>()
                mAdapterCar.data.forEach {
                    if (it.optString("clzzzt") == Constant.LocationType.CAR_NOTICE.flag
                        || it.optString("clzzzt") == Constant.LocationType.CAR_AWAIT_ORDERS.flag
                    ) {
                        if (it.optBoolean("isAdd", false)) {
                            addClIds.append(",")
                            addClIds.append(it.optString("clid"))
                        } else {
                            clIds.append(",")
                            clIds.append(it.optString("clid"))
                        }
                    }

                    // Every car row is sent in clxx with its four fields as strings, whatever its
                    // state.
                    clxx.add(
                        hashMapOf(
                            "clid" to it.optString("clid"),
                            "clmc" to it.optString("clmc"),
                            "clzzzt" to it.optString("clzzzt"),
                            "cphm" to it.optString("cphm")
                        )
                    )
                }
                if (clIds.isNotEmpty()) {
                    clIds = clIds.deleteCharAt(0)
                }
                if (addClIds.isNotEmpty()) {
                    addClIds = addClIds.deleteCharAt(0)
                }

                bgData["clxx"] = clxx
                // Headcount and leader are required; the leader's id comes from tv_ddgb's tag, its
                // name from the visible text.
                if (ret_cdrs.text.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("请输入出动人数")
                    return
                }
                bgData["cdrs"] =
                    if (ret_cdrs.text.isEmpty()) "0" else ret_cdrs.text.toString()

                if (tv_ddgb.text.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("请选择带队干部")
                    return
                }
                bgData["ddgb"] = hashMapOf(
                    "id" to tv_ddgb.tag.toString(),
                    "xm" to tv_ddgb.text.toString()
                )
                bgData["qkms"] = et_qkms.text.toString()
                submitSxhCd(jqId, bgmc, bgData)

            }
            REPORT_TYPE_TZ -> {
                val bgData = HashMap<String, Any>()
                val bgmc = "带队领导反馈"
                bgData["bglx"] = reportType
                bgData["bglxmc"] = bgmc

                val qkms = et_qkms.text.toString()
                // Mode TZ needs either attachment rows or a description; when the attachment list
                // holds rows, an empty description still passes.
                if (mAdapterFj.data.isEmpty()) {
                    if (qkms.isEmpty()) {
                        EasyToast.DEFAULT.show("请至少输入一项内容后再提交")
                        return
                    }
                }
                bgData["qkms"] = qkms
                submitFj(jqId, bgmc, bgData)
            }
            "out" -> {
                // This type follows the same content rule as TZ, under its own report name.
                val bgData = HashMap<String, Any>()
                val bgmc = "处置结果报告"
                bgData["bglx"] = reportType
                bgData["bglxmc"] = bgmc

                if (mAdapterFj.data.isEmpty()) {
                    if (et_qkms.text.toString().isEmpty()) {
                        EasyToast.DEFAULT.show("请至少输入一项内容后再提交")
                        return
                    }
                }
                bgData["qkms"] = et_qkms.text.toString()
                submitFj(jqId, bgmc, bgData)
            }
        }
    }

    /**
     * 拼接出动情况描述后上传
     */
    private fun submitSxhCd(zqId: String, bgmc: String, bgData: HashMap<String, Any>) {
        // Builds bz as a plain-text summary: a total line with the car count, one indented line
        // per car showing clmc with cphm in full-width parentheses, the headcount (0 when empty)
        // and the leader's name. Example: two cars give five lines.
        val sb = StringBuilder()
        val clzs = mAdapterCar.data.size
        sb.append("共计出动" + clzs + "辆车")
        sb.append("\n")
        for (car in mAdapterCar.data) {
            sb.append("    ")
            sb.append(car.optString("clmc"))
            sb.append("（" + car.optString("cphm") + "）")
            sb.append("\n")
        }
        sb.append("共计出动：")
        if (ret_cdrs.text.isNullOrEmpty()) {
            sb.append("0")
        } else {
            sb.append(ret_cdrs.text.toString())
        }
        sb.append("人")
        sb.append("\n")
        sb.append("带队干部姓名：" + tv_ddgb.text.toString())

        bgData["bz"] = sb.toString()
        submitFj(zqId, bgmc, bgData)
    }

    /**
     * 上传心跳数据
     */
    private fun submitSxh(zqId: String, bgmc: String, bgData: HashMap<String, Any>) {
        val sxhList = ArrayList<SxhLx>()

        // The position defaults to WeatherHolder's x and y, rounded to six decimals and converted
        // with gcj02_To_Gps84, with index 1 read as longitude and 0 as latitude; a picked address
        // replaces it.
        var location = MessageUtil.gcj02_To_Gps84(
            ConvertUtils.saveDecimals(6, WeatherHolder.x),
            ConvertUtils.saveDecimals(6, WeatherHolder.y)
        )
        var lng = location[1]
        var lat = location[0]

        if (pickAddress != null) {
            location = MessageUtil.gcj02_To_Gps84(pickAddress?.lp!!.latitude, pickAddress?.lp!!.longitude)
            lng = location[1]
            lat = location[0]
        }
        // The record sent has two entries: xy as "lng,lat", and bg as the Gson JSON of bgData,
        // which includes links when uploads happened.
        sxhList.add(SxhLx("xy", "$lng,$lat"))
        val json = Gson().toJson(bgData)
        sxhList.add(SxhLx("bg", json))
        viewModel.saveSxh(zqId, bgmc, sxhList, lng, lat)
    }

    /**
     * 上传附件
     */
    private fun submitFj(zqId: String, bgmc: String, bgData: HashMap<String, Any>) {
        // With no attachment rows, the report is saved at once. Otherwise only rows with a local
        // file and a non-placeholder type are uploaded, paired with their type, and the returned
        // links are stored under bgData's links before saving; rows with a null file are not
        // uploaded.
        if (mAdapterFj.data.isEmpty()) {
            mLoading.show()
            submitSxh(zqId, bgmc, bgData)
        } else {
            // 待上传数据
            val list = ArrayList<Pair<Int, File>>()
            if (mAdapterFj.data.isNotEmpty()) {
                mAdapterFj.data.forEach {
                    if (it.type != -1) {
                        it.file?.let { f -> list.add(Pair(it.type, f)) }
                    }
                }
            }
            mLoading.show()
            viewModel.uploadFile(list) {
                //返回带着链接的心跳数据
                bgData["links"] = it
                submitSxh(zqId, bgmc, bgData)
            }
        }
    }

    companion object {
        const val REPORT_TYPE_CD = "1"
        const val REPORT_TYPE_TZ = "2"
        /**
         * Launches for a result, with request code 99 by default; an empty details string opens
         * the editable form, and the extras written here are the ones initParam reads.
         */
        fun start(
            context: Activity,
            id: String,
            reportType: String = "",
            details: String = "",
            requestCode: Int = 99,
            ajlx: String = ""
        ) {
            val intent = Intent(context, ReportActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("reportType", reportType)
            intent.putExtra("details", details)
            intent.putExtra("ajlx", ajlx)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
