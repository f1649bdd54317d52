/*
 * Opens a full-width drop-down menu under the clicked view. A tap on the menu's root dismisses it.
 * The share item dismisses the menu and calls the activity's shareDisaster. The level approval
 * item is handled by LevelApprovalClickListener, which reads the activity through this listener.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.cn.talrovo.chinafree.R

class DisasterMoreMenuClickListener internal constructor(val activity: NewCaseDetailsV2Activity) : View.OnClickListener {

    /**
     * 菜单的点击事件
     */
    override fun onClick(v: View) {
        // 1.获得contentView
        val contentView = LayoutInflater.from(activity).inflate(R.layout.pop_disaster_more_layout, null)
        // 2.构造PopupWindow
        val popupWindow: PopupWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true)
        // Making the window focusable and touchable outside lets a back press or a tap outside the
        // menu close it.
        popupWindow.isFocusable = true

        popupWindow.isOutsideTouchable = true

        popupWindow.isTouchable = true

        // 3.显示PopupWindow
        popupWindow.showAsDropDown(v)
        // 4.响应PopupWindow中的点击事件
        contentView.findViewById<View>(R.id.rl_pop_root).setOnClickListener(DismissClickListener(popupWindow))
        // 4.响应PopupWindow中子View的点击事件

        contentView.findViewById<TextView>(R.id.tv_share).setOnClickListener { popupWindow.dismiss(); activity.shareDisaster() }

        // Passing this listener and the window lets the approval handler reach the activity and
        // close the menu.
        contentView.findViewById<TextView>(R.id.tv_level_approval).setOnClickListener(LevelApprovalClickListener(this, popupWindow))
    }


}
