/*
 * Shows a case's timeline records in a RecyclerView. Each record's JSON content is parsed into an
 * SxhNr and drawn with its time, type, text and attached media. initData asks CaseDetailsViewModel
 * for data with queryZqxx(cjId), and the mCjXxData observer drops records that fail to parse or
 * lack required fields before the adapter binds the rest. Tapping a record's link starts a
 * viewModel detail request, the detail LiveData observers open popups, and mRequestEnd clears both
 * the refresh spinner and the loading popup. An RxBus UpdateZqXxEvent subscription re-queries when
 * the event matches a loaded record, and setSxhScrollByZt scrolls to the first record whose type
 * matches a given state name.
 */
package com.cn.talrovo.chinafree.ui.warn.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.ui.filepreview.FilePreViewActivity
import com.cn.talrovo.chinafree.ui.warn.CaseDetailsViewModel
import com.cn.talrovo.chinafree.ui.warn.RecordData
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.MediaUtils
import com.cn.talrovo.chinafree.widget.DocumentInfoXPopupView
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.FreeDocumentXPopupView
import com.cn.talrovo.chinafree.widget.MultipleFilePopupView
import com.cn.talrovo.chinafree.widget.RecordPopupWindow
import com.cn.talrovo.chinafree.widget.SceneInfoXPopupView
import com.cn.talrovo.chinafree.widget.TimelineDecoration
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyDimension
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.SxhNr
import com.vincent.abcl.library_core.entity.Sxxx
import com.vincent.abcl.library_core.util.SpannableStringUtil
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.event.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Build instances through newInstance, since onCreate reads the "cjId" argument that every query
 * here uses.
 */
class DisasterSxhFragment : CoreBaseFragment() {

    /**
     * Assigned in initData. The refresh listener and the item click handlers use it, so they
     * depend on initData having run before any refresh or tap.
     */
    lateinit var viewModel: CaseDetailsViewModel
    /**
     * Created once in initView and shown before each detail request started from a row; the
     * mRequestEnd observer dismisses it.
     */
    lateinit var mLoading: LoadingPopupView
    /**
     * True until the first setSxhScrollByZt call; only that first call delays its scroll.
     */
    private var isFirstForZt: Boolean = true
    /**
     * Filled in onCreate from the "PoliceId" argument, or the empty string when that argument is
     * absent.
     */
    private lateinit var policeId: String
    /**
     * The id passed to queryZqxx on the first load and on each pull-to-refresh; empty when the
     * argument is missing.
     */
    private lateinit var cjId: String
    /**
     * Kept so that onDestroy can dispose the RxBus subscription made in initData.
     */
    private var zqXxDisposable: Disposable? = null

