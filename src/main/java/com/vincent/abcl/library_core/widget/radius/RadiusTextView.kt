package com.vincent.abcl.library_core.widget.radius

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** TextView with a rounded background. */
open class RadiusTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    val delegate = RadiusViewDelegate(this)
}
