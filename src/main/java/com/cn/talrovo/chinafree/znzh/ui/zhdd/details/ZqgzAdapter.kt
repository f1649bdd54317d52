/*
 * Binds one timeline row per JqSxhData record. convert parses the record's JSON content into SxhNr
 * and builds the row's title and info text. It then walks the links, either rewriting the info
 * text (xy and id links) or sorting URLs into image, audio, video and CTI-recording lists.
 * showFile shows or hides each media block, handing thumbnails and taps to loadImage and loadVideo
 * and handling audio inline. Visibility is set on every path because BaseQuickAdapter reuses view
 * holders, and a row must not inherit another row's state.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.ui.filepreview.FilePreViewActivity
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.base.FunConfigConstant
import com.cn.talrovo.chinafree.znzh.bean.RecordData
import com.cn.talrovo.chinafree.znzh.utils.MediaUtils
import com.cn.talrovo.chinafree.znzh.widget.MultipleFilePopupView
import com.cn.talrovo.chinafree.znzh.widget.RecordPopupWindow
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.vincent.abcl.library_core.entity.JqSxhData
import com.vincent.abcl.library_core.entity.SxhNr
import com.vincent.abcl.library_core.util.SpannableStringUtil
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter
import java.io.File

/**
 * The fragment supplies the Context for the span builder and is the component that starts the map
 * activity.
 */
