package com.cn.talrovo.chinafree.ui.warn

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.GpsUtil
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.cn.talrovo.chinafree.utils.PickFragment
import com.cn.talrovo.chinafree.widget.JqDetailBgView
import com.cn.talrovo.chinafree.widget.StickyScrollView
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.video.CameraActivity
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_map.ui.AroundActivity
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.utils.Utils
import java.io.File

@Deprecated("")
open class NewCaseDetailsV2Activity : AppCompatActivity() {

    val viewModel: CaseDetailsV2ViewModel by viewModels()

    private class TaskInstructionsClickListener(
        private val activity: NewCaseDetailsV2Activity,
        private val context: Context,
        private val cjId: String
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            val view = LayoutInflater.from(context).inflate(R.layout.pop_task_instructions_layout, null)
            // The final true makes the popup focusable. Together with outside touch, a tap outside
            // dismisses it.
            val popupWindow = PopupWindow(view, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true
            popupWindow.isTouchable = true
            val location = intArrayOf(0, 0)
            v.getLocationOnScreen(location)
            // This threshold is the header view's height plus a 6dp margin. For a 300px header at
            // density 2 it is 312px.
            val preHeight = activity.findViewById<JqDetailBgView>(R.id.layout_base).height + Utils.dp2px(context, 6f)
            val prelocation = intArrayOf(0, 0)
            // If ssv_view is absent, prelocation stays at (0, 0). The popup is then placed
            // v.height below the top of the screen.
            activity.findViewById<StickyScrollView?>(R.id.ssv_view)?.getLocationOnScreen(prelocation)
            // When the page has scrolled past the header height plus 6dp, v may be under the
            // sticky bar. The popup is then pinned just below the scroll view's top edge, not
            // dropped from v.
            if (preHeight < activity.scrollYOffset) {
                popupWindow.showAtLocation(v, Gravity.TOP, location[0], prelocation[1] + v.height)
            } else {
                popupWindow.showAsDropDown(v)
            }
            // The root layout covers the popup, so a tap anywhere on it that is not the
            // instruction link closes the popup.
            view.findViewById<View>(R.id.rl_pop_root).setOnClickListener { popupWindow.dismiss() }
            view.findViewById<TextView>(R.id.tv_task_instructions)
                .setOnClickListener {
                    popupWindow.dismiss()
                    activity.startActivity(Intent(activity, TaskInstructionsActivity::class.java).putExtra("PoliceId", cjId))
                }
        }
    }

    private class AroundClickListener(private val activity: NewCaseDetailsV2Activity) : View.OnClickListener {
        override fun onClick(v: View) {
            // The permission prompt and location menu appear only once case data has been loaded.
            // Otherwise an error toast is shown.
            if (activity.viewModel.mCjXxData?.value != null) {
                EasyPermissions.create(Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    .callback {
                        if (it) {
                            if (!GpsUtil.isOPen(activity)) {
                                // GPS is off at this point, so the menu is not shown. The user has
                                // to tap again after enabling it.
                                GpsUtil.openGPS(activity)
                                activity.openGPS()
                            } else {
                                XPopup.Builder(activity).asBottomList("周边资源", arrayOf("灾情周边", "当前周边")) {
                                        position: Int, _: String ->
                                    if (position == 0) {
                                        // Only index 0 is read, because the outer check proves the
                                        // LiveData value is non-null but not non-empty; an empty
                                        // list throws here.
                                        val data = activity.viewModel.mCjXxData!!.value!![0]
                                        if (data.gis_x != null && data.gis_y != null) {
                                            val ay =
                                                Converter.toGCJ02Point(data.gis_y!!.toDouble(), data.gis_x!!.toDouble())
                                            if (ay != null) {
                                                AroundActivity.startAroundActivity(
                                                    activity, ay.longitude, ay.latitude,
                                                    data.gis_x!!.toDouble(), data.gis_y!!.toDouble()
                                                )
                                            }
                                        } else {
                                            EasyToast.DEFAULT.show("无有效经纬度数据")
                                        }
                                    } else {
                                        val latLng =
                                            MessageUtil.gcj02_To_Gps84(WeatherHolder.x, WeatherHolder.y)
                                        AroundActivity.startAroundActivity(
                                            activity, WeatherHolder.y, WeatherHolder.x,
                                            latLng[1], latLng[0]
                                        )
                                    }
                                }.show()
                            }
                        } else {
                            EasyToast.DEFAULT.show("请打开定位所需权限")
                        }
                    }
                    .request(activity)
            } else {
                EasyToast.DEFAULT.show("警情数据解析错误")
            }
        }
    }

    private class PermissionCallback(
        private val activity: NewCaseDetailsV2Activity,
        private val type: Int,
        private val item: CJXXData
    ) : Function1<@ParameterName(name = "isAllGranted")
    Boolean, Unit> {
        override fun invoke(granted: Boolean) {
            if (granted) {
                // SFSYYSXJ chooses the in-app picker with compression before upload. Otherwise the
                // external CameraActivity is used, and its result comes back under request code 1.
                if (FunConfigConstant.SFSYYSXJ) {
                    if (type == 1) {
                        PickFragment.getImage(activity) {
                            activity.run {
                                // If compression yields a null result, nothing is uploaded. Pair
                                // tag 0 marks an image.
                                FileUtils.imageFileCompress(it.path, this) { result, _ ->
                                    result?.let { _ ->
                                        viewModel.uploadFile(mutableListOf(Pair(0, result)), item.id, "")
                                    }
                                }
                            }
                        }
                    } else {
                        PickFragment.getVideo(activity) {
                            activity.run {
                                FileUtils.videoFileCompress(it.path, this) { code, result, d ->
                                    // 1: compressed file ready, 0: compression failed, -1: compression task started
                                    when (code) {
                                        1 -> {
                                            // Pair tag 1 marks a video, and result is a file path
                                            // here.
                                            viewModel.uploadFile(mutableListOf(Pair(1, File(result))), item.id, "")
                                        }
                                        0 ->
                                            EasyToast.DEFAULT.show("压缩失败")
                                        -1 -> viewModel.add(d!!)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    activity.startActivityForResult(Intent(activity, CameraActivity::class.java), 1)
                }
            } else {
                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
            }
        }
    }

    /**
     * This is a single shared observer that copies every emitted dictionary list into the global
     * Constant.szlxList. The last emission overwrites the list.
     */
    private object SzlxListObserver : Observer<List<DictEntity>> {
        override fun onChanged(t: List<DictEntity>) {
            Constant.szlxList = t
        }
    }
}