    /**
     * Created lazily on first access in initView; each row binds one Sxxx record into
     * item_timeline_layout.
     */
    private val mItemAdapter by lazy {
        object : BaseQuickAdapter<Sxxx, BaseViewHolder>(
            com.cn.talrovo.chinafree.R.layout.item_timeline_layout
        ) {
            override fun convert(
                helper: BaseViewHolder,
                item: Sxxx
            ) {
                // A parse failure ends binding without touching the row's views. Records that
                // reach the adapter through the mCjXxData observer have already passed this same
                // parse and the null checks below.
                val sxhNr = try {
                    Gson().fromJson(
                        item.content,
                        SxhNr::class.java
                    )
                } catch (e: Exception) {
                    return
                }

                // These are the same four required fields the list observer checks; szdName and
                // xcfk are optional.
                if (sxhNr == null || sxhNr.lx == null || sxhNr.text == null || sxhNr.links == null) {
                    return
                }

                // For example, "a|$|b" becomes "ab"; every occurrence is removed.
                if (!sxhNr.text.isNullOrEmpty()) { // 替换掉|$|字符
                    sxhNr.text = sxhNr.text.replace("|$|", "")
                }

                // The body holds szdName first, then text, and uses xcfk only when text is empty,
                // joined by newlines; szdName "A" with text "B" gives "A\nB", and empty text with
                // xcfk "C" gives "A\nC".
                val sbInfo = java.lang.StringBuilder()
                if (!sxhNr.szdName.isNullOrEmpty()) {
                    sbInfo.append(sxhNr.szdName)
                }

                if (!sxhNr.text.isNullOrEmpty()) {
                    if (sbInfo.isNotEmpty()) {
                        sbInfo.append("\n")
                    }
                    sbInfo.append(sxhNr.text)
                } else if (!sxhNr.xcfk.isNullOrEmpty()) {
                    if (sbInfo.isNotEmpty()) {
                        sbInfo.append("\n")
                    }
                    sbInfo.append(sxhNr.xcfk)
                }

                // Date, title, body, grey colour and visibility are reset on every bind. A
                // recycled row therefore drops the prompt text and main-colour styling an "id"
                // link may have given it earlier.
                helper.setText(
                    com.cn.talrovo.chinafree.yyjc.R.id.tv_date,
                    item.time
                ).setText(
                    com.galsafen.imlibrary.R.id.tv_title,
                    sxhNr.lx
                ).setText(com.cn.talrovo.chinafree.yyjc.R.id.tv_info, sbInfo.toString())
                    .setTextColor(com.cn.talrovo.chinafree.yyjc.R.id.tv_info, Color.parseColor("#4B4B4B")).setVisible(com.cn.talrovo.chinafree.yyjc.R.id.tv_info, true)
                // Removes any click listener an earlier bind left on the body view; only "id" and
                // "xy" links attach new ones below.
                helper.getView<TextView>(com.cn.talrovo.chinafree.yyjc.R.id.tv_info).setOnClickListener(null)

                // Links are sorted into these lists by key; keys other than the ones matched below
                // are ignored.
                val mp3List = arrayListOf<String>()
                val imgList = arrayListOf<String>()
                val videoList = arrayListOf<String>()
                val ctiList = arrayListOf<String>()

                // Each link is handled in its own try, so a failing link is logged and the
                // remaining links are still processed.
                for (s in sxhNr.links) {
                    try {
                        when (s.key) {
                            "id" -> {
                                // For czlx "32" the file area is hidden and convert returns at
                                // once, so later links are not sorted and the file-area logic
                                // below never runs for this row.
                                if ("32" == item.czlx) { // 警力变更
                                    helper.setGone(com.cn.talrovo.chinafree.R.id.layout_file, true)
                                    return
                                }

                                // For other czlx values the body becomes a prompt naming the
                                // record type. Tapping it shows the loading popup and requests the
                                // detail with the link value as id. Codes other than "20", "22"
                                // and "23" get the prompt but do nothing when tapped.
                                helper.setText(
                                    com.cn.talrovo.chinafree.yyjc.R.id.tv_info,
                                    "点击查看${sxhNr.lx}"
                                ).setTextColorRes(
                                    com.cn.talrovo.chinafree.yyjc.R.id.tv_info,
                                    com.cn.talrovo.chinafree.R.color.main_color
                                ).getView<TextView>(com.cn.talrovo.chinafree.yyjc.R.id.tv_info).setOnClickListener {
                                    when (item.czlx) {
                                        "20" -> { // 现场登记
                                            mLoading.show()
                                            viewModel.getXcXxById(s.value)
                                        }
                                        "22" -> { // 单证登记
                                            mLoading.show()
                                            viewModel.getDocumentInfo(s.value)
                                        }
                                        "23" -> { // 无证登记
                                            mLoading.show()
                                            viewModel.getFreeDocument(s.value)
                                        }
                                    }
                                }
                            }
                            "xy" -> { // 详情的位置
                                // The value is expected as "longitude,latitude". It is appended to
                                // the body, and a tappable suffix opens the map.
                                val xy = s.value

                                sbInfo.append("\n").append(xy)

                                val mtvInfo =
                                    helper.getView<TextView>(com.cn.talrovo.chinafree.yyjc.R.id.tv_info)

                                // Only the appended prompt suffix is coloured and clickable; the
                                // rest of the body stays plain.
                                mtvInfo.text = SpannableStringUtil(
                                    requireContext(),
                                    StringBuilder().append(sbInfo).append("\n(点击查看坐标位置)").toString()
                                ).first("(点击查看坐标位置)").textColor(
                                    com.cn.talrovo.chinafree.R.color.main_color
                                ).onClick(mtvInfo) {
                                        // The text before the first comma is the longitude and the
                                        // text after it is the latitude; "116.4,39.9" gives 116.4
                                        // and 39.9. With no comma, indexOf returns -1, so
                                        // substring(0, -1) throws and longitude stays 0.0.
                                        var longitude = 0.0
                                        try {
                                            longitude =
                                                xy.substring(0, xy.indexOf(",")).toDouble()
                                        } catch (e: Exception) { }

                                       var latitude = 0.0
                                        try {
                                            latitude =
                                                xy.substring(xy.indexOf(",") + 1, xy.length)
                                                    .toDouble()
                                        } catch (e: Exception) { }

                                        // A zero in either coordinate, whether from failed parsing
                                        // or from the data itself, shows a toast and keeps the map
                                        // closed.
                                        if (longitude == 0.0 || latitude == 0.0) {
                                            EasyToast.DEFAULT.show("坐标经纬度异常不可查看")
                                            return@onClick
                                        }

                                        // The point is converted to GCJ-02 before it goes to
                                        // MapActivity. It is read with safe calls, so a null
                                        // result puts null latitude and longitude extras.
                                        val desLatLng = Converter.toGCJ02Point(latitude, longitude)
                                        val intent = Intent(getContext(), MapActivity::class.java)
                                        intent.putExtra("isHaveUpdate", false)
                                        intent.putExtra("latitude", desLatLng?.latitude)
                                        intent.putExtra("longitude", desLatLng?.longitude)
                                        intent.putExtra("sfdz", "目的地址")
                                        startActivity(intent)
                                    }
                            }
                            "ctivoice" -> {
                                // ctivoice paths later get the resourceCtiUrl prefix, while audio,
                                // voice, image and video paths go through getUploadFormatUrl.
                                ctiList.add(s.value)
                            }
                            "audio" ,  "voice" -> {
                                mp3List.add(s.value)
                            }
                            "image" -> imgList.add(s.value)
                            "video" -> videoList.add(s.value)
                        }

                    } catch (e: Exception) {
                        EasyLog.DEFAULT.e("时序化数据加载失败", e)
                    }
                }

                // The file area is shown only when at least one media list has entries.
                if (mp3List.isEmpty() && imgList.isEmpty() && videoList.isEmpty() && ctiList.isEmpty()) {
                    helper.setGone(com.cn.talrovo.chinafree.R.id.layout_file, true)
                } else {
                    helper.setVisible(com.cn.talrovo.chinafree.R.id.layout_file, true)
                    showFile(imgList, mp3List, videoList, ctiList, helper)

                    // Even with files present, the whole file area, not just the audio block, is
                    // hidden for czlx "6" rows that carry ctivoice links when
                    // CommonUtils.isCanListenRecord() returns false.
                    if (!CommonUtils.isCanListenRecord() && "6" == item.czlx && ctiList.isNotEmpty()) { // 警员表示不能看到录音信息
                        helper.setGone(com.cn.talrovo.chinafree.R.id.layout_file, true)
                    }
                }
            }

            // 展示文件
            private fun showFile(
                imgList: MutableList<String>,
                mp3List: MutableList<String>,
                mp4List: MutableList<String>,
                ctiList: java.util.ArrayList<String>,
                helper: BaseViewHolder
            ) {
                // Image, video and audio blocks are each shown or hidden on their own.
                if (imgList.isEmpty()) {
                    helper.setGone(com.cn.talrovo.chinafree.R.id.layout_image, true)
                } else {
                    loadImage(imgList, helper)
                }

                if (mp4List.isEmpty()) {
                    helper.setGone(com.cn.talrovo.chinafree.R.id.layout_video, true)
                } else {
                    loadVideo(helper, mp4List)
                }

                // ctivoice recordings take precedence. When both lists have entries, only the
                // ctiList count is shown and played, and mp3List is not used.
                if (mp3List.isEmpty() && ctiList.isEmpty()) {
                    helper.setGone(com.cn.talrovo.chinafree.R.id.layout_audio, true)
                } else if (ctiList.isNotEmpty()) {
                    helper.setVisible(com.cn.talrovo.chinafree.R.id.layout_audio, true)
                    helper.setText(
                        com.cn.talrovo.chinafree.R.id.tv_audio,
                        "录音 " + ctiList.size + "段"
                    )
                    helper.getView<View>(com.cn.talrovo.chinafree.R.id.layout_audio)
                        .setOnClickListener {
                            // A single recording's URL is resourceCtiUrl + "/" + path; path
                            // "a/b.wav" becomes resourceCtiUrl + "/a/b.wav". With several
                            // recordings, the raw ctiList goes to MultipleFilePopupView with true
                            // as its last flag.
                            val recordPrefix =
                                IMSConfig.resourceCtiUrl + "/"

                            // Several recordings open a list popup; a single one opens the player
                            // directly.
                            if (ctiList.size > 1) { // 多段录音
                                XPopup
                                    .Builder(context)
                                    .asCustom(
                                        MultipleFilePopupView(
                                            ctiList,
                                            true,
                                            context, true
                                        )
                                    )
                                    .show()
                            } else {
                                XPopup
                                    .Builder(context)
                                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                    .asCustom(
                                        RecordPopupWindow(
                                            context,
                                            true
                                        ).apply {
                                            // The player title is the last path segment of the
                                            // recording path.
                                            val fileName = File(ctiList.first()).name

                                            initData(
                                                mutableListOf(
                                                    RecordData(
                                                        fileName ?: "未命名文件",
                                                        "",
                                                        "",
                                                        recordPrefix + ctiList.first()
                                                    )
                                                ), 0
                                            )
                                        })
                                    .show()
                            }
                        }
                } else {
                    helper.setVisible(com.cn.talrovo.chinafree.R.id.layout_audio, true)
                    helper.setText(
                        com.cn.talrovo.chinafree.R.id.tv_audio,
                        "音频 " + mp3List.size + "段"
                    )
                    helper.getView<View>(com.cn.talrovo.chinafree.R.id.layout_audio)
                        .setOnClickListener {
                            // Same single/multiple split as for recordings, but the URL comes from
                            // getUploadFormatUrl and the list popup gets false as its last flag.
                            if (mp3List.size > 1) {
                                XPopup
                                    .Builder(context)
                                    .asCustom(
                                        MultipleFilePopupView(
                                            mp3List,
                                            true,
                                            context, false
                                        )
                                    )
                                    .show()
                            } else {
                                XPopup
                                    .Builder(context)
                                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                    .asCustom(
                                        RecordPopupWindow(
                                            context,
                                            true
                                        ).apply {
                                            initData(
                                                mutableListOf(
                                                    RecordData(
                                                        File(mp3List.first()).name ?: "未命名文件",
                                                        "",
                                                        "",
                                                        IMSConfig.getUploadFormatUrl(
                                                            mp3List.first()
                                                        )
                                                    )
                                                ), 0
                                            )
                                        })
                                    .show()
                            }
                        }
                }

            }

            /**
             * Only the first video supplies the thumbnail, while the label counts all videos.
             */
            private fun loadVideo(
                helper: BaseViewHolder,
                mp4List: MutableList<String>
            ) {
                // Glide's frame() takes microseconds, so the thumbnail is the frame one second
                // into the first video, centre-cropped.
                helper.setVisible(com.cn.talrovo.chinafree.R.id.layout_video, true)

                // 加载首帧图
                Glide.with(context)
                    .setDefaultRequestOptions(RequestOptions().frame(1000000).centerCrop())
                    .load(
                        IMSConfig.getUploadFormatUrl(
                            mp4List.first()
                        )
                    )
                    .into(helper.getView(com.cn.talrovo.chinafree.yyjc.R.id.iv_video) as ImageView)
                helper.setText(
                    com.cn.talrovo.chinafree.R.id.tv_video,
                    "视频 " + mp4List.size + "段"
                )
                // One video opens FilePreViewActivity with its file name and URL; several open the
                // list popup with both flags false.
                helper.getView<View>(com.cn.talrovo.chinafree.R.id.layout_video)
                    .setOnClickListener {
                        if (mp4List.size > 1) {
                            XPopup
                                .Builder(context)
                                .asCustom(MultipleFilePopupView(mp4List, false, context, false))
                                .show()
                        } else {
                            // 播放视频
                            FilePreViewActivity.startActivity(
                                FilePreViewActivity.VideoDetailInfo(
                                    File(mp4List.first()).name ?: "未命名文件",
                                    IMSConfig.getUploadFormatUrl(mp4List.first())
                                ), context
                            )
                        }
                    }
            }

            // 加载图片
            private fun loadImage(imgList: MutableList<String>, helper: BaseViewHolder) {
                // The thumbnail and URL come from the first image only; a tap passes the whole
                // list to MediaUtils.showMultiImage.
                helper.setVisible(com.cn.talrovo.chinafree.R.id.layout_image, true)

                val url = IMSConfig.getUploadFormatUrl(imgList.first())
                Glide.with(context).load(url)
                    .into(helper.getView(com.cn.talrovo.chinafree.yyjc.R.id.iv_img) as ImageView)
                helper.setText(
                    com.cn.talrovo.chinafree.R.id.tv_img,
                    "图片 " + imgList.size + "张"
                )
                helper.getView<View>(com.cn.talrovo.chinafree.R.id.layout_image)
                    .setOnClickListener {
                        // 标记为38时显示原图
                        val fullSize = "38" == it.tag
                        // The tag is compared with the String "38", so any other tag, including
                        // null or an Integer 38, yields false.
                        MediaUtils.showMultiImage(
                            context,
                            imgList,
                            helper.getView(com.cn.talrovo.chinafree.yyjc.R.id.iv_img) as ImageView,
                            { _, _ -> }, isOriginal = fullSize
                        )
                    }
            }
        }
    }

