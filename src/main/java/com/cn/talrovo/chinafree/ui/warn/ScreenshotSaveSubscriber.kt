/*
 * RxJava source that stamps the user's real name onto a bitmap, writes it as screenshot.png in the
 * external share directory, then emits the stamped bitmap.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.graphics.Bitmap
import com.vincent.abcl.librarybase.utils.Utils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import java.io.FileOutputStream

internal class ScreenshotSaveSubscriber(
    private val activity: NewCaseDetailsV2Activity,
    private val viewBitmap: Bitmap,
) : ObservableOnSubscribe<Bitmap> {

    override fun subscribe(emitter: ObservableEmitter<Bitmap>) {
        val bit: Bitmap =
            Utils.handlerWaterRemark(activity, viewBitmap, activity.viewModel.userEntity.real_name, 6)
        // The input bitmap is recycled here, so the caller must not reuse it after subscribing.
        viewBitmap.recycle()

        val dir: File?
        try {
            dir = activity.baseContext.getExternalFilesDir("share")

            val path = dir?.path.toString() + "${File.separator}" + "screenshot.png"

            val file = File(path)
            FileOutputStream(file).use { fos ->
                bit.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
        } catch (e: Exception) {
            // Save errors are only logged; the bitmap is emitted regardless.
            e.printStackTrace()
        }
        emitter.onNext(bit)
    }
}
