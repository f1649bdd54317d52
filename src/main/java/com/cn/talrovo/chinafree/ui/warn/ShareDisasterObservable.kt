/*
 * Produces the shareable screenshot as an RxJava source. It watermarks the given bitmap with the
 * current user's real name, writes the result as PNG to share/screenshot.png in the app's external
 * files directory, and emits the watermarked bitmap.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.graphics.Bitmap
import com.vincent.abcl.librarybase.utils.Utils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import java.io.FileOutputStream

class ShareDisasterObservable<T : Any>(private val mActivity: NewCaseDetailsActivity, private val viewBitmap: Bitmap) : ObservableOnSubscribe<Bitmap> {

    override fun subscribe(emitter: ObservableEmitter<Bitmap>) {
        val bmp = Utils.handlerWaterRemark(mActivity, viewBitmap, mActivity.viewModel.userEntity.real_name, 6)
        // The source bitmap is recycled as soon as the watermarked copy exists, so callers must
        // not draw or reuse viewBitmap after subscribing.
        viewBitmap.recycle()
        var file: File
        try {
            //用于存放生成的截图的文件夹
            val sdCard = mActivity.baseContext.getExternalFilesDir("share")?.path
            // If getExternalFilesDir returns null, the path starts with the text "null". Opening
            // it then fails inside the try block.
            val fileName = sdCard + File.separator + "screenshot.png"
            file = File(fileName)
            FileOutputStream(file).use { os ->
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os)
                os.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The bitmap is emitted whether or not the PNG write succeeded.
        emitter.onNext(bmp)
    }
}
