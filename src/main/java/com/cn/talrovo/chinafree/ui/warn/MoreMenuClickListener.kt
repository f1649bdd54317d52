/*
 * Shows the overflow menu as a full-width popup anchored below the clicked view and wires up its
 * items. Tapping the root area just closes the popup. The share and level-approval items get
 * listeners that hold the same popup, so they can close it before acting.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.cn.talrovo.chinafree.R

internal class MoreMenuClickListener(private val activity: NewCaseDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val popView =
            LayoutInflater.from(activity).inflate(R.layout.pop_disaster_more_layout, null)

        val popupWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        // Being focusable and outside-touchable lets a touch outside the popup dismiss it.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.showAsDropDown(v)

        popView.findViewById<View>(R.id.rl_pop_root).setOnClickListener(PopupRootClickListener(popupWindow))

        popView.findViewById<TextView>(R.id.tv_share).setOnClickListener(ShareClickListener(activity, popupWindow))

        popView.findViewById<TextView>(R.id.tv_level_approval).setOnClickListener(ApproveClickListener(activity, popupWindow))
    }
}
