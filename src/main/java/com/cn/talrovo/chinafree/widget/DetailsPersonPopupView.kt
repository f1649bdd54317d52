/*
 * Displays one PersonnelBean in a centred XPopup dialog. initPopupContent copies each field into a
 * SuperTextView row, passing each one through StringUtils.getNoNullString. It also turns the
 * zwqkdm code into a label and makes the mobile number row place a call after a confirmation
 * prompt. The submit button only dismisses. The dialog is capped at 95% of the window width and
 * 80% of the screen height.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.utils.PhoneUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.entity.personZt
import com.vincent.abcl.library_core.entity.personZtStr

class DetailsPersonPopupView(context: Context,var dataMedic:PersonnelBean?):CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_details_person_view
    }

    override fun initPopupContent() {
        super.initPopupContent()
        dataMedic?.let {
            findViewById<SuperTextView>(R.id.stv_xm).setRightString(StringUtils.getNoNullString(it.xm))
            findViewById<SuperTextView>(R.id.stv_xb).setRightString(StringUtils.getNoNullString(it.xb))

            findViewById<SuperTextView>(R.id.stv_bgdh).setRightString(StringUtils.getNoNullString(it.bgdh))
            findViewById<SuperTextView>(R.id.stv_yddh).setRightString(StringUtils.getNoNullString(it.yddh))

            findViewById<SuperTextView>(R.id.stv_zw).setRightString(StringUtils.getNoNullString(it.zw))
            // The code's index in personZt picks the label from personZtStr, so both lists must
            // keep the same order. An empty or unmatched zwqkdm yields "".
            val gwzt = (if (it.zwqkdm.isNullOrEmpty()) "" else if (personZt.indexOf(it.zwqkdm)!=-1) {personZtStr[personZt.indexOf(it.zwqkdm)]} else "").toString()
            findViewById<SuperTextView>(R.id.stv_bm).setRightString(StringUtils.getNoNullString(it.bmmc))
            findViewById<SuperTextView>(R.id.stv_gwzt).setRightString(StringUtils.getNoNullString(gwzt))

            findViewById<SuperTextView>(R.id.stv_dept).setRightString(StringUtils.getNoNullString(it.dept_name))
            findViewById<SuperTextView>(R.id.stv_gps).setRightString(StringUtils.getNoNullString(it.gpsbh))
            findViewById<SuperTextView>(R.id.stv_txdz).setRightString(StringUtils.getNoNullString(it.txdz))
        }
        // This listener is attached even when dataMedic is null. It therefore reads the number
        // back from the row's right text instead of the bean, so it dials whatever the row shows.
        findViewById<SuperTextView>(R.id.stv_yddh).setOnClickListener{
            val dh:String = findViewById<SuperTextView>(R.id.stv_yddh).rightTextView.text.toString()
            // An empty row shows a toast and returns before any dialog opens.
            if (dh.isNullOrEmpty()){
                EasyToast.DEFAULT.show("未获取到电话号码")
                return@setOnClickListener
            }
            // The first lambda passed to alertTips is empty; only the second one calls
            // PhoneUtils.callPhone with the number read above.
            AlertDialogUtil.alertTips(context,"温馨提示", "确定要拨打电话$dh？", {}, {
                PhoneUtils.callPhone(
                    context,
                    dh
                )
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
