/*
 * Shows a popup with a task-instructions entry near the clicked view. Tapping that entry opens
 * TaskInstructionsActivity with the case id. Where the popup appears depends on the activity's
 * scroll offset compared with the header height, and tapping the popup's root closes it.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.StickyScrollView
import com.vincent.abcl.librarybase.utils.Utils

/**
 * 任务指令 点击事件逻辑
 */
class TaskInstructionsClickListener(
    private val activity: NewCaseDetailsActivity,
    private val context: Context,
    private val cjId: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        val inflate: View =
            LayoutInflater.from(context).inflate(R.layout.pop_task_instructions_layout, null)
        // The popup takes full width and wrapped height, and the true argument makes it focusable
        // so outside taps can close it.
        val popupWindow = PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true

        val location = IntArray(2)
        v.getLocationOnScreen(location)

        val layoutBase = activity.findViewById<RelativeLayout>(R.id.layout_base)
        //计算顶部
        val statusBarHeight: Int = layoutBase.height + Utils.dp2px(context, 6f)
        val screenLl = IntArray(2)
        // If the scroll view is not found, screenLl stays at 0,0, so the pinned popup sits just
        // the view's height below the screen top.
        activity.findViewById<StickyScrollView>(R.id.ssv_view)?.getLocationOnScreen(screenLl)
        //判断popwindow的位置
        if (statusBarHeight < activity.scrollYOffset) {
            //如果标题栏已经滑出屏幕可见范围, location[0]是x坐标， location[1]是y坐标
            popupWindow.showAtLocation(v,
                Gravity.TOP,
                location[0],
                screenLl[1] + v.height)
        } else {
            // While the header is still visible, the popup hangs directly below the clicked view.
            popupWindow.showAsDropDown(v)
        }
        // The listeners are attached after showing; this works because they act on the same
        // inflated view the popup displays.
        inflate.findViewById<View>(R.id.rl_pop_root).setOnClickListener { popupWindow.dismiss() }
        inflate.findViewById<TextView>(R.id.tv_task_instructions)
            .setOnClickListener {
                popupWindow.dismiss()
                // The case id is sent under the key "PoliceId".
                activity.startActivity(
                    Intent(
                        activity,
                        TaskInstructionsActivity::class.java
                    )
                        .putExtra("PoliceId", cjId)
                )
            }
    }
}
