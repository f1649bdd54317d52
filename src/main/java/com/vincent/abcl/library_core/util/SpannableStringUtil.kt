package com.vincent.abcl.library_core.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Styles parts of a text: first(part) picks the first occurrence of part, then textColor/size/
 * onClick style it; the object itself is the CharSequence to show.
 */
class SpannableStringUtil(private val context: Context, text: CharSequence) :
    SpannableString(text) {

    private var start = 0
    private var end = 0

    /** Selects the first occurrence of [part] (nothing when absent). */
    fun first(part: String?): SpannableStringUtil {
        val s = toString()
        val i = if (part.isNullOrEmpty()) -1 else s.indexOf(part)
        if (i < 0) {
            start = 0; end = 0
        } else {
            start = i; end = i + part!!.length
        }
        return this
    }

    /** Colour resource for the selected part. */
    fun textColor(colorRes: Int): SpannableStringUtil {
        if (end > start) {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    /** Text size in px for the selected part. */
    fun size(px: Int): SpannableStringUtil {
        if (end > start) setSpan(AbsoluteSizeSpan(px), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /** Makes the selected part clickable in [textView]. */
    fun onClick(textView: TextView, listener: () -> Unit): SpannableStringUtil {
        if (end > start) {
            textView.movementMethod = LinkMovementMethod.getInstance()
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = listener()
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }
}
