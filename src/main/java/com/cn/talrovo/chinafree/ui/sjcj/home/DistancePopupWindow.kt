package com.cn.talrovo.chinafree.ui.sjcj.home

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioGroup
import com.cn.talrovo.chinafree.R

/**
 * Drop-down under the anchor for picking the search distance (200 m … 10 km); it shows as soon as
 * it is built, with the current distance checked, and reports a pick through AddClickListener.
 */
class DistancePopupWindow(context: Context, currentDistance: String, anchor: View?) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.pop_sjcj_distance_layout, null),
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {

    interface AddClickListener {
        fun onClick(distance: String)
    }

    private var addClickListener: AddClickListener? = null

    private val distances = linkedMapOf(
        R.id.rb_01 to "200", R.id.rb_02 to "500", R.id.rb_03 to "1000",
        R.id.rb_04 to "3000", R.id.rb_05 to "5000", R.id.rb_06 to "10000"
    )

    init {
        isOutsideTouchable = true
        isTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
        val rgDistance = contentView.findViewById<RadioGroup>(R.id.rg_distance)
        rgDistance.check(distances.entries.firstOrNull { it.value == currentDistance }?.key ?: R.id.rb_01)
        // Attached after the initial check so that preselecting reports nothing.
        rgDistance.setOnCheckedChangeListener { _, checkedId ->
            distances[checkedId]?.let { addClickListener?.onClick(it) }
            dismiss()
        }
        if (anchor != null) {
            showAsDropDown(anchor, 0, 0, Gravity.NO_GRAVITY)
        }
    }

    fun setOnAddClickListener(listener: AddClickListener) {
        addClickListener = listener
    }
}
