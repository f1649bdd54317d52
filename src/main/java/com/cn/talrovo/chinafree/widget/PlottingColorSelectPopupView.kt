/*
 * Shows a centered dialog for editing a plotted line's color, line size, arrow size and,
 * optionally, its solid or dotted style, and passes the chosen values to the callback when OK is
 * tapped. The constructor values seed both the working fields and the views in initPopupContent.
 * After that, the picker subscription and the radio group listener overwrite the working fields as
 * the user edits. Reset restores the inputs from the constructor values, while close and cancel
 * dismiss without calling back.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import com.aries.ui.view.radius.RadiusEditText
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import java.util.Locale
import top.defaults.colorpicker.ColorPickerView

class PlottingColorSelectPopupView(
    context: Context,
    private val color: String = "",
    private val lineSize: String = "",
    private val arrrowSize: String = "",
    private var solidLine: Boolean? = null,
    private val callback: (color: String, lineSize: String, arrowSize: String, solidLine: Boolean?) -> Unit
) : CenterPopupView(context) {

    /**
     * Working copies start as the constructor values and are what the callback receives; the
     * constructor values stay untouched so Reset can restore from them.
     */
    private var mColor : String = ""
    private var mLineSize : String = ""
    private var mArrowSize : String = ""
    private val solidLineId = R.id.solid_line // 实线
    private val dottedLineId = R.id.dotted_line // 虚线
    private val enabledAlpha = true

    override fun getImplLayoutId(): Int = R.layout._xpopup_plotting_color_select

    override fun initPopupContent() {
        super.initPopupContent()

        mColor = color
        mLineSize = lineSize
        mArrowSize = arrrowSize

        findViewById<RadiusEditText>(R.id.rtv_line_size).setText(lineSize)
        findViewById<RadiusEditText>(R.id.rtv_arrow_size).setText(arrrowSize)

        // A null solidLine hides the style choice and is passed back as null; otherwise the group
        // is checked from it and each change rewrites it.
        if (solidLine != null) {
            findViewById<RadioGroup>(R.id.solid_group).visibility = View.VISIBLE
            findViewById<RadioGroup>(R.id.solid_group).check(if (solidLine == true) solidLineId else dottedLineId)
            findViewById<RadioGroup>(R.id.solid_group).setOnCheckedChangeListener { _, checkedId ->
                solidLine = checkedId == solidLineId
            }
        } else {
            findViewById<RadioGroup>(R.id.solid_group).visibility = View.GONE
        }

        //------------------颜色选择--------------------------------------
        findViewById<ColorPickerView>(R.id.cpv_color_select).setEnabledAlpha(enabledAlpha)

        // With enabledAlpha fixed to true the first branch always runs, e.g. opaque red (alpha
        // 255, red 255) becomes #FFFF0000, and the swatch and label follow each new picker color.
        findViewById<ColorPickerView>(R.id.cpv_color_select).subscribe { color, _, _ ->
            mColor = if (enabledAlpha) {
                String.format(
                    Locale.getDefault(),
                    "#%02X%02X%02X%02X",
                    Color.alpha(color),
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                )
            } else {
                String.format(
                    Locale.getDefault(),
                    "#%02X%02X%02X",
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                )
            }
            if (mColor.isNullOrEmpty().not()) {
                val initColor = Color.parseColor(mColor)
                findViewById<RadiusTextView>(R.id.rtv_color).delegate.backgroundColor = initColor
                findViewById<RadiusTextView>(R.id.rtv_color_value).text = mColor
            }
        }

        // With an empty color the swatch and label keep their layout defaults until the picker
        // reports a color.
        if (color.isNullOrEmpty().not()) {
            val initColor = Color.parseColor(color)
            findViewById<RadiusTextView>(R.id.rtv_color).delegate.backgroundColor = initColor
            findViewById<RadiusTextView>(R.id.rtv_color_value).text = color
            try {
                // Color.parseColor gives the six-digit form full alpha and keeps the alpha of the
                // eight-digit form; a parse failure only skips
                // seeding the picker, since the swatch and label were already set above.
                findViewById<ColorPickerView>(R.id.cpv_color_select).setInitialColor(
                    initColor
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        findViewById<RadiusTextView>(R.id.rtv_reset).setOnClickListener {
            // The picker is reset only when an initial color was seeded; the size fields always
            // return to the constructor values, and the radio group is left as it is.
            if (color.isNullOrEmpty().not()) {
                findViewById<ColorPickerView>(R.id.cpv_color_select).reset()
            }
            findViewById<RadiusEditText>(R.id.rtv_line_size).setText(lineSize)
            findViewById<RadiusEditText>(R.id.rtv_arrow_size).setText(arrrowSize)
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<RadiusTextView>(R.id.rtv_ok).setOnClickListener {
            dismiss()
            val lineSizeInfo = findViewById<RadiusEditText>(R.id.rtv_line_size).text.toString()
            val arrowSizeInfo = findViewById<RadiusEditText>(R.id.rtv_arrow_size).text.toString()
            // A blank field keeps the earlier value: clearing the line size of a dialog opened
            // with "3" still reports "3".
            if (lineSizeInfo.isNullOrEmpty().not()) {
                mLineSize = lineSizeInfo
            }
            if (arrowSizeInfo.isNullOrEmpty().not()) {
                mArrowSize = arrowSizeInfo
            }
            callback.invoke(mColor, mLineSize, mArrowSize, solidLine)
        }

        findViewById<RadiusTextView>(R.id.rtv_cancel).setOnClickListener {
            dismiss()
        }
    }
    /**
     * Minimum and maximum are both half the screen height, so on a 2000-pixel screen the dialog is
     * held at 1000 pixels.
     */
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.5f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.5f).toInt()
    }
    /**
     * On a 1080-pixel-wide window this caps the width at 972 pixels.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * 0.9f).toInt()
    }

}
