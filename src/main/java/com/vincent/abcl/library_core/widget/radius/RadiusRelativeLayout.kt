package com.vincent.abcl.library_core.widget.radius

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** RelativeLayout with a rounded background. */
open class RadiusRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    val delegate = RadiusViewDelegate(this)
}
