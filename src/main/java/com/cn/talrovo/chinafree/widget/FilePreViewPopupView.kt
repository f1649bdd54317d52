/*
 * Shows a confirmation dialog that previews one file, given as a path or URL in data, either as a
 * video frame or as an image. Tapping the preview opens FilePreViewActivity for videos, or a
 * full-screen XPopup image viewer for images. The cancel and confirm buttons report false or true
 * through callback, and then dismiss the dialog.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.filepreview.FilePreViewActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File

@SuppressLint("SetTextI18n")
class FilePreViewPopupView(private val data:String, private val isVideo: Boolean, private val callback: (Boolean)->Unit, context: Context) : CenterPopupView(context){

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_file_preview
    }

    override fun initPopupContent() {
        super.initPopupContent()

        if (isVideo) {
            // Glide's frame option takes microseconds, so 1000000 takes the frame one second into
            // the video, center-cropped.
            Glide.with(context).asDrawable().apply(RequestOptions().frame(1000000).centerCrop())
                .load(data)
                .into(findViewById(R.id.iv_target))

            // The indicator is made visible only for videos; for images it keeps whatever
            // visibility the layout gives it.
            findViewById<ImageView>(R.id.iv_indicator).visibility = View.VISIBLE
        }else{
            Glide.with(context)
                .load(data)
                .into(findViewById(R.id.iv_target))
        }

        findViewById<ImageView>(R.id.iv_target).setOnClickListener {
            if (isVideo){
                // The display name is the last path segment of data.
                val info = FilePreViewActivity.VideoDetailInfo(File(data).name ?: "未命名文件", data)
                FilePreViewActivity.startActivity(info, context)
            }else{
                // Opens a viewer for this single image with its save button hidden, and loads
                // through Glide with the loader below.
                XPopup.Builder(context)
                    .asImageViewer(
                        ImageView(context),
                        data,
                        object : XPopupImageLoader{
                            override fun loadImage(
                                position: Int,
                                uri: Any,
                                imageView: ImageView
                            ) {
                                Glide.with(imageView)
                                    .load(uri)
                                    .into(imageView)
                            }

                            override fun getImageFile(
                                context: Context,
                                uri: Any
                            ): File? {
                                try {
                                    // submit().get() blocks the calling thread until Glide has
                                    // downloaded the file; any exception is printed and turns into
                                    // a null result.
                                    return Glide.with(context).downloadOnly().load(uri).submit().get()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                return null
                            }

                        }
                    ).isShowSaveButton(false)
                    .show()
            }
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // Here the callback runs before dismiss, so the caller sees the choice while the popup
            // is still showing.
            callback.invoke(false)
            dismiss()
        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            callback.invoke(true)
            dismiss()
        }
    }
}
