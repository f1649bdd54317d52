package com.vincent.abcl.library_core.widget.radius

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** LinearLayout with a rounded background. */
open class RadiusLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val delegate = RadiusViewDelegate(this)
}
