/*
 * Shows the details of one task (type 0) or one instruction (type 1), chosen by the "type" extra,
 * which also picks the layout and the view-model request made in initData. Two LiveData streams
 * fill the screen, and both use one attachment adapter; tapping an item may ask for a password
 * before previewFile opens a video, image or download screen. For tasks, a status row moves the
 * task on one step per tap, and a feedback button offers the remaining progress steps from
 * rwdtmcList; each successful change reloads the details. A status change sets changeStatus, so
 * onBackPressed reports RESULT_OK to the launcher.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.aries.library.fast.util.ToastUtil
import com.aries.ui.view.radius.RadiusEditText
import com.aries.ui.view.radius.RadiusTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.ui.filepreview.FilePreViewActivity
import com.cn.talrovo.chinafree.ui.tool.share.FileDownLoadActivity
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.MediaUtils
import com.haoge.easyandroid.easy.EasyDimension
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.FileType
import com.vincent.abcl.library_core.entity.SharedFileBean
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.librarybase.utils.AppManager
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import org.json.JSONArray

class TaskDetailsActivity :CoreBaseActivity(){
    override fun initContentView(savedInstanceState: Bundle?): Int {
        // Type 0 gives the task layout and any other value the instruction layout, so every view
        // looked up later must exist in the layout that was inflated.
        return if(type == 0) R.layout.activity_task_details else R.layout.activity_instruction_details
    }
    /**
     * Set once a status update succeeds; onBackPressed turns it into RESULT_OK so the caller knows
     * to reload.
     */
    var changeStatus = false
    val viewModel by viewModels<TaskViewModel>()
    private var type = 0
    /**
     * Assigned only when type is 1, and read only by the instruction observer; reading this
     * lateinit field before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var details:String
    override fun initParam() {
        super.initParam()
        type = intent.getIntExtra("type",0)
        // orEmpty turns missing extras into empty strings, so id and the four fields below are
        // always set once this method has run.
        id = intent.getStringExtra("id").orEmpty()
        if(type == 1) {
            details = intent.getStringExtra("details").orEmpty()
        }
        // These four values are used only as arguments to setTaskStatus; start does not put them,
        // so they stay empty unless another launcher supplies them.
        xzqhmc = intent.getStringExtra("xzqhmc").orEmpty()
        ajlxmc = intent.getStringExtra("ajlxmc").orEmpty()
        ajdj = intent.getStringExtra("ajdj").orEmpty()
        zqid = intent.getStringExtra("zqid").orEmpty()
    }

    companion object{
        /**
         * Starts the screen for a result with request code 99; details is attached only for type
         * 1, which matches initParam reading it only then.
         */
        fun start(id:String,type:Int,context:Activity,details:String = "") {
            val intent = Intent(context, TaskDetailsActivity::class.java)
                .putExtra("id", id)
                .putExtra("type", type)
            if(type == 1){
                intent.putExtra("details",details)
            }
            context.startActivityForResult(intent, 99)
        }
    }
    lateinit var id:String
    lateinit var xzqhmc:String
    lateinit var ajlxmc:String
    lateinit var ajdj:String
    lateinit var zqid:String
    override fun initView() {
        val toolbar = findViewById<Toolbar>(com.galsafen.imlibrary.R.id.title_toolbar)
        //将toolbar上的标题设置为空，不然会显示我们设置给activity的标题
        toolbar.title = ""
        setSupportActionBar(toolbar)
        // The navigation icon goes through onBackPressed, so it sets the result code the same way
        // the back key does.
        findViewById<Toolbar>(com.galsafen.imlibrary.R.id.title_toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        StatusBarUtil

            .setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        // Attachment taps: an entity with an empty pwd is marked as cleared (iscross) at once;
        // otherwise the user must enter text that matches passWord before previewFile runs.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity: SharedFileBean = adapter.data[position] as SharedFileBean
            val loadUser: UserEntity = EasySharedPreferences.load(UserEntity::class.java)
            if (TextUtils.isEmpty(entity.pwd)) {
                entity.iscross = true
            }
            if (!entity.iscross) {
                // Kept in a field so the buttons inside the popup, which can only fire after show,
                // are able to dismiss it; with dismissOnTouchOutside(false), Cancel is the only
                // way to close it without the right password.
                ensurePsw = XPopup.Builder(AppManager.currentActivity()).dismissOnTouchOutside(false)
                    .asCustom(object : CenterPopupView(AppManager.currentActivity()) {
                        override fun getImplLayoutId(): Int {
                            return R.layout._xpopup_ensure_share_file_psw
                        }

                        override fun initPopupContent() {
                            super.initPopupContent()
                            findViewById<RadiusTextView>(R.id.rtvCancel).setOnClickListener {
                                ensurePsw.dismiss()
                            }
                            findViewById<RadiusTextView>(R.id.rtvEnsure).setOnClickListener {
                                val retPsw = findViewById<RadiusEditText>(R.id.retPsw)
                                val psw = retPsw.text.toString().trim()
                                if (TextUtils.equals(psw, entity.passWord)) {
                                    // Marking the entity cleared makes later taps on the same item
                                    // skip the prompt for as long as the adapter holds this
                                    // object.
                                    entity.iscross = true
                                    ensurePsw.dismiss()
                                    previewFile(entity, view)
                                } else {
                                    ToastUtil.show("密码错误，请重新输入")
                                }
                            }
                        }

                    }).show()
            } else {
                previewFile(entity, view)
            }
        }
    }
    override fun initData() {
        super.initData()
        // Only one of the two streams observed below receives data, depending on type.
        if(type == 0) viewModel.getTaskDetails(id) else viewModel.getInstruction(id)

        viewModel.instructionData.observe(this) {
            findViewById<TextView>(R.id.tvSubject).text = it["subject"]
            findViewById<TextView>(R.id.tvSendUnit).text = it["sendUnit"]
            findViewById<TextView>(R.id.tvSendUserName).text = "发送人:"+it["sendUserName"]
            findViewById<TextView>(R.id.tvReceiverUnit).text = it["receiverUnit"]
            findViewById<TextView>(R.id.tvDescribe).text = details
            findViewById<TextView>(R.id.tvReceiverDate).text = it["sendDate"]
            findViewById<TextView>(R.id.tvContent).text = it["content"]
            // fj is a JSON array string; each element needs a response object whose data array
            // holds the file URL as its first entry. getJSONObject, getJSONArray and data[0] throw
            // JSONException when these are missing or empty, while optString returns empty text
            // for a missing name.
            it["fj"].let {fj ->
                if (!fj.isNullOrEmpty()) {
                    findViewById<SuperTextView>(R.id.stvFile).setRightString("")
                    val rvFiles = findViewById<RecyclerView>(R.id.rv_item_form_files)
                    rvFiles.layoutManager = GridLayoutManager(this, 3)
                    rvFiles.adapter = mAdapter
                    // 添加多个文件
                    val fileList = arrayListOf<SharedFileBean>()
                    val fjArray = JSONArray(fj)
                    for (i in 0 until fjArray.length()) {
                        val jsonObject = fjArray.getJSONObject(i)
                        val name = jsonObject.optString("name")
                        val type = jsonObject.optString("type")
                        val response = jsonObject.getJSONObject("response")
                        val data = response.getJSONArray("data")
                        val url = data[0].toString()
                        fileList.add(SharedFileBean("", url, name, "", "", "", "", false, ""))
                    }
                    // addData appends to whatever the adapter already holds, whereas the task
                    // branch replaces the list.
                    mAdapter.addData(fileList)
                }else{
                    findViewById<SuperTextView>(R.id.stvFile).setRightString("无")
                }
            }
        }

        viewModel.taskData.observe(this) {
            findViewById<SuperTextView>(R.id.stvName).setRightString(it["name"])
            findViewById<SuperTextView>(R.id.stvUnit).setRightString(it["unit"])
            findViewById<SuperTextView>(R.id.stvPeople).setRightString(it["person"])
            findViewById<SuperTextView>(R.id.stvPeople).rightTextView.setPadding(EasyDimension.withDIP(48f).toPX().toInt(),0,0,0)
            findViewById<SuperTextView>(R.id.stvDeadline).setRightString(
                if(it["deadline"].isNullOrEmpty()) "无" else DateUtils.getGTM2BJFormat(it["deadline"]))
            findViewById<RadiusTextView>(R.id.tv_description).text = it["content"]
            // tag holds the status to send on the next tap: status 1 (待接收) sends 2, and status 2
            // (执行中) sends 3. Any other status value, null included, is shown as 已完成.
            val tag = if(it["status"] == "1") "2" else "3"
            val status =when {
                it["status"] == "1" -> "待接收"
                it["status"] == "2" -> "执行中"
                else -> "已完成"
            }
            findViewById<SuperTextView>(R.id.stvStatus).setRightString(status)
            // A finished task gets no click listener and loses its right icon, so the row cannot
            // be tapped again.
            if(status == "已完成") {
                findViewById<SuperTextView>(R.id.stvStatus).isEnabled = false
                findViewById<SuperTextView>(R.id.stvStatus).setRightIcon(0)
            } else{
                findViewById<SuperTextView>(R.id.stvStatus).tag = tag
                findViewById<SuperTextView>(R.id.stvStatus).setOnClickListener {
                    val mc = findViewById<SuperTextView>(R.id.stvName).rightString.toString()
                    val state = findViewById<SuperTextView>(R.id.stvStatus).tag.toString()
                    // The request carries the new state, the name shown on stvName and the four
                    // values taken from the launching intent.
                    viewModel.setTaskStatus(state,xzqhmc,ajlxmc,ajdj,zqid,mc){
                        changeStatus = true
                        // After a successful update, a tag of 2 read here means the task has just
                        // entered 执行中, so the tag moves to 3 and the next tap completes the task;
                        // otherwise the task is now finished and the row is locked. The reload
                        // that follows redraws the whole screen.
                        if(it.tag.toString() == "2"){
                            findViewById<SuperTextView>(R.id.stvStatus).setRightString("执行中")
                            findViewById<SuperTextView>(R.id.stvStatus).tag = "3"
                        }else{
                            findViewById<SuperTextView>(R.id.stvStatus).setRightString("已完成")
                            findViewById<SuperTextView>(R.id.stvStatus).setRightIcon(0)
                            findViewById<SuperTextView>(R.id.stvStatus).isEnabled = false
                        }
                        viewModel.getTaskDetails(id)
                    }
                }
            }
            it["fj"].let {fj ->
                if (!fj.isNullOrEmpty()) {
                    findViewById<SuperTextView>(R.id.stvFile).setRightString("")
                    val rvFiles = findViewById<RecyclerView>(R.id.rv_item_form_files)
                    rvFiles.layoutManager = GridLayoutManager(this, 3)
                    rvFiles.adapter = mAdapter
                    // 添加多个文件
                    val fileList = arrayListOf<SharedFileBean>()
                    val fjArray = JSONArray(fj)
                    for (i in 0 until fjArray.length()) {
                        val jsonObject = fjArray.getJSONObject(i)
                        val name = jsonObject.optString("name")
                        val type = jsonObject.optString("type")
                        val response = jsonObject.getJSONObject("response")
                        val data = response.getJSONArray("data")
                        val url = data[0].toString()
                        fileList.add(SharedFileBean("", url, name, "", "", "", "", false, ""))
                    }
                    // setNewInstance replaces the list, so reloads after a status change or
                    // feedback do not add the same attachments twice.
                    mAdapter.setNewInstance(fileList)
                }else{
                    findViewById<SuperTextView>(R.id.stvFile).setRightString("无")
                }
            }

            // rwdt is the code of the latest feedback step, and the choices offered run from that
            // code up to 94 inclusive. For example, "92" gives the names for 92, 93 and 94; no
            // rwdt gives 91 through 94; a value above 94 gives an empty list. toInt throws
            // NumberFormatException on text that is not a number.
            val rwdt = it["rwdt"]
            // Cleared on every emission because the submit listener reads this same field when
            // tapped, so it must reflect only the latest details.
            rwdtmcList.clear()
            if(!rwdt.isNullOrEmpty()){
                val currentStep = rwdt.toInt()
                findViewById<SuperTextView>(R.id.stv_feedback).setRightString(Constant.RWDT[rwdt].orEmpty())
                for (i in currentStep..94) {
                    rwdtmcList.add(Constant.RWDT[i.toString()].orEmpty())
                }
            }else{
                findViewById<SuperTextView>(R.id.stv_feedback).setRightString("")
                for (i in 91..94) {
                    rwdtmcList.add(Constant.RWDT[i.toString()].orEmpty())
                }
            }
            findViewById<RadiusEditText>(R.id.ret_fjxx).setText("")
            // With no steps left, the remark box and the submit button are hidden.
            if(rwdtmcList.size == 0){
                findViewById<RadiusEditText>(R.id.ret_fjxx).visibility = View.GONE
                findViewById<RadiusTextView>(R.id.submit).visibility = View.GONE
            }else{
                findViewById<RadiusEditText>(R.id.ret_fjxx).visibility = View.VISIBLE
                findViewById<RadiusTextView>(R.id.submit).visibility = View.VISIBLE
            }

            findViewById<RadiusTextView>(R.id.submit).setOnClickListener {
                // Guards against a tap while the list is empty, since the listener is attached
                // before the visibility check takes effect on later emissions.
                if(rwdtmcList.size == 0){
                    return@setOnClickListener
                }
                XPopup.Builder(this).asBottomList(
                    null,
                    rwdtmcList.toTypedArray()
                ) { position, text ->

                    var dtlxdm = Constant.RWDT_KEY[rwdtmcList[position]]
                    // The chosen name is mapped back to its code through RWDT_KEY; if a name has
                    // no code, nothing is sent.
                    val dtlxmc = rwdtmcList[position]
                    if (dtlxdm.isNullOrEmpty()) {
                        return@asBottomList
                    }
                    val fjxx = findViewById<RadiusEditText>(R.id.ret_fjxx).text.toString()
                    // The remark text goes along with the chosen step; on success the details are
                    // reloaded, which clears the remark box and rebuilds the step list.
                    viewModel.taskFeedback(dtlxdm,dtlxmc,fjxx){
                        viewModel.getTaskDetails(id)
                    }
                }.show()
            }
        }
    }
    /**
     * Names of the feedback steps that can still be chosen, rebuilt by the task observer on each
     * emission.
     */
    var rwdtmcList= mutableListOf<String>()
    lateinit var ensurePsw: BasePopupView
    private fun previewFile(entity: SharedFileBean, root:View) {
        val fileType = entity.type
        // This URL, built from fileid, serves the video and download cases, while the image viewer
        // receives the raw fileid.
        val fileUrl = IMSConfig.getUploadFormatUrl(entity.fileid.toString())

        when (fileType) {
            FileType.VIDEO -> {//视频播放
                FilePreViewActivity.startActivity(
                    FilePreViewActivity.VideoDetailInfo(
                        entity.filename,
                        fileUrl
                    ), this
                )
            }
            FileType.IMG -> {//图片浏览
                // The icon view is looked up inside the tapped item's view, not in the activity's
                // layout.
                MediaUtils.showMultiImage(
                    this,
                    mutableListOf(entity.fileid),
                    root.findViewById((R.id.ivFileIcon)),
                    { _, _ -> }
                )
            }
            FileType.FILE -> {//文件下载
                // serviceName is the part of fileid after its last slash: "up/2/a.pdf" gives
                // "a.pdf". With no slash, lastIndexOf returns -1 and the whole fileid is used.
                FileDownLoadActivity.startActivity(
                    activity = this,
                    fileName = entity.filename,
                    path = fileUrl,
                    serviceName = entity.fileid.substring(entity.fileid.lastIndexOf("/") + 1)
                )
            }
            else -> {
                ToastUtil.show("未知文件类型")
            }
        }

    }
    /**
     * One adapter serves both layouts; it is created lazily on first use, either by the click
     * listener set in initView or by an observer.
     */
    private val mAdapter: BaseQuickAdapter<SharedFileBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<SharedFileBean, BaseViewHolder>(
            R.layout.item_task_details_fj
        ) {
            override fun convert(helper: BaseViewHolder, item: SharedFileBean) {
                val type = item.type
                // The video badge is hidden first on every bind, so a recycled holder that last
                // showed a video does not keep the badge for an image or a document.
                helper.setGone(R.id.iv_item_form_file_type, true)
                if (type == FileType.IMG) {//图片文件
                    Glide.with(context)
                        .load(IMSConfig.getUploadFormatUrl(item.fileid.toString()))
                        .error(R.drawable.send_error_press)
                        .into(helper.getView<ImageView>(R.id.ivFileIcon))
                } else if (type === FileType.VIDEO) {//视频文件
                    helper.setVisible(R.id.iv_item_form_file_type, true)
                    Glide.with(context)
                        .load(IMSConfig.getUploadFormatUrl(item.fileid.toString()))
                        .error(R.drawable.send_error_press)
                        .into(helper.getView<ImageView>(R.id.ivFileIcon))
                } else {//其他文件类型
                    val resourceId: Int
                    // The extension is everything after the last dot, in upper case: "plan.docx"
                    // gives DOCX and the Word icon. A name without a dot uses the whole name,
                    // which normally falls through to ic_file, and so do extensions not listed,
                    // such as PPTX.
                    val suffixName =
                        item.filename.substring(item.filename.lastIndexOf(".") + 1).toUpperCase()
                    resourceId = when (suffixName) {
                        "PDF" -> {
                            R.drawable.ic_pdf
                        }
                        "XLS","XLSX" -> {
                            R.drawable.ic_excel
                        }
                        "DOC","DOCX" -> {
                            R.drawable.ic_word
                        }
                        "PPT" -> {
                            R.drawable.ic_ppt
                        }
                        else -> {
                            R.drawable.ic_file
                        }
                    }
                    Glide.with(context).load(resourceId)
                        .into(helper.getView<ImageView>(R.id.ivFileIcon))
                }
            }
        }
    }

    override fun onBackPressed() {
        // RESULT_OK is set only after a successful status change; otherwise the activity's default
        // result, RESULT_CANCELED, is returned.
        if(changeStatus){
            setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()
    }
}
