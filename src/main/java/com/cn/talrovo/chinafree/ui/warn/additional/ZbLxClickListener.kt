/*
 * Opens a popup for choosing rescue equipment types when clicked. The popup shows the activity's
 * equipment dictionary with its current selection and passes the choice to ZbLxSelectCallback,
 * which works through this listener's activity.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import android.view.View
import com.cn.talrovo.chinafree.widget.TypeOperatePopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils

class ZbLxClickListener(val activity: AddDisasterSituationActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The popup is capped at 80% of screen height and 90% of window width.
        val popup = XPopup.Builder(activity)
            .maxHeight((XPopupUtils.getScreenHeight(activity) * .8f).toInt())
            .maxWidth((XPopupUtils.getWindowWidth(activity) * .9f).toInt())
            .asCustom(
                TypeOperatePopupView(
                    activity,
                    "救援装备",
                    activity.zbDictList,
                    activity.zbSelectedList,
                    ZbLxSelectCallback(this)
                )
            )
        popup.show()
    }
}
