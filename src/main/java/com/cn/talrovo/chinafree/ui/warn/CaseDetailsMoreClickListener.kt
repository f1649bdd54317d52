/*
 * Handles a tap on the case-details "more" button by checking that the view model holds case data
 * and then taking the first detail entry. It shows an XPopup bottom list whose labels depend on
 * FunConfigConstant.QYZNZH: six entries without it and eight with it. The chosen label, not its
 * position, selects the action: opening a report, feedback, additional-info or group-call screen,
 * updating the case location, or asking for storage and camera permission before opening the media
 * picker. A label that matches no branch, including "更多", falls through to the plain
 * additional-info screen, so renaming a label in the arrays changes its action unless the matching
 * branch is renamed too.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.Manifest
import android.content.Intent
import android.view.View
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.warn.additional.NewAdditionalActivity
import com.cn.talrovo.chinafree.ui.warn.qhtb.QhtbLddwActivity
import com.cn.talrovo.chinafree.ui.warn.report.ReportActivity
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.entity.CJXXData
import org.json.JSONObject

/**
 * The activity is kept so that each action can reach its viewModel, checkPermissions,
 * updateZqLocationXY and activity-starting methods.
 */
class CaseDetailsMoreClickListener constructor(val activity: NewCaseDetailsV2Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The guard checks mCjXxData, and that mCjXxDetailData, which the list below is read from,
        // holds at least one entry.
        if(activity.viewModel.mCjXxData == null || activity.viewModel.mCjXxData.value == null || activity.viewModel.mCjXxDetailData.value.isNullOrEmpty()){
            EasyToast.DEFAULT.show("警情数据解析错误")
        } else {
            // The cast is unchecked; the guard above has already made sure that the list has at
            // least one entry, so index 0 exists.
            val data: List<CJXXData> = activity.viewModel.mCjXxDetailData.value as List<CJXXData>
            // Only the first entry is used, and every menu action below reads its id and other
            // fields from this item.
            val item = data[0]
            // When QYZNZH is false, the list has no 出动情况反馈, 带队领导反馈 or 受灾情况 entries, so their
            // branches cannot run.
            XPopup.Builder(activity)
                .asBottomList(null, if (!FunConfigConstant.QYZNZH) arrayOf("反馈图片/视频", "群呼通报", "文电文书", "快速反馈", "警情位置", "更多") else arrayOf(
                    "反馈图片/视频",
                    "出动情况反馈",
                    "带队领导反馈",
                    "群呼通报",
                    "受灾情况",
                    "快速反馈",
                    "警情位置",
                    "更多"
                ),
                    OnSelectListener { position, text ->
                        when (text) {
                            "群呼通报" -> QhtbLddwActivity.start(activity, item.id)
                            "带队领导反馈" -> {
                                // Opens the same screen as 出动情况反馈; the only difference between the
                                // two is the string argument, "2" here and "1" there.
                                ReportActivity.start(activity, item.id, "2")
                            }
                            "出动情况反馈" -> {
                                ReportActivity.start(activity, item.id, "1")
                            }
                            "快速反馈" -> {
                                // The groupId extra is the case id with the prefix "group|", so an
                                // id of 42 gives "group|42".
                                activity.startActivity(
                                    Intent(activity, FeedbackActivity::class.java)
                                        .putExtra("id", item.id)
                                        .putExtra("groupId", "group|" + item.id)
                                )
                            }
                            "受灾情况" -> {
                                // Passes index 3 along with the same ids and init JSON that 文电文书
                                // passes with index 0. JSONObject.put with a null value leaves
                                // that key out, so the JSON holds only the ajdjbh, xzqdm and czdx
                                // fields that are set.
                                activity.startActivity(
                                    Intent(activity, NewAdditionalActivity::class.java)
                                        .putExtra("PoliceId", item.id)
                                        .putExtra("cjId", item.id)
                                        .putExtra("index", 3)
                                        .putExtra("ajdjbh",item.ajdjbh)
                                        .putExtra("initDataJSONObject", JSONObject().put("ajdjbh", item.ajdjbh).put("xzqdm",item.xzqdm).put("czdx",item.czdx).toString())
                                )
                            }
                            "文电文书" -> {
                                // Same extras as 受灾情况 except index 0; the "更多" branch sends no
                                // index at all.
                                activity.startActivity(
                                    Intent(activity, NewAdditionalActivity::class.java)
                                        .putExtra("PoliceId", item.id)
                                        .putExtra("cjId", item.id)
                                        .putExtra("index", 0)
                                        .putExtra("ajdjbh",item.ajdjbh)
                                        .putExtra("initDataJSONObject", JSONObject().put("ajdjbh", item.ajdjbh).put("xzqdm",item.xzqdm).put("czdx",item.czdx).toString())
                                )
                            }
                            "警情位置" -> activity.updateZqLocationXY(item)
                            "反馈图片/视频" -> {
                                // The picker opens only if the callback reports true for both
                                // storage and camera permissions.
                                activity.checkPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)) {
                                    if (it) {
                                        val intent = Intent(activity, PickerActivity::class.java)
                                        intent.putExtra("select_mode", 101)
                                        // 180 * 1024 * 1024 = 188,743,680, which fits in an Int
                                        // before it is widened to Long.
                                        val maxSelectSize = (180 * 1024 * 1024).toLong()    //The maximum file size in the picker, in bytes.
                                        intent.putExtra("max_select_size", maxSelectSize)
                                        val maxSelectCount = 1
                                        intent.putExtra("max_select_count", maxSelectCount)
                                        intent.putExtra("take_photo_mode", 1)
                                        // The picker result comes back to the activity's
                                        // onActivityResult with request code 0.
                                        activity.startActivityForResult(intent, 0)
                                    } else {
                                        EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
                                    }
                                }

                            }
                            else -> {
                                //"更多"
                                activity.startActivity(
                                    Intent(activity, NewAdditionalActivity::class.java)
                                        .putExtra("PoliceId", item.id)
                                        .putExtra("cjId", item.id)
                                        .putExtra("ajdjbh",item.ajdjbh)
                                        .putExtra("initDataJSONObject", JSONObject().put("ajdjbh", item.ajdjbh).put("xzqdm",item.xzqdm).put("czdx",item.czdx).toString())
                                )
                            }
                        }
                    })
                .show()
        }
    }
}
