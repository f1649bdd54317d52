/*
 * Screen for creating a duty handover record, or for editing one when the intent carries
 * intentFlag 1. It collects a duty date, the people handing over and taking over, work notes and
 * up to three image or video attachments, then submits through AddHandoverViewModel. initParam
 * reads the logged-in user and department, initView wires the widgets, and initData creates the
 * view model, whose member-list observer fills the parallel name and selection lists that both
 * multi-choice dialogs index by the same position as zbryxxList. In edit mode that observer also
 * parses the passed JjbInfo, preselects people and shows its saved attachments as remote
 * FileBeans, keeping their JSON in fj. New media come back through onActivityResult, are
 * compressed by FileUtils and replace the grid's contents; checkSubmit then sends either the new
 * local files or the saved fj attachment list.
 */
package com.cn.talrovo.chinafree.ui.me

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.utils.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.haoge.easyandroid.easy.PermissionAlwaysDenyNotifier
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.galsafen.imlibrary.function.video.CameraActivity
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.JjbInfo
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.entity.ZbryxxData
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_add_handover.*

import org.json.JSONArray
import org.json.JSONObject

/**
 * 添加值班接班
 */
class AddHandoverActivity : CoreBaseActivity() {

    /**
     * Read from the intent in initParam; a value of 1 puts initData into edit mode, and any other
     * value creates a new record.
     */
    private var intentFlag = 0

    /**
     * Department members from the view model; their positions line up with both name lists and
     * both selection lists, which the dialogs and submit rely on when they look up ids by index.
     */
    private var zbryxxList: MutableList<ZbryxxData> = mutableListOf()

    private lateinit var userEntity: UserEntity

    // 部门id
    private lateinit var deptId: String

    /**
     * Starts as the user's department and is replaced by the record's department in edit mode;
     * deptId and deptName are both sent on submit.
     */
    private lateinit var deptName: String

