/*
 * Handles taps on the case-details action button by showing a bottom menu of follow-up actions and
 * sending each choice to a screen or an activity method. The first record of the view model's
 * detail list supplies the id, ajdjbh, xzqdm and czdx values that get passed on. If that data is
 * missing, only an error toast appears. The menu's content depends on FunConfigConstant.QYZNZH,
 * and choices are matched by their text, so every menu string must equal a branch label.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.Manifest
import android.content.Intent
import android.view.View
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.warn.additional.NewAdditionalActivity
import com.cn.talrovo.chinafree.ui.warn.report.ReportActivity
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.entity.CJXXData
import org.json.JSONObject

/**
 * Keeps no state of its own and reaches the view model, the permission helper and navigation
 * through the owning activity.
 */
class CaseDetailsActionClickListener(private val activity: NewCaseDetailsActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        // The guard checks mCjXxData, and that mCjXxDetailData, which the item is read from,
        // holds at least one record.
        if (activity.viewModel.mCjXxData != null && activity.viewModel.mCjXxData.value != null && !activity.viewModel.mCjXxDetailData.value.isNullOrEmpty()) {
            // Only the first record is used, and the guard above has already checked that the list
            // is non-empty.
            val item: CJXXData =
                activity.viewModel.mCjXxDetailData.value!![0]
            // The list has no title (null). With QYZNZH off it offers five entries, and with it on
            // it offers seven, adding the dispatch, leading-officer and damage entries. The
            // listener ignores position and switches on menuStr, so the same text triggers the
            // same action in both layouts.
            XPopup.Builder(activity)
                .asBottomList(
                    null,
                    if (!FunConfigConstant.QYZNZH) arrayOf(

                        "反馈图片/视频",
                        "文电文书",
                        "快速反馈",
                        "警情位置",
                        "更多"
                    )
                    else arrayOf(
                        "反馈图片/视频",
                        "出动情况反馈",
                        "带队领导反馈",
                        "受灾情况",
                        "快速反馈",
                        "警情位置",
                        "更多"
                    ),
                    OnSelectListener { position, menuStr ->
                        when (menuStr) {
                            "反馈图片/视频" -> {
                                // Storage write and camera are requested together, and the picker
                                // opens only when the callback reports granted; otherwise a toast
                                // names both permissions.
                                activity.checkPermissions(
                                    arrayOf(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA
                                    )
                                ) { granted: Boolean ->
                                    if (granted) {
                                        val intent = Intent(activity, PickerActivity::class.java)
                                        intent.putExtra("select_mode", 101)
                                        //设置最大文件大小:
                                        val maxSize = 180L * 1024L * 1024L
                                        // 180 × 1024 × 1024 = 188,743,680 bytes, passed as a Long.
                                        intent.putExtra("max_select_size", maxSize)
                                        // Asks the picker to allow a single selection.
                                        intent.putExtra("max_select_count", 1)
                                        intent.putExtra("take_photo_mode", 1)
                                        // Started for a result with request code 0, so the chosen
                                        // file comes back to the activity, not to this listener.
                                        activity.startActivityForResult(intent, 0)
                                    } else {
                                        EasyToast.DEFAULT.show(
                                            "请提供以下权限：" +
                                                    "\n内存权限" +
                                                    "\n打开相机权限"
                                        )
                                    }
                                }
                            }
                            "文电文书" -> {
                                // Passes item.id under both PoliceId and cjId, with index 0.
                                // initDataJSONObject is a JSON string built from ajdjbh, xzqdm and
                                // czdx, and org.json's put leaves out any key whose value is null.
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        NewAdditionalActivity::class.java
                                    ).putExtra("PoliceId", item.id)
                                        .putExtra("cjId", item.id)
                                        .putExtra("index", 0)
                                        .putExtra("ajdjbh", item.ajdjbh)
                                        .putExtra("initDataJSONObject",
                                            JSONObject().put("ajdjbh",item.ajdjbh).put("xzqdm",item.xzqdm).put("czdx",item.czdx).toString())
                                )
                            }
                            "快速反馈" -> activity.startActivity(
                                Intent(
                                    activity,
                                    FeedbackActivity::class.java
                                ).putExtra("id", item.id)
                                    .putExtra("groupId", "group|" + item.id)
                            )

                            "警情位置"->{
                                activity.updateZqLocationXY(item)
                            }


                            "受灾情况" -> {
                                // Same screen and extras as the document entry, differing only in
                                // index 3.
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        NewAdditionalActivity::class.java
                                    ).putExtra("PoliceId", item.id)
                                        .putExtra(
                                            "cjId",
                                            item.id
                                        )
                                        .putExtra("index", 3)
                                        .putExtra("ajdjbh", item.ajdjbh)
                                        .putExtra("initDataJSONObject",
                                            JSONObject().put("ajdjbh",item.ajdjbh).put("xzqdm",item.xzqdm).put("czdx",item.czdx).toString())
                                )
                            }
                            "出动情况反馈" -> {
                                // The third argument picks the report kind: "1" here for dispatch
                                // status and "2" below for the leading officer.
                                ReportActivity.start(activity, item.id, "1")
                            }
                            "带队领导反馈" -> {
                                ReportActivity.start(activity, item.id, "2")
                            }
                            else -> {
                                // Reached by the last entry and by any unmatched text; no index
                                // extra is sent, so the screen uses whatever default it reads.
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        NewAdditionalActivity::class.java
                                    ).putExtra("PoliceId", item.id)
                                        .putExtra(
                                            "cjId",
                                            item.id
                                        )
                                        .putExtra("ajdjbh", item.ajdjbh)
                                        .putExtra("initDataJSONObject",
                                            JSONObject().put("ajdjbh",item.ajdjbh).put("xzqdm",item.xzqdm).put("czdx",item.czdx).toString())
                                )
                            }
                        }
                    }).show()

        } else {
            // Shown when either view-model value is missing or the detail list is empty, and no
            // menu appears.
            EasyToast.DEFAULT.show("警情数据解析错误")
        }
    }
}
