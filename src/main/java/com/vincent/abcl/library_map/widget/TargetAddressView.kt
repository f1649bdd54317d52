/*
 * A horizontal address row built in code, with a fixed-size icon at the start, a single-line text
 * view filling the rest, and an optional 1dp divider along the bottom. Tapping the icon clears the
 * text and then hands this view to the optional callback. Callers fill the row through setText and
 * setHint after construction.
 */
package com.vincent.abcl.library_map.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.haoge.easyandroid.easy.EasyDimension
import com.vincent.abcl.library_map.R

/**
 * iconRes picks the leading drawable. needBottom is only read during init, so the divider cannot
 * be added or removed later.
 */
class TargetAddressView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    iconRes: Int = R.drawable.ic_back_666,
    private val callback: ((TargetAddressView) -> Unit)? = null,
    needBottom: Boolean = true


) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The icon's click listener reads this field, which is assigned further down in init before
     * any tap can arrive.
     */
    private lateinit var mTextView: TextView

    init {


        // 18dp converted to pixels serves as both the icon's width and height, and with etMargin
        // sets the left offset of the text and the divider.
        val icIconSize = EasyDimension.withDIP(18f).toPX().toInt()
        ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(iconRes)
            setOnClickListener {
                mTextView.text = ""
                // The text is cleared before this call, so the callback always sees an empty
                // field.
                callback?.invoke(this@TargetAddressView)
            }
            val ivIconLeftParams = LayoutParams(icIconSize, icIconSize).apply {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }

            addView(this, ivIconLeftParams)
        }

        val etMargin = EasyDimension.withDIP(10f).toPX().toInt()
        mTextView = TextView(context).apply {
            val etParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {

                // The offset is the icon size plus 10dp. At a density of 2 this gives 36 + 20 =
                // 56px, which keeps the text clear of the icon drawn at START.
                leftMargin += icIconSize + etMargin
            }

            layoutParams = etParams
            setBackgroundColor(Color.TRANSPARENT)
            setTextColor(ContextCompat.getColor(context, R.color.text_333))
            setHintTextColor(ContextCompat.getColor(context, R.color.gray_999))
            textSize = 14f
            setSingleLine()

        }
        addView(mTextView)
        if (needBottom) {
            View(context).apply {
                // 底部分割线，从图标右侧开始
                val vParams = LayoutParams(LayoutParams.MATCH_PARENT, EasyDimension.withDIP(1f).toPX().toInt()).apply {
                    // END gravity with the same left margin as the text makes the line start under
                    // the text rather than under the icon.
                    gravity = Gravity.END or Gravity.BOTTOM
                    leftMargin = icIconSize + etMargin
                }
                layoutParams = vParams
                setBackgroundColor(ContextCompat.getColor(context, R.color.gray_999))
                addView(this)
            }

        }


    }

    fun setText(text: String) {
        mTextView.text = text
    }

    fun setHint(text: String) {
        mTextView.hint = text

    }
}
