/*
 * Positioned popup that shows the message tip layout.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.util.XPopupUtils

class MessagePopupView(context: Context): PositionPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.message_tip_layout

    /**
     * Minimum height is 10/8 of the window width in integer math, so 1080 px wide gives 1350.
     */
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getWindowWidth(getContext())) * 10/8
    }
}
