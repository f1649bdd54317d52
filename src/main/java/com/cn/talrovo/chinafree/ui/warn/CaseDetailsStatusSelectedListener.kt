/*
 * Reacts to taps on the horizontal case-status selector by updating the current case's status.
 * When FunConfigConstant.TSXQBZ is set, tap indexes 1 to 4 map to a LocationType description and
 * flag. A change that still needs feedback goes first to the activity's feedback dialog, and index
 * 3 may instead offer the control state through a popup. In every other case the activity updates
 * the car status from the first record and then redraws the selector.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.widget.HorizontalSelectedView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup

class CaseDetailsStatusSelectedListener(private val activity: NewCaseDetailsActivity):
    HorizontalSelectedView.OnRollingListener {

    override fun onClickSelected(clickIndex: Int, flagIndex: Int) {
        if (activity.viewModel.mCjXxData != null && activity.viewModel.mCjXxData.value != null) {
            val item = activity.viewModel.mCjXxData.value!![0]
            if (FunConfigConstant.TSXQBZ) {
                var tips = ""
                var zt = ""
                // Indexes outside 1..4 leave tips and zt empty; for example, tapping index 2
                // yields the CAR_EN_ROUTE description and flag.
                when (clickIndex) {
                    1 -> {
                        tips = Constant.LocationType.CAR_SET_OUT.desc
                        zt = Constant.LocationType.CAR_SET_OUT.flag
                    }
                    2 -> {
                        tips = Constant.LocationType.CAR_EN_ROUTE.desc
                        zt = Constant.LocationType.CAR_EN_ROUTE.flag
                    }
                    3 -> {
                        tips = Constant.LocationType.CAR_BE_PRESENT.desc
                        zt = Constant.LocationType.CAR_BE_PRESENT.flag
                    }
                    4 -> {
                        tips = Constant.LocationType.AJZT_CONTROL.desc
                        zt = Constant.LocationType.AJZT_CONTROL.flag
                    }
                }

                // The dialog is shown only when isAjztqhfk rejects zt and the record's numeric
                // ajztbh is below AJZT_RETURN_TEAM's flag. The early return skips the status
                // update.
                if (!activity.isAjztqhfk(zt) && item.ajztbh.toInt() < Constant.LocationType.AJZT_RETURN_TEAM.flag.toInt()) {
                    activity.showAjztfkDialog(item.id, tips, zt, NoOpCallback)
                    return
                }
                // Index 3 always returns from this branch, so updateCarStatus is never reached for
                // it while TSXQBZ is on.
                if (clickIndex == 3) {
                    if (item.ajztbh == Constant.LocationType.AJZT_BE_PRESENT.flag
                                || item.ajztbh == Constant.LocationType.AJZT_OPEN.flag
                                || item.ajztbh == Constant.LocationType.AJZT_WATER_START.flag
                    ) {
                        val arrayZt = arrayOf("控制")
                        XPopup.Builder(activity)
                            .asBottomList(
                                "现场处置状态",
                                arrayZt
                            ) { position: Int, name: String ->
                                val zzzt = Constant.LocationType.AJZT_CONTROL.flag
                                // The update uses activity.zqId, while the feedback screen below
                                // uses item.id. On success, a confirm dialog that can't be
                                // dismissed by touching outside asks about feedback, and a toast
                                // appears at the same time.
                                activity.viewModel.updateJqzt(activity.zqId, zzzt) {
                                    XPopup.Builder(activity)
                                        .dismissOnTouchOutside(false)
                                        .asConfirm(
                                            "操作成功",
                                            "是否立即进行反馈？",
                                            "否",
                                            "是",
                                            {
                                                // Only the confirm button opens feedback. groupId is
                                                // the id prefixed with group|, so id 42 gives
                                                // group|42, and templateName is the chosen entry's
                                                // text.
                                                activity.startActivity(
                                                    Intent(
                                                        activity,
                                                        FeedbackActivity::class.java
                                                    ).putExtra("id", item.id)
                                                        .putExtra("groupId", "group|" + item.id)
                                                        .putExtra("templateName", name)
                                                        .putExtra("ajztqhfk", zzzt)
                                                )
                                            },
                                            {},
                                            false
                                        )
                                        .show()
                                    EasyToast.DEFAULT.show("操作成功")
                                }
                            }.show()
                    } else {
                        activity.setSxhUIByJqzt(clickIndex, flagIndex)

                    }
                    return
                }
            }
            activity.updateCarStatus(item)
            activity.setSxhUIByJqzt(clickIndex, flagIndex)
        }
    }

    /**
     * Scrolling the selector needs no handling; only taps change state.
     */
    override fun onRolling(currentPosition: Int, currentText: String?) {

    }

    /**
     * Stateless function object passed to showAjztfkDialog that ignores whatever value it is
     * given.
     */
    object NoOpCallback : (Any?) -> Unit {
        override fun invoke(p1: Any?) {

        }
    }
}
