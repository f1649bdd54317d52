/*
 * RxJava source for sharing. On subscribe it watermarks the captured view bitmap with the user's
 * real name, saves it as screenshot.png in the external "share" directory and emits the result for
 * the share consumer.
 */
package com.cn.talrovo.chinafree.ui.majorevents.details

import android.graphics.Bitmap

import com.vincent.abcl.librarybase.utils.Utils

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.io.File
import java.io.FileOutputStream

internal class MajoEventsDetailsActivityShareHdObservable(
    private val activity: MajoEventsDetailsActivity,
    private val viewBitmap: Bitmap
) : ObservableOnSubscribe<Bitmap> {
    override fun subscribe(emitter: ObservableEmitter<Bitmap>) {
        var bmp = Utils.handlerWaterRemark(
            activity,
            viewBitmap,
            activity.viewModel.userEntity.real_name,
            6
        )
        viewBitmap.recycle()
        try {
            val dir = activity.baseContext.getExternalFilesDir("share")
            // If getExternalFilesDir returns null, the path begins with the text "null". Any write
            // exception is printed, not rethrown.
            var sdCardPath = dir?.path.toString()
            val path = sdCardPath + File.separator + "screenshot.png"
            val file = File(path)
            FileOutputStream(file).use { os ->
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os)
                os.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The bitmap is emitted whether or not the file was saved.
        emitter.onNext(bmp)
    }

}
