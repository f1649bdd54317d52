/*
 * Refreshes the case-detail status panel each time the observed JqStatus changes, looking every
 * view up by id on the activity. It writes the overall status first. It then takes one dispatch
 * record from the view model's findFirstShowCjxx and fills in the department, counts and vehicles
 * from it. Last, it styles the own-unit status badge.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.aries.ui.view.radius.RadiusFrameLayout
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.ConstantSJZD
import com.cn.talrovo.chinafree.znzh.exptensions.gone
import com.cn.talrovo.chinafree.znzh.exptensions.setVisibility

class JqStatusObserver(private val activity: NewCaseDetailsV2Activity) : Observer<JqStatus> {
    override fun onChanged(status: JqStatus?) {
        //查询全局警情状态
        activity.findViewById<TextView>(R.id.jq_current_status).text =
                status?.currentJqStatus?.des ?: status?.run {
                    status.findRealJqzt(status.data.ajztbh)?.desc

                } ?: "未知"
        val firstShowCjxx = activity.viewModel.findFirstShowCjxx()
        //查询处警单位
        ConstantSJZD.JGDATA.getIfNoNull {
            var dept_name = ""
            val bean = it.find(firstShowCjxx?.dept_id ?: "")
            if (bean != null) {
                dept_name = bean.dept_name ?: ""
            }
            if (firstShowCjxx?.pcmc != null && firstShowCjxx.pcmc!!.isNotBlank()) {
                dept_name += "(${firstShowCjxx.pcmc})"
            }
            activity.findViewById<TextView>(R.id.dept_name).text = dept_name
        }

        //展开全部按钮
        activity.findViewById<RadiusFrameLayout>(R.id.depts_open).setVisibility((status?.data?.cjxx?.size ?: 0) > 1)
        //单点管辖
        activity.findViewById<TextView>(R.id.ddgb).text = firstShowCjxx?.ddgb ?: "无"
        //参与人数
        activity.findViewById<TextView>(R.id.cdrs).text = "${firstShowCjxx?.cdrs ?: 0}人"
        //出动车辆
        activity.findViewById<TextView>(R.id.cdcl).text = "${status?.data?.clxx?.filter { cl -> cl.cf_cjxx_id == firstShowCjxx?.id }?.size ?: 0}辆"
        //处警部门
        activity.findViewById<LinearLayout>(R.id.depts).setVisibility(firstShowCjxx != null)

        var desc = ""

        val zt = firstShowCjxx?.czzt ?: ""

        // Both branches work out the same text. Only the colours differ: blue fill with white text
        // when the record's department is the user's, and a light fill with blue text otherwise.
        if (firstShowCjxx?.dept_id == activity.viewModel.userEntity.dept_id) {
            desc = status?.findJqzt(zt)?.des ?: status?.let {
                it.findRealJqzt(zt)?.desc
            } ?: desc
            activity.findViewById<RadiusTextView>(R.id.my_status).text = desc
            activity.findViewById<RadiusTextView>(R.id.my_status).delegate.setBackgroundColor(0xFF3394EC.toInt())
            activity.findViewById<RadiusTextView>(R.id.my_status).delegate.setTextColor(Color.WHITE)
        } else {
            desc = status?.findJqzt(zt)?.des ?: status?.let {
                it.findRealJqzt(zt)?.desc
            } ?: desc
            activity.findViewById<RadiusTextView>(R.id.my_status).text = desc
            activity.findViewById<RadiusTextView>(R.id.my_status).delegate.setBackgroundColor(0xFFE1EAFF.toInt())
            activity.findViewById<RadiusTextView>(R.id.my_status).delegate.setTextColor(0xFF3394EC.toInt())
        }
        //隐藏本单位状态
        activity.findViewById<RadiusTextView>(R.id.my_status).gone()
    }


}
