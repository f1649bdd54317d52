/*
 * Handles a request to change one case vehicle's status. From the vehicle's current status flag it
 * works out which next statuses may be picked and shows them in a bottom list. On a pick it sends
 * the update through the activity's view model, then offers to open FeedbackActivity.
 * FunConfigConstant.TSXQBZ selects one of two rule sets: a fixed single next status that may first
 * route to a case-status feedback dialog, or every status after the current one in an ordered
 * sequence. The activity's policeOperatePopupView is shared state that this callback clears when
 * the flow ends.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.vincent.abcl.library_core.entity.CJXXData
import org.json.JSONArray

class CarStatusChangeCallback(private val activity: NewCaseDetailsV2Activity, private val isZtfd: Boolean, private val item: CJXXData) : Function4<String, String,Int, JSONArray, Unit> {
    override fun invoke(ids: String, clZt: String, p2: Int, cdList: JSONArray) {
        // An ids value of "-1" ends the flow with no change: the operate popup reference is
        // cleared and nothing is shown.
        if ("-1".equals(ids)) {
            activity.policeOperatePopupView = null
            return
        }

        // clzt and clztText are built as parallel arrays, so the position picked in the popup
        // indexes the same status in both; ajztFlag and ajztDesc stay empty unless a branch below
        // sets a case status to check.
        var clztText: Array<String>? = null
        var clzt: Array<String>? = null
        var ajztFlag = ""
        var ajztDesc = ""

        if (FunConfigConstant.TSXQBZ) {
            // With isZtfd the only choice is returning to the team whatever the current status;
            // the case status checked is set-out if the vehicle has just set out, and en-route
            // otherwise.
            if (isZtfd) {
                clzt = arrayOf(Constant.LocationType.CAR_RETURN_TEAM.flag)
                clztText = arrayOf(Constant.LocationType.CAR_RETURN_TEAM.desc)
                if(clZt == Constant.LocationType.CAR_SET_OUT.flag){
                    ajztFlag = Constant.LocationType.CAR_SET_OUT.flag
                    ajztDesc = Constant.LocationType.CAR_SET_OUT.desc
                }else{
                    ajztFlag = Constant.LocationType.CAR_EN_ROUTE.flag
                    ajztDesc = Constant.LocationType.CAR_EN_ROUTE.desc
                }
            } else if (clZt == Constant.LocationType.CAR_NOTICE.flag || clZt == Constant.LocationType.CAR_AWAIT_ORDERS.flag) {
                clzt = arrayOf(Constant.LocationType.CAR_SET_OUT.flag)
                clztText = arrayOf(Constant.LocationType.CAR_SET_OUT.desc)
            } else if (clZt == Constant.LocationType.CAR_SET_OUT.flag) {
                clztText = arrayOf(
                    Constant.LocationType.CAR_EN_ROUTE.desc
                )
                clzt = arrayOf(
                    Constant.LocationType.CAR_EN_ROUTE.flag
                )
                ajztFlag = Constant.LocationType.CAR_SET_OUT.flag
                ajztDesc = Constant.LocationType.CAR_SET_OUT.desc
            } else if (clZt == Constant.LocationType.CAR_EN_ROUTE.flag) {
                clztText = arrayOf(
                    Constant.LocationType.CAR_BE_PRESENT.desc
                )
                clzt = arrayOf(
                    Constant.LocationType.CAR_BE_PRESENT.flag
                )
                ajztFlag = Constant.LocationType.CAR_EN_ROUTE.flag
                ajztDesc = Constant.LocationType.CAR_EN_ROUTE.desc
            } else if (clZt == Constant.LocationType.CAR_BE_PRESENT.flag) {
                clzt = arrayOf(Constant.LocationType.CAR_RETURN_TEAM.flag)
                clztText = arrayOf(Constant.LocationType.CAR_RETURN_TEAM.desc)
                // When the case is already in the control state, that state is checked for
                // feedback instead of the on-scene status.
                if(item.ajztbh == Constant.LocationType.AJZT_CONTROL.flag){
                    ajztFlag = Constant.LocationType.AJZT_CONTROL.flag
                    ajztDesc = Constant.LocationType.AJZT_CONTROL.desc
                }else{
                    ajztFlag = Constant.LocationType.CAR_BE_PRESENT.flag
                    ajztDesc = Constant.LocationType.CAR_BE_PRESENT.desc
                }
            } else {
                clztText = arrayOf(
                    Constant.LocationType.CAR_SET_OUT.desc,
                    Constant.LocationType.CAR_EN_ROUTE.desc,
                    Constant.LocationType.CAR_BE_PRESENT.desc,
                    Constant.LocationType.CAR_RETURN_TEAM.desc
                )
                clzt = arrayOf(
                    Constant.LocationType.CAR_SET_OUT.flag,
                    Constant.LocationType.CAR_EN_ROUTE.flag,
                    Constant.LocationType.CAR_BE_PRESENT.flag,
                    Constant.LocationType.CAR_RETURN_TEAM.flag
                )
            }
            // If isAjztqhfk is false for ajztFlag, the feedback dialog for that case status is
            // shown instead of the status list, and the flow stops here.
            if(activity.isAjztqhfk(ajztFlag).not()){
                activity.showAjztfkDialog(item.id,ajztDesc,ajztFlag){
                    activity.policeOperatePopupView
                }
                return
            }
        } else {
            if (Constant.LocationType.CAR_NOTICE.flag == clZt || Constant.LocationType.CAR_AWAIT_ORDERS.flag == clZt) {
                clzt = arrayOf(Constant.LocationType.CAR_SET_OUT.flag)
                clztText = arrayOf(Constant.LocationType.CAR_SET_OUT.desc)
            } else {
                val otherAllTextList: Array<String>
                val otherAllIndexList: Array<String>
                // Case type "10000" uses a sequence with water start and stop steps and no notice
                // step; other types start from notice.
                if ("10000" == item.ajlx) {
                    otherAllTextList = arrayOf(
                        Constant.LocationType.CAR_SET_OUT.desc,
                        Constant.LocationType.CAR_BE_PRESENT.desc,
                        Constant.LocationType.CAR_WATER_START.desc,
                        Constant.LocationType.CAR_WATER_STOP.desc,
                        Constant.LocationType.CAR_RETURN_TEAM.desc
                    )
                    otherAllIndexList = arrayOf(
                        Constant.LocationType.CAR_SET_OUT.flag,
                        Constant.LocationType.CAR_BE_PRESENT.flag,
                        Constant.LocationType.CAR_WATER_START.flag,
                        Constant.LocationType.CAR_WATER_STOP.flag,
                        Constant.LocationType.CAR_RETURN_TEAM.flag
                    )
                } else {
                    otherAllTextList = arrayOf(
                        Constant.LocationType.CAR_NOTICE.desc,
                        Constant.LocationType.CAR_SET_OUT.desc,
                        Constant.LocationType.CAR_BE_PRESENT.desc,
                        Constant.LocationType.CAR_RETURN_TEAM.desc
                    )
                    otherAllIndexList = arrayOf(
                        Constant.LocationType.CAR_NOTICE.flag,
                        Constant.LocationType.CAR_SET_OUT.flag,
                        Constant.LocationType.CAR_BE_PRESENT.flag,
                        Constant.LocationType.CAR_RETURN_TEAM.flag
                    )
                }
                // curIndex becomes the position just after the current status, or stays 0 when the
                // status is not in the sequence, so the whole sequence is offered. Example: type
                // "10000" at CAR_BE_PRESENT (index 1) gives curIndex 2, offering water start,
                // water stop and return to team.
                var curIndex = 0
                for (type in otherAllIndexList) {
                    if (type.equals(clZt)) {
                        curIndex = otherAllIndexList.indexOf(type) + 1
                        break
                    }
                }
                clztText = Array(otherAllIndexList.size - curIndex) { "" }//新建text数组
                clzt = Array(otherAllIndexList.size - curIndex) { "" }//新建index数组
                for (index in 0 until otherAllIndexList.size - curIndex) {
                    clztText[index] = otherAllTextList[curIndex + index]
                    clzt[index] = otherAllIndexList[curIndex + index]
                }
                // When the current status is the last in the sequence, nothing remains to offer
                // and no popup is shown.
                if (otherAllIndexList.size - curIndex == 0)
                    return
            }
        }
        XPopup.Builder(activity).asBottomList(
            "请选择修改车辆状态", clztText
        ) { position, text ->
            activity.mLoading.show()
            // position comes from clztText, which is in the same order as clzt.
            val ztbh = clzt?.get(position) ?: return@asBottomList//车辆状态编号
            // Dispatch info in cdList is saved only when SFCDTX is on, the chosen status is
            // set-out and element 0 exists and is not JSON null (JSONArray.isNull is also true
            // past the end).
            if(FunConfigConstant.SFCDTX && ztbh == Constant.LocationType.CAR_SET_OUT.flag && null != cdList && !cdList.isNull(0)){
                activity.viewModel.addCdxx(item.id,cdList)
            }
            // The lambda runs after the update and asks whether to give feedback now; on yes
            // FeedbackActivity gets the case id, a group id prefixed "group|", the chosen status
            // text as template name and the status flag.
            activity.viewModel.updateClZzZt(item.id, ids, item.id, ztbh, cdList){
                XPopup.Builder(activity).dismissOnTouchOutside(false)
                    .asConfirm(
                        "操作成功",
                        "是否立即进行反馈？",
                        "否",
                        "是",
                        OnConfirmListener {
                            val templateName = clztText?.get(position)?:""
                            activity.startActivity(
                                Intent(activity, FeedbackActivity::class.java).putExtra("id", item!!.id)
                                    .putExtra("groupId", "group|" + item!!.id)
                                    .putExtra("templateName", templateName)
                                    .putExtra("ajztqhfk",ztbh)
                            )

                        },
                        OnCancelListener { },
                        false
                    ).show()
            }
            // The operate popup is dismissed as soon as a status is picked, without waiting for
            // the update callback.
            activity.policeOperatePopupView?.dismiss()
            activity.policeOperatePopupView = null
        }.show()
    }
}
