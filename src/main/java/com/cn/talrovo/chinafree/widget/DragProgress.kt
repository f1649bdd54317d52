package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * The playback bar of the app's play popup (pop_play_layout): progress and length in ms.
 */
class DragProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SeekBar(context, attrs) {

    /** The length of the track (the bar's maximum). */
    fun setRate(rate: Int) {
        max = rate
    }
}
