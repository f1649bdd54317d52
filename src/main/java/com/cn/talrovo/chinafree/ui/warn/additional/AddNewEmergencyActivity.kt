/*
 * Collects, shows and submits a report made of text fields, a date-time, a picked location and up
 * to three attachments. The launch extras pick between an editable form and a read-only view
 * filled from a JSON string. Attachments come from the album picker, the camera, a camera video or
 * an audio recorder; images and videos are compressed before they join the shared adapter.
 * Submitting uploads any attachments first, then sends the record through AdditionalViewModel,
 * then sends a follow-up request through ExamineApproveViewModel. The activity finishes with
 * result 769 only after both requests call back.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.ui.warn.AudioRecorderActivity
import com.cn.talrovo.chinafree.ui.warn.ExamineApproveViewModel
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.utils.StringUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast
import com.haoge.easyandroid.easy.PermissionAlwaysDenyNotifier
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.galsafen.imlibrary.function.video.CameraActivity
import com.galsafen.imlibrary.util.VideoCommpressUtil
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.ui.PoiPickerActivity
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

import io.reactivex.functions.Consumer

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import kotlinx.android.synthetic.main.activity_add_new_emergency.*

import org.json.JSONArray
import org.json.JSONObject

class AddNewEmergencyActivity : CoreBaseActivity(){

    /**
     * 1 switches the screen to read-only detail mode in initView; any other value, including the
     * default 0, keeps the editable form.
     */
    private var intentFlag = 0
    private lateinit var viewModel: AdditionalViewModel
    lateinit var examineApproveViewModel: ExamineApproveViewModel
    private var pickAddress: PickAddress? = null
    /**
     * Supplies the xzqdm, czdx and ajdjbh values copied into the submitted record; it holds an
     * empty object when the extra is absent.
     */
    private var initDataJSONObject: JSONObject? = null
    private var keyDictList: List<JSONObject>? = null
    /**
     * Sent as "zqid" in both the record request and the follow-up approval request.
     */
    lateinit var zqid:String
    private var alertDialog: AlertDialog? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_new_emergency
    }
    override fun initParam() {
        super.initParam()

        intentFlag = intent.getIntExtra("intentFlag", 0)
        zqid = intent.getStringExtra("zqid")
        // A missing extra parses as "{}", so later optString lookups return empty strings instead
        // of failing.
        initDataJSONObject = JSONObject(intent.getStringExtra("initDataJSONObject") ?: "{}")
    }

    override fun initView() {
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener{
            finish()
        }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        tv_title.text = "突发事件上报"

        ret_fssj.setOnClickListener {
            // Passes the field's current value as a Date, or the current time when the field is
            // empty (formatted and then parsed back), so the picker opens on the last choice.
            PickUtil.selectDateTime(this,
                Date(),
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(if (ret_fssj.text.isNullOrEmpty()) SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()) else ret_fssj.text.toString()),
                false,
                object : PickUtil.OnSelectTime {
                    override fun selectTime(date: Date) {
                        ret_fssj.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
                    }
                }
            )

        }

        iv_location.setOnClickListener{
            // No result is awaited here; the chosen PickAddress comes back through the RxBus
            // subscription set up in initData.
            startActivity(Intent(this, PoiPickerActivity::class.java))
        }

        initAttachmentUI()

        // A location is required because submitData reads its coordinates. The button stays
        // disabled until a failed request re-enables it through mRequestEnd or the screen
        // finishes.
        submit.setOnClickListener {
            if (pickAddress == null) {
                EasyToast.DEFAULT.show("请选择位置")
                return@setOnClickListener
            }
            submit.isEnabled = false
            // With no attachments the record is sent at once without an "xgfj" key; otherwise the
            // upload runs first.
            if (mAdapter.data.isNullOrEmpty())
                submitData()
            else
                submitAttachment()
        }
        // Detail mode locks every input, hides the location, attachment and submit controls, and
        // fills the fields from the "data" extra.
        if (intentFlag == 1) {
            tv_title.text = "突发事件详情"
            ret_mc.isEnabled = false
            ret_location.isEnabled = false
            iv_location.visibility = View.GONE
            ret_gkms.isEnabled = false
            ret_qzszrs.isEnabled = false
            ret_qzbkrs.isEnabled = false
            ret_qzswrs.isEnabled = false
            ret_qzssrs.isEnabled = false
            ret_qzzsrs.isEnabled = false
            ret_qzslrs.isEnabled = false
            file_layout_option.visibility = View.GONE
            submit.visibility = View.GONE

            val data = intent.getStringExtra("data")
            val dataJSONObject = JSONObject(data)
            ret_mc.setText(dataJSONObject.optString("mc"))
            ret_fssj.text = dataJSONObject.optString("fssj")
            ret_location.setText(dataJSONObject.optString("dz"))
            ret_gkms.setText(dataJSONObject.optString("gkms"))
            ret_qzszrs.setText(dataJSONObject.optString("qzszrs"))
            ret_qzbkrs.setText(dataJSONObject.optString("qzbkrs"))
            ret_qzswrs.setText(dataJSONObject.optString("qzswrs"))
            ret_qzssrs.setText(dataJSONObject.optString("qzssrs"))
            ret_qzzsrs.setText(dataJSONObject.optString("qzzsrs"))
            ret_qzslrs.setText(dataJSONObject.optString("qzslrs"))
            val fileList = mutableListOf<FileBean>()

            // An unparsable attachment list is shown as empty
            var jsonArray = JSONArray()
            try {
                jsonArray = JSONArray(if (dataJSONObject.optString("xgfj").isNullOrEmpty()) "[]" else dataJSONObject.optString("xgfj"))
            } catch (e: Exception) {

            }

            // Each entry's "url" becomes a remote FileBean with no local file, so the adapter
            // hides its delete button. URLs recognised by StringUtils.isVodieUrl get type 1 and
            // all others type 0.
            for (i in 0..jsonArray.length() - 1) {
                val url = jsonArray.getJSONObject(i).optString("url")
                fileList.add(FileBean( url = IMSConfig.getUploadFormatUrl(url),type = if (StringUtils.isVodieUrl(url)) 1 else 0))
            }

            mAdapter.addData(fileList)
            ll_attachment.visibility = if (fileList.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun initData() {
        super.initData()

        viewModel = AdditionalViewModel()
        examineApproveViewModel= ExamineApproveViewModel()

        // A pair whose first value is false re-enables submit so the user can retry; the safe call
        // allows for a missing view.
        viewModel.mRequestEnd.observeForever {
            if (!it.first) {
                submit?.isEnabled = true
            }
        }

        // The subscription is held in the view model's composite disposable, which onDestroy
        // clears.
        viewModel.mCompositeDisposable.add(RxBus.toObservable(PickAddress::class.java).subscribe(object :
            Consumer<PickAddress> {
            override fun accept(t: PickAddress) {
               pickAddress = t
               ret_location.setText(t.address)
               // Places the cursor after the inserted address so long addresses stay editable from
               // the end.
               ret_location.setSelection(ret_location.text.length)
            }
        }))
    }

    /**
     * Holds both local attachments (file set) and remote ones from detail mode (url set). The item
     * count is the limit of three checked before every add.
     */
    val mAdapter by lazy {
        object : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_file_layout) {
            /**
             * setGone(id, true) hides a view. Type 1 (video) shows the thumbnail and the type
             * badge, type 0 (image) shows only the thumbnail, and type 2 (audio) swaps the
             * thumbnail for the file name or URL text. The delete icon shows only for local files.
             */
            override fun convert(helper: BaseViewHolder, item: FileBean) {
                helper.setGone(R.id.iv_item_form_file_icon, false)
                helper.setGone(R.id.tv_item_file_name, true)
                helper.setGone(R.id.iv_item_form_file_type, item.type != 1)
                helper.setGone(R.id.iv_item_form_file_delete, item.file == null)
                Glide.with(context).load(item.file ?: item.url).into(helper.getView(R.id.iv_item_form_file_icon))
                if (item.type == 2) {
                    helper.setGone(R.id.iv_item_form_file_icon, true)
                    helper.setGone(R.id.iv_item_form_file_type, true)
                    helper.setGone(R.id.tv_item_file_name, false)
                    helper.getView<TextView>(R.id.tv_item_file_name).text = item.file?.name ?: item.url
                } else if (item.type == 0) {
                    helper.setGone(R.id.iv_item_form_file_type, true)
                }
            }
        }
    }

    private fun initAttachmentUI() {
        form_item_file_take_album.setOnClickListener {
            checkCountAndPermission(false) {
                if (!it) {
                    EasyToast.DEFAULT.show("请打开权限后再次尝试")
                    return@checkCountAndPermission
                }
                val pickIntent = Intent(this@AddNewEmergencyActivity, PickerActivity::class.java)
                    .putExtra("select_mode", 101)
                    .putExtra("max_select_size", 188743680L)
                    .putExtra("max_select_count", 3 - mAdapter!!.data.size)

                startActivityForResult(pickIntent, 0)
            }
        }

        // The returned photo or video is told apart by the result code, 100 or 101, in
        // onActivityResult.
        form_item_file_take_camera.setOnClickListener {
            checkCountAndPermission(true) {
                if (!it) {
                    EasyToast.DEFAULT.show("请打开权限后再次尝试")
                    return@checkCountAndPermission
                }
                startActivityForResult(
                    Intent(
                        this@AddNewEmergencyActivity,
                        CameraActivity::class.java
                    ), 1
                )
            }
        }

        form_item_file_take_video.setOnClickListener {
            checkCountAndPermission(true) {
                if (!it) {
                    EasyToast.DEFAULT.show("请打开权限后再次尝试")
                    return@checkCountAndPermission
                }
                startActivityForResult(
                    Intent(
                        this@AddNewEmergencyActivity,
                        CameraActivity::class.java
                    ), 1
                )
            }
        }

        form_item_file_take_audio.setOnClickListener {
            // Checks the limit directly because this path needs no permission request.
            if (mAdapter.data.size >= 3) {
                EasyToast.DEFAULT.show("当前已选择3个文件")
                return@setOnClickListener
            }
            // The WAV file is named by the current time in yyyyMMdd_HHmmss form, under the app's
            // external cache directory or the external storage root when that is null. The path is
            // kept in a field so onActivityResult can add it after recording.
            audiofilePath =
                (if (externalCacheDir == null) Environment.getExternalStorageDirectory().toString() else externalCacheDir!!.path) + "/" + SimpleDateFormat("yyyyMMdd_HHmmss", VideoCommpressUtil.getLocale(this)).format(
                    Date()
                ) + ".wav"
            // Request code 4 routes the recorder's result to the audio branch of onActivityResult.
            AudioRecorderActivity.start(audiofilePath, 4, this)
        }

        rv_item_form_files.layoutManager = GridLayoutManager(this, 3)
        rv_item_form_files.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.iv_item_form_file_delete)
        // Only the delete icon is registered for child clicks, so any child click removes the item
        // at that position.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            mAdapter.remove(position)
        }
        // Type 0 items open an image preview from the local file or the URL; every other type,
        // audio included, opens in the full-screen video player.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.getItem(position).apply {
                if (this?.type == 0) {
                    if (this.file == null)
                        FileUtils.singleImagePreView(this.url, this@AddNewEmergencyActivity)
                    else
                        this.file?.let { FileUtils.singleImagePreView(it, this@AddNewEmergencyActivity) }
                } else {
                    JCVideoPlayerStandard.startFullscreen(
                        this@AddNewEmergencyActivity,
                        JCVideoPlayerStandard::class.java,
                        if (this?.file != null) this.file?.absolutePath else this?.url,
                        ""
                    )
                }
            }
        }
    }

    /**
     * Runs callback with the permission outcome only when fewer than three attachments are held;
     * at the limit it shows a toast and never calls back. The camera paths also ask for CAMERA,
     * while the album path asks only for the storage permissions.
     */
    fun checkCountAndPermission(
        isTake: Boolean,
        callback: ((Boolean) -> Unit)
    ) {
        if (mAdapter!!.data.size == 3) {
            EasyToast.DEFAULT.show("当前已选择3个文件")
            return
        }
        (if (isTake) {
            EasyPermissions.create(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            EasyPermissions.create(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }).alwaysDenyNotifier(object : PermissionAlwaysDenyNotifier() {
            // Shown for permissions the user has denied for good; confirming opens the system
            // settings through goSetting, cancelling ends the request.
            override fun onAlwaysDeny(permissions: Array<String>, activity: Activity) {
                val message = StringBuilder()
                message.append("以下部分权限已被默认拒绝，请前往设置页将其打开:\n\n")
                for (info in EasyPermissions.getPermissionGroupInfos(permissions, activity)) {
                    message.append("${info.label} : ${info.desc} \n")
                }
                XPopup.Builder(this@AddNewEmergencyActivity)
                    .asConfirm("权限申请提醒", message.toString(), "取消", "确定", {
                        goSetting(activity)
                    }, {
                        cancel(activity)
                    }, false).show()
            }
        }).rational { dangerousPermissions, rationalChain ->

            XPopup.Builder(this@AddNewEmergencyActivity)
                .asConfirm("权限申请说明", "应用需要此权限:\n${dangerousPermissions}", "拒绝", "同意", {
                    rationalChain.process()
                }, {
                    rationalChain.cancel()
                }, false).show()
            true
        }.callback {
            callback(it)
        }.request(this)
    }

    private var audiofilePath = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 4: audio recorder result
        if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                mAdapter.addData(FileBean(File(audiofilePath), "", 2))
            }
            return
        }
        data ?: return
        if (resultCode == Activity.RESULT_OK) {
            // Album results are compressed one by one. Each compressed file is added when its
            // callback fires, so items can land in the adapter in a different order than they were
            // picked.
            data.getParcelableArrayListExtra<Media>("select_result").apply{
                var list : ArrayList<Media>? = if (isNullOrEmpty()) {
                    ArrayList<Media>()
                } else {
                    this
                }

                list!!.forEach {
                    // Media type 3 is video
                    if (it.mediaType == 3) {
                        FileUtils.videoFileCompress(it.path, this@AddNewEmergencyActivity) {code, file, disposable ->
                            when(code){
                                -1 ->{
                                    viewModel.add(disposable!!)
                                }
                                0 ->{
                                    EasyToast.DEFAULT.show("视频压缩失败")
                                }
                                1 ->{
                                    mAdapter!!.addData(FileBean(File(file), "", 1))
                                }
                            }
                        }
                    } else {
                        FileUtils.imageFileCompress(it.path, this@AddNewEmergencyActivity) {file, disposable ->
                            if (file != null)
                                mAdapter.addData(FileBean(file, "", 0))
                            else
                                EasyToast.DEFAULT.show("图片压缩失败")

                        }
                    }
                }
            }
        }

        // Camera result codes: 100 for a photo, 101 for a video
        if (resultCode == 100) {
            val photoPath = data!!.getStringExtra("PhotoPath") ?: ""
            if (photoPath.isEmpty()) EasyToast.DEFAULT.show("图片获取失败")
            // An empty path still reaches the compressor after the toast; a null file in the
            // callback then shows the compression-failure toast.
            FileUtils.imageFileCompress(photoPath, this) {file, disposable ->
                if (file != null)
                    mAdapter.addData(FileBean(file, "", 0))
                else
                    EasyToast.DEFAULT.show("图片压缩失败")

            }
        }
        if (resultCode == 101) {
            val videoPath = data!!.getStringExtra("VideoPath") ?: ""
            if (videoPath.isEmpty()) EasyToast.DEFAULT.show("视频获取失败")

            FileUtils.videoFileCompress(videoPath, this) {code, file, disposable ->

                when(code){
                    -1 ->{
                        viewModel.add(disposable!!)
                    }
                    0 ->{
                        EasyToast.DEFAULT.show("视频压缩失败")
                    }
                    1 ->{
                        mAdapter!!.addData(FileBean(File(file), "", 1))
                    }
                }

            }
        }
    }

    /**
     * Attachments are uploaded first and the main record is submitted only from the upload
     * callback, so the record always carries the uploaded file descriptors in "xgfj".
     */
    private fun submitAttachment() {
        viewModel.uploadAttachment(mAdapter.data) {
            submitData(it)
        }
    }

    /**
     * Called with no argument when nothing is attached, in which case the record carries no
     * "xgfj".
     */
    private fun submitData(attachments: List<HashMap<String, Any>>? = null) {

        val submitData = HashMap<String, Any>()
        submitData["zqid"] = zqid
        submitData["mc"] = ret_mc.text.toString()
        // An empty date-time field is sent as the current time in the same format the picker
        // writes.
        submitData["fssj"] = if (ret_fssj.text.isNullOrEmpty()) SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()) else ret_fssj.text.toString()
        submitData["dz"] = ret_location.text.toString()
        if (pickAddress != null) {
            // The picked coordinates go through gcj02_To_Gps84. The second element of the result
            // is stored as gis_x and the first as gis_y.
            val gps = MessageUtil.gcj02_To_Gps84(pickAddress?.lp!!.latitude, pickAddress?.lp!!.longitude)
            submitData.put("gis_x", gps.get(1))
            submitData.put("gis_y", gps.get(0))
        }
        // The request keys differ from the source keys: xzqdm feeds xzqhdm, czdx feeds czdxdm and
        // ajdjbh feeds zqdjdm. The elvis covers a null object, and optString covers a missing key.
        submitData["xzqhdm"] = initDataJSONObject?.optString("xzqdm") ?:""
        submitData["czdxdm"] = initDataJSONObject?.optString("czdx")?:""
        submitData["zqdjdm"] = initDataJSONObject?.optString("ajdjbh")?:""
        submitData["gkms"] = ret_gkms.text.toString()
        submitData["qzszrs"] = ret_qzszrs.text.toString()
        submitData["qzbkrs"] = ret_qzbkrs.text.toString()
        submitData["qzswrs"] = ret_qzswrs.text.toString()
        submitData["qzssrs"] = ret_qzssrs.text.toString()
        submitData["qzzsrs"] = ret_qzzsrs.text.toString()
        submitData["qzslrs"] = ret_qzslrs.text.toString()

        attachments?.let {
            // The upload results are sent as one JSON string, not as a nested structure.
            val json = Gson().toJson(it)
            submitData["xgfj"] = json
        }

        // The callback receives the new record's id, sent as glid (empty when null), and a source
        // value forwarded as sxxx for the approval request.
        viewModel.addNewEmergency(submitData) { source,id ->

            val data = hashMapOf<String, Any>()
            data["zqid"] = zqid
            data["glid"] = id ?: ""
            data["glbm"] = "zh_zq_sbxx"
            data["sqly"] = "突发事件上报"
            data["sxxx"] = source!!
            data["splx"] = Constant.ExamineApprove.TYPE_SJSB.key
            examineApproveViewModel.promoteDisasterLevel(data) {
                // Result code 769 is set only after the approval request also calls back, so a
                // caller sees it only when both requests have completed.
                setResult(769, Intent())
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the RxBus address subscription and any disposables added to the same composite, so
        // no callback touches the views after destruction.
        viewModel.mCompositeDisposable.clear()
    }

    companion object {
        /**
         * Only intentFlag and zqid are passed, so screens opened here start with an empty
         * initDataJSONObject, and detail mode (index 1) has no "data" extra to read.
         */
        fun start(context: Context, index: Int = 0,zqid:String) {
            context.startActivity(Intent(context, AddNewEmergencyActivity::class.java)
                .putExtra("intentFlag", index)
                .putExtra("zqid", zqid)
            )
        }
    }
}
