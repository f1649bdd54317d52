/*
 * Shows a centered popup for typing a shift hand-over note and passes the trimmed text to
 * callback. It reuses a shared template layout, hiding its chat toggle, file area, title input and
 * tag list so only the content box remains, and sets its own heading. Empty or whitespace-only
 * input shows a toast and keeps the popup open.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.allen.library.SuperButton
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.zhy.view.flowlayout.TagFlowLayout

class AddHandOverPopupView(
        context: Context,
        private val callback: (String) -> Unit,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout._xpopup_add_template_layout

    override fun initPopupContent() {
        super.initPopupContent()
        // These controls belong to the shared template and are not used by this popup.
        findViewById<CheckedTextView>(R.id.ctv_Chat).visibility = GONE
        findViewById<LinearLayout>(R.id.layoutFile).visibility = GONE
        findViewById<EditText>(R.id.et_title).visibility = GONE
        findViewById<TagFlowLayout>(R.id.tag_layout).visibility = GONE
        findViewById<TextView>(R.id.popup_tv_title).text = "添加交接班"
        findViewById<SuperButton>(R.id.popup_stv_submit).setOnClickListener {
            val content = findViewById<EditText>(R.id.et_content).text.toString().trim()
            if (content.isEmpty()) {
                EasyToast.DEFAULT.show("交接班内容不能为空")
                return@setOnClickListener
            }
            // Dismissal is requested before the callback receives the text.
            dismiss()
            callback.invoke(content)
        }
    }

}
