/*
 * Handles taps on the disposal-plan control by reading the view model's CzznData list, joining the
 * znnr text of entries whose mc is "处置要点" (key disposal points) and showing it in a custom XPopup.
 * If no list is present, a toast says there is no disposal-plan information.
 */
package com.cn.talrovo.chinafree.ui.majorevents.details

import android.view.View

import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.CzznData

/**
 * 描述 : 处置方案 click
 */
internal class MajoEventsDetailsActivityInitViewClickListener(private val activity: MajoEventsDetailsActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.viewModel.mCzznData == null || activity.viewModel.mCzznData.value == null) {
            EasyToast.DEFAULT.show("暂无处置方案信息")
        } else {
            val buffer = StringBuilder()
            activity.viewModel.mCzznData.value?.forEach { item: CzznData ->
                if (item.mc == "处置要点") {
                    buffer.append(item.znnr)
                }
            }
            // The same toast appears when entries exist but none match or the matches have empty
            // text. For example, a list holding only other mc values builds an empty buffer.
            if (buffer.toString().isEmpty()) {
                EasyToast.DEFAULT.show("暂无处置方案信息")
            } else{
                // The popup is capped at 80% of screen height and 90% of window width, so long
                // text stays inside the screen.
                XPopup.Builder(activity)
                    .maxHeight((XPopupUtils.getScreenHeight(activity) * 0.8f).toInt())
                    .maxWidth((XPopupUtils.getWindowWidth(activity) * 0.9f).toInt())
                    .asCustom(MajoEventsDetailsActivityInitViewPopup(this,buffer,activity))
                    .show()
            }
        }
    }
}
