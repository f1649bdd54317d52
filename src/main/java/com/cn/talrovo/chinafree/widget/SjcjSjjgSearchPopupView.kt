/*
 * A centered popup that collects search filters (a query type, a start and end date-time, and an
 * institution) and returns them through a callback on submit. The constructor seeds the five
 * mutable fields from the caller's previous values. initPopupContent then writes those fields into
 * the views and wires listeners that update each field and its view together. setTypeSelected
 * copies the type field onto the two toggle views and has to run after every change to type.
 * Submit checks the date range before it invokes the callback and dismisses the popup.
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

class SjcjSjjgSearchPopupView : CenterPopupView {

    // the popup's own context (View also has a field of this name)
    val mContext :Context get() = context
    /**
     * Called only from the submit button, in the order type, start, end, dept id, dept name. The
     * constructor takes dept before the dates, so the two orders differ.
     */
    val callback : (type : String,startDate : String,endDate : String,deptId : String,deptName: String) -> Unit
    /**
     * Loaded once when the popup is constructed. Reset copies its dept_id and dept_name, not the
     * values passed to the constructor.
     */
    val userEntity = EasySharedPreferences.load(UserEntity::class.java)

    /**
     * Any value other than "01" or "02", including "", leaves both toggles unselected.
     */
    var type : String = ""//查询类型 01：本人 02：机构
    var startDate : String = ""
    var endDate : String = ""
    var dept_id : String = ""
    var dept_name : String = ""

    constructor(
        mContext: Context,
        oldType : String?,
        oldDeptId : String?,
        oldDeptName: String?,
        oldStartDate : String?,
        oldEndDate : String?,
        callback : (type : String,startDate : String,endDate : String,deptId : String,deptName: String) -> Unit
    ) : super(mContext) {
        // Nulls become "", so every field stays a non-null String and the emptiness checks on
        // submit treat a missing value as unset.
        type = oldType?:""
        dept_id = oldDeptId?:""
        dept_name = oldDeptName?:""
        endDate = oldEndDate?:""
        startDate = oldStartDate?:""
        this.callback = callback
    }

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_sjcj_sjjg_search
    }

    override fun getMaxWidth(): Int {
        // Caps the width at 95% of the window width, e.g. 1080 px gives 1026.
        return (XPopupUtils.getWindowWidth(context) * .95f).toInt()
    }

    override fun getMaxHeight(): Int {
        // Caps the height at half the screen height, e.g. 2400 px gives 1200.
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    override fun initPopupContent() {
        // Runs first so the layout content exists before the findViewById calls below.
        super.initPopupContent()
        this.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            this.dismiss()
        }
        //重置
        this.findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            // The fields are not bound to the views, so each view is rewritten by hand after the
            // reset.
            type = ""
            startDate = ""
            endDate = ""
            /*默认为登录人员所属机构但可以自己选择机构*/
            dept_id = userEntity.dept_id
            dept_name = userEntity.dept_name
            setTypeSelected()
            this.findViewById<SuperTextView>(R.id.stv_start_date).setRightString(startDate)
            this.findViewById<SuperTextView>(R.id.stv_end_date).setRightString(endDate)
            this.findViewById<SuperTextView>(R.id.stv_dept).setRightString(dept_name)
        }
        // Shows the type restored from the constructor.
        setTypeSelected()
        this.findViewById<RadiusTextView>(R.id.rtv_tc_me).setOnClickListener {
            // Tapping the selected toggle clears type, and tapping the other one switches to it:
            // from "02", this tap gives "01". The two toggles never both apply.
            type = if(type == "01"){
                ""
            }else{
                "01"
            }
            setTypeSelected()
        }
        this.findViewById<RadiusTextView>(R.id.rtv_tc_dpet).setOnClickListener {
            type = if(type == "02"){
                ""
            }else{
                "02"
            }
            setTypeSelected()
        }
        this.findViewById<SuperTextView>(R.id.stv_dept).setRightString(dept_name)
        this.findViewById<SuperTextView>(R.id.stv_dept).setOnClickListener {
            CommonUtils.showJgDialog(
                mContext
            ) { deptId, deptName ->
                this.dept_id = deptId
                this.dept_name = deptName
                this.findViewById<SuperTextView>(R.id.stv_dept).setRightString(dept_name)
            }
        }
        this.findViewById<SuperTextView>(R.id.stv_start_date).setRightString(startDate)
        this.findViewById<SuperTextView>(R.id.stv_start_date).setOnClickListener {
            // Reads the displayed text rather than startDate. The listeners keep the two equal.
            val sDate = this.findViewById<SuperTextView>(R.id.stv_start_date).rightString

            PickUtil.selectDateTime(
                mContext,
                DateUtils.getDate("2000-01-01","yyyy-MM-dd"),
                Date(),
                DateUtils.getDate(
                    if(sDate.isNullOrEmpty()){
                        // With no start date shown yet, the picker opens at the current time. The
                        // text is parsed with "yyyy-MM-dd HH:mm:ss", and selection is limited to
                        // the range 2000-01-01 through now.
                        DateUtils.format(Date())
                    }else{
                        sDate
                    },"yyyy-MM-dd HH:mm:ss",Date()
                ),true,
                booleanArrayOf(
                    true,true,true,
                    true,true,true
                ),
                object : PickUtil.OnSelectTime{
                    override fun selectTime(date: Date?) {
                        // Assumes the picker passes a non-null date; a null here would throw.
                        startDate = DateUtils.format(date!!)
                        this@SjcjSjjgSearchPopupView.findViewById<SuperTextView>(R.id.stv_start_date).setRightString(startDate)
                    }
                }
            )
        }
        this.findViewById<SuperTextView>(R.id.stv_end_date).setRightString(endDate)
        this.findViewById<SuperTextView>(R.id.stv_end_date).setOnClickListener {
            // Same picker setup as the start date, but it reads and writes the end date.
            val sEndDate = this.findViewById<SuperTextView>(R.id.stv_end_date).rightString

            PickUtil.selectDateTime(
                mContext,
                DateUtils.getDate("2000-01-01","yyyy-MM-dd"),
                Date(),
                DateUtils.getDate(
                    if(sEndDate.isNullOrEmpty()){
                        DateUtils.format(Date())
                    }else{
                        sEndDate
                    },"yyyy-MM-dd HH:mm:ss",Date()
                ),true,
                booleanArrayOf(
                    true,true,true,
                    true,true,true
                ),
                object : PickUtil.OnSelectTime{
                    override fun selectTime(date: Date?) {
                        endDate = DateUtils.format(date!!)
                        this@SjcjSjjgSearchPopupView.findViewById<SuperTextView>(R.id.stv_end_date).setRightString(endDate)
                    }
                }
            )
        }
        this.findViewById<SuperButton>(R.id.sbtn_submit).setOnClickListener {
            // An end date is required only once a start date is set. An end date alone is
            // submitted unchecked.
            if(startDate.isNotEmpty()){
                if(endDate.isEmpty()){
                    EasyToast.DEFAULT.show("请选择结束日期")
                    return@setOnClickListener
                }
                // A false result from DateUtils.compareTime blocks submit with a message saying
                // the start is later than the end.
                if(!DateUtils.compareTime(startDate,endDate,DateUtils.yyyyMMdd)){
                    EasyToast.DEFAULT.show("开始日期不能晚于结束日期")
                    return@setOnClickListener
                }
            }
            // Passes the current fields even when empty, then dismisses only after the callback
            // returns.
            callback.invoke(type,startDate,endDate,dept_id,dept_name)
            this.dismiss()
        }
    }

    fun setTypeSelected(){
        // Clears both toggles before selecting at most one, so a previous selection never lingers.
        this.findViewById<RadiusTextView>(R.id.rtv_tc_me).isSelected = false
        this.findViewById<RadiusTextView>(R.id.rtv_tc_dpet).isSelected = false
        if("01" == type){
            this.findViewById<RadiusTextView>(R.id.rtv_tc_me).isSelected = true
        }else if("02" == type){
            this.findViewById<RadiusTextView>(R.id.rtv_tc_dpet).isSelected = true
        }
    }

}
