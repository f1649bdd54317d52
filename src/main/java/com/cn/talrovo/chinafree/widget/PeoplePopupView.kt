/*
 * Shows a centered XPopup dialog with three number fields. Confirm passes their values to
 * resultCallback only when all three are non-empty; otherwise it shows a toast. Cancel just
 * dismisses.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView

class PeoplePopupView(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout._xpopup_people_casualties

    /**
     * A reused array filled in field order: boxed, bruise, die. Each confirm passes this same
     * instance, so a later confirm overwrites values an earlier receiver kept.
     */
    private val data = intArrayOf(0, 0, 0)

    var resultCallback: ((data: IntArray) -> Unit)? = null

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm)
            .setOnClickListener {
                val boxed = findViewById<EditText>(R.id.et_boxed)
                // Because the checks are nested, any single empty field skips the assignments and
                // falls through to the toast below.
                if (boxed.text.isNotEmpty()) {
                    val bruise = findViewById<EditText>(R.id.et_bruise)
                    if (bruise.text.isNotEmpty()) {
                        val die = findViewById<EditText>(R.id.et_die)
                        if (die.text.isNotEmpty()) {
                            data[0] = boxed.text.toString().toInt()
                            data[1] = bruise.text.toString().toInt()
                            data[2] = die.text.toString().toInt()
                            // The callback runs before dismiss. If no callback is set, the dialog
                            // still closes.
                            resultCallback?.invoke(data)
                            dismiss()
                            return@setOnClickListener
                        }
                    }
                }
                EasyToast.DEFAULT.show("请编辑群众伤亡情况")
            }
    }
}
