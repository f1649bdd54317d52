package com.cn.talrovo.chinafree.ui.majorevents.details

import android.view.View

/**
 * Runs listener on the second of two clicks less than 300 ms apart.
 */
fun View.setOnDoubleClickListener(listener: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClick < 300) {
            lastClick = 0L
            listener(it)
        } else {
            lastClick = now
        }
    }
}
