/*
 * Shows a full-screen popup with one tappable line of text, set through setInfo, and a cancel
 * button. The text and an optional color are stored first and applied when the popup content is
 * initialized. Tapping the text runs clickListener and closes; cancel only closes.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.impl.FullScreenPopupView

class BottomIosPopupView(context: Context): FullScreenPopupView(context) {

    /**
     * -1 means keep the layout's color, so opaque white, whose color int is -1, cannot be applied
     * this way.
     */
    private var textColor = -1
    private var info: String? = null
    var clickListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_bottom_ios_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        if (textColor != -1) findViewById<TextView>(R.id.tv_mobile).setTextColor(textColor)
        findViewById<TextView>(R.id.tv_mobile).text = info
        findViewById<TextView>(R.id.tv_mobile).setOnClickListener {
            clickListener?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

    fun setInfo(phone: String) {
        info = phone
    }

    fun setTextColor(color: Int){
        textColor = color
    }
}