class ZqgzAdapter(private val fragment: ZqgzFragment, layoutResId: Int) :
    BaseQuickAdapter<JqSxhData, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: JqSxhData) {
        // A payload that fails to parse clears the row's views before returning, so a recycled
        // holder does not keep the previous row's text and visibility.
        val sxhNr = try {
            Gson().fromJson(item.content, SxhNr::class.java)
        } catch (e: Exception) {
            clearRow(helper, item)
            return
        }
        // A row needs a type, a text field and a links list; only null fails this check, so an
        // empty text string still passes.
        if (sxhNr?.lx == null || sxhNr.text == null || sxhNr.links == null) {
            clearRow(helper, item)
            return
        }
        if (!sxhNr.text.isNullOrEmpty()) {
            // Removes every "|$|" marker from the text before it is shown.
            sxhNr.text = sxhNr.text.replace("|$|", "")
        }
        // The info text is the place name, then on a new line the text, or xcfk when text is
        // empty; szdName "A" with empty text and xcfk "B" gives "A\nB".
        val sbInfo = StringBuilder()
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
        helper.setText(R.id.tv_date, item.time)
            .setText(R.id.tv_title, sxhNr.lx)
            .setText(R.id.tv_info, sbInfo.toString())
            .setTextColor(R.id.tv_info, Color.parseColor("#4B4B4B"))
            .setVisible(R.id.tv_info, true)
        val mp3List = arrayListOf<String>()
        val imgList = arrayListOf<String>()
        val mp4List = arrayListOf<String>()
        val ctiList = arrayListOf<String>()
        for (lx in sxhNr.links) {
            // Each link is handled in its own try, so a failing link is logged and skipped while
            // the remaining links still bind.
            try {
                // Links are handled in list order, so when both an xy and an id link rewrite
                // tv_info, the later one sets the final text.
                when (lx.key) {
                    "xy" -> {
                        val xy = lx.value
                        // Each xy link also appends its value to sbInfo, so a second xy link shows
                        // both coordinate strings above the clickable suffix.
                        sbInfo.append("\n")
                        sbInfo.append(xy)
                        val tv_info = helper.getView<TextView>(R.id.tv_info)
                        // Builds the info text plus a suffix in the main color; only that suffix
                        // responds to taps and opens the map.
                        val span1 = SpannableStringUtil(
                            fragment.requireContext(),
                            "$sbInfo\n(点击查看坐标位置)"
                        )
                            .first("(点击查看坐标位置)")
                            .textColor(R.color.main_color)
                            .onClick(tv_info) {
                                var x = 0.0
                                try {
                                    // The value is split at the first comma: "120.5,30.2" gives x
                                    // 120.5 and y 30.2. With no comma, substring(0, -1) throws and
                                    // x keeps 0.0.
                                    x = xy.substring(0, xy.indexOf(",")).toDouble()
                                } catch (e: Exception) {

                                }
                                var y = 0.0
                                try {
                                    y = xy.substring(xy.indexOf(",") + 1, xy.length).toDouble()
                                } catch (e: Exception) {

                                }
                                // A part that failed to parse stays 0.0, and a zero in either part
                                // shows a toast instead of opening the map.
                                if (x == 0.0 || y == 0.0) {
                                    EasyToast.DEFAULT.show("坐标经纬度异常不可查看")
                                    return@onClick
                                }
                                // The part after the comma is passed first and the part before it
                                // second; the converted point's latitude and longitude go into the
                                // intent.
                                val desLatLng = Converter.toGCJ02Point(y, x)
                                val intent = Intent(context, MapActivity::class.java)
                                intent.putExtra("isHaveUpdate", false)
                                intent.putExtra("latitude", desLatLng?.latitude)
                                intent.putExtra("longitude", desLatLng?.longitude)
                                intent.putExtra(
                                    "sfdz",
                                    "目的地址"
                                )
                                fragment.startActivity(intent)
                            }

                        tv_info.text = span1
                    }
                    "id" -> {
                        // For this czlx value the link text is not set, and the attachment section
                        // after the loop is still bound.
                        if ("32" != item.czlx) {
                        // Except for czlx "32", the info text becomes a prompt built from the
                        // type, shown in the accent color.
                        helper.setText(
                            R.id.tv_info,
                            "点击查看${sxhNr.lx}"
                        )
                            .setTextColorRes(R.id.tv_info, R.color.main_color)
                            .getView<TextView>(R.id.tv_info)
                            .setOnClickListener {

                            }
                        }
                    }
                    "audio", "voice" -> {
                        // Audio and voice links share one list; the loop only collects URLs, and
                        // the media blocks are bound after it.
                        mp3List.add(lx.value)
                    }
                    "image" -> {
                        imgList.add(lx.value)
                    }
                    "video" -> {
                        mp4List.add(lx.value)
                    }
                    "ctivoice" -> {
                        ctiList.add(lx.value)
                    }
                }
            } catch (e: Exception) {
                EasyLog.DEFAULT.e("时序化数据加载失败", e)
            }
        }
        // With no media of any kind, the whole attachment block is hidden.
        if (mp3List.isEmpty() && imgList.isEmpty() && mp4List.isEmpty() && ctiList.isEmpty()) {
            helper.setGone(R.id.layout_file, true)
        } else {
            helper.setVisible(R.id.layout_file, true)

            showFile(imgList, mp3List, mp4List, ctiList, helper)

            // When the QYLYBF flag is off and czlx is "6", a row with CTI recordings hides the
            // attachment block even though showFile has already bound it.
            if (!FunConfigConstant.QYLYBF && "6" == item.czlx && ctiList.isNotEmpty()) {
                helper.setGone(R.id.layout_file, true)
            }
        }
    }

    /**
     * Shows or hides the image, video and audio sections independently; each non-empty list gets a
     * count label and a tap handler.
     */
    private fun showFile(
        imgList: ArrayList<String>,
        mp3List: ArrayList<String>,
        mp4List: ArrayList<String>,
        ctiList: ArrayList<String>,
        helper: BaseViewHolder
    ) {
        if (imgList.isEmpty()) {
            helper.setGone(R.id.layout_image, true)
        } else {
            loadImage(imgList, helper)
        }
        if (mp4List.isEmpty()) {
            helper.setGone(R.id.layout_video, true)
        } else {
            loadVideo(helper, mp4List)
        }

        // CTI recordings take priority: when both lists have entries, only the CTI files are
        // offered, so two audio links plus one ctivoice link give a one-recording label.
        if (mp3List.isEmpty() && ctiList.isEmpty()) {
            helper.setGone(R.id.layout_audio, true)
        } else if (ctiList.isNotEmpty()) {
            //CTI录音
            helper.setVisible(R.id.layout_audio, true)
            helper.setText(R.id.tv_audio, "录音 ${ctiList.size}段")
            helper.getView<View>(R.id.layout_audio)
                .setOnClickListener {
                    // CTI paths are joined onto resourceCtiUrl, whereas the plain audio branch
                    // resolves its URL through getUploadFormatUrl.
                    val baseUrl = IMSConfig.resourceCtiUrl + "/"
                    // Several recordings open the list popup; a single one opens the player popup
                    // directly.
                    if (ctiList.size > 1) {
                        val popupView =
                            MultipleFilePopupView(
                                ctiList,
                                true,
                                context,
                                true
                            )
                        XPopup.Builder(context)
                            .asCustom(popupView)
                            .show()
                    } else {
                        XPopup.Builder(context)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(RecordPopupWindow(context, true).apply {
                                initData(
                                    mutableListOf(
                                        RecordData(
                                            File(ctiList.first()).name ?: "未命名文件",
                                            "",
                                            "",
                                            if (ctiList.first().startsWith("/")) {
                                                // The leading slash is dropped so the joined URL has
                                                // exactly one: "/a/b.mp3" becomes resourceCtiUrl +
                                                // "/a/b.mp3".
                                                baseUrl + ctiList.first().substring(1)
                                            } else {
                                                baseUrl + ctiList.first()
                                            }
                                        )
                                    ), 0
                                )
                            }).show()
                    }
                }
        } else {
            helper.setVisible(R.id.layout_audio, true)
            helper.setText(R.id.tv_audio, "音频 ${mp3List.size}段")
            helper.getView<View>(R.id.layout_audio)
                .setOnClickListener {
                    if (mp3List.size > 1) {
                        val popupView =
                            MultipleFilePopupView(
                                mp3List,
                                true,
                                context,
                                false
                            )
                        XPopup.Builder(context)
                            .asCustom(popupView)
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
                            }).show()
                    }
                }
        }
    }

    /**
     * Shows the video block with a thumbnail of the first video only, the total count, and a tap
     * handler.
     */
    private fun loadVideo(
        helper: BaseViewHolder,
        mp4List: ArrayList<String>
    ) {
        helper.setVisible(R.id.layout_video, true)
        // Glide's frame option is given in microseconds, so the thumbnail is taken about one
        // second into the video.
        Glide.with(context)
            .setDefaultRequestOptions(
                RequestOptions()
                    .frame(1000000)
                    .centerCrop()
            )
            .load(IMSConfig.getUploadFormatUrl(mp4List.first()))
            .into(helper.getView<ImageView>(R.id.iv_video))
        helper.setText(R.id.tv_video, "视频 ${mp4List.size}段")
        helper.getView<View>(R.id.layout_video)
            .setOnClickListener {
                // More than one video opens the list popup; a single video opens the player.
                if (mp4List.size > 1) {
                    XPopup.Builder(context)
                        .asCustom(
                            MultipleFilePopupView(mp4List, false, context, false)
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
     * Used when the content cannot be shown: keeps the time, blanks title and info, and hides all
     * attachments.
     */
    private fun clearRow(helper: BaseViewHolder, item: JqSxhData) {
        helper.setText(R.id.tv_date, item.time)
            .setText(R.id.tv_title, "")
            .setText(R.id.tv_info, "")
            .setGone(R.id.layout_file, true)
    }

    /**
     * Shows the first image as the thumbnail with the total count; tapping opens the whole list
     * starting at index 0.
     */
    private fun loadImage(
        imgList: ArrayList<String>,
        helper: BaseViewHolder
    ) {
        helper.setVisible(R.id.layout_image, true)

        Glide.with(context)
            .load(IMSConfig.getUploadFormatUrl(imgList.first()))
            .into(helper.getView<ImageView>(R.id.iv_img))
        helper.setText(R.id.tv_img, "图片 ${imgList.size}张")
        helper.getView<View>(R.id.layout_image)
            .setOnClickListener {
                // The view's tag is read at tap time, and only whether it equals "38" is passed
                // on.
                val tag = it.tag
                MediaUtils.showMultiImage(
                    context,
                    imgList,
                    helper.getView<ImageView>(R.id.iv_img),
                    { _, _ -> }, 0, null, "38" == tag
                )
            }
    }
}
