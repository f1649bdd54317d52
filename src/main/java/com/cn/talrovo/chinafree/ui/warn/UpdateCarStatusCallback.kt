/*
 * Reacts to a car-status request by working out which next car states may be chosen, then lets the
 * user pick one and sends the change through the activity's view model. With
 * FunConfigConstant.TSXQBZ on, each current status maps to one next state, and a case-status
 * feedback dialog may be shown instead of the list. With it off, the states that follow the
 * current one in an ordered sequence are offered. After a pick, the activity's popup is dismissed
 * and its reference cleared, and when the update's trailing lambda runs it asks whether to give
 * feedback.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.entity.CJXXData
import org.json.JSONArray

internal class UpdateCarStatusCallback(
    private val activity:NewCaseDetailsActivity,
    private val isZtfd:Boolean,
    private val item: CJXXData
) : Function4<String,String ,Int ,JSONArray, Unit> {
    /**
     * An ids value of "-1" only clears the activity's popup reference and returns, so no list is
     * shown.
     */
    override fun invoke(ids:String,clZt: String, sl: Int, cdList: JSONArray) {
        if ("-1" == ids) {
            activity.policeOperatePopupView = null
            return
        }

        // Parallel arrays: the label at position i names the flag at position i, and the list
        // selection index is used to read the flag. Every branch that reaches the popup assigns
        // both.
        var clztTextTemp: Array<String>?= null
        var clztIndexTemp: Array<String>?= null
        // On this path, tips and zt describe the current state. They are what gets checked against
        // isAjztqhfk and passed to the feedback dialog.
        if (FunConfigConstant.TSXQBZ)
        {
            var tips = ""
            var zt = ""
            // When isZtfd is true, only return-to-team is offered. The state checked is set-out if
            // the car is currently set out, otherwise en-route.
            if (isZtfd) {
                clztTextTemp = arrayOf(Constant.LocationType.CAR_RETURN_TEAM.desc)
                clztIndexTemp = arrayOf(Constant.LocationType.CAR_RETURN_TEAM.flag)
                if (clZt == Constant.LocationType.CAR_SET_OUT.flag) {
                    tips = Constant.LocationType.CAR_SET_OUT.desc
                    zt = Constant.LocationType.CAR_SET_OUT.flag
                } else {
                    tips = Constant.LocationType.CAR_EN_ROUTE.desc
                    zt = Constant.LocationType.CAR_EN_ROUTE.flag
                }
            } else if (clZt == Constant.LocationType.CAR_NOTICE.flag || clZt == Constant.LocationType.CAR_AWAIT_ORDERS.flag
            ) {
                clztTextTemp = arrayOf(Constant.LocationType.CAR_SET_OUT.desc)
                clztIndexTemp = arrayOf(Constant.LocationType.CAR_SET_OUT.flag)
            } else if (clZt == Constant.LocationType.CAR_SET_OUT.flag) {
                clztTextTemp = arrayOf(Constant.LocationType.CAR_EN_ROUTE.desc)
                clztIndexTemp = arrayOf(Constant.LocationType.CAR_EN_ROUTE.flag)
                tips = Constant.LocationType.CAR_SET_OUT.desc
                zt = Constant.LocationType.CAR_SET_OUT.flag
            } else if (clZt == Constant.LocationType.CAR_EN_ROUTE.flag) {
                clztTextTemp = arrayOf(Constant.LocationType.CAR_BE_PRESENT.desc)
                clztIndexTemp = arrayOf(Constant.LocationType.CAR_BE_PRESENT.flag)
                tips = Constant.LocationType.CAR_EN_ROUTE.desc
                zt = Constant.LocationType.CAR_EN_ROUTE.flag
            } else if (clZt == Constant.LocationType.CAR_BE_PRESENT.flag) {
                clztTextTemp = arrayOf(Constant.LocationType.CAR_RETURN_TEAM.desc)
                clztIndexTemp = arrayOf(Constant.LocationType.CAR_RETURN_TEAM.flag)
                // If the case status ajztbh equals the AJZT_CONTROL flag, that status replaces
                // be-present as the one checked for feedback.
                if (item.ajztbh == Constant.LocationType.AJZT_CONTROL.flag) {
                    tips = Constant.LocationType.AJZT_CONTROL.desc
                    zt = Constant.LocationType.AJZT_CONTROL.flag
                } else {
                    tips = Constant.LocationType.CAR_BE_PRESENT.desc
                    zt = Constant.LocationType.CAR_BE_PRESENT.flag
                }
            } else {
                // An unrecognised status offers all four states and leaves tips and zt at their
                // initial values.
                clztTextTemp = arrayOf(
                    Constant.LocationType.CAR_SET_OUT.desc,
                    Constant.LocationType.CAR_EN_ROUTE.desc,
                    Constant.LocationType.CAR_BE_PRESENT.desc,
                    Constant.LocationType.CAR_RETURN_TEAM.desc)
                clztIndexTemp = arrayOf(
                    Constant.LocationType.CAR_SET_OUT.flag,
                    Constant.LocationType.CAR_EN_ROUTE.flag,
                    Constant.LocationType.CAR_BE_PRESENT.flag,
                    Constant.LocationType.CAR_RETURN_TEAM.flag)
            }
            // If isAjztqhfk returns false, the feedback dialog opens with AjztfkCallback wrapping
            // this callback, and the status list is not shown on this path.
            if ( !activity.isAjztqhfk(zt))
            {
                // case status feedback is required before the car status can change
                activity.showAjztfkDialog(item.id, tips, zt, AjztfkCallback(this))
                return
            }
        }
        else{
            // With TSXQBZ off, a car in notice or await-orders status can only move to set-out.
            if (Constant.LocationType.CAR_NOTICE.flag.equals(clZt) || Constant.LocationType.CAR_AWAIT_ORDERS.flag.equals(clZt)){
                clztTextTemp = arrayOf(
                    Constant.LocationType.CAR_SET_OUT.desc
                )
                clztIndexTemp = arrayOf(
                    Constant.LocationType.CAR_SET_OUT.flag
                )
            }else {
                var clztText: Array<String>
                var clztIndex: Array<String>
                // The water sequence adds water start and stop between be-present and
                // return-to-team, and has no notice step.
                if ("10000" == item.ajlx){//水域case
                    clztText = arrayOf(
                        Constant.LocationType.CAR_SET_OUT.desc,
                        Constant.LocationType.CAR_BE_PRESENT.desc,
                        Constant.LocationType.CAR_WATER_START.desc,
                        Constant.LocationType.CAR_WATER_STOP.desc,
                        Constant.LocationType.CAR_RETURN_TEAM.desc
                    )
                    clztIndex = arrayOf(
                        Constant.LocationType.CAR_SET_OUT.flag,
                        Constant.LocationType.CAR_BE_PRESENT.flag,
                        Constant.LocationType.CAR_WATER_START.flag,
                        Constant.LocationType.CAR_WATER_STOP.flag,
                        Constant.LocationType.CAR_RETURN_TEAM.flag
                    )
                }else{
                    clztText = arrayOf(
                        Constant.LocationType.CAR_NOTICE.desc,
                        Constant.LocationType.CAR_SET_OUT.desc,
                        Constant.LocationType.CAR_BE_PRESENT.desc,
                        Constant.LocationType.CAR_RETURN_TEAM.desc
                    )
                    clztIndex = arrayOf(
                        Constant.LocationType.CAR_NOTICE.flag,
                        Constant.LocationType.CAR_SET_OUT.flag,
                        Constant.LocationType.CAR_BE_PRESENT.flag,
                        Constant.LocationType.CAR_RETURN_TEAM.flag
                    )
                }

                // Worked example with the non-water list [NOTICE, SET_OUT, BE_PRESENT,
                // RETURN_TEAM]: if clZt is BE_PRESENT, it is found at index 2, so currentIndex is
                // 3 and len is 1, and only RETURN_TEAM is offered. If clZt is not in the list,
                // currentIndex stays 0 and the whole list is offered.
                var currentIndex = 0
                // offer only the states after the current one
                for ( index in clztIndex.indices) {
                    if (clztIndex[index] == clZt) {
                        currentIndex = index + 1
                        break
                    }
                }

                val len = clztIndex.size - currentIndex

                clztTextTemp = Array<String>(len) {""}
                clztIndexTemp = Array<String>(len) { ""}
                // Copies the trailing len entries. With len 1 and size 4, entry 0 is read from
                // source index 3.
                for ( index in 0 .. len - 1){
                    clztTextTemp[index] = clztText[clztText.size - len + index]
                    clztIndexTemp[index] = clztIndex[clztIndex.size - len + index]
                }

                // A car already at the last state yields empty arrays, so the method returns
                // without opening the list.
                if (len == 0 ) return
            }
        }


        // The chosen index is used directly to read clztIndexTemp, which relies on both arrays
        // having the same order and length.
        XPopup.Builder(activity).asBottomList("请选择修改车辆状态", clztTextTemp,
            object : OnSelectListener {
                override fun onSelect(index: Int, text: String?) {
                    activity.mLoading.show()
                    clztIndexTemp?.let {
                        val clzt = it[index]
                        //是否需要车调
                        if (FunConfigConstant.SFCDTX) {
                            if (clzt != null) {
                                if (clzt == Constant.LocationType.CAR_SET_OUT.flag) {//出发
                                    if (cdList != null && !cdList.isNull(0)) {
                                        //传递车调信息
                                        activity.viewModel.addCdxx(item.id, cdList)
                                    }
                                }
                            }
                        }

                        // Passes item.id in two positions along with ids, the chosen flag and
                        // cdList. The trailing lambda opens a confirm dialog that cannot be
                        // dismissed by touching outside, and whose confirm listener receives the
                        // item, the selected index and the flag.
                        activity.viewModel.updateClZzZt(
                            item.id,
                            ids,
                            item.id,
                            clzt,
                            cdList
                        ) {
                            XPopup.Builder(activity).dismissOnTouchOutside(false)
                                .asConfirm(
                                    "操作成功", "是否立即进行反馈？",
                                    "否", "是",
                                    FeedbackConfirmListener(activity, item, index, clzt),
                                    FeedbackCancelListener, false
                                ).show()
                        }
                        // The popup is closed and its reference cleared as soon as the update is
                        // started, not from inside the lambda.
                        activity.policeOperatePopupView?.dismiss()
                        activity.policeOperatePopupView = null
                    }
                }
            }).show()
    }
}
