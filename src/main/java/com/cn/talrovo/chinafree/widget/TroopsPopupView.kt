/*
 * Centered popup that reads three integer counts and passes them to resultCallback. Confirm needs
 * all three fields to be non-empty; it then fills data in field order, calls the callback and
 * dismisses. If any field is empty, it shows a toast and the popup stays open.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView

class TroopsPopupView(context: Context): CenterPopupView(context) {

    var resultCallback: ((IntArray) -> Unit)? = null
    /**
     * The same array is reused, so a later confirm overwrites values that a caller kept from an
     * earlier one.
     */
    private val data: IntArray = intArrayOf(0, 0, 0)

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_troops_casualties
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val etBoxed = findViewById<EditText>(R.id.et_boxed)
            if (etBoxed.text.isNotEmpty()) {
                val etBruise = findViewById<EditText>(R.id.et_bruise)
                if (etBruise.text.isNotEmpty()) {
                    val etDie = findViewById<EditText>(R.id.et_die)
                    if (etDie.text.isNotEmpty()) {
                        // toInt throws NumberFormatException for text that is not a valid Int,
                        // such as "-" or 2147483648.
                        data[0] = etBoxed.text.toString().toInt()
                        data[1] = etBruise.text.toString().toInt()
                        data[2] = etDie.text.toString().toInt()
                        resultCallback?.invoke(data)
                        dismiss()
                        return@setOnClickListener
                    }
                }
            }
            EasyToast.DEFAULT.show("请编辑队伍情况")
        }
    }
}
