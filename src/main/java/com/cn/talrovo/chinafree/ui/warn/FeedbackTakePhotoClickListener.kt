/*
 * Launches CameraActivity with request code 1 for a new feedback attachment. It first applies the
 * three-file cap and requests storage and camera permissions; a refusal only shows a toast.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.Manifest
import android.content.Intent
import android.view.View
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.video.CameraActivity

internal class FeedbackTakePhotoClickListener(private val activity: FeedbackActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Uses the same three-file cap as the picker, but reads the count from the image adapter's
        // data list.
        if (activity.mAdapterImg.data.size == 3) {
            EasyToast.DEFAULT.show("当前已选择3个文件")
            return
        }
        activity.checkPermissions( arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            if (it) {
                activity.startActivityForResult(Intent(activity, CameraActivity::class.java), 1)
            } else {
                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
            }
        }
    }
}
