/*
 * Binds timeline rows whose payload is a JSON string in each item's nr field. convert parses it
 * into HdSxhNr, writes the date, title and a text body, then sorts the entry's links by key into
 * image, video, audio and cti-recording lists. showFile turns those lists into three attachment
 * sections; images go through loadImage and video through loadVideo. Each section shows a preview
 * or count and opens one file directly, or a MultipleFilePopupView when there are several. Because
 * RecyclerView reuses holders, each bind resets text, color, visibility and the info click
 * listener so nothing from an earlier row survives.
 */
package com.cn.talrovo.chinafree.ui.majorevents.details.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.ui.filepreview.FilePreViewActivity
import com.cn.talrovo.chinafree.ui.warn.RecordData
import com.cn.talrovo.chinafree.utils.MediaUtils
import com.cn.talrovo.chinafree.widget.MultipleFilePopupView
import com.cn.talrovo.chinafree.widget.RecordPopupWindow
import com.cn.talrovo.chinafree.yyjc.R
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.vincent.abcl.library_core.entity.HdSxhNr
import com.vincent.abcl.library_core.entity.HdSxxx
import java.io.File

/**
 * Rows are HdSxxx items; LoadMoreModule supplies the loadMoreModule that the fragment uses for
 * paging, and the fragment reference is kept so link clicks can start activities from it.
 */
