/*
 * Runs a feedback form that gathers text, compressed images and videos, recorded audio, a location
 * and an optional linked DisasterSituationInfo, then sends them through FeedbackViewModel.
 * initParam reads the intent extras, initView wires the views and the send button, and initData
 * starts the queries and observes their LiveData. Media comes back through onActivityResult, is
 * compressed and is added to the two adapters. The send handler reads those adapters, the picked
 * address and the tag of stv_szd to choose between saveSxh and uploadFile. The loading popup stays
 * up until mRequestEnd emits.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.utils.ConvertUtils
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.galsafen.imlibrary.util.VideoCommpressUtil
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.DisasterSituationInfo
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.Template
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.ui.PoiPickerActivity
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import kotlinx.android.synthetic.main.activity_feedback.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class FeedbackActivity : CoreBaseActivity() {

    val viewModel by viewModels<FeedbackViewModel>()
    /**
     * Read once in initParam and passed to every view-model query and submit call; empty when the
     * extra is missing.
     */
    private var jqId = ""
    private var groupId = ""
    /**
     * Filled only when FunConfigConstant.TSXQBZ is set; otherwise both stay empty, and yjsm then
     * never equals "true".
     */
    private  var ajztqhfk: String = ""
    private  var yjsm: String = ""
    /**
     * Stays null until a PickAddress arrives over RxBus; once set, its coordinates replace the
     * WeatherHolder ones on send.
     */
    private var pickAddress: PickAddress? = null
    /**
     * Set just before the recorder is launched and read again in onActivityResult, so it must not
     * change between those two steps.
     */
    private var filePath = ""

    private val mLoading by lazy {
        XPopup.Builder(this).asLoading("正在请求中")
    }

    /**
     * Rebuilt by the mDisasterSituationInfo observer, with the "不关联" entry at index 0 ahead of one
     * label per item.
     */
    var szdText = arrayOf("最近")
    var szdList: MutableList<DisasterSituationInfo> = mutableListOf()
    val mAdapterImg by lazy {
        FeedbackImgAdapterFactory()
    }
    private val mAdapterAudio by lazy {
        FeedbackAudioAdapterFactory()
    }

    /**
     * Returns the layout resource that CoreBaseActivity inflates as the content view.
     */
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_feedback

    override fun initParam() {
        super.initParam()
        jqId = intent.getStringExtra("id") ?: ""
        groupId = intent.getStringExtra("groupId") ?: ""
        if (FunConfigConstant.TSXQBZ) {
            ajztqhfk = intent.getStringExtra("ajztqhfk") ?: ""
            yjsm = intent.getStringExtra("yjsm") ?: ""
        }
    }

    override fun initView() {
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        val userType = EasySharedPreferences.getSPValue("userType", 0)
        // Users whose stored userType is not 2 get the chat section hidden, and swSend is forced
        // off.
        if (userType != 2) {
            layoutChat.visibility = View.GONE
            swSend.isChecked = false
        }
        stv_location.setOnSuperTextViewClickListener {
            startActivity(Intent(this, PoiPickerActivity::class.java))
        }
        stv_szd.setOnSuperTextViewClickListener(FeedbackSzdClickListener(this))

        tvSend.setOnClickListener {

            /**
             * 坐标转换
             */
            val gps84 = MessageUtil.gcj02_To_Gps84(

                ConvertUtils.saveDecimals(6, WeatherHolder.x),
                ConvertUtils.saveDecimals(6, WeatherHolder.y)
            )
            // Index 1 of the converted pair goes to gis_x and index 0 to gis_y; the WeatherHolder
            // values are first rounded to 6 decimals.
            var gis_x = gps84[1]
            var gis_y = gps84[0]

            // A picked address takes precedence over the WeatherHolder coordinates converted
            // above.
            pickAddress?.run {
                val poiCompat =  MessageUtil.gcj02_To_Gps84(pickAddress?.lp!!.latitude,
                    pickAddress?.lp!!.longitude)
                gis_x =  poiCompat[1]
                gis_y = poiCompat[0]
            }
           // The tag is null when nothing is linked, either because no item was marked sfjlzj or
           // because "不关联" was forced.
           var disasterSituationInfo =  stv_szd.run {
               if (tag == null) null else stv_szd.tag as DisasterSituationInfo
            }
            // Text is required only when there are no attachments; with any attachment an empty
            // input is still sent through uploadFile.
            if (mAdapterAudio.data.isEmpty() && mAdapterImg.data.isEmpty()) {
                val etInput = findViewById<AppCompatEditText>(R.id.etInput)
                if (etInput.text.toString().isEmpty()) {
                    EasyToast.DEFAULT.show("请输入反馈内容")
                    return@setOnClickListener
                }
                //无附件反馈
                mLoading.show()
                viewModel.saveSxh(
                    jqId,
                    etInput.text.toString(),
                    null,
                    gis_x,
                    gis_y,
                    disasterSituationInfo,ajztqhfk
                )
            } else {
                //带附件反馈
                val fileList = arrayListOf<Pair<Int, File>>()
                if (mAdapterImg.data.isNotEmpty()) {
                    // Each pair holds a type code and a file: 0 for image and 1 for video, taken
                    // from the FileBean, plus 2 for audio below. Beans whose file is null are
                    // skipped.
                    mAdapterImg.data.forEach {
                        it.run {
                            file?.let { fileList.add(Pair(type, it)) }
                        }
                    }
                }
                if (mAdapterAudio.data.isNotEmpty()) {
                    mAdapterAudio.data.forEach {
                        fileList.add(Pair(2, it))
                    }
                }
                mLoading.show()
                viewModel.uploadFile(
                    fileList,
                    jqId,
                    etInput!!.text.toString(),
                    gis_x,
                    gis_y,
                    disasterSituationInfo,ajztqhfk
                )
            }
        }

        //初始化图片视频列表
        rvImg.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The delete icon of an item removes that item, so it is left out of the next send.
        mAdapterImg.addChildClickViewIds(R.id.iv_item_form_file_delete)
        mAdapterImg.setOnItemChildClickListener { _, _, position ->
            mAdapterImg.remove(position)
        }
        mAdapterImg.setOnItemClickListener { _, _, position ->
            mAdapterImg.getItem(position).run {
                // Type 0 opens the image preview; any other type is played full screen as a video.
                if (type == 0) {
                    file?.run {
                        FileUtils.singleImagePreView(this, this@FeedbackActivity)
                    }
                } else {
                    JCVideoPlayerStandard.startFullscreen(
                        this@FeedbackActivity, JCVideoPlayerStandard::class.java,
                        file!!.absolutePath,
                        ""
                    )
                }
            }
        }
        rvImg.adapter = mAdapterImg

        ivImg.setOnClickListener(FeedbackPickFileClickListener(this))
        ivSelectVideo.setOnClickListener(FeedbackTakePhotoClickListener(this))

        //语音列表
        rvAudio.layoutManager = LinearLayoutManager(this)
        rvAudio.adapter = mAdapterAudio
        mAdapterAudio.addChildClickViewIds(R.id.iv_item_form_file_delete)
        mAdapterAudio.setOnItemChildClickListener { _, _, position ->
            mAdapterAudio.remove(position)
        }
        // The recording goes to the external cache dir, or to the external storage root when there
        // is none, named by a yyyyMMdd_HHmmss timestamp with a .wav extension.
        ivAudio.setOnClickListener {
            filePath = "${(externalCacheDir?.path ?: Environment.getExternalStorageDirectory().toString())}/${SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                VideoCommpressUtil.getLocale(this)
            ).format(Date())}.wav"
            // Request code 4 is what onActivityResult checks to add the recorded file.
            AudioRecorderActivity.start(filePath, 4, this)
        }

       //是否移交说明
        if (FunConfigConstant.TSXQBZ&&yjsm=="true"){
            tvTitle.text = "移交说明"
            layout_template.visibility = View.GONE
            stv_location.visibility = View.GONE
            stv_szd.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()

        // Only the mRequestEnd observer below dismisses the popup.
        mLoading.show()
        viewModel.queryTemplate()
        viewModel.queryDisasterSituation(jqId)
        viewModel.templateList.observe(this, Observer {
            if (it.isNotEmpty()) {
                showTemplate(it)
            } else {
                EasyToast.DEFAULT.show("模板数据为空")
                layout_template.visibility = View.GONE
            }
        })
        viewModel.mDisasterSituationInfo.observe(this, Observer {
            val itemStyleArray = mutableListOf<String> ()
            itemStyleArray.add("不关联")
            // Distances over 1000 become kilometres with one decimal, otherwise metres rounded up.
            // For example, 1530 gives "1.5千米", 820.3 gives "821米", and exactly 1000 stays "1000米".
            // The item marked sfjlzj also gets "(最近)".
            it.forEachIndexed { index, info ->

                //区分显示千米和米，最近坐标加(最近)字样
                itemStyleArray.add(info.mc + "  " + (if (info.jl==null) "无效经纬度" else
                         ((if (info.jl!! > 1000F) ConvertUtils.saveDecimals(1, info.jl!!/1000.0).toString() +"千米"  else { Math.ceil(info.jl!!.toDouble()).toInt().toString()+"米" }) +
                        if (info.sfjlzj == true) ("(最近)") else (""))))

                if (info.sfjlzj == true) {
                    // The label index is shifted by one because index 0 holds the "不关联" entry.
                    stv_szd.setRightString(itemStyleArray[index + 1])
                    stv_szd.tag = info
                }
            }
            // Each emission appends to szdList rather than replacing it.
            szdList.addAll(it)
            szdText = itemStyleArray.toTypedArray()

            //移交说明时不关联
            if (FunConfigConstant.TSXQBZ&&yjsm=="true"){
                stv_szd.setRightString(itemStyleArray[0])
                stv_szd.tag = null
            }
        })

        viewModel.mRequestEnd.observe(this, Observer {
            mLoading.dismiss()
            // The screen closes only when the pair's second value is 0; for any other value it
            // stays open with the popup dismissed.
            if (it.second == 0) {
                finish()
            }
        })

        // The subscription is added to this activity's disposable container so it is released
        // when the activity is destroyed; the picked address arrives here over RxBus instead of
        // through onActivityResult.
        addDispose(RxBus.toObservable(PickAddress::class.java)
            .subscribe {
                this.pickAddress = it
                stv_location.setRightString(it.address)
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The recorder result is handled by request code, and everything below dispatches on the
        // result code instead. When the recording is cancelled, nothing is added.
        if (requestCode == 4) {
            //录音
            if (resultCode == Activity.RESULT_OK) {
                mAdapterAudio.addData(File(filePath))
            }
            return
        }
        if (data == null) return
        when (resultCode) {
            Activity.RESULT_OK -> {
                val result = data.getParcelableArrayListExtra<Media>("select_result")
                result?.forEach {
                    // mediaType 3 is treated as video and goes through video compression; every
                    // other media type is compressed as an image.
                    if (it.mediaType == 3) {
                        //视频压缩
                        FileUtils.videoFileCompress(it.path, this) { code, msg, bean ->
                            when (code) {
                                // Code 1 carries the compressed file path in msg, 0 reports
                                // failure, and -1 hands the bean to viewModel.add.
                                1 -> mAdapterImg.addData(FileBean(File(msg), "", 1))
                                0 -> EasyToast.DEFAULT.show("压缩失败")
                                -1 -> viewModel.add(bean!!)
                            }
                        }
                    } else {
                        //图片压缩
                        FileUtils.imageFileCompress(it.path, this) { file, msg ->
                            if (file != null) {
                                mAdapterImg.addData(FileBean(file, "", 0))
                            } else {
                                EasyToast.DEFAULT.show("压缩失败")
                            }
                        }
                    }
                }
            }
            //拍照
            100 -> {
                data.getStringExtra("PhotoPath")?.run {
                    FileUtils.imageFileCompress(this, this@FeedbackActivity
                    ) { file, msg ->
                        if (file != null) {
                            mAdapterImg.addData(FileBean(file, "", 0))
                        } else {
                            EasyToast.DEFAULT.show("压缩失败")
                        }
                    }
                }
            }
            //录像
            101 -> {
                data.getStringExtra("VideoPath")?.run {
                    FileUtils.videoFileCompress(this, this@FeedbackActivity
                    ) { code, msg, bean ->
                        when (code) {
                            1 -> mAdapterImg.addData(FileBean(File(msg), "", 1))
                            0 -> EasyToast.DEFAULT.show("压缩失败")
                            -1 -> viewModel.add(bean!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * 快捷输入
     */
    private fun showTemplate(data: List<Template>) {

        // With more than 5 templates, only the first 5 are shown at first, and a selected tvMore
        // means the list is collapsed. For example, with 8 templates, the first tap shows all 8
        // and sets the text to "收起", and the next tap returns to 5.
        val showData = if (data.size > 5) {
            tvMore.visibility = View.VISIBLE
            tvMore.isSelected = true
            data.subList(0, 5)
        } else {
            tvMore.visibility = View.GONE
            data
        }
        initTagAdapter(showData)
        tvMore.setOnClickListener {
            if (tvMore.isSelected) {
                tvMore.text = "收起"
                initTagAdapter(data)
            } else {
                tvMore.text = "更多"
                initTagAdapter(showData)
            }
            // The flag is flipped after the adapter is rebuilt, so the next tap takes the other
            // branch.
            tvMore.isSelected = !it.isSelected
        }
    }

    //模板
    private fun initTagAdapter(data: List<Template>) {
        val mInflater = LayoutInflater.from(this)
        // Each call creates a new adapter, and the listeners below capture this exact data list,
        // so positions refer to the list currently shown.
        val templateTagAdapter =
            data.toMutableList().let { FeedbackTagAdapter(mInflater, list = it, data = it) }
        tag_layout.adapter = templateTagAdapter
        tag_layout.setOnTagClickListener { _, position, _ ->
            tag_layout.adapter.setSelected(position, data[position])
            true
        }
        // Selecting a template replaces the input text with its mb. If several positions are in
        // the set, the last one iterated wins.
        tag_layout.setOnSelectListener { selectPosSet ->
            selectPosSet.forEach {
                etInput.setText(data[it].mb)
            }
        }
    }

}
