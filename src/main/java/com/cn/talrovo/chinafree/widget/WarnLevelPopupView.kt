package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView

/**
 * Asks for a higher disaster level: shows the case type and current level, offers the higher
 * levels ([levels] codes with [levelNames] labels) and a reason; 提交 hands (level code, reason)
 * to [callback] and closes.
 */
@SuppressLint("ViewConstructor")
class WarnLevelPopupView(
    context: Context,
    private val ajlxmc: String,
    private val currentLevel: String,
    private val levels: Array<String>,
    private val levelNames: Array<String>,
    private val callback: (String, String) -> Unit
) : CenterPopupView(context) {

    override fun initPopupContent() {
        super.initPopupContent()
        if (popupContainer.childCount > 0) return
        val pad = (16 * resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, pad)
        }
        content.addView(TextView(context).apply {
            text = "灾情等级提升"
            textSize = 17f
            gravity = Gravity.CENTER
        })
        content.addView(TextView(context).apply { text = "警情类型：$ajlxmc\n当前等级：$currentLevel" })
        val group = RadioGroup(context)
        levelNames.forEachIndexed { index, name ->
            group.addView(RadioButton(context).apply {
                id = index + 1
                text = name
            })
        }
        if (levels.isNotEmpty()) group.check(1)
        content.addView(group)
        val reason = EditText(context).apply {
            id = R.id.ret_lyms
            hint = "请输入申请理由"
            minLines = 3
            gravity = Gravity.TOP
        }
        content.addView(reason, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        buttons.addView(Button(context).apply {
            text = "取消"
            setOnClickListener { dismiss() }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(Button(context).apply {
            text = "提交"
            setOnClickListener {
                val index = group.checkedRadioButtonId - 1
                val sqly = reason.text.toString().trim()
                when {
                    index !in levels.indices -> EasyToast.DEFAULT.show("请选择灾情等级")
                    sqly.isEmpty() -> EasyToast.DEFAULT.show("请输入申请理由")
                    else -> {
                        callback(levels[index], sqly)
                        dismiss()
                    }
                }
            }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        content.addView(buttons)
        popupContainer.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
