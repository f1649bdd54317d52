package com.cn.talrovo.chinafree.manager

import android.widget.TextView
import io.reactivex.functions.Consumer

/**
 * The ten-second countdown of a task popup on its confirm button; when it runs out an important
 * task opens by itself, any other keeps the popup with a plain button.
 */
class CountdownConsumer(private val popup: TaskPopupView, private val tvConfirm: TextView) : Consumer<Long> {

    override fun accept(tick: Long) {
        popup.count = (9 - tick).toInt()
        if (popup.count > 0) {
            tvConfirm.text = "查看(${popup.count}s)"
        } else {
            tvConfirm.text = "查看"
            if (popup.countdown && popup.isShow) tvConfirm.performClick()
        }
    }
}
