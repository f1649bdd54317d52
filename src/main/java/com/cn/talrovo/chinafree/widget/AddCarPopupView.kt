/*
 * Shows a centered form that creates or edits a vehicle record and passes the filled record to a
 * callback. If an existing record is given, its fields fill the inputs, the GPS row shows and the
 * status row hides; otherwise the reverse. The unit and status pickers keep their choices in
 * currentDwId, currentDwName and currentZT. validationData copies these and the text inputs into
 * bean on submit, so the callback gets bean only after every required field passes.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.UserEntity
import kotlinx.android.synthetic.main.layout_add_car_view.view.*

class AddCarPopupView(context: Context, var dataMedic: EquipmentVehicleBean?, private val callback: (EquipmentVehicleBean) -> Unit) : CenterPopupView(context) {
    // Default record for add mode; edit mode replaces it with the passed-in object itself, so
    // validation writes into the caller's instance.
    var bean = EquipmentVehicleBean(1, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 0)
    var currentDwId = ""//所属单位id
    var currentDwName = ""//所属单位名称
    var currentZT = ""//车辆状态
    private var type = 0

    // Parallel arrays: the text at an index names the code at the same index, which maps picker
    // positions to stored codes.
    val carZtStr = Constant.carDailyStateTextList.toTypedArray()
    val carZt = Constant.carDailyStateCodeList.toTypedArray()

    override fun getImplLayoutId(): Int {
        return R.layout.layout_add_car_view
    }


    override fun initPopupContent() {
        super.initPopupContent()
        rtv_submit.visibility = View.VISIBLE
        tv_title.visibility = View.VISIBLE

        // Defaults the unit to the logged-in user's department; edit mode overwrites it below with
        // the record's own unit.
        currentDwId = EasySharedPreferences.load(UserEntity::class.java).dept_id
        currentDwName = EasySharedPreferences.load(UserEntity::class.java).dept_name

        dataMedic?.let {
            bean = dataMedic!!
            tv_title.text = "修改车辆信息"
            rtv_submit.text = "确定"
            et_name.setText(bean.clmc)
            et_cphm.setText(bean.cphm)
            et_gps.setText(bean.gpsbh)
            // indexOf returns -1 for a code not in the list, so this check keeps the text lookup
            // in range; an unknown code leaves the status text unset.
            if (!bean.clzzzt.isNullOrEmpty() && carZt.indexOf(bean.clzzzt)!=-1) {
                stv_zt.setRightString(carZtStr[carZt.indexOf(bean.clzzzt)])
            }

            if (!bean.dept_name.isNullOrEmpty()) {
                stv_dept.setRightString(bean.dept_name)
            }
            // Null fields become empty strings, so validationData writes no nulls back into bean.
            currentDwId = bean.dept_id ?: ""
            currentDwName = bean.dept_name ?: ""
            currentZT = bean.clzzzt ?: ""

            stv_gps.visibility = View.VISIBLE
            stv_zt.visibility = View.GONE

        } ?: run {
            stv_gps.visibility = View.GONE
            stv_zt.visibility = View.VISIBLE
        }

        // Only these four labels get the red asterisk; the status row is left unmarked.
        stv_name.setLeftString(getSpanText(stv_name.getLeftString()))
        stv_cphm.setLeftString(getSpanText(stv_cphm.getLeftString()))
        stv_gps.setLeftString(getSpanText(stv_gps.getLeftString()))
        stv_dept.setLeftString(getSpanText(stv_dept.getLeftString()))


        stv_dept.setOnSuperTextViewClickListener(object : SuperTextView.OnSuperTextViewClickListener {
            override fun onClickListener(it: SuperTextView) {
                CommonUtils.showJgDialog(context) { id, str ->
                    stv_dept.setRightString(str)
                    currentDwId = id
                    currentDwName = str
                }
            }

        })


        rtv_submit.setOnClickListener {
            // On failure the popup stays open and the callback is not called, though fields
            // checked before the blank one are already copied into bean.
            if (!validationData()) {
                EasyToast.DEFAULT.show("请填写必填项")
                return@setOnClickListener
            }
            callback(bean)
            dismiss()
        }

        stv_zt.setOnSuperTextViewClickListener(object : SuperTextView.OnSuperTextViewClickListener {
            override fun onClickListener(it: SuperTextView) {
                XPopup.Builder(context).asBottomList("请选择车辆状态", carZtStr, null,
                        object : OnSelectListener {
                            override fun onSelect(position: Int, name: String?) {
                                // The position indexes both arrays, e.g. position 2 stores
                                // carZt[2] and shows carZtStr[2].
                                currentZT = carZt[position]
                                stv_zt.setRightString(carZtStr[position])
                            }
                        }).show()
            }
        })

    }

    // The span covers only index 0 to 1, the added asterisk, e.g. "Name" becomes "*Name" with just
    // "*" in red.
    private fun getSpanText(text: String): Spannable {
        val span = SpannableString("*$text")
        span.setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    // Checks the required fields in order, copying each trimmed value into bean as it passes, and
    // returns false at the first blank one. The GPS number is required only when its row is
    // visible, which is edit mode.
    fun validationData(): Boolean {
        if (et_name.text.trim().isNullOrBlank()) return false
        bean.clmc = et_name.text.trim().toString()

        if (et_cphm.text.trim().isNullOrBlank()) return false
        bean.cphm = et_cphm.text.trim().toString()

        if (stv_gps.visibility == View.VISIBLE) {
            if (et_gps.text.trim().isNullOrBlank()) return false
            bean.gpsbh = et_gps.text.trim().toString()
        }

        bean.dept_id = currentDwId
        bean.dept_name = currentDwName
        bean.clzzzt = currentZT

        // A visible status row means add mode, which sets fixed type codes; edit mode keeps the
        // record's existing codes.
        if (stv_zt.visibility == View.VISIBLE) {
            bean.clztdm = "1"
            bean.cllxdm = "21010201"
            bean.cldjdm = "01"
        }

        return true
    }


}
