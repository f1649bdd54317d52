/*
 * Shows a centered form popup for adding or editing a MedicamentBean equipment record. In
 * initPopupContent, a record passed as dataMedic becomes bean and pre-fills the quantity, status,
 * organization and type fields. Each label gets a red required-field asterisk, and click handlers
 * open pickers. The pickers store their choices in currentDwId, currentDwName, currentZT and zbLb.
 * When submit is tapped, validationData copies these into bean, and a valid bean goes to callback
 * before the popup closes.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.TextView
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.adapter.zbqxlx.ZbqclxRootNode
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.MedicamentBean

@SuppressLint("SetTextI18n")
class AddDrugPopupView(
    context: Context,
    var dataMedic: MedicamentBean?,
    val dataList_qczblx: ArrayList<ZbqclxRootNode>,
    private val callback: (MedicamentBean) -> Unit
) : CenterPopupView(context) {
    /**
     * Blank record used in add mode. In edit mode initPopupContent replaces it with the dataMedic
     * object itself, so validationData writes onto the caller's instance.
     */
    var bean = MedicamentBean(
        "", "", "", "", "", "", "", 0, "0", "", "", "", "", "", 0,
        "", "", "", "", "", "", "", "", ""
    )

    /**
     * Picker state, empty until something is chosen or pre-filled from an edited record. currentZT
     * holds a drugZt code, not the displayed text.
     */
    var currentDwId = ""
    var currentDwName = ""
    var currentZT = ""
    var zbLb = ""

    private var type = 0
    override fun getImplLayoutId(): Int = R.layout.layout_add_drug_view

    override fun initPopupContent() {
        super.initPopupContent()

        val rtvSubmit = findViewById<RadiusTextView>(R.id.rtv_submit)
        rtvSubmit.visibility = VISIBLE
        findViewById<TextView>(R.id.tv_title).visibility = VISIBLE
        if (dataMedic != null) {
            bean = dataMedic!!
            findViewById<TextView>(R.id.tv_title).text = "修改装备信息"
            findViewById<EditText>(R.id.et_num).setText(bean.sykysl)
            // drugZt holds status codes and arrayStr holds their display texts at the same index.
            // A code that is not in drugZt leaves the status row showing its layout default.
            if (!bean.zbzt.isNullOrEmpty() && com.vincent.abcl.library_core.entity.drugZt.indexOf(
                    bean.zbzt
                ) != -1
            ) {
                findViewById<SuperTextView>(R.id.stv_zbzt).rightString =
                    com.vincent.abcl.library_core.entity.arrayStr[com.vincent.abcl.library_core.entity.drugZt.indexOf(
                        bean.zbzt
                    )]
            }
            if (!bean.dept_name.isNullOrEmpty()) {
                findViewById<SuperTextView>(R.id.stv_dept).rightString = bean.dept_name
            }
            // Seeds the picker state from the record, so submitting without touching a picker
            // keeps its current values. Null fields become empty strings.
            currentDwId = bean.dept_id ?: ""
            currentDwName = bean.dept_name ?: ""
            currentZT = bean.zbzt ?: ""
            zbLb = bean.zblxdm ?: ""
            findViewById<SuperTextView>(R.id.stv_drug_type).rightString = bean.zblxmc ?: ""
        }
        // Every label is rebuilt with a leading red asterisk. The name row gets one too but is
        // then hidden.
        findViewById<SuperTextView>(R.id.stv_name).setLeftString(
            getSpanText(findViewById<SuperTextView>(R.id.stv_name).leftString))
        findViewById<SuperTextView>(R.id.stv_name).visibility = GONE
        findViewById<SuperTextView>(R.id.stv_num).setLeftString(
            getSpanText(findViewById<SuperTextView>(R.id.stv_num).leftString))
        findViewById<SuperTextView>(R.id.stv_dept).setLeftString(
            getSpanText(findViewById<SuperTextView>(R.id.stv_dept).leftString))
        findViewById<SuperTextView>(R.id.stv_drug_type).setLeftString(
            getSpanText(findViewById<SuperTextView>(R.id.stv_drug_type).leftString))
        findViewById<SuperTextView>(R.id.stv_zbzt).setLeftString(
            getSpanText(findViewById<SuperTextView>(R.id.stv_zbzt).leftString))

        // Picking an organization updates the shown name, currentDwId and currentDwName.
        // validationData takes dept_id from currentDwId, falling back to the stored user.
        findViewById<SuperTextView>(R.id.stv_dept).setOnSuperTextViewClickListener {
            CommonUtils.showJgDialog(context) { jgID, jgmc ->
                findViewById<SuperTextView>(R.id.stv_dept).rightString = jgmc
                currentDwId = jgID
                currentDwName = jgmc
            }
        }
        // If the check fails, nothing is sent and the popup stays open.
        findViewById<RadiusTextView>(R.id.rtv_submit).setOnClickListener {
            if (!validationData()) {
                EasyToast.DEFAULT.show("请填写必填项")
                return@setOnClickListener
            }
            callback.invoke(bean)
            dismiss()
        }
        findViewById<SuperTextView>(R.id.stv_drug_type).setOnClickListener {
            // The type list comes from the caller. With no entries, the picker is never opened.
            if (dataList_qczblx.isEmpty()) {
                EasyToast.DEFAULT.show("未成功获取装备类型")
                return@setOnClickListener
            }
            // Caps the picker at 80% of screen height and 90% of window width. For example, a 2000
            // px tall screen gives a 1600 px maximum height.
            val popupWindow =
                XPopup.Builder(context).maxHeight((XPopupUtils.getScreenHeight(context) * 0.8f).toInt()).maxWidth((XPopupUtils.getWindowWidth(context) * 0.9f).toInt())
            val asCustom = popupWindow.asCustom(
                SelectZbqzLxPopupView(
                    context,
                    "选择装备类型",
                    dataList_qczblx as MutableList<BaseNode>
                ) { id, name ->
                    findViewById<SuperTextView>(R.id.stv_drug_type).rightString = name
                    // Only the id is kept for submission. The name is just displayed, and
                    // bean.zblxmc is not updated.
                    zbLb = id
                })
            asCustom.show()
        }
        findViewById<SuperTextView>(R.id.stv_zbzt).setOnClickListener {
            XPopup.Builder(context).asBottomList(
                "请选择装备状态",
                com.vincent.abcl.library_core.entity.arrayStr, null
            ) { position, text ->
                currentZT = com.vincent.abcl.library_core.entity.drugZt[position]
                findViewById<SuperTextView>(R.id.stv_zbzt).rightString =
                    com.vincent.abcl.library_core.entity.arrayStr[position]

            }.show()
        }
    }

    // Prefixes the label with a red asterisk marking a required field
    private fun getSpanText(text: String): Spannable {
        val partCText = "*$text"
        val partCSpan = SpannableString(partCText)
        // The span covers only the first character. For "Qty" the text becomes "*Qty", indexOf
        // returns 0, and range 0 to 1 turns red.
        partCSpan.setSpan(
            ForegroundColorSpan(Color.RED),
            0, partCText.indexOf("*") + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return partCSpan
    }

    /**
     * Reads the form into bean and returns false at the first missing required field. Fields
     * checked before that point are already written to bean. Status and type count as missing
     * while their right text still contains the placeholder "请选择".
     */
    fun validationData(): Boolean {
        val view = findViewById<EditText>(R.id.et_num)
        if (view.text.toString().trim().isEmpty()) return false
        bean.sykysl = findViewById<EditText>(R.id.et_num).text.toString().trim()
        if (findViewById<SuperTextView>(R.id.stv_zbzt).rightString.contains("请选择")) return false
        bean.zbzt = currentZT
        if (findViewById<SuperTextView>(R.id.stv_drug_type).rightString.contains("请选择")) return false
        bean.zblxdm = zbLb
        // Falls back to the dept_id of the UserEntity saved in EasySharedPreferences when no
        // organization was picked or pre-filled. dept_name has no such fallback and can end up
        // empty.
        bean.dept_id =
            currentDwId.ifEmpty { EasySharedPreferences.load(com.vincent.abcl.library_core.entity.UserEntity::class.java).dept_id }
        bean.dept_name = currentDwName
        return true
    }

}
