/*
 * Opens the media picker to add feedback attachments, with request code 0. It first refuses once
 * three files are chosen, then requests storage and camera permissions; a refusal only shows a
 * toast.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.Manifest
import android.content.Intent
import android.view.View
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerActivity

internal class FeedbackPickFileClickListener(private val activity: FeedbackActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        if (activity.mAdapterImg.itemCount == 3) {
            EasyToast.DEFAULT.show("当前已选择3个文件")
            return
        }
        activity.checkPermissions( arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            if (it) {
                activity.startActivityForResult(Intent(activity, PickerActivity::class.java).apply {
                    putExtra("select_mode", 101)
                    // 180 × 2^20 = 188,743,680 bytes, a 180 MiB size limit passed to the picker.
                    putExtra("max_select_size", 180L * (1 shl 20))
                    // Passes the remaining slots: with one image already chosen, the picker may
                    // return at most two.
                    putExtra("max_select_count", 3-activity.mAdapterImg.data.size)
                }, 0)
            } else {
                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
            }
        }
    }
}
