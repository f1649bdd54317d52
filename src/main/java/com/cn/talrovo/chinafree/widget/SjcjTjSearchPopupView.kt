/*
 * Shows a centered filter dialog that edits a working copy of a type code, a department and a
 * start/end date-time, seeded from the values passed in. Tapping a control changes one field and
 * refreshes its label, the reset link clears the fields, and submit checks the date range before
 * handing all five values to the callback and dismissing. The view IDs in `initPopupContent`
 * resolve only against the layout returned by `getImplLayoutId`.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.UserEntity
import java.util.Date

class SjcjTjSearchPopupView(val mContext: Context,oldType:String?,oldDeptId:String?,oldDeptName:String?,oldStartDate:String?,oldEndDate:String?,val callback: (type:String,startDate: String,endDate:String,dept_id: String,dept_name: String) -> Unit) :
    CenterPopupView(mContext) {
    /**
     * Loaded once when the popup is built; only the reset handler reads it, to restore the user's
     * own department.
     */
    val userEntity= EasySharedPreferences.load(UserEntity::class.java)
    /**
     * Null values passed in become empty strings, so the checks and the callback never see null;
     * these fields are the state that every handler reads and writes.
     */
    var type=oldType?:""
    var dept_id=oldDeptId?:""
    var dept_name=oldDeptName?:""
    var startDate=oldStartDate?:""
    var endDate=oldEndDate?:""

    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            type=""
            startDate=""
            endDate=""
            // Reset empties the type and dates but puts back the stored user's department rather
            // than blanking it.
            dept_id=userEntity.dept_id
            dept_name=userEntity.dept_name

            setTypeSelected()
            findViewById<SuperTextView>(R.id.stv_start_date).setRightString(startDate)
            findViewById<SuperTextView>(R.id.stv_end_date).setRightString(endDate)
            findViewById<SuperTextView>(R.id.stv_dept).setRightString(dept_name)
        }

        setTypeSelected()
        findViewById<RadiusTextView>(R.id.rtv_tc_me).setOnClickListener {
            // Tapping the option that is already selected clears it, so at most one of the two
            // options is ever on: with type "01", a tap here gives "".
            type= if(type=="01") "" else "01"
            setTypeSelected()
        }
        findViewById<RadiusTextView>(R.id.rtv_tc_dpet).setOnClickListener {
            type= if(type=="02") "" else "02"
            setTypeSelected()
        }

        // Labels are filled from the fields before the listeners run, so a reopened dialog shows
        // the values passed in.
        findViewById<SuperTextView>(R.id.stv_dept).setRightString(dept_name)
        findViewById<SuperTextView>(R.id.stv_dept).setOnClickListener {
            CommonUtils.showJgDialog(mContext) { orgId, orgName ->
                dept_id = orgId
                dept_name = orgName
                findViewById<SuperTextView>(R.id.stv_dept).setRightString(dept_name)
            }
        }


        findViewById<SuperTextView>(R.id.stv_start_date).setRightString(startDate)
        findViewById<SuperTextView>(R.id.stv_start_date).setOnClickListener {
            val str=findViewById<SuperTextView>(R.id.stv_start_date).rightString
            // The picker opens on the date currently shown in the label, or on the current time
            // when the label is empty.
            val date=DateUtils.getDate(if(str.isNullOrEmpty()) DateUtils.format(Date()) else str, "yyyy-MM-dd HH:mm:ss",Date())
            // The range for picking runs from 2000-01-01 to the moment of the click, so a future
            // date cannot be picked.
            PickUtil.selectDateTime(mContext, DateUtils.getDate("2000-01-01", "yyyy-MM-dd"), Date(),
                date, true, booleanArrayOf(true, true, true, true, true, true),object: PickUtil.OnSelectTime{
                    override fun selectTime(date: Date?) {
                        startDate=DateUtils.format(date)
                        findViewById<SuperTextView>(R.id.stv_start_date).setRightString(startDate)
                    }
                })
        }
        findViewById<SuperTextView>(R.id.stv_end_date).setRightString(endDate)
        findViewById<SuperTextView>(R.id.stv_end_date).setOnClickListener {
            val str=findViewById<SuperTextView>(R.id.stv_end_date).rightString
            val date=DateUtils.getDate(if(str.isNullOrEmpty()) DateUtils.format(Date()) else str, "yyyy-MM-dd HH:mm:ss",Date())
            // Same flow as the start date, but the result is written to `endDate`.
            PickUtil.selectDateTime(mContext, DateUtils.getDate("2000-01-01", "yyyy-MM-dd"), Date(),
                date, true, booleanArrayOf(true, true, true, true, true, true),object: PickUtil.OnSelectTime{
                    override fun selectTime(date: Date?) {
                        endDate=DateUtils.format(date)
                        findViewById<SuperTextView>(R.id.stv_end_date).setRightString(endDate)
                    }
                })
        }

        findViewById<SuperButton>(R.id.sbtn_submit).setOnClickListener {
            // Date checks only apply once a start date has been chosen
            if(!startDate.isNullOrEmpty()){
                if(endDate.isNullOrEmpty()){
                    EasyToast.DEFAULT.show("请选择结束日期")
                    return@setOnClickListener
                }

                // A false result shows a toast and returns, so the popup stays open and the
                // callback is not called.
                if(!DateUtils.compareTime(startDate,endDate,DateUtils.yyyyMMdd)){
                    EasyToast.DEFAULT.show("开始日期不能晚于结束日期")
                    return@setOnClickListener
                }
            }

            if (callback != null) {
                // If no start date was set, an end date alone still passes through unchecked.
                callback(type,startDate,endDate,dept_id,dept_name)
            }
            dismiss()
        }
    }

    override fun getMaxHeight(): Int {
        // Caps the height at half the screen; on a 2000 px tall screen that is 1000 px.
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }
    override fun getMaxWidth(): Int {
        // Caps the width at 95% of the window; for a 1080 px window that is 1026 px.
        return (XPopupUtils.getWindowWidth(context) * .95f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_sjcj_tj_search
    }

    /**
     * Clears both options first, so any type other than "01" or "02", including "", leaves both
     * unselected.
     */
    fun setTypeSelected(){
        findViewById<RadiusTextView>(R.id.rtv_tc_me).isSelected=false
        findViewById<RadiusTextView>(R.id.rtv_tc_dpet).isSelected=false
        if(type=="01"){
            findViewById<RadiusTextView>(R.id.rtv_tc_me).isSelected=true
        }else if(type=="02"){
            findViewById<RadiusTextView>(R.id.rtv_tc_dpet).isSelected=true
        }
    }
}
