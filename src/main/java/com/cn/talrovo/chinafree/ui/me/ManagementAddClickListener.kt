/*
 * Opens the add dialog that matches the management screen's current type. On each click it reads
 * activity.type and shows an XPopup dialog capped at 90% of the window width. Type 0 opens the car
 * form. Type 1 opens the equipment form, which gets activity.dataList_qczblx. Type 2 opens the
 * person form, which gets four lists from the activity. Each form gets a callback object built
 * with this listener, which also implements ManagementAddHost and so exposes the activity to those
 * callbacks.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View
import com.cn.talrovo.chinafree.widget.AddCarPopupView
import com.cn.talrovo.chinafree.widget.AddDrugPopupView
import com.cn.talrovo.chinafree.widget.AddPersonPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils

/**
 * addClickevent
 */
internal class ManagementAddClickListener : View.OnClickListener, ManagementAddHost {
    /**
     * Set once in the constructor; the popups and the callbacks built with this listener both
     * reach the activity's type and lists through it.
     */
    override val activity: ManagementActivity

    constructor(activity: ManagementActivity) {
        this.activity = activity
    }

    override fun onClick(it: View?) {
        // The type is read at click time rather than at construction, so the popup follows
        // whatever type the activity holds when tapped. Any value other than 0, 1 or 2 matches no
        // branch, and the click does nothing.
        when (activity.type) {
            //车辆信息维护
            0 -> {
                activity.let {
                    // The width cap is the window width times 0.9, truncated to an int. A
                    // 1080-pixel window gives 972, and a 1081-pixel window gives 972 as well.
                    XPopup.Builder(it)
                        .maxWidth((XPopupUtils.getWindowWidth(activity) * 0.9f).toInt())
                        .asCustom(
                            AddCarPopupView(
                                activity,
                                null,
                                ManagementAddCarCallback(this)
                            )
                        )
                        .show()
                }
            }
            //器材信息维护
            1 -> {
                activity.let {
                    // The form receives the activity's list as it is at click time, and the list
                    // is not copied here.
                    XPopup.Builder(it)
                        .maxWidth((XPopupUtils.getWindowWidth(activity) * 0.9f).toInt())
                        .asCustom(
                            AddDrugPopupView(
                                activity,
                                null,
                                activity.dataList_qczblx,
                                ManagementAddMedicamentCallback(this)
                            )
                        )
                        .show()
                }
            }
            //人员信息维护
            2 -> {
                activity.let {
                    // Four activity lists go to the person form in a fixed order: xb, bm, gw, then
                    // zw. The form reads them by position, so swapping two would feed the wrong
                    // list.
                    XPopup.Builder(it)
                        .maxWidth((XPopupUtils.getWindowWidth(activity) * 0.9f).toInt())
                        .asCustom(
                            AddPersonPopupView(
                                activity,
                                null,
                                activity.xbDataList,
                                activity.bmDataList,
                                activity.gwDataList,
                                activity.zwDataList,
                                ManagementAddPersonnelCallback(this)
                            )
                        )
                        .show()
                }
            }
        }
    }
}
