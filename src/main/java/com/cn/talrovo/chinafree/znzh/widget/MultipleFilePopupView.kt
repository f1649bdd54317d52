/*
 * A bottom-sheet popup that shows a set of file paths in a vertical list. Non-audio items show
 * only a thumbnail loaded by Glide. Audio items show a generic audio icon and the file's name.
 * Tapping an audio item opens a centred RecordPopupWindow for that one file, with its URL built on
 * a CTI or regular resource base chosen by isCti. Tapping any other item does nothing.
 */
package com.cn.talrovo.chinafree.znzh.widget

import android.annotation.SuppressLint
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
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.bean.RecordData
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import java.io.File

@SuppressLint("ViewConstructor")
class MultipleFilePopupView(
    private val data: List<String>,
    private val isAudio: Boolean,
    context: Context,
    private val isCti: Boolean
) : BottomPopupView(context) {
    /**
     * This layout must contain the rvFiles list that initPopupContent fills.
     */
    override fun getImplLayoutId(): Int = R.layout._xpopup_multiple_file

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<RecyclerView>(R.id.rvFiles).layoutManager = LinearLayoutManager(context)
        val adapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_file_preview, data.toMutableList()) {
            override fun convert(helper: BaseViewHolder, item: String) {
                if (!isAudio) {
                    helper.itemView.findViewById<TextView>(R.id.fileName).visibility = View.GONE
                    // frame(1000000) asks Glide for the frame at one second (the value is in
                    // microseconds), so video files get a still preview. The URL is the item
                    // passed through getUploadFormatUrl without a base prefix.
                    Glide.with(context)
                        .asDrawable().apply(RequestOptions().frame(1000000).centerCrop())
                        .load(IMSConfig.getUploadFormatUrl(item))
                        .into(helper.itemView.findViewById<ImageView>(R.id.ivImage))
                } else {
                    helper.itemView.findViewById<TextView>(R.id.fileName).visibility = View.VISIBLE
                    Glide.with(context).load(R.mipmap.icon_audio)
                        .into(helper.itemView.findViewById<ImageView>(R.id.ivImage))
                    // Shows the last path segment of the item.
                    helper.itemView.findViewById<TextView>(R.id.fileName).text = File(item).name ?: "未命名文件"
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val baseUrl = if (isCti) {
                IMSConfig.resourceCtiUrl
            } else {
                IMSConfig.resourceUrl
            }
            if (isAudio) {
                XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(
                        RecordPopupWindow(
                            context,
                            true
                        ).also {
                            // The window receives a one-element list and 0. The element holds the
                            // file name from the path, two empty strings, and the URL built from
                            // the base plus the item.
                            it.initData(
                                arrayOf(
                                    RecordData(
                                        File(
                                            adapter.getItem(position)
                                        ).name ?: "未命名文件",
                                        "",
                                        "",
                                        IMSConfig.getUploadFormatUrl(
                                            baseUrl +
                                                    adapter.getItem(position)
                                        )
                                    )
                                ).toMutableList(),
                                0
                            )
                        }
                    )
                    .show()
            }
        }
        findViewById<RecyclerView>(R.id.rvFiles).adapter = adapter
    }
}
