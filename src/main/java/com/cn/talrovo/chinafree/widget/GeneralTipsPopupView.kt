/*
 * Shows a centered dialog with a title, a body text and two buttons, built on XPopup's
 * CenterPopupView. The library inflates the layout from getImplLayoutId, then initPopupContent
 * fills in the texts and wires the clicks. Each button dismisses the popup first and then calls
 * its callback with an empty string, while the close icon only dismisses. Height and width limits
 * are fractions of the screen and window size.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * 通用中间弹窗
 */
class GeneralTipsPopupView(
    context: Context,
    private val title: String,
    private val content: String,
    private val contentForGravity: Int = Gravity.TOP,
    private val negativeText: String = "取消",
    private val positiveText: String = "确定",
    private val negativeCallback: (String) -> Unit,
    private val positiveCallback: (String) -> Unit
) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_general_tips
    }

    @Override
    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<TextView>(R.id.tv_title).isSelected = true // 让标题跑马灯
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content
        // Defaults to Gravity.TOP, so the body text sits at the top unless the caller passes
        // another gravity such as Gravity.CENTER.
        findViewById<TextView>(R.id.tv_content).gravity = contentForGravity
        findViewById<RadiusTextView>(R.id.rtv_negative).text = negativeText
        findViewById<RadiusTextView>(R.id.rtv_positive).text = positiveText

        // 关闭
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // Closing this way calls neither callback.
            dismiss()
        }

        // 取消
        findViewById<RadiusTextView>(R.id.rtv_negative).setOnClickListener {
            dismiss()
            negativeCallback("")
        }

        // 确定
        findViewById<RadiusTextView>(R.id.rtv_positive).setOnClickListener {
            dismiss()
            positiveCallback("")
        }
    }

    override fun getMinimumHeight(): Int {
        // At least 40% of screen height, truncated by toInt: a 2000 px screen gives 800 px.
        return (XPopupUtils.getScreenHeight(context) * .4f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .9f).toInt()
    }
}
