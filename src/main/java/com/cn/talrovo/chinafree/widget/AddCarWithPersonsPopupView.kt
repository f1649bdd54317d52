package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView

/**
 * The crew of a dispatched vehicle: the leader on duty (带班领导, one of [dbldList]) and the number
 * of people going (出动人数); 确定 hands both to [callback]. [dbld] and [cdrs] are the values so far.
 */
@SuppressLint("ViewConstructor")
class AddCarWithPersonsPopupView(
    context: Context,
    private val dbld: String,
    private val cdrs: String,
    private val dbldList: Array<String>,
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
            text = "出动人员"
            textSize = 17f
            gravity = Gravity.CENTER
        })
        content.addView(TextView(context).apply { text = "带班领导" })
        val leader = Spinner(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, dbldList)
            val current = dbldList.indexOf(dbld)
            if (current >= 0) setSelection(current)
        }
        content.addView(leader)
        content.addView(TextView(context).apply { text = "出动人数" })
        val count = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setText(cdrs)
        }
        content.addView(count)
        content.addView(Button(context).apply {
            text = "确定"
            setOnClickListener {
                val people = count.text.toString().trim()
                val chosen = leader.selectedItem?.toString().orEmpty()
                when {
                    chosen.isEmpty() -> EasyToast.DEFAULT.show("请选择带班领导")
                    people.isEmpty() -> EasyToast.DEFAULT.show("请输入出动人数")
                    else -> {
                        callback(chosen, people)
                        dismiss()
                    }
                }
            }
        })
        popupContainer.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