    /**
     * The layout must contain rv_list and swipeLayout, which initView and initData look up by id.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_feedback
    }

    /**
     * Arguments are read here, before initView and initData use cjId; missing arguments become
     * empty strings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""
    }

    /**
     * requireView throws if no view exists yet, so this depends on CoreBaseFragment calling it
     * after the view has been created.
     */
    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager =
            LinearLayoutManager(requireContext())

        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = mItemAdapter

        mItemAdapter.setEmptyView(EmptyView(requireContext())) // 设置空布局

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeColors(Color.rgb(47, 223, 189)) // 设置颜色

        // Re-queries with the same cjId; the spinner stops only in the mRequestEnd observer.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            viewModel.queryZqxx(cjId)
        }

        // One loading popup is reused for every detail request.
        mLoading = XPopup.Builder(requireActivity()).asLoading("正在请求中")
    }

    override fun initData() {
        super.initData()
        // The ViewModel is scoped to this fragment, so its LiveData survives as long as the
        // fragment does.
        viewModel = ViewModelProvider(this).get(CaseDetailsViewModel::class.java)
        viewModel.queryZqxx(cjId)

        // Fires after each request ends and clears both the refresh spinner and the loading popup.
        viewModel.mRequestEnd.observe(this) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            mLoading?.dismiss()
        }
        viewModel.mCjXxData.observe(this) {
            // Only the first entry of the returned list is shown.
            val cjXxData = it[0]

            // An empty sxxx list leaves the adapter's previous data in place.
            if (cjXxData.sxxx.isNotEmpty()) {
                val listData = ArrayList<Sxxx>()
                for (i in 0 until cjXxData.sxxx.size) {
                    try {
                        // Keeps only records whose content is non-empty, parses as SxhNr and has
                        // lx, text and links. Of three records where one has empty content and one
                        // lacks links, only one reaches the adapter.
                        if (cjXxData.sxxx[i].content == null || cjXxData.sxxx[i].content.isEmpty()) {
                            continue
                        }

                        val sxhNr = try {
                            Gson().fromJson(
                                cjXxData.sxxx[i].content,
                                SxhNr::class.java
                            )
                        } catch (e: Exception) {
                            continue
                        }

                        if (sxhNr == null || sxhNr.lx == null || sxhNr.text == null || sxhNr.links == null) {
                            continue
                        }

                        listData.add(cjXxData.sxxx[i])
                    } catch (e: Exception) {
                        continue
                    }
                }

                // Replaces the adapter's whole list with the filtered records.
                mItemAdapter.setNewData(listData)
            }
        }

        // Each detail result opens a popup capped at 80% of the screen height and 90% of the
        // window width.
        viewModel.mSceneInfo.observe(this) {
            XPopup.Builder(requireContext())
                .maxHeight((XPopupUtils.getScreenHeight(requireContext()) * .8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(requireContext()) * .9f).toInt())
                .asCustom(
                    SceneInfoXPopupView(
                        it,
                        requireContext()
                    )
                )
                .show()
        }

        viewModel.mFreeDocumentBean.observe(this) {
            XPopup.Builder(requireContext())
                .maxHeight((XPopupUtils.getScreenHeight(requireContext()) * .8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(requireContext()) * .9f).toInt())
                .asCustom(
                    FreeDocumentXPopupView(
                        it,
                        requireContext()
                    )
                )
                .show()
        }

        viewModel.mDocInfo.observe(this) {
            XPopup.Builder(requireContext())
                .maxHeight((XPopupUtils.getScreenHeight(requireContext()) * .8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(requireContext()) * .9f).toInt())
                .asCustom(
                    DocumentInfoXPopupView(
                        it,
                        requireContext()
                    )
                )
                .show()
        }

        // Draws the timeline beside the rows; the 40dp, 12dp and 24dp sizes are converted to
        // pixels before being passed in.
        requireView().findViewById<RecyclerView>(R.id.rv_list).addItemDecoration(
            TimelineDecoration(
                EasyDimension.withDIP(40F).toPX().toInt(),
                EasyDimension.withDIP(12F).toPX().toInt(),
                context?.let { ContextCompat.getDrawable(it, R.drawable.ic_item_selected) }!!,
                EasyDimension.withDIP(24F).toPX().toInt(),
                1
            )
        )

        // 收到对应事件的更新通知时重新查询
        zqXxDisposable = RxBus.toObservable(UpdateZqXxEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Re-queries only when the event's zqId equals the id of a loaded record, and the
                // query is made with that zqId.
                viewModel.mCjXxData.value?.forEach { data ->
                    if (it.zqId == data.id) {
                        viewModel.queryZqxx(it.zqId)
                    }
                }
            }
    }


    /**
     * 设置状态时滚动到对应的位置
     * @param ztmc
     */
    fun setSxhScrollByZt(ztmc: String) {
        // The first call waits 1000 ms and then scrolls on the main thread; every later call
        // scrolls at once.
        if (!isFirstForZt) {
            setSxhScrollByZtImp(ztmc)
        } else {
            isFirstForZt = false
            Observable
                .timer(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    setSxhScrollByZtImp(ztmc)
                }
        }
    }


    /**
     * Walks the adapter data in order and stops at the first record whose lx equals ztmc. If
     * record 3 of 10 matches, the list jumps to position 9 and then smooth-scrolls back to 3 after
     * 500 ms. A parse exception on any earlier record ends the search with no scroll.
     */
    fun setSxhScrollByZtImp(ztmc: String) {
        for (i in 0 until mItemAdapter.data.size) {
            val sxhNr = try {
                Gson().fromJson(
                    mItemAdapter.data[i].content,
                    SxhNr::class.java
                )
            } catch (e: Exception) {
                return
            }

            if (sxhNr != null && ztmc == sxhNr.lx) { // 先滚动至最新位置
                requireView().findViewById<RecyclerView>(R.id.rv_list).scrollToPosition(mItemAdapter.data.size - 1)

                val index = i
                Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Uses view?. so a timer that fires after the view is destroyed does
                        // nothing.
                        view?.findViewById<RecyclerView>(R.id.rv_list)?.smoothScrollToPosition(index)
                    }
                return
            }
        }
    }


    /**
     * Disposes the RxBus subscription before the superclass teardown, so no events reach this
     * fragment afterwards.
     */
    override fun onDestroy() {
        zqXxDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * @param zqid 事件Id
         */
        fun newInstance(zqid: String, cjId: String) =
            DisasterSxhFragment().apply {
                // zqid is stored under "PoliceId" and cjId under "cjId", the keys onCreate reads
                // back.
                arguments = Bundle().apply {
                    putString("PoliceId", zqid)
                    putString("cjId", cjId)
                }
            }
    }
}
