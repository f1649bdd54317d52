package com.cn.talrovo.chinafree.ui.warn

import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import com.galsafen.imlibrary.R
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.entity.CJXXData

/** 注意事项 of an incident page: the incident's notes (zysx) in a one-button dialog. */
internal class NotesPopupView(
    private val listener: CaseDetailsInitAdapterListener,
    private val item: CJXXData,
    activity: CaseDetailsActivity
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = com.cn.talrovo.chinafree.R.layout._xpopup_center_impl_confirm_custom

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_title).text = "注意事项"
        findViewById<TextView>(R.id.tv_content).apply {
            text = item.zysx ?: ""
            visibility = View.VISIBLE
            movementMethod = ScrollingMovementMethod.getInstance()
        }
        findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
        findViewById<View>(com.cn.talrovo.chinafree.R.id.xpopup_divider2).visibility = View.GONE
        findViewById<TextView>(R.id.tv_confirm).text = "确定"
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss() }
    }
}
