package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.utils.SoftKeyboardUtil
import com.effective.android.panel.PanelSwitchHelper

/**
 * The message list of a conversation: touching it closes the soft keyboard so more of the list
 * shows.
 */
class AutoHidePanelRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var panelSwitchHelper: PanelSwitchHelper? = null

    /** The helper whose keyboard and panels a touch on the list closes. */
    fun setPanelSwitchHelper(helper: PanelSwitchHelper?) {
        panelSwitchHelper = helper
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (e?.action == MotionEvent.ACTION_DOWN) {
            SoftKeyboardUtil.hideInput(context)
            panelSwitchHelper?.resetState()
        }
        return super.onTouchEvent(e)
    }
}
