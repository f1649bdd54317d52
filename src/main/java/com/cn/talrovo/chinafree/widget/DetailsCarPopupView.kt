/*
 * Shows one vehicle record as read-only label rows in a centred popup, at most 80 percent of the
 * screen height and 95 percent of the window width. initPopupContent fills each row from dataMedic
 * through StringUtils.getNoNullString. When dataMedic is null no row is set, and the submit button
 * only closes the popup either way.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.utils.StringUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean

/**
 * 车辆详情
 */
@SuppressLint("ViewConstructor")
class DetailsCarPopupView(context: Context, var dataMedic: EquipmentVehicleBean?) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_details_car_view

    override fun initPopupContent() {
        super.initPopupContent()
        // Most properties pass through getNoNullString one to one; only the state row and the
        // dispatch order row add logic.
        dataMedic?.let {
            findViewById<SuperTextView>(R.id.stv_clmc).setRightString(StringUtils.getNoNullString(it.clmc))
            findViewById<SuperTextView>(R.id.stv_cljc).setRightString(StringUtils.getNoNullString(it.cljc))
            findViewById<SuperTextView>(R.id.stv_cllx).setRightString(StringUtils.getNoNullString(it.cllxmc))
            findViewById<SuperTextView>(R.id.stv_cphm).setRightString(StringUtils.getNoNullString(it.cphm))
            findViewById<SuperTextView>(R.id.stv_dept).setRightString(StringUtils.getNoNullString(it.dept_name))
            findViewById<SuperTextView>(R.id.stv_zt).setRightString(StringUtils.getNoNullString(it.clztmc))
            // When the state name is missing or empty, the text falls back to a lookup by state
            // code through Constant.getCarStateTextByCode.
            val clzzztText = StringUtils.getNoNullString(it.clzzztmc).let { text ->
                if (text.isNullOrEmpty())Constant.getCarStateTextByCode(it.clzzzt) else text
            }
            findViewById<SuperTextView>(R.id.stv_clzzzt).setRightString(clzzztText)
            // The order value is turned into a string with toString and wrapped between the fixed
            // labels 第 and 出动顺序.
            findViewById<SuperTextView>(R.id.stv_clczsx).setRightString("第"+StringUtils.getNoNullString(it.clczsx.toString())+"出动顺序")
            findViewById<SuperTextView>(R.id.stv_gps).setRightString(StringUtils.getNoNullString(it.gpsbh))
            findViewById<SuperTextView>(R.id.stv_bz).setRightString(StringUtils.getNoNullString(it.bz))
        }
        // 提交
        findViewById<RadiusTextView>(R.id.rtv_submit).setOnClickListener {
            dismiss()
        }
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    override fun getMaxWidth(): Int {
        // Width is measured from the window, unlike the height, which is measured from the screen.
        return (XPopupUtils.getWindowWidth(context) * 0.95f).toInt()
    }

}
