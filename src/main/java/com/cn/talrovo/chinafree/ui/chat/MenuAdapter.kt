/*
 * Binds the chat attachment menu, where each row shows an icon from Pair.first and a label from
 * Pair.second. A click requests a set of permissions through activity.checkPermissions. Inside the
 * callback it opens the media picker, opens the camera, shows the audio recording popup, or sends
 * the current location as a text message. The action comes from the row's position, not from the
 * item's data.
 */
package com.cn.talrovo.chinafree.ui.chat

import android.Manifest
import android.content.Intent
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.video.CameraActivity
import com.galsafen.imlibrary.widget.AudioPopupWindow
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_map.utils.WeatherHolder

internal class MenuAdapter(
    private val activity: EditMsgActivity,
    @LayoutRes layoutResId: Int,
    data: MutableList<Pair<Int, String>>?
) : BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Pair<Int, String>) {
        helper.setImageResource(R.id.imageView, item.first)
            .setText(R.id.textView, item.second)
            .itemView.setOnClickListener {
                // adapterPosition is read at click time, so reordering or inserting rows changes
                // which action each row triggers. Positions beyond 3 do nothing.
                when (helper.adapterPosition) {
                    0 -> activity.apply {
                        checkPermissions(
                            permissions = arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA
                            )
                        ) {
                            // Request code 0 identifies the picker's result. The size extra
                            // evaluates to 188,743,680, and at most 3 items can be chosen.
                            startActivityForResult(
                                Intent(activity, PickerActivity::class.java)
                                    .putExtra("select_mode", 101)
                                    .putExtra("max_select_size", 1024 * 180 * 1024)
                                    .putExtra("max_select_count", 3), 0)
                        }
                    }

                    1 -> activity.apply {
                        checkPermissions(
                            permissions = arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO
                            )
                        ) {
                            // Request code 1 identifies the camera's result.
                            startActivityForResult(
                                Intent(
                                    activity,
                                    CameraActivity::class.java
                                ), 1
                            )
                        }
                    }

                    2 -> activity.apply {
                        checkPermissions(
                            permissions = arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        ) {
                            // Only this branch checks the callback's flag: the popup opens only
                            // when it is true.
                            if (it)
                                XPopup.Builder(activity)
                                    .asCustom(AudioPopupWindow(activity)).show()
                        }
                    }

                    3 -> activity.apply {
                        checkPermissions(
                            permissions = arrayOf(
                                Manifest.permission.ACCESS_NETWORK_STATE,
                                Manifest.permission.ACCESS_WIFI_STATE,
                                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )
                        {
                            // The message is type 0 text holding a map marker URL. WeatherHolder.y
                            // is placed first and WeatherHolder.x second in the position
                            // parameter.
                            activity.sendMessage(
                                content = "https://uri.amap.com/marker?position=${WeatherHolder.y},${WeatherHolder.x}&name=当前位置",
                                type = 0
                            )
                        }
                    }
                }
            }
    }
}
