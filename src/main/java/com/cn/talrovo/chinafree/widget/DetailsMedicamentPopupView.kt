/*
 * Displays one MedicamentBean in a centred XPopup dialog. initPopupContent writes each field into
 * the right-hand text of a SuperTextView row, and builds readable text for the quantity, the
 * status code and the type. The submit button only closes the dialog. If dataMedic is null, every
 * row keeps its layout text. The dialog is capped at 95% of the window width and 80% of the screen
 * height.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.StringUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.MedicamentBean
import com.vincent.abcl.library_core.entity.arrayStr
import com.vincent.abcl.library_core.entity.drugZt

class DetailsMedicamentPopupView(context: Context,var dataMedic:MedicamentBean?):CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_details_medicament_view
    }

    override fun initPopupContent() {
        super.initPopupContent()
        dataMedic?.let {
            findViewById<SuperTextView>(R.id.stv_zblx).setRightString(StringUtils.getNoNullString(it.zblxmc))
            // Quantity text traced: sykysl "5" with jldwmc "箱" gives "5箱". An empty sykysl with a
            // unit gives "0箱". With no unit, the unit part is dropped. With both empty, the row is
            // blank.
            var sl:String = if (it.sykysl.isNullOrEmpty()) "" else it.sykysl.toString()
            sl = if (it.sykysl.isNullOrEmpty()) {
                if (it.jldwmc.isNullOrEmpty()) "" else "0"+it.jldwmc
            }else{
                sl + if (it.jldwmc.isNullOrEmpty()) "" else it.jldwmc
            }
            findViewById<SuperTextView>(R.id.stv_zbsl).setRightString(sl)
            findViewById<SuperTextView>(R.id.stv_dept).setRightString(StringUtils.getNoNullString(it.dept_name))
            findViewById<SuperTextView>(R.id.stv_zbcl).setRightString(StringUtils.getNoNullString(it.cphm))
            this.dataMedic?.apply {
                // Finds the status code's position in drugZt and shows the arrayStr entry at that
                // same index, so the two lists must stay aligned. An empty or unmatched code shows
                // an empty string.
                val zbzt = if (this.zbzt.isNullOrEmpty()){ "" }else{ if (drugZt.indexOf(this.zbzt)!=-1) {arrayStr[drugZt.indexOf(this.zbzt)]} else ""
                }
                findViewById<SuperTextView>(R.id.stv_zbzt).setRightString(zbzt.toString())
            }
            // selectType 1 shows 药剂, and every other value shows 器材.
            findViewById<SuperTextView>(R.id.stv_qclx).setRightString(if (it.selectType==1){
                "药剂"
            }else{
                "器材"
            })

        }
        findViewById<RadiusTextView>(R.id.rtv_submit).setOnClickListener {
            dismiss()
        }
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .95f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .80f).toInt()
    }
}
