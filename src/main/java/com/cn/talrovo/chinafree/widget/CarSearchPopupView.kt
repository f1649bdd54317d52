/*
 * A centered filter popup that collects a keyword and a department, starting from the previous
 * values, where null becomes "". The reset link clears all three values and their fields. The
 * department row opens CommonUtils.showJgDialog, whose result updates the row text, deptId and
 * deptName. Submit reads the keyword from the text field, passes all three values to callback and
 * dismisses. The popup's size is capped relative to the screen.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusEditText
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.librarybase.utils.Utils

class CarSearchPopupView(
    val mContext: Context,
    oldKeyWords: String?,
    oldDeptId: String?,
    oldDeptName: String?,
    val callback: (keyWords: String, deptId: String, deptName: String) -> Unit
) : CenterPopupView(mContext) {

    /**
     * These fields hold the current filter. The keyword is only read back from the text field on
     * submit.
     */
    var keyWords: String = oldKeyWords ?: ""
    var deptId: String = oldDeptId ?: ""
    var deptName: String = oldDeptName ?: ""

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_car_search
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            keyWords = ""
            deptId = ""
            deptName = ""
            findViewById<RadiusEditText>(R.id.ret_search).setText(keyWords)
            findViewById<SuperTextView>(R.id.stv_dept).setRightString(deptName)
        }
        Utils.setEditTextInhibitInputSpeChat(findViewById<RadiusEditText>(R.id.ret_search))
        findViewById<RadiusEditText>(R.id.ret_search).setText(keyWords)
        findViewById<SuperTextView>(R.id.stv_dept).setRightString(deptName)
        findViewById<SuperTextView>(R.id.stv_dept).setOnSuperTextViewClickListener {
            // The lambda's deptName parameter shadows the property, so the assignment below needs
            // this.deptName.
            CommonUtils.showJgDialog(context) { departmentId, deptName ->
                findViewById<SuperTextView>(R.id.stv_dept).setRightString(deptName)
                deptId = departmentId
                this.deptName = deptName
            }
        }

        findViewById<SuperButton>(R.id.sbtn_submit).setOnClickListener {
            // Typed text only counts here. Closing with iv_close discards it and leaves callback
            // uncalled.
            keyWords = findViewById<RadiusEditText>(R.id.ret_search).text.toString()
            callback(keyWords, deptId, deptName)
            dismiss()
        }

    }

    private fun getSpanText(str: String): Spannable {
        // Prefixes str with "*" and colours only that first character red.
        val spannableString = SpannableString("*$str")
        spannableString.setSpan(
            ForegroundColorSpan(Color.RED),
            0,
            1,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    override fun getMaxHeight(): Int {
        // Caps the height at 80% of the screen. For example, a 2000px screen gives 1600px.
        return (XPopupUtils.getScreenHeight(context) * 0.8F).toInt()
    }

    override fun getMaxWidth(): Int {
        // Caps the width at 95% of the window width.
        return (XPopupUtils.getWindowWidth(context) * 0.95F).toInt()
    }

}
