package com.cn.talrovo.chinafree.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.haoge.easyandroid.EasyAndroid
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Files of the app: its folder, the run log, picture/video preparation before upload, the gallery.
 */
object FileUtils {

    /** Longest side of a picture after compression, and its JPEG quality. */
    private const val MAX_IMAGE_SIDE = 1600
    private const val IMAGE_QUALITY = 80

    /** The app's own folder for downloads and logs (external files dir, else internal). */
    @JvmStatic
    fun getAppDir(context: Context): File {
        val dir = context.getExternalFilesDir(null) ?: context.filesDir
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /** Appends a time-stamped line to log/yyyy-MM-dd.txt in the app folder (never throws). */
    @JvmStatic
    fun addLogToFile(msg: String?) {
        try {
            val dir = File(getAppDir(EasyAndroid.getApplicationContext()), "log")
            if (!dir.exists()) dir.mkdirs()
            val now = Date()
            val file = File(dir, SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now) + ".txt")
            file.appendText(SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA).format(now) + " " + msg + "\n")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Scales a picture down to at most MAX_IMAGE_SIDE and re-encodes it as JPEG in the cache folder,
     * off the main thread. [callback] gets the new file (or the original when it is already small
     * and a JPEG) and null with the error on failure.
     */
    @JvmStatic
    fun imageFileCompress(path: String, context: Context, callback: (File?, Throwable?) -> Unit): Disposable {
        return Observable.fromCallable {
            val source = File(path)
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IllegalArgumentException("不是图片: $path")
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_IMAGE_SIDE) sample *= 2
            val isJpeg = bounds.outMimeType == "image/jpeg"
            if (maxOf(bounds.outWidth, bounds.outHeight) <= MAX_IMAGE_SIDE && isJpeg && source.length() < 300 * 1024) return@fromCallable source
            val decoded = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: throw IllegalArgumentException("无法读取图片: $path")
            val scale = MAX_IMAGE_SIDE.toFloat() / maxOf(decoded.width, decoded.height)
            val bitmap = if (scale >= 1f) decoded else Bitmap.createScaledBitmap(decoded,
                (decoded.width * scale).toInt().coerceAtLeast(1), (decoded.height * scale).toInt().coerceAtLeast(1), true)
            val degree = MediaUtils.getBitmapDegree(path)
            val rotated = MediaUtils.rotateBitmap(bitmap, degree)
            val target = File(context.cacheDir, "img_" + System.currentTimeMillis() + ".jpg")
            FileOutputStream(target).use { rotated.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, it) }
            target
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it, null) }, { callback(null, it) })
    }

    /**
     * Prepares a video for upload off the main thread. [callback] gets -1 with the running task
     * first (so the caller can cancel it), then 1 with the path of the file to upload, or 0 on
     * failure. No transcoder is available, so the video is copied into the cache folder as it is.
     */
    @JvmStatic
    fun videoFileCompress(path: String, context: Context, callback: (Int, String, Disposable?) -> Unit) {
        val disposable = Observable.fromCallable {
            val source = File(path)
            if (!source.isFile) throw IllegalArgumentException("文件不存在: $path")
            val target = File(context.cacheDir, "video_" + System.currentTimeMillis() + "." + source.extension.ifEmpty { "mp4" })
            source.copyTo(target, true)
            target.path
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(1, it, null) }, { callback(0, it.message ?: "", null) })
        callback(-1, "", disposable)
    }

    /** Shows one picture (link, path or File) full screen. */
    @JvmStatic
    fun singleImagePreView(url: Any?, context: Context?) {
        MediaUtils.showSingleImage(context, url, null)
    }

    /** Id of the drawable named [name] (e.g. a plotting icon "bh_xxx"), 0 when there is none. */
    @JvmStatic
    fun getImgResourceForName(context: Context?, name: String?): Int {
        if (context == null || name.isNullOrEmpty()) return 0
        return context.resources.getIdentifier(name.substringBeforeLast('.'), "drawable", context.packageName)
    }

    /** Saves [bitmap] as [fileName] in Pictures and the gallery; false on failure. */
    @JvmStatic
    fun saveImageToGallery(context: Context, bitmap: Bitmap, fileName: String): Boolean {
        return try {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis().toString() + "_" + fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
            }
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            context.contentResolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            } ?: return false
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** Copies the video at [path] into Movies and the gallery; false on failure. */
    @JvmStatic
    fun saveVideoToSystemAlbum(path: String, context: Context): Boolean {
        return try {
            val source = File(path)
            val values = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME, source.name)
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                }
            }
            val uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            context.contentResolver.openOutputStream(uri)?.use { out ->
                FileInputStream(source).use { it.copyTo(out) }
            } ?: return false
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
