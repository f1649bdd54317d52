package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

/**
 * A multi-line input box filling the layout; its text is read through [editText].
 */
class EditLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val editText: EditText = EditText(context, attrs).apply {
        id = NO_ID
        isSingleLine = false
        background = null
    }

    init {
        addView(editText, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Applies to the text of the box as well. */
    override fun setGravity(gravity: Int) {
        super.setGravity(gravity)
        editText?.gravity = gravity
    }
}
