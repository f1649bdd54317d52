package com.vincent.abcl.library_core.widget.radius

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** EditText with a rounded background. */
open class RadiusEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    val delegate = RadiusViewDelegate(this)
}
