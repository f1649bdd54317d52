/*
 * Handles the result of a storage and camera permission request for one CJXXData item, then
 * captures media and uploads it through the activity's view model. When FunConfigConstant.SFSYYSXJ
 * is set, it picks an image for type 1 or a video for any other type. It compresses the file and
 * calls uploadFile with a one-element list, tagged 0 for images or 1 for videos, plus item.id.
 * When the flag is not set, it launches CameraActivity for a result. A denied request only shows a
 * toast.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.PickFragment
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.video.CameraActivity
import com.vincent.abcl.library_core.entity.CJXXData
import java.io.File

/**
 * 获取文件权限回调方法
 */
class GetFilePermissionCallback(
    private val activity: NewCaseDetailsActivity,
    private val type: Int,
    private val item: CJXXData
) : (Boolean) -> Unit {
    override operator fun invoke(granted: Boolean) {
        if (granted) {
            if (FunConfigConstant.SFSYYSXJ) {
                if (type == 1) {
                    // If the compressed file is null, the upload is skipped and no message is
                    // shown.
                    PickFragment.getImage(activity) { file: File ->
                        FileUtils.imageFileCompress(file.path, activity) { compressFile, _ ->
                            if (compressFile != null) {
                                activity.viewModel.uploadFile(
                                    mutableListOf(
                                        Pair(
                                            0,
                                            compressFile
                                        )
                                    ), item.id, ""
                                )
                            }
                        }
                    }
                } else {
                    PickFragment.getVideo(activity) { file: File ->
                        FileUtils.videoFileCompress(
                            file.path,
                            activity
                        ) { state, path, disposable ->
                            when (state) {
                                0 -> {
                                    EasyToast.DEFAULT.show("压缩失败")
                                }
                                -1 -> {
                                    // The disposable from state -1 is handed to the view model.
                                    activity.viewModel.add(disposable!!)
                                }
                                1 -> {
                                    // State 1 uploads the file at the returned path.
                                    activity.viewModel.uploadFile(
                                        mutableListOf(
                                            Pair(
                                                1,
                                                File(path)
                                            )
                                        ), item.id, ""
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                // Request code 1 identifies this capture when the result comes back to the
                // activity.
                activity.startActivityForResult(
                    Intent(
                        activity,
                        CameraActivity::class.java
                    ), 1
                )
            }
        } else {
            // The toast names storage and camera as the required permissions.
            EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
        }
    }
}
