/*
 * Offers a choice between album and camera for attachments. Both paths first refuse when the list
 * is already full of real files. They then request storage and camera permissions through the
 * activity and start either the picker or the camera activity for a result, with request code 0
 * for the picker and 1 for the camera.
 */
package com.cn.talrovo.chinafree.ui.warn.report

import android.Manifest
import android.content.Intent
import android.view.View
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.video.CameraActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * 附件选择：弹出“相册 / 拍照”列表，申请权限后打开对应页面。
 * type 为 -1 的附件项是末尾的“添加”占位。
 */
internal class ReportActivityFileOptionClickListener(private val activity: ReportActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        XPopup.Builder(activity)
            .asBottomList(
                "请选择操作",
                arrayOf("相册", "拍照"),
                null,
                object : OnSelectListener {
                    override fun onSelect(position: Int, content: String) {
                        // Position 0 is the album entry; any other position means the camera.
                        if (position == 0) {
                            // The list counts as full when it holds maxCountFj items and its last
                            // one is not the type -1 add placeholder; in that case a toast is
                            // shown and onSelect returns.
                            val count = if (activity.mAdapterFj.itemCount == activity.maxCountFj
                                && activity.mAdapterFj.data[activity.mAdapterFj.data.size - 1].type != -1
                            ) {
                                EasyToast.DEFAULT
                                    .show("当前已选择${activity.maxCountFj}个文件")
                                return
                            } else if (activity.mAdapterFj.data.size == 0) {
                                3
                            } else {
                                // With the trailing placeholder, the remaining capacity is
                                // maxCountFj minus the real items: a limit of 9 with two files
                                // plus the placeholder (size 3) gives 9 - 2 = 7.
                                if (activity.mAdapterFj.data[activity.mAdapterFj.data.size - 1].type == -1) {
                                    activity.maxCountFj - (activity.mAdapterFj.data.size - 1)
                                } else
                                    0
                            }

                            // Picking starts only inside the callback, so nothing opens until the
                            // permission result arrives; a denial only shows a toast.
                            activity.checkPermissions(arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                            )
                            ) { granted ->
                                if (granted) {

                                    // The extras give the picker its mode, its size cap and the
                                    // count computed above, which limits how many files one pick
                                    // may add.
                                    val intent =
                                        Intent(activity, PickerActivity::class.java)
                                    //设置从相册进入
                                    intent.putExtra(
                                        "select_mode",
                                        101
                                    )
                                    //设置大小上限 180MB
                                    intent.putExtra(
                                        "max_select_size",
                                        188743680L
                                    )
                                    //设置选择数量限制
                                    intent.putExtra(
                                        "max_select_count",
                                        count
                                    )
                                    activity.startActivityForResult(intent, 0)

                                } else {
                                    EasyToast.DEFAULT
                                        .show("请提供以下权限：\n内存权限\n打开相机权限")
                                }
                            }

                        } else {
                            // Same full-list check as on the album path, but no count is computed,
                            // since the camera intent carries no extras.
                            if (activity.mAdapterFj.itemCount == activity.maxCountFj
                                && activity.mAdapterFj.data[activity.mAdapterFj.data.size - 1].type != -1
                            ) {
                                EasyToast.DEFAULT
                                    .show("当前已选择${activity.maxCountFj}个文件")
                                return
                            }
                            activity.checkPermissions(arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                            )
                            ) { granted ->
                                if (granted) {
                                    // Uses request code 1, unlike the picker's 0.
                                    activity.startActivityForResult(
                                        Intent(
                                            activity,
                                            CameraActivity::class.java
                                        ), 1
                                    )
                                } else {
                                    EasyToast.DEFAULT
                                        .show("请提供以下权限：\n内存权限\n打开相机权限")
                                }
                            }
                        }

                    }
                }).show()
    }
}
