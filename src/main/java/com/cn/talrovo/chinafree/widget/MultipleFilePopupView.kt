/*
 * Lists file paths in a bottom sheet. Each row shows a Glide thumbnail, or an audio icon plus the
 * file name, depending on isAudio. Tapping a row either opens a RecordPopupWindow for that audio
 * file or starts FilePreViewActivity. Its URL is built from a base chosen by isCti plus the tapped
 * path. The adapter is built and its click listener set in initPopupContent before it is attached
 * to the RecyclerView.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.filepreview.FilePreViewActivity
import com.cn.talrovo.chinafree.ui.warn.RecordData
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import java.io.File

class MultipleFilePopupView(private val data: List<String>,
                            private val isAudio: Boolean,
                            context: Context,
                            private val isCti: Boolean): BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout._xpopup_multiple_file

    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<RecyclerView>(R.id.rvFiles).layoutManager = LinearLayoutManager(context)
        // The adapter works on its own mutable copy of data. Rows are recycled, so both branches
        // set the file name visibility explicitly.
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_file_preview, data.toMutableList()) {
            override fun convert(helper: BaseViewHolder, item: String) {
                if (!isAudio) {
                    helper.itemView.findViewById<TextView>(R.id.fileName).visibility = View.GONE
                    // frame(1000000) asks Glide for the frame at one second, since the option is
                    // in microseconds, so a video path gives a still thumbnail. This URL comes
                    // from getUploadFormatUrl without the resource base.
                    Glide.with(context)
                        .asDrawable().apply(RequestOptions().frame(1000000).centerCrop())
                        .load(IMSConfig.getUploadFormatUrl(item)).into(helper.itemView.findViewById<ImageView>(R.id.ivImage))

                } else {
                    helper.itemView.findViewById<TextView>(R.id.fileName).visibility = View.VISIBLE

                    Glide.with(context)
                        .load(R.mipmap.icon_audio).into(helper.itemView.findViewById<ImageView>(R.id.ivImage))
                    helper.itemView.findViewById<TextView>(R.id.fileName).text = File(item).name?:"未命名文件"

                }
            }
        }

        adapter.setOnItemClickListener { _, _, position ->
            val resourceUrl = if (isCti) IMSConfig.resourceCtiUrl else IMSConfig.resourceUrl
            // Audio plays in a RecordPopupWindow given a one-item list and start index 0, with the
            // playable URL formatted from base plus path. Other files open the preview activity
            // with the unformatted base-plus-path URL.
            if (isAudio){
                XPopup.Builder(context).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(RecordPopupWindow(context, true).apply {
                        initData(mutableListOf(
                            RecordData(
                                File(adapter.getItem(position)).name?:"未命名文件",
                                "",
                                "",
                                IMSConfig.getUploadFormatUrl(resourceUrl + adapter.getItem(position)))
                        ), 0)
                    })
                    .show()
            }else{
                FilePreViewActivity.startActivity(FilePreViewActivity.VideoDetailInfo(File(adapter.getItem(position)).name?:"未命名文件", resourceUrl + data[position]), context)
            }

        }
        findViewById<RecyclerView>(R.id.rvFiles).adapter = adapter
    }
}
