package com.cn.talrovo.chinafree.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.widget.ImageView
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

/**
 * Image viewer and picture/video helpers.
 */
object MediaUtils {

    /** Loads viewer pages with Glide; full size when [original], else fitted to the view. */
    private class GlideImageLoader(private val original: Boolean) : XPopupImageLoader {
        override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
            val request = Glide.with(imageView).load(uri)
            if (original) request.override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL).into(imageView)
            else request.into(imageView)
        }

        override fun getImageFile(context: Context, uri: Any): File? {
            return try {
                Glide.with(context).downloadOnly().load(uri).submit().get()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Shows [urls] in the full-screen viewer starting at [position]. [callback] is told the page
     * shown, so the caller can point the viewer at the matching thumbnail; with [recyclerView] the
     * thumbnail of that page is looked up there.
     */
    @JvmStatic
    @JvmOverloads
    fun showMultiImage(
        context: Context?,
        urls: List<Any?>,
        srcView: ImageView?,
        callback: (ImageViewerPopupView, Int) -> Unit,
        position: Int = 0,
        recyclerView: RecyclerView? = null,
        isOriginal: Boolean = false,
        isShowSaveBtn: Boolean = false
    ) {
        if (context == null || urls.isEmpty()) return
        val shown = urls.filterNotNull().toMutableList<Any>()
        val start = urls.take(position.coerceIn(0, urls.size - 1)).count { it != null }.coerceIn(0, maxOf(shown.size - 1, 0))
        XPopup.Builder(context)
            .asImageViewer(
                srcView, start, shown,
                { popupView, pos ->
                    val holder = recyclerView?.findViewHolderForAdapterPosition(pos)
                    val thumb = holder?.itemView as? ImageView
                    if (thumb != null) popupView.setSrcView(thumb, pos)
                    callback(popupView, pos)
                },
                GlideImageLoader(isOriginal)
            )
            .isShowSaveButton(isShowSaveBtn)
            .show()
    }

    /** Shows one picture in the full-screen viewer. */
    @JvmStatic
    fun showSingleImage(context: Context?, url: Any?, srcView: ImageView?) {
        if (context == null || url == null) return
        XPopup.Builder(context).asImageViewer(srcView, url, GlideImageLoader(false)).show()
    }

    /** Saves the first frame of a video next to it as JPEG; [result] gets the file or null (main thread). */
    @JvmStatic
    fun getImageForVideo(videoPath: String, result: (File?) -> Unit) {
        Observable.fromCallable {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(videoPath)
                val frame = retriever.getFrameAtTime(0) ?: throw IllegalStateException("no frame")
                val file = File(File(videoPath).parentFile, File(videoPath).nameWithoutExtension + "_thumb.jpg")
                FileOutputStream(file).use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                file
            } finally {
                retriever.release()
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result(it) }, { result(null) })
    }

    /** The bitmap turned by [degree] clockwise. */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, degree: Int): Bitmap {
        if (degree % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degree.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** The rotation recorded in a JPEG's EXIF data (0, 90, 180 or 270). */
    @JvmStatic
    fun getBitmapDegree(path: String): Int {
        return try {
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
    }
}
