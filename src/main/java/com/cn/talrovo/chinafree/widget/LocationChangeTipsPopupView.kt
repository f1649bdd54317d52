/*
 * Shows a centered notice with a title, a body text and a single confirm button, built on XPopup's
 * CenterPopupView. initPopupContent fills in the texts once the layout is inflated. Confirm
 * dismisses and then calls callback with an empty string, while the close icon dismisses without
 * calling it. Size limits are fractions of the screen and window.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * 定位变更提示弹窗
 */
class LocationChangeTipsPopupView(
    context: Context,
    private val title: String,
    private val content: String,
    private val confirmText: String = "确定",
    private val callback: (String) -> Unit
) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_location_change_tips
    }

    @Override
    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<TextView>(R.id.tv_title).isSelected = true // 让标题跑马灯
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<RadiusTextView>(R.id.rtv_sure).text = confirmText

        // 关闭
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        // 确定
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            dismiss()
            callback("")
        }
    }

    override fun getMinimumHeight(): Int {
        // The minimum is 35% of screen height, lower than the two-button dialog's 40%: a 2000 px
        // screen gives 700 px.
        return (XPopupUtils.getScreenHeight(context) * .35f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .9f).toInt()
    }
}
