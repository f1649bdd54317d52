/*
 * Dispatches taps on the bottom action list by row position: row 0 opens the media picker, row 1
 * opens the camera and row 2 sends a map marker link built from WeatherHolder. Each branch hands
 * its own permission set and a block to EasyPermissionsUtils.checkPermissions, and that block
 * starts the activity or sends the message. Picker and camera results come back to the fragment
 * under request codes 0 and 1.
 */
package com.cn.talrovo.chinafree.ui.yyjc.conversation

import android.Manifest
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.utils.EasyPermissionsUtils
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.video.CameraActivity
import com.vincent.abcl.library_map.utils.WeatherHolder

/**
 * 底部列表点击事件
 */
class BottomActionClickListener(
    private val adapter: BottomActionAdapter,
    private val helper: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = adapter.fragment.requireActivity()
        // The position is read at click time, not bind time; NO_POSITION (-1) or any row past 2
        // matches no branch, so the tap does nothing.
        when (helper.adapterPosition) {
            0 -> {
                EasyPermissionsUtils.checkPermissions(
                    activity, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                ) {
                    // The picker gets a select mode, a size limit and a cap of three selected
                    // items as extras.
                    val intent = Intent(activity, PickerActivity::class.java)
                        .putExtra(
                            "select_mode",
                            101
                        )
                        .putExtra(
                            "max_select_size",
                            188743680
                        )
                        .putExtra(
                            "max_select_count",
                            3
                        )

                    // Starting from the fragment rather than the activity routes the result to the
                    // fragment, and code 0 keeps it apart from the camera's code 1.
                    adapter.fragment.startActivityForResult(intent, 0)
                }
            }
            1 -> {
                EasyPermissionsUtils.checkPermissions(
                    activity, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                ) {
                    val intent = Intent(activity, CameraActivity::class.java)
                    adapter.fragment.startActivityForResult(
                        intent, 1
                    )
                }
            }
            2 -> {
                EasyPermissionsUtils.checkPermissions(
                    activity, arrayOf(
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    // Only the link is passed, with WeatherHolder.y written before
                    // WeatherHolder.x; the other arguments stay null and the last one is 1.
                    adapter.fragment.sendMessage(
                        "https://uri.amap.com/marker?position=" + WeatherHolder.y +
                                "," + WeatherHolder.x + "&name=当前位置",
                        null,
                        null,
                        null,
                        null,
                        1
                    )
                }
            }
        }
    }
}