    /**
     * Lazily built attachment grid adapter; its data list is the upload payload for
     * addHandoverAndAtt and the count checked against the limit of three.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_file_layout) {
            override fun convert(helper: BaseViewHolder, item: FileBean) {
                // setGone hides the view when its flag is true, so the type marker is shown only
                // for type 1 items, which onActivityResult uses for videos.
                helper.setGone(
                    R.id.iv_item_form_file_type, item.type != 1
                )

                // A local compressed file takes precedence; remote attachments loaded in edit mode
                // have file null and fall back to their url.
                Glide.with(context)
                    .load(item.file ?: item.url)
                    .into(helper.getView(R.id.iv_item_form_file_icon))
            }
        }
    }


    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_add_handover

    override fun initParam() {
        super.initParam()
        // The user entity saved in EasySharedPreferences supplies dept_id and dept_name, which
        // seed the member request and the submitted department.
        userEntity = EasySharedPreferences.load(UserEntity::class.java)
        deptId = userEntity.dept_id
        deptName = userEntity.dept_name
        intentFlag = intent.getIntExtra("intentFlag", 0);
    }

    override fun initView() {
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        // The duty date defaults to today, in the yyyy-MM-dd text that the picker parses back and
        // checkSubmit sends.
        stv_zbrq.setRightString(SimpleDateFormat("yyyy-MM-dd").format(Date()))
        stv_zbrq.setOnClickListener {
            val endDate = Date()
            // Uses the deprecated Date year setter to push the picker's upper bound one calendar
            // year past now.
            endDate.year += 1
            // The date currently shown becomes the picker's initial selection; parsing expects the
            // yyyy-MM-dd form written above.
            val dateSelect = SimpleDateFormat("yyyy-MM-dd").parse(stv_zbrq.rightString)
            PickUtil.selectDate(
                this, endDate, dateSelect, false
            ) { date ->
                stv_zbrq.setRightString(SimpleDateFormat("yyyy-MM-dd").format(date))
            }
        }

        stv_jjr.setOnClickListener {
            // Passes array copies of the current lists; the dialog writes each toggle back into
            // listPersonIsSelectJjr by index.
            showMultiChoiceAlertJjr(listPersonNameJjr.toTypedArray(), listPersonIsSelectJjr.toTypedArray())
        }

        stv_jbr.setOnClickListener {
            showMultiChoiceAlert(listPersonName.toTypedArray(), listPersonIsSelect.toTypedArray())
        }

        // The album needs only storage permissions (isTake false); the picker returns at most one
        // item with RESULT_OK, which onActivityResult handles.
        form_item_file_take_album.setOnClickListener {
            checkCountAndPermission(false) {
                if (it) {
                    val intent = Intent(this, PickerActivity::class.java)
                        .putExtra("select_mode", 101)
                        .putExtra("max_select_size", 188743680L)
                        .putExtra("max_select_count", 1)
                    startActivityForResult(intent, 0)
                } else {
                    EasyToast.DEFAULT.show("请打开权限后再次尝试")
                }
            }
        }
        // The camera and video buttons both open CameraActivity with request code 1;
        // onActivityResult tells a photo from a video by result code 100 or 101, not by request
        // code.
        form_item_file_take_camera.setOnClickListener {
            checkCountAndPermission(true) {
                if (it) {
                    startActivityForResult(Intent(this, CameraActivity::class.java), 1)
                } else {
                    EasyToast.DEFAULT.show("请打开权限后再次尝试")
                }
            }
        }
        form_item_file_take_video.setOnClickListener {
            checkCountAndPermission(true) {
                if (it) {
                    startActivityForResult(Intent(this, CameraActivity::class.java), 1)
                } else {
                    EasyToast.DEFAULT.show("请打开权限后再次尝试")
                }
            }
        }

        rv_item_form_files_disaster.layoutManager = GridLayoutManager(this, 3)
        rv_item_form_files_disaster.adapter = mAdapter

        // Registers the delete icon so that its taps reach the child click listener instead of the
        // item click listener.
        mAdapter.addChildClickViewIds(R.id.iv_item_form_file_delete)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            if (fj.isNotEmpty()) {
                // Saved attachments were added to the grid in fj's order, so removing the same
                // index keeps fj aligned with the grid; an unparsable fj is left unchanged.
                fj = try { JSONArray(fj).apply { remove(position) }.toString() } catch (e: Exception) { fj }
            }
            mAdapter.remove(position)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // Type 0 is an image. Remote attachments have file == null, so tapping one previews
            // nothing for an image, and for a video it starts the player with the remote url.
            if (item.type == 0) {
                item.file?.let {
                    FileUtils.singleImagePreView(it, this)
                }
            } else {
                JCVideoPlayerStandard.startFullscreen(
                    this,
                    JCVideoPlayerStandard::class.java,
                    item.file?.absolutePath ?: item.url,
                    ""
                )
            }
        }

        submit.setOnClickListener {
            checkSubmit()
        }

    }

    override fun initData() {
        super.initData()
        // Created here, and used later by onActivityResult for compression disposables and by
        // checkSubmit for the request.
        viewModel = AddHandoverViewModel()
        // A request that ends with first false re-enables the submit button that checkSubmit
        // disabled before sending.
        viewModel.mRequestEnd.observeForever {
            if (!it.first) {
                submit?.isEnabled = true
            }
        }
        viewModel.mZbryxxData.observeForever {
            zbryxxList.clear()
            // The list is replaced, and the name and selection lists below gain one entry per
            // member in the same order, so position i in each list refers to the same member.
            zbryxxList = it.toMutableList()
            jjrIdsList.clear()
            for (zbryxx in it) {
                listPersonName.add(zbryxx.real_name)
                listPersonNameJjr.add(zbryxx.real_name)
                listPersonIsSelect.add(false)
                // The logged-in user is preselected as the person handing over, which gives
                // jjrIdsList, jjrNames and the label a default that edit mode may override.
                if (zbryxx.id == userEntity.id) {
                    stv_jjr.setRightString(zbryxx.real_name)
                    jjrIdsList.add(zbryxx.id)
                    jjrNames = zbryxx.real_name
                    listPersonIsSelectJjr.add(true)
                } else {
                    listPersonIsSelectJjr.add(false)
                }
            }
            stv_ssjg.setRightString(deptName)
            if (intentFlag == 1) {
                tv_title.setText("修改值班信息")
                // Edit mode expects the record as JSON in the data extra; a missing or unparsable
                // value leaves jjbInfo null, and apart from the title the screen stays as for a
                // new record.
                val value  = intent.getStringExtra("data");
                try {
                    val typeToken = object : TypeToken<JjbInfo>() {}.type
                    jjbInfo = Gson().fromJson(value, typeToken)
                } catch (e: java.lang.Exception) {
                    jjbInfo = null
                }
                if( jjbInfo == null ){ return@observeForever }
                val buffer = StringBuffer()
                // The default selections are reset before the record's people are applied.
                jjrIdsList.clear()
                listPersonIsSelectJjr.fill(false)
                jbrIdsList.clear()
                for (i in 0 until listPersonIsSelect.size) {
                    // The record's jbr holds the names of the people handing over, separated by
                    // commas. Each member whose real_name equals one of them is checked and has
                    // its id collected, so members sharing a name all match.
                    val list = jjbInfo?.jbr?.split(",")
                    val countTemp = list?.size ?: 0
                    if (list != null) {
                        for (j in 0 until countTemp) {
                            if ( list?.get(j) == zbryxxList.get(i).real_name ) {
                                jjrIdsList.add(zbryxxList.get(i).id)
                                listPersonIsSelectJjr.set(i, true)
                            }
                        }
                    }
                    // jiebr is parsed as a JSON array of taker ids, with an empty array as
                    // fallback; Kotlin == calls equals, so an entry matches only when it is a
                    // string equal to the member id.
                    val jbrIds: JSONArray  = try {
                         JSONArray(jjbInfo?.jiebr)
                    } catch (e: Exception) {
                        JSONArray()
                    }
                    for (j in 0 until jbrIds.length()) {
                        if ( jbrIds.get(j) == zbryxxList.get(i).id ) {
                            listPersonIsSelect.set(i, true)
                            buffer.append(",")
                            buffer.append(zbryxxList.get(i).real_name)
                            jbrIdsList.add(zbryxxList.get(i).id)
                            jbrNameList.add(zbryxxList.get(i).real_name)
                        }
                    }
                }
                if (buffer.isNotEmpty()) {
                    // Drops the leading comma, e.g. ",A,B" becomes "A,B".
                    jbrNames = buffer.deleteCharAt(0).toString()
                }
                // Values from the record replace the defaults; a non-empty id makes the submit
                // refer to this record, and fj keeps the saved attachment JSON.
                id = this.jjbInfo?.id ?: ""
                this.deptId = this.jjbInfo?.zbxfjgid ?: ""
                this.deptName = this.jjbInfo?.zbxfjgmc ?: ""
                this.fj = this.jjbInfo?.fj ?: ""
                stv_ssjg.setRightString(deptName)
                stv_zbrq.setRightString( this.jjbInfo?.zbrq )
                // The label shows the record's stored names of the people handing over.
                stv_jjr.setRightString( this.jjbInfo?.jbr )
                stv_jbr.setRightString( this.jbrNames )
                ret_gznr.setText( this.jjbInfo?.gznr )
                try {
                    if ( this.fj.isNotEmpty() ) {
                        // Each saved attachment is an object whose links value sets its type
                        // through StringUtils.isVodieUrl (1 for video, 0 for image) and becomes a
                        // full url through IMSConfig; any parse error stops loading the rest.
                        val fjxx = JSONArray(this.fj);
                        for ( i in 0 until fjxx.length() ) {
                            val fjTemp = fjxx.get(i) as JSONObject
                            val fjType = if (StringUtils.isVodieUrl(fjTemp.optString("links"))) 1 else 0
                            val fjUrl = IMSConfig.getUploadFormatUrl(fjTemp.optString("links"))
                            mAdapter.addData(
                                FileBean(
                                    file = null,
                                    url = fjUrl,
                                    type = fjType
                                )
                            )
                        }
                    }
                } catch (e: Exception ) {

                }
            }

        }
        // Requests the members of deptId as set in initParam; the observer above runs only when
        // the result arrives.
        viewModel.getZbryxx(deptId)
    }

    /**
     * Enforces the three-attachment limit before any permission request; at the limit it shows a
     * toast and never calls callback. isTake adds CAMERA to the storage permissions, and callback
     * receives whether the request was granted.
     */
    fun checkCountAndPermission(isTake: Boolean, callback: (Boolean) -> Unit) {
        if (mAdapter.data.size == 3) {
            EasyToast.DEFAULT.show("当前已选择3个文件")
            return
        }
        if (isTake) {
            EasyPermissions.create(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            EasyPermissions.create(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }.alwaysDenyNotifier(object : PermissionAlwaysDenyNotifier() {
            // For permissions that stay denied, this lists each permission group's label and
            // description and offers to open the system settings on confirm or to cancel the
            // request.
            override fun onAlwaysDeny(permissions: Array<out String>, activity: Activity) {
                val message = StringBuilder("以下部分权限已被默认拒绝，请前往设置页将其打开:\n\n")
                EasyPermissions.getPermissionGroupInfos(permissions, activity)?.forEach {
                    message.append(it.label + " : " + it.desc + " \n")
                }
                XPopup.Builder(this@AddHandoverActivity)
                    .asConfirm(
                        "权限申请提醒",
                        message.toString(),
                        "取消", "确定",
                        { goSetting(activity) },
                        { cancel(activity) },
                        false
                    )
                    .show()
            }
        })
            .rational { s, rationalChain ->
                XPopup.Builder(this@AddHandoverActivity)
                    .asConfirm("权限申请说明", "应用需要此权限:\n$s", "拒绝", "同意",
                        { rationalChain.process() },
                        { rationalChain.cancel() }, false)
                    .show()
                // The dialog drives the chain itself: agreeing continues the request through
                // process, and refusing cancels it.
                true
            }
            .callback(callback)
            .request(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returned data first empties the grid, so a new pick replaces all current attachments
        // rather than adding to them; a null data keeps them.
        if (data != null) {
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            // Dispatch is by resultCode, not requestCode: RESULT_OK comes from the album picker,
            // and 100 and 101 come from CameraActivity.
            when (resultCode) {
                RESULT_OK -> {
                    // Clearing fj means the saved attachments are no longer sent, and checkSubmit
                    // uploads the grid's files instead.
                    fj = ""
                    val selectList: ArrayList<Media> = data.getParcelableArrayListExtra("select_result") ?: arrayListOf()
                    for (file in selectList) {
                        if (file.mediaType == 3) {//视频
                            // Status 1 adds the compressed file as type 1, 0 shows a failure
                            // toast, and -1 hands the disposable to the view model to hold.
                            FileUtils.videoFileCompress(file.path, this) { status, path, disposable ->
                                when (status) {
                                    0 -> {
                                        EasyToast.DEFAULT.show("视频压缩失败")
                                    }
                                    1 -> {
                                        mAdapter.addData(
                                            FileBean(
                                                File(path),
                                                "",
                                                1
                                            )
                                        )
                                    }
                                    -1 -> {
                                        viewModel.add(disposable!!)
                                    }
                                }
                            }
                        } else {//图片
                            // A null tempFile means compression failed; otherwise the compressed
                            // copy is added as type 0.
                            FileUtils.imageFileCompress(file.path, this) { tempFile, disposable ->
                                if (tempFile != null) {
                                    mAdapter.addData(
                                        FileBean(
                                            tempFile,
                                            "",
                                            0
                                        )
                                    )
                                } else {
                                    EasyToast.DEFAULT.show("图片压缩失败")
                                }
                            }
                        }
                    }
                }
                100 -> {
                    // An empty path shows a toast but still goes on to compression, whose callback
                    // then reports the outcome.
                    val filePath = data.getStringExtra("PhotoPath") ?: ""
                    if (filePath.isEmpty()) {
                        EasyToast.DEFAULT.show("图片获取失败")
                    }
                    FileUtils.imageFileCompress(filePath, this) { tempFile, disposable ->
                        if (tempFile != null) {
                            // Here fj is cleared only when compression succeeds, although the grid
                            // was already emptied above.
                            fj = ""
                            mAdapter.addData(
                                FileBean(
                                    tempFile,
                                    "",
                                    0
                                )
                            )
                        } else {
                            EasyToast.DEFAULT.show("图片压缩失败")
                        }
                    }
                }
                101 -> {
                    val filePath = data.getStringExtra("VideoPath") ?: ""
                    if (filePath.isEmpty()) {
                        EasyToast.DEFAULT.show("视频获取失败")
                    }
                    FileUtils.videoFileCompress(filePath, this) { status, path, disposable ->
                        when (status) {
                            0 -> {
                                EasyToast.DEFAULT.show("视频压缩失败")
                            }
                            1 -> {
                                fj = ""
                                mAdapter.addData(
                                    FileBean(
                                        File(path),
                                        "",
                                        1
                                    )
                                )
                            }
                            -1 -> {
                                viewModel.add(disposable!!)
                            }
                        }
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Empty for a new record; set from the record in edit mode and sent under the id key.
     */
    var id = ""

    /**
     * JSON array string of saved attachments, each with lx, mc and links; while it is non-empty,
     * submit sends these instead of uploading the grid's local files.
     */
    var fj = ""

    /**
     * Taker names collected alongside jbrIdsList; they are not put into the submitted map.
     */
    var jbrNameList = mutableListOf<String>()

    // 交班人
    var jjrNames = ""
    /**
     * Member ids chosen as handing over, sent under the jbr key; the list must be non-empty to
     * submit.
     */
    var jjrIdsList = mutableListOf<String>()
    /**
     * Dialog labels and check states for the people handing over, indexed like zbryxxList.
     */
    var listPersonNameJjr = arrayListOf<String>()
    var listPersonIsSelectJjr = arrayListOf<Boolean>()

    // 接班人
    var jbrNames = ""
    /**
     * Taker ids sent under the jiebr key; the list must be non-empty to submit.
     */
    var jbrIdsList = mutableListOf<String>()
    /**
     * Dialog labels and check states for the takers, indexed like zbryxxList.
     */
    var listPersonName = arrayListOf<String>()
    var listPersonIsSelect = arrayListOf<Boolean>()


    /**
     * The record parsed from the intent in edit mode; null for a new record.
     */
    var jjbInfo: JjbInfo? = null;

    private lateinit var viewModel: AddHandoverViewModel

    /**
     * Each toggle writes straight into listPersonIsSelectJjr, so checks made before cancelling
     * stay in place and reappear next time, while jjrIdsList and jjrNames change only on confirm.
     */
    private fun showMultiChoiceAlertJjr(items: Array<String>, checkedItems: Array<Boolean>) {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setTitle("交班人员")
        alertBuilder.setMultiChoiceItems(items, checkedItems.toBooleanArray()) { dialog, which, isChecked ->
            listPersonIsSelectJjr[which] = isChecked
        }
        alertBuilder.setPositiveButton("确定") { _, _ ->
            alertDialog?.dismiss()
            val buffer = StringBuffer()
            jjrIdsList.clear()
            jjrNames = ""
            // Rebuilds from the flags by index into zbryxxList; e.g. checks at 0 and 2 on members
            // A, B, C collect the ids of A and C and the names ",A,C", trimmed to "A,C". With no
            // check, jjrNames stays empty.
            listPersonIsSelectJjr.forEachIndexed { index, check ->
                if (check) {
                    buffer.append(",")
                    buffer.append(zbryxxList[index].real_name)
                    jjrIdsList.add(zbryxxList[index].id)
                }
            }
            if (buffer.isNotEmpty()) {
                jjrNames = buffer.deleteCharAt(0).toString()
            }
            stv_jjr.setRightString( jjrNames )
        }
        alertBuilder.setNegativeButton("取消") { _, _ ->
            alertDialog?.dismiss()
        }
        alertDialog = alertBuilder.create()
        alertDialog?.show()
        // The window attributes are changed after show, once the window exists, to stretch the
        // dialog to full width and center it.
        val alertWindow = alertDialog?.window

        val params = alertWindow?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        alertWindow?.attributes = params
        alertWindow?.setGravity(Gravity.CENTER)
    }


    /**
     * Shared by both dialogs; the buttons dismiss whichever dialog was created last.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Follows the flow of showMultiChoiceAlertJjr for the takers: toggles go straight into
     * listPersonIsSelect, and the ids and names are rebuilt only on confirm.
     */
    private fun showMultiChoiceAlert(items: Array<String>, checkedItems: Array<Boolean>) {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setTitle("接班人员")
        alertBuilder.setMultiChoiceItems(items, checkedItems.toBooleanArray()) { dialog, which, isChecked ->
            listPersonIsSelect[which] = isChecked
        }
        alertBuilder.setPositiveButton("确定") { _, _ ->
            alertDialog?.dismiss()
            val buffer = StringBuffer()
            val buffer2 = StringBuffer()
            jbrIdsList.clear()
            jbrNameList.clear()
            // Ids and names go into jbrIdsList and jbrNameList in member order, and the
            // comma-joined names become jbrNames.
            listPersonIsSelect.forEachIndexed { index, check ->
                if (check) {
                    buffer.append(",")
                    buffer.append(zbryxxList[index].id)
                    buffer2.append(",")
                    buffer2.append(zbryxxList[index].real_name)
                    jbrIdsList.add(zbryxxList[index].id)
                    jbrNameList.add(zbryxxList[index].real_name)
                }
            }
            if (buffer2.isNotEmpty()) {
                jbrNames = buffer2.deleteCharAt(0).toString()
            }
            stv_jbr.setRightString( jbrNames )
        }
        alertBuilder.setNegativeButton("取消") { _, _ ->
            alertDialog?.dismiss()
        }
        alertDialog = alertBuilder.create()
        alertDialog?.show()
        val alertWindow = alertDialog?.window

        val params = alertWindow?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        alertWindow?.attributes = params
        alertWindow?.setGravity(Gravity.CENTER)
    }

    /**
     * Validates the date and both people lists, stopping at the first gap with a toast, then
     * builds the request map and chooses an upload path.
     */
    private fun checkSubmit() {
        val zbrq = stv_zbrq.rightString.toString()
        if (zbrq.isEmpty()) {
            EasyToast.DEFAULT.show("请选择值班日期")
            return
        }

        if (jjrIdsList.size == 0) {
            EasyToast.DEFAULT.show("请选择交班人")
            return
        }

        if (jbrIdsList.size == 0) {
            EasyToast.DEFAULT.show("请选择接班人")
            return
        }

            // Stays disabled until the request ends; the mRequestEnd observer re-enables it when
            // the request fails.
            submit.isEnabled = false
            val data = HashMap<String, Any>()
            data["id"] = id
            data["deptid"] = deptId
            data["deptname"] = deptName
            data["zbrq"] = stv_zbrq.rightString.toString()
            // The jbr key carries the ids of the people handing over and jiebr the taker ids, with
            // jbrmc and jiebrmc holding their comma-joined names.
            data["jbr"] = jjrIdsList
            data["jbrmc"] = jjrNames
            data["jiebr"] = jbrIdsList
            data["jiebrmc"] = jbrNames
            data["gznr"] =  ret_gznr.text.toString()
            val fileList = arrayListOf<HashMap<String, String>>()
        // Copies lx, mc and links from each saved attachment; a parse error stops the copy and
        // keeps whatever was already added.
        try {
            if (fj.isNotEmpty() ) {
                val fjxx = JSONArray(fj);
                for ( i in 0 until fjxx.length() ) {
                    val fjTemp = fjxx.get(i) as JSONObject
                    val fjMap = HashMap<String, String>()
                    fjMap["lx"] = fjTemp.optString("lx");
                    fjMap["mc"] = fjTemp.optString("mc");
                    fjMap["links"] = fjTemp.optString("links");
                    fileList.add(fjMap);
                }
            }
        } catch (e: Exception) {

        }

            // With local files in the grid and an empty fj, the files go to addHandoverAndAtt;
            // otherwise, including a form with no attachments, the fj-based list, possibly empty,
            // goes to addHandover.
            if ( mAdapter.data.isNotEmpty() && fj.isNotEmpty() == false) {
                viewModel.addHandoverAndAtt(data, mAdapter.data) {
                    // On success the activity sets result code 769 with an empty intent and
                    // closes.
                    setResult(769, Intent())
                    finish()
                }
            } else {
                viewModel.addHandover(data, fileList) {
                    setResult(769, Intent())
                    finish()
                }
            }

    }
}
