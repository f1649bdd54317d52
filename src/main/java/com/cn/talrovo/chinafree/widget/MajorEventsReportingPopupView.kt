/*
 * Shows a centred popup form that reports an event under hdid. The user picks a duty point in a
 * nested popup, enters a vehicle number and a note, and attaches up to three image or video rows,
 * recorded audio clips and a separately picked set of files. Picking and recording run through
 * MainActivity or AudioRecorderActivity, and their outcomes come back as FileSelectEvent messages
 * on RxBus. The subscription in initPopupContent turns those messages into adapter rows or
 * fileList entries. On submit the fields are checked, every attachment is merged into fileList as
 * (type, file) pairs, and viewModel.uploadFile is called.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.FileSelectEvent
import com.cn.talrovo.chinafree.ui.MainActivity
import com.cn.talrovo.chinafree.ui.majorevents.MajorEventsViewModel
import com.cn.talrovo.chinafree.ui.warn.AudioRecorderActivity
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.video.CameraActivity
import com.galsafen.imlibrary.util.VideoCommpressUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.AppManager
import com.wkq.file.util.FilePickerResult
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * activity is used for permission checks and for launching screens; callback receives "-1" when
 * the popup is closed and "1" after a successful upload.
 */
class MajorEventsReportingPopupView(
    context: Context,
    private val activity: MainActivity,
    private val hdid: String,
    private val viewModel: MajorEventsViewModel,
    private val callback: (String) -> Unit
) : CenterPopupView(context) {
    /**
     * 选择的执勤点id
     */
    var zqdid = ""

    /**
     * 选择的文件列表 左边类型 右边文件
     */
    val fileList = mutableListOf<Pair<Int, File>>()

    /**
     * 录音文件地址
     */
    private var filePath = ""
    /**
     * Holds FileBean rows whose type and file are copied into the upload list on submit; it is
     * lazy, so it is created on first use in initPopupContent.
     */
    private val mAdapterImg: ImgFileAdapter by lazy { ImgFileAdapter(context) }
    private val mAdapterAudio: AudioFileAdapter by lazy { AudioAdapterFactory() }
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_major_events_reporting
    }

    /**
     * Every click listener and the RxBus subscription are registered here, so none of them exist
     * until the popup content has been built.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        //关闭
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // "-1" is reported before dismissing so the caller can tell that nothing was
            // submitted.
            callback.invoke("-1")
            dismiss()
        }
        //关联执勤点
        findViewById<SuperTextView>(R.id.stv_zqd).setOnClickListener {
            // The picker is limited to 80% of the screen height and 90% of the window width. When
            // its callback passes "-1", the earlier zqdid and label are kept.
            XPopup.Builder(AppManager.currentActivity())
                .maxHeight((XPopupUtils.getScreenHeight(AppManager.currentActivity()) * 0.8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(AppManager.currentActivity()) * 0.9f).toInt())
                .asCustom(
                    ZqdPopupView(
                        AppManager.currentActivity(),
                        hdid,
                        viewModel
                    ) { zqdid, mc ->
                        if (zqdid != "-1") {
                            this.zqdid = zqdid
                            findViewById<SuperTextView>(R.id.stv_zqd).setRightString(mc)
                        }
                    }
                )
                .show()
        }
        //图片录像
        findViewById<RecyclerView>(R.id.rvImg).apply {
            layoutManager = LinearLayoutManager(this@MajorEventsReportingPopupView.context, RecyclerView.HORIZONTAL, false)
            mAdapterImg.addChildClickViewIds(R.id.iv_item_form_file_delete)
            // Deleting a row frees a slot under the three-item limit that the picker and the
            // camera share.
            mAdapterImg.setOnItemChildClickListener { _, _, position ->
                mAdapterImg.remove(position)
            }
            adapter = mAdapterImg
        }

        //选择照片
        findViewById<AppCompatImageView>(R.id.ivImg).setOnClickListener {
            // 最多选择3个文件
            if (mAdapterImg.itemCount == 3) {
                // With three rows already present, no permission check or picker launch happens.
                EasyToast.DEFAULT.show("当前已选择3个文件")
                return@setOnClickListener
            }
            activity.checkPermissions(
                arrayOf(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.CAMERA"
                )
            ) { result ->
                if (result) {
                    val intent = Intent(context, PickerActivity::class.java)
                    intent.putExtra(
                        "select_mode",
                        101
                    )
                    // 180 * 1024 * 1024 = 188,743,680 bytes, passed as a Long.
                    intent.putExtra(
                        "max_select_size", 180 * 1024 * 1024L
                    )
                    // Only the remaining slots can be picked. For example, with one row present,
                    // the picker allows 2.
                    intent.putExtra("max_select_count", 3 - mAdapterImg.data.size)
                    // Request code 0. Android delivers the result to MainActivity's
                    // onActivityResult, not to this popup.
                    activity.startActivityForResult(intent, 0)
                } else {
                    EasyToast.DEFAULT
                        .show("请提供以下权限：\n内存权限\n打开相机权限")
                }
            }
        }
        //录制视频
        findViewById<AppCompatImageView>(R.id.ivSelectVideo).setOnClickListener {
            if (mAdapterImg.data.size == 3) {
                EasyToast.DEFAULT.show("当前已选择3个文件")
                return@setOnClickListener
            }
            activity.checkPermissions(
                arrayOf(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.CAMERA"
                )
            ) { result ->
                if (result) {
                    // Request code 1; this result is also delivered to MainActivity.
                    activity.startActivityForResult(
                        Intent(
                            activity,
                            CameraActivity::class.java
                        ), 1
                    )
                } else {
                    EasyToast.DEFAULT
                        .show("请提供以下权限：\n内存权限\n打开相机权限")
                }
            }
        }
        //音频
        findViewById<RecyclerView>(R.id.rvAudio).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rvAudio).adapter = mAdapterAudio
        mAdapterAudio.addChildClickViewIds(R.id.iv_item_form_file_delete)
        mAdapterAudio.setOnItemChildClickListener { _, _, position ->
            mAdapterAudio.remove(position)
        }
        //录制语音
        findViewById<AppCompatImageView>(R.id.ivAudio).setOnClickListener {
            // The path is built and stored before recording starts because the "3" event carries
            // no file and reads filePath back. The folder is the external cache dir, or the
            // external storage root when that is null, and the name uses the pattern
            // yyyyMMdd_HHmmss.
            filePath = "${
                context.externalCacheDir?.path ?: Environment.getExternalStorageDirectory()
                    .toString()
            }/${
                SimpleDateFormat(
                    "yyyyMMdd_HHmmss",
                    VideoCommpressUtil.getLocale(context)
                ).format(Date())
            }.wav"
            AudioRecorderActivity.start(filePath, 4, activity)
        }
        //提交
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            // The checks run in order: duty point first, then vehicle number. The note may be
            // empty.
            if (zqdid.isEmpty()) {
                EasyToast.DEFAULT.show("请选择执勤点")
                return@setOnClickListener
            }
            //车辆号码
            val etCphm = findViewById<EditText>(R.id.et_cphm)
            val cphm = etCphm.text.toString()
            if (cphm.isEmpty()) {
                EasyToast.DEFAULT.show("请输入车辆号码")
                return@setOnClickListener
            }
            //备注
            val etBz = findViewById<AppCompatEditText>(R.id.et_bz)
            val bz = etBz.text.toString()
            // This local list shadows the fileList property and is built from the picked
            // attachments (type -1) and the two adapters.
            val fileList = this.fileList.filter { it.first == -1 }.toMutableList()
            //上传文件
            if (mAdapterImg.data.isNotEmpty()) {
                // Each image or video row contributes its own type together with its file.
                mAdapterImg.data.forEach { fileBean ->
                    fileList.add(Pair(fileBean.type, fileBean.file!!))
                }
            }
            if (mAdapterAudio.data.isNotEmpty()) {
                // Every audio clip is added with type 2.
                mAdapterAudio.data.forEach { file ->
                    fileList.add(Pair(2, file))
                }
            }
            // The property is cleared and refilled with that list before the upload, so whatever
            // else it held before is replaced.
            this.fileList.clear()
            this.fileList.addAll(fileList)
            // The popup closes and notifies the caller only when the result is "1". Any other
            // result leaves the form open with its content intact for another attempt.
            viewModel.uploadFile(
                this.fileList,
                hdid,
                zqdid,
                cphm,
                bz
            ) {
                if (it == "1") {
                    callback.invoke(it)
                    dismiss()
                }
            }
        }
        //选择文件
        findViewById<SuperTextView>(R.id.stv_fj).setOnClickListener(SelectFileClickListener)
        //消息订阅
        viewModel.add(
            RxBus.toObservable(FileSelectEvent::class.java).subscribe {
                // The Disposable that subscribe returns is handed to viewModel.add. Events "4" and
                // "5" both add an image row, with types 0 and 1 respectively.
                when (it.type) {
                    "4" -> {
                        (it.data as File).let { file ->
                            mAdapterImg.addData(
                                FileBean(file, "", 0)
                            )
                        }
                    }
                    "5" -> {
                        (it.data as File).let { file ->
                            mAdapterImg.addData(
                                FileBean(file, "", 1)
                            )
                        }
                    }
                    "3" -> {
                        // Reads the path from the latest ivAudio tap. Tapping it again before this
                        // event arrives overwrites that path.
                        mAdapterAudio.addData(File(filePath))
                    }
                    "2" -> {
                        val result = it.data as FilePickerResult
                        //待上传集合
                        fileList.clear()
                        val fjmc = StringBuilder()
                        if (result.fileList.size > 0) {
                            for (i in 0 until result.fileList.size) {
                                // -1 marks picked attachments, and the submit handler keeps only
                                // the entries that carry it.
                                fileList.add(Pair(-1, result.fileList[i] as File))
                                fjmc.append(",")
                                fjmc.append((result.fileList[i] as File).name)
                            }
                            // Removes the leading comma, so ",a.pdf,b.doc" becomes "a.pdf,b.doc".
                            // When the result is empty, the label is left as it was even though
                            // fileList has been cleared.
                            fjmc.deleteCharAt(0)
                            findViewById<SuperTextView>(R.id.stv_fj).setRightString(fjmc.toString())
                        }
                    }
                }
            }
        )
    }


    override fun getMinimumHeight(): Int {
        // For example, on a 2000 px screen this gives 700 px.
        return (XPopupUtils.getScreenHeight(context) * 0.35f).toInt()
    }

    override fun getMaxHeight(): Int {
        // On a 2000 px screen this cap is 1600 px, the same 80% limit used for the duty-point
        // picker.
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }
}
