/*
 * Opens the distance popup below the tapped view. It inflates pop_sjcj_distance_layout at full
 * width, shows it as a focusable drop-down that closes on outside touches, pre-checks the radio
 * for the current distance and draws the circle. The checked listener applies new choices, and the
 * dismiss listener removes the circle when the popup closes.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioGroup

import com.cn.talrovo.chinafree.R

class SjcjHomeFragmentDistanceClickListener(val fragment: SjcjHomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val popView =
            LayoutInflater.from(v.context).inflate(R.layout.pop_sjcj_distance_layout, null)
        val popupWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        // 设置PopupWindow对话框被关闭的监听
        popupWindow.setOnDismissListener(SjcjHomeFragmentDistanceDismissListener(this))
        // The -150 y offset is in pixels and moves the popup up from its anchor.
        popupWindow.showAsDropDown(v, 0, -150, Gravity.NO_GRAVITY)
        val rgDistance = popView.findViewById<RadioGroup>(R.id.rg_distance)
        // The radio is checked before the listener is attached, so the pre-selection neither saves
        // nor redraws; an unknown distance pre-checks rb_01.
        rgDistance.check(
            when (fragment.currentDistance) {
                "200" -> R.id.rb_01
                "500" -> R.id.rb_02
                "1000" -> R.id.rb_03
                "3000" -> R.id.rb_04
                "5000" -> R.id.rb_05
                "10000" -> R.id.rb_06
                else -> R.id.rb_01
            }
        )
        fragment.setDistanceShow()
        rgDistance.setOnCheckedChangeListener(SjcjHomeFragmentDistanceCheckedListener(this))
    }

}
