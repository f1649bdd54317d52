/*
 * Watermarks a captured bitmap with the user's real name, saves it as a PNG in the app's external
 * share directory, and sends it as an image to a WeChat chat. Saving runs on the caller's
 * dispatcher; only the send and the loading-dialog reset hop to the main thread.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.vincent.abcl.librarybase.utils.Utils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.saveAndShareScreenshot(
    activity: NewCaseDetailsV2Activity,
    mViewBitmap: Bitmap,
) {
    val viewBitmap: Bitmap =
        Utils.handlerWaterRemark(activity, mViewBitmap, activity.viewModel.userEntity.real_name, 6)
    mViewBitmap.recycle()

    val dir: File?
    try {
        dir = activity.baseContext.getExternalFilesDir("share")
        // With no external directory, dir is null and the path starts with the text null.
        val path = dir?.path.toString() + "${File.separator}" + "screenshot.png"
        val file = File(path)
        FileOutputStream(file).use { fos ->
            viewBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
        }
    } catch (e: Exception) {
        // A failed save is only logged; the share still goes ahead.
        e.printStackTrace()
    }

    val wxImage = WXImageObject(viewBitmap)
    val msg = WXMediaMessage().apply {
        mediaObject = wxImage
    }
    viewBitmap.recycle()

    val req = SendMessageToWX.Req().apply {
        message = msg
        scene = SendMessageToWX.Req.WXSceneSession
    }
    launch(Dispatchers.Main) {
        activity.api.sendReq(req)
        activity.mLoading?.dismiss()
        activity.mLoading?.setTitle("正在请求中")
    }
}