class MajorEventsSxhAdapter(val fragment: MajorEventsSxhFragment, resId: Int) :
    BaseQuickAdapter<HdSxxx, BaseViewHolder>(resId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: HdSxxx) {
        var data: HdSxhNr? = null
        // If the JSON can't be parsed, or title or links is null, the row's views are cleared and
        // nothing else is bound.
        try {
            data = Gson().fromJson(item.nr, HdSxhNr::class.java)
        } catch (e: Exception) {
            clearRow(helper)
            return
        }
        if (data == null || data.title == null || data.links == null) {
            clearRow(helper)
            return
        }

        // Joins nr and fsr with a newline only when both are present; e.g. nr "A|$|B" and fsr "C"
        // give "AB\nC", while an empty nr yields just "C".
        val sbInfo = StringBuilder()
        // 事件内容
        if (!data.nr.isNullOrEmpty()) {
            data.nr = data.nr.replace("|$|", "")
        }
        if (!data.nr.isNullOrEmpty()) {
            if (sbInfo.isNotEmpty()) {
                sbInfo.append("\n")
            }
            sbInfo.append(data.nr)
        }
        // 事件来源
        if (!data.fsr.isNullOrEmpty()) {
            if (sbInfo.isNotEmpty()) {
                sbInfo.append("\n")
            }
            sbInfo.append(data.fsr)
        }
        // Color and visibility are set on every bind because an id link in a previously bound row
        // may have recolored this recycled view.
        helper.setText(R.id.tv_date, item.sj)
            .setText(com.galsafen.imlibrary.R.id.tv_title, data.title)
            .setText(R.id.tv_info, sbInfo.toString())
            .setTextColor(
                R.id.tv_info,
                Color.parseColor("#4B4B4B")
            )
            .setVisible(R.id.tv_info, true)
        // Drops a click handler left by an id link in an earlier row bound to this holder.
        helper.getView<View>(R.id.tv_info).setOnClickListener(null)

        // 处理文件
        val mp3List = ArrayList<String>()
        val imgList = ArrayList<String>()
        val videoList = ArrayList<String>()
        val ctiList = ArrayList<String>()
        // Links are read as key/value entries; keys other than the five handled here are ignored,
        // and each value is a file reference or, for id, a URI.
        for (lx in data.links) {
            try {
                when (lx.key) {
                    "audio", "voice" -> {
                        mp3List.add(lx.value)
                    }
                    "image" -> {
                        imgList.add(lx.value)
                    }
                    "video" -> {
                        videoList.add(lx.value)
                    }
                    "ctivoice" -> {
                        ctiList.add(lx.value)
                    }
                    "id" -> {
                        // An id link turns the body into a tappable prompt that opens the value
                        // with ACTION_VIEW through the fragment; if several id entries exist, the
                        // last one's text and listener remain.
                        helper.setText(R.id.tv_info, "点击查看${data.title}")
                            .setTextColorRes(R.id.tv_info, com.cn.talrovo.chinafree.R.color.main_color)
                            .getView<View>(R.id.tv_info).setOnClickListener {
                                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(lx.value)))
                            }
                    }
                }

            } catch (e: java.lang.Exception) {
                // A failing entry is logged and skipped so the remaining links still bind.
                EasyLog.DEFAULT.e("时序化数据加载失败", e)
                continue
            }
        }
        // A row with only id links, or no links, leaves all four lists empty and hides the whole
        // attachment area.
        if (mp3List.isEmpty() && imgList.isEmpty() && videoList.isEmpty() && ctiList.isEmpty()) {
            helper.setGone(com.cn.talrovo.chinafree.R.id.layout_file, true)
        } else {
            helper.setVisible(com.cn.talrovo.chinafree.R.id.layout_file, true)
            // 显示附件
            showFile(imgList, mp3List, videoList, ctiList, helper)
        }
    }

    /**
     * Blanks a row whose payload cannot be shown, hiding attachments and removing the info click
     * handler so a recycled holder shows no stale content.
     */
    private fun clearRow(helper: BaseViewHolder) {
        helper.setText(R.id.tv_date, "")
            .setText(com.galsafen.imlibrary.R.id.tv_title, "")
            .setText(R.id.tv_info, "")
            .setGone(com.cn.talrovo.chinafree.R.id.layout_file, true)
        helper.getView<View>(R.id.tv_info).setOnClickListener(null)
    }

    /**
     * 显示文件
     */
    private fun showFile(
        imgList: List<String>,
        mp3List: List<String>,
        mp4List: List<String>,
        ctiList: List<String>,
        helper: BaseViewHolder
    ) {
        // Each section is explicitly shown or hidden on every bind, so a recycled row keeps no
        // section from a previous item.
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
        // cti recordings take priority: when any exist, the audio section shows only them, and the
        // row's ordinary audio files are used only when ctiList is empty.
        if (mp3List.isEmpty() && ctiList.isEmpty()) {
            helper.setGone(com.cn.talrovo.chinafree.R.id.layout_audio, true)
        } else if (ctiList.isNotEmpty()) {
            helper.setVisible(com.cn.talrovo.chinafree.R.id.layout_audio, true)
            helper.setText(
                com.cn.talrovo.chinafree.R.id.tv_audio,
                "录音 ${ctiList.size}段"
            )
            helper.getView<View>(com.cn.talrovo.chinafree.R.id.layout_audio)
                .setOnClickListener {
                    // A single recording is addressed as resourceCtiUrl, a slash, then its path
                    // before formatting; e.g. path a.wav becomes resourceCtiUrl followed by
                    // /a.wav.
                    var baseUrl = IMSConfig.resourceCtiUrl + "/"
                    if (ctiList.size > 1) {
                        XPopup.Builder(context)
                            .asCustom(
                                MultipleFilePopupView(
                                    ctiList,
                                    true,
                                    context,
                                    true
                                )
                            )
                            .show()
                    } else {
                        // One recording opens RecordPopupWindow directly at index 0, named after
                        // the path's last segment.
                        XPopup.Builder(context)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(RecordPopupWindow(context, true).apply {
                                initData(
                                    mutableListOf(
                                        RecordData(
                                            File(ctiList.first()).name ?: "未命名文件",
                                            "",
                                            "",
                                            IMSConfig.getUploadFormatUrl(
                                                "${baseUrl}${ctiList.first()}"
                                            )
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
                "音频 ${mp3List.size}段"
            )
            helper.getView<View>(com.cn.talrovo.chinafree.R.id.layout_audio)
                .setOnClickListener {
                    // Unlike cti recordings, plain audio paths are formatted without the cti base
                    // prefix.
                    if (mp3List.size > 1) {
                        XPopup.Builder(context)
                            .asCustom(
                                MultipleFilePopupView(
                                    mp3List,
                                    true,
                                    context,
                                    false
                                )
                            )
                            .show()
                    } else {
                        XPopup.Builder(context)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(RecordPopupWindow(context, true).apply {
                                initData(
                                    mutableListOf(
                                        RecordData(
                                            File(mp3List.first()).name ?: "未命名文件",
                                            "",
                                            "",
                                            IMSConfig.getUploadFormatUrl(mp3List.first())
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
     * Shows the video section with a cover taken from the first video and a count such as 视频 3段; a
     * tap previews a single video in FilePreViewActivity or lists several in a popup.
     */
    private fun loadVideo(helper: BaseViewHolder, mp4List: List<String>) {
        helper.setVisible(com.cn.talrovo.chinafree.R.id.layout_video, true)
        // glide获取视频1秒处的帧作为封面
        Glide.with(context)
            .setDefaultRequestOptions(
                RequestOptions()
                    .frame(1000000)
                    .centerCrop()
            )
            .load(IMSConfig.getUploadFormatUrl(mp4List.first()))
            .into(helper.getView<ImageView>(R.id.iv_video))
        helper.setText(
            com.cn.talrovo.chinafree.R.id.tv_video,
            "视频 ${mp4List.size}段"
        )
        helper.getView<View>(com.cn.talrovo.chinafree.R.id.layout_video)
            .setOnClickListener {
                if (mp4List.size > 1) {
                    XPopup.Builder(context)
                        .asCustom(
                            MultipleFilePopupView(
                                mp4List,
                                false,
                                context,
                                false
                            )
                        )
                        .show()
                } else {
                    FilePreViewActivity.startActivity(
                        FilePreViewActivity.VideoDetailInfo(
                            File(mp4List.first()).name ?: "未命名文件",
                            IMSConfig.getUploadFormatUrl(mp4List.first())
                        ), context
                    )
                }
            }
    }

    /**
     * Shows the first image as the thumbnail with a count label; a tap opens the whole list
     * through MediaUtils.showMultiImage, anchored on that thumbnail.
     */
    private fun loadImage(imgList: List<String>, helper: BaseViewHolder) {
        helper.setVisible(com.cn.talrovo.chinafree.R.id.layout_image, true)
        Glide.with(context)
            .load(IMSConfig.getUploadFormatUrl(imgList.first()))
            .into(helper.getView<ImageView>(R.id.iv_img))
        helper.setText(
            com.cn.talrovo.chinafree.R.id.tv_img,
            "图片 ${imgList.size}张"
        )

        helper.getView<View>(com.cn.talrovo.chinafree.R.id.layout_image)
            .setOnClickListener {
                var isOriginal = false
                // isOriginal becomes true only when the clicked view's tag is the string "38"; any
                // other or missing tag gives false.
                if ("38" == it.tag) {
                    isOriginal = true
                }
                MediaUtils.showMultiImage(
                    context,
                    imgList,
                    helper.getView<ImageView>(R.id.iv_img),
                    { _, _ ->
                    }, isOriginal = isOriginal
                )
            }
    }

}
