package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The scrolling body of the case and event detail screens; the screens read its offset through
 * setOnScrollChangeListener to pin their tab bar.
 */
class StickyScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs)
