/*
 * Collects a feedback entry for the item given by the "id" extra: text (optionally filled from a
 * template tag), photos, videos, recorded audio and a location, then sends it through the view
 * model. On send, coordinates are converted with gcj02_To_Gps84, and a picked address takes
 * precedence over the WeatherHolder values. Text alone goes to saveSxh, while any attachment
 * routes everything to uploadFile. Attachments arrive through onActivityResult, are compressed
 * where needed and land in the image/video adapter or the audio adapter; picked addresses arrive
 * over RxBus, and mRequestEnd closes the screen on success.
 */
package com.cn.talrovo.chinafree.ui.majorevents.details

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.UpdateHdXxEvent
import com.cn.talrovo.chinafree.ui.warn.AudioRecorderActivity
import com.cn.talrovo.chinafree.utils.ConvertUtils
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.galsafen.imlibrary.util.VideoCommpressUtil
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.Template
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.ui.PoiPickerActivity
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

import kotlinx.android.synthetic.main.activity_majo_events_feedback.*

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class MajoEventsFeedbackActivity : CoreBaseActivity() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_majo_events_feedback
    }

    /**
     * Created once on first use and dismissed whenever mRequestEnd emits, whatever the outcome.
     */
    private val mLoading by lazy {
        XPopup.Builder(this).asLoading("正在请求中")
    }
    private var hdid = ""
    override fun initParam() {
        super.initParam()
        // Empty when the extra is missing; passed unchanged to both save calls and to
        // UpdateHdXxEvent.
        hdid = intent.getStringExtra("id") ?: ""
    }

    /**
     * Set only by the RxBus subscription in initData; when non-null its coordinates replace the
     * WeatherHolder ones at send time.
     */
    private var pickAddress: PickAddress? = null
    override fun initView() {
        title_toolbar.setTitle("")
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        // Users whose stored userType is not 2 get the chat layout hidden and the switch
        // unchecked; an unset value reads as 0 and is treated the same way.
        if (EasySharedPreferences.getSPValue("userType", 0).toInt() != 2) {
            layoutChat.visibility = View.GONE
            swSend.isChecked = false
        }
        stv_location.setOnSuperTextViewClickListener {
            // The picked place comes back over RxBus as a PickAddress, not through
            // onActivityResult.
            startActivity(Intent(this@MajoEventsFeedbackActivity, PoiPickerActivity::class.java))
        }
        tvSend.setOnClickListener {
            // Both values are rounded to six decimals before conversion.
            var gis_x = ConvertUtils.saveDecimals(6, WeatherHolder.x)
            var gis_y = ConvertUtils.saveDecimals(6, WeatherHolder.y)
            val array = MessageUtil.gcj02_To_Gps84(gis_x, gis_y)
            // Index 1 of the converted pair goes to gis_x and index 0 to gis_y, the same mapping
            // used for the picked address below.
            gis_x = array[1]
            gis_y = array[0]
            // The default conversion above always runs; this branch simply overwrites its result.
            if (pickAddress != null) {
                val wgs84 =
                    MessageUtil.gcj02_To_Gps84(pickAddress?.lp!!.latitude, pickAddress?.lp!!.longitude)
                gis_x = wgs84[1]
                gis_y = wgs84[0]
            }
            // Text is required only when nothing is attached; with any image, video or audio an
            // empty text is still sent.
            if (mAdapterAudio.data.isEmpty() && mAdapterImg.data.isEmpty()) {
                if (etInput.text.toString().isEmpty()) {
                    EasyToast.DEFAULT.show("请输入反馈内容")
                    return@setOnClickListener
                }
                mLoading.show()
                viewModel.saveSxh(
                    hdid, etInput.text.toString(), null, gis_x, gis_y
                )
            } else {
                // Each pair is a type code plus file: photos and videos keep their FileBean type
                // (0 or 1, as set in onActivityResult), and audio files get 2.
                val list = arrayListOf<Pair<Int, File>>()
                if (mAdapterImg.data.isNotEmpty()) {
                    mAdapterImg.data.forEach {
                        list.add(it.type to it.file!!)
                    }
                }
                if (mAdapterAudio.data.isNotEmpty()) {
                    mAdapterAudio.data.forEach {
                        list.add(2 to it)
                    }
                }
                mLoading.show()
                viewModel.uploadFile(list, hdid, etInput.text.toString(), gis_x, gis_y)
            }
        }
        rvImg.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mAdapterImg.addChildClickViewIds(R.id.iv_item_form_file_delete)
        // The delete icon removes that row from the list that send reads.
        mAdapterImg.setOnItemChildClickListener { adapter, view, position ->
            mAdapterImg.remove(position)
        }
        rvImg.adapter = mAdapterImg
        ivImg.setOnClickListener(PickImageClickListener(this))
        ivSelectVideo.setOnClickListener(TakePhotoClickListener(this))
        rvAudio.layoutManager = LinearLayoutManager(this)
        rvAudio.adapter = mAdapterAudio
        mAdapterAudio.addChildClickViewIds(R.id.iv_item_form_file_delete)
        mAdapterAudio.setOnItemChildClickListener { adapter, view, position ->
            mAdapterAudio.remove(position)
        }
        ivAudio.setOnClickListener {
            // Kept in a field because onActivityResult rebuilds the File from it; falls back to
            // the external storage root when there is no external cache dir.
            filePath = "${getExternalCacheDir()?.path
                ?: Environment.getExternalStorageDirectory().toString()}/${
                SimpleDateFormat(
                    "yyyyMMdd_HHmmss",
                    VideoCommpressUtil.getLocale(this)
                ).format(Date())
            }.wav"
            // Request code 4 is the one onActivityResult checks for recordings.
            AudioRecorderActivity.start(filePath, 4, this)
        }
    }

    override fun initData() {
        super.initData()
        // An empty template list still calls initTagAdapter, which also attaches the image preview
        // click listener, so previews work in both branches.
        viewModel.templateList.observe(this, Observer {
            if (it.isNotEmpty())
                showTemplate(it)
            else {
                EasyToast.DEFAULT.show("模板数据为空")
                initTagAdapter(it)
                layout_template.visibility = View.GONE
            }
        })
        // Only the second value is checked; 0 closes the screen and notifies listeners for this
        // hdid, and any other value leaves the form open.
        viewModel.mRequestEnd.observe(this, Observer<Pair<Boolean, Int>> {
            mLoading.dismiss()
            if (it.second == 0) {
                finish()
                RxBus.post(UpdateHdXxEvent(hdid))
            }
        })
        // Registered in the view model's composite disposable.
        viewModel.mCompositeDisposable.add(RxBus.toObservable(PickAddress::class.java).subscribe {
            pickAddress = it
            stv_location.setRightString("${it.lp.latitude},${it.lp.longitude}")
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A recording is added only on RESULT_OK; a cancelled recording leaves the adapter
        // untouched.
        if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                mAdapterAudio.addData(File(filePath))
            }
        } else {
            // Every other result needs an intent, so a null one ends handling here.
            data ?: return
            // Dispatch is on resultCode, not requestCode: 100 carries a photo path, 101 a video
            // path, and RESULT_OK a media picker list.
            when (resultCode) {
                100 -> {
                    //照片
                    val photoPath = data.getStringExtra("PhotoPath")
                    if (photoPath != null) {
                        // Compression reports back through the callback; a null file means it
                        // failed.
                        FileUtils.imageFileCompress(photoPath, this) { file, throwable ->
                            if (file != null) {
                                mAdapterImg.addData(FileBean(file, "", 0))
                            } else
                                EasyToast.DEFAULT.show("压缩失败")
                        }
                    }
                }
                101 -> {
                    //视频
                    val videoPath = data.getStringExtra("VideoPath")
                    if (videoPath != null) {
                        // A recorded video is added as is, with type 1 and no compression.
                        mAdapterImg.addData(FileBean(File(videoPath), "", 1))
                    }
                }
                RESULT_OK -> {
                    data.getParcelableArrayListExtra<Media>("select_result")?.forEach {
                        // Media type 3 is compressed as video, and every other type as an image.
                        if (it.mediaType == 3) {
                            // The callback reports 0 on failure and 1 when done with the output
                            // path. It reports -1 while still running, and passes its disposable
                            // to the view model at that point.
                            FileUtils.videoFileCompress(it.path, this) { result, path, disposable ->
                                when (result) {
                                    0 -> EasyToast.DEFAULT.show("压缩失败")
                                    1 -> {
                                        mAdapterImg.addData(
                                            FileBean(
                                                File(path),
                                                "",
                                                1
                                            )
                                        )
                                    }
                                    -1 -> {//压缩中
                                        viewModel.add(disposable!!)
                                    }
                                }
                            }

                        } else {
                            //图片压缩
                            FileUtils.imageFileCompress(it.path, this) { file, throwable ->
                                if (file != null) {
                                    mAdapterImg.addData(FileBean(file, "", 0))
                                } else
                                    EasyToast.DEFAULT.show("压缩失败")
                            }
                        }
                    }
                }
            }
        }
    }

    val viewModel: MajoEventsFeedbackViewModel by viewModels()
    /**
     * At most five tags are shown at first. For example, with 8 templates the first 5 are shown
     * and tvMore is selected; one click shows all 8 and "收起", and the next click restores the
     * first 5.
     */
    private fun showTemplate(data: List<Template>) {
        var list = data
        if (data.size > 5) {
            tvMore.visibility = View.VISIBLE
            tvMore.isSelected = true
            list = data.subList(0, 5)
        } else {
            tvMore.visibility = View.GONE
        }
        initTagAdapter(list)
        tvMore.setOnClickListener {
            if (tvMore.isSelected) {
                tvMore.text = "收起"
                initTagAdapter(data)
            } else {
                tvMore.text = "更多"
                initTagAdapter(list)
            }
            // it is tvMore itself, so this flips which branch the next click takes.
            tvMore.isSelected = !it.isSelected
        }
    }

    private fun initTagAdapter(list: List<Template>) {
        val mInflater = LayoutInflater.from(this)
        // A fresh adapter is built on every call. The listeners below capture this list, so
        // positions and indices refer to the subset currently shown.
        val mTagAdapter = MajoEventsFeedbackTagAdapter(mInflater, list, list)
        tag_layout.adapter = mTagAdapter
        // Marks the tapped tag as selected; returning true reports the click as handled.
        tag_layout.setOnTagClickListener { view, position, parent ->
            tag_layout.adapter.setSelected(position, list[position])
            true
        }
        tag_layout.setOnSelectListener {
            // Each selected index overwrites the input, so when several are selected the last
            // one's mb is what remains.
            it.forEach { index ->
                etInput.setText(list[index].mb)
            }
        }
        // Reattached on every call; type 0 opens an image preview, and any other type plays the
        // file fullscreen as video.
        mAdapterImg.setOnItemClickListener { adapter, view, position ->
            val fileBean = adapter.getItem(position) as FileBean
            if (fileBean.type == 0) {
                fileBean.file?.let { FileUtils.singleImagePreView(it, this) }
            } else {
                JCVideoPlayerStandard.startFullscreen(
                    this, JCVideoPlayerStandard::class.java,
                    fileBean.file!!.absolutePath, ""
                )
            }
        }
    }

    /**
     * Holds both photos and videos, told apart by FileBean type 0 or 1.
     */
    val mAdapterImg: ImageFileAdapter by lazy { ImageFileAdapterFactory() }
    private val mAdapterAudio: AudioFileAdapter by lazy { AudioFileAdapterFactory() }
    /**
     * The path of the latest recording; each tap on the audio button overwrites it before the
     * recorder starts.
     */
    private var filePath = ""

}
