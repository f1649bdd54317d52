package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * The draggable playback bar of the app's play popup (pop_play_layout).
 */
class DragProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SeekBar(context, attrs)
