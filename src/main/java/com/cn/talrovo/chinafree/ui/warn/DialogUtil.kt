package com.cn.talrovo.chinafree.ui.warn

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.cn.talrovo.chinafree.utils.PhoneUtils
import com.haoge.easyandroid.easy.EasyToast

/** Small dialogs of the incident screens. */
object DialogUtil {

    /** A bottom action sheet in [styleRes] offering to call [phone]; an empty number only toasts. */
    fun call(phone: String, activity: Activity, styleRes: Int) {
        if (phone.isEmpty()) {
            EasyToast.DEFAULT.show("暂无联系电话")
            return
        }
        val dialog = Dialog(activity, styleRes)
        val density = activity.resources.displayMetrics.density
        val padding = (16 * density).toInt()
        val layout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        fun item(text: String, onClick: () -> Unit) = TextView(activity).apply {
            this.text = text
            gravity = Gravity.CENTER
            textSize = 17f
            setPadding(padding, padding, padding, padding)
            setOnClickListener { onClick() }
        }
        layout.addView(item("呼叫 $phone") {
            dialog.dismiss()
            PhoneUtils.callPhone(activity, phone)
        })
        layout.addView(item("取消") { dialog.dismiss() })
        dialog.setContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }
}
