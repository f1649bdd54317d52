/*
 * A centered XPopup dialog for editing three string fields of a PersonnelBean in place; submit
 * hands that same bean to the callback. Each row shows the current value and, when tapped, opens
 * an input-confirm popup prefilled with it. A confirmed value is written into data and shown on
 * the row. The two phone rows accept input only when ConvertUtils.isNumeric passes; otherwise a
 * toast appears and the bean stays unchanged. Edits mutate the caller's bean directly, so they
 * remain even if the dialog is closed without submit.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.ConvertUtils
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.entity.PersonnelBean

class PersonnelPopupView(val data: PersonnelBean, private val callback: (PersonnelBean) -> Unit, context: Context) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout._xpopup_personnel_layout

    override fun initPopupContent() {
        super.initPopupContent()
        // A single builder is shared by all three rows, and each click creates a new input popup
        // from it.
        val builder = XPopup.Builder(context)
        findViewById<SuperTextView>(R.id.stvMobile).apply {
            // A null field is shown as blank spaces rather than an empty row.
            setRightString(data.bgdh ?: "    ")
            setOnSuperTextViewClickListener {
                builder.asInputConfirm(null, "请输入办公电话", data.bgdh) {
                    if (!ConvertUtils.isNumeric(it)) {
                        EasyToast.DEFAULT.show("办公电话输入有误")
                    } else {
                        data.bgdh = it
                        // The qualified this reaches the popup's own view lookup from inside the
                        // nested lambdas, so the row refreshes with the accepted value.
                        this@PersonnelPopupView.findViewById<SuperTextView>(R.id.stvMobile).setRightString(it)
                    }
                }.show()
            }
        }
        findViewById<SuperTextView>(R.id.stvPhone).apply {
            setRightString(data.yddh ?: "    ")
            setOnSuperTextViewClickListener {
                builder.asInputConfirm(null, "请输入移动电话", data.yddh) {
                    if (!ConvertUtils.isNumeric(it)) {
                        EasyToast.DEFAULT.show("移动电话输入有误")
                    } else {
                        data.yddh = it
                        this@PersonnelPopupView.findViewById<SuperTextView>(R.id.stvPhone).setRightString(it)
                    }
                }.show()
            }
        }
        findViewById<SuperTextView>(R.id.stvAddress).apply {
            setRightString(data.txdz ?: "    ")
            setOnSuperTextViewClickListener {
                builder.asInputConfirm(null, "请输入通讯地址", data.txdz) {
                    // Unlike the phone rows, this row does no validation, so any confirmed text,
                    // empty included, is stored.
                    data.txdz = it
                    this@PersonnelPopupView.findViewById<SuperTextView>(R.id.stvAddress).setRightString(it)
                }.show()
            }
        }
        findViewById<SuperButton>(R.id.stvSubmit).setOnClickListener {
            // The dialog dismisses first, then the callback receives the bean with all edits
            // already applied.
            dismiss()
            callback.invoke(data)
        }
    }
}
