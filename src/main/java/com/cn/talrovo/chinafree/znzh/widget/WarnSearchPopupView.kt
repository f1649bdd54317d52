/*
 * A centered popup that collects search filters (keyword, start and end date, case type and
 * department), seeded from the caller's previous values. Each picker writes its choice into one of
 * the mutable fields and shows it as the right-hand text of its row. Reset clears every field and
 * row. Submit checks the date range, reads the keyword from the edit box, passes all six strings
 * to the callback and closes the popup.
 */
package com.cn.talrovo.chinafree.znzh.widget

import android.annotation.SuppressLint
import android.content.Context
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusEditText
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.base.Constant
import com.cn.talrovo.chinafree.znzh.utils.CommonUtils
import com.cn.talrovo.chinafree.znzh.utils.PickUtil
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.librarybase.utils.DateUtils
import com.vincent.abcl.librarybase.utils.Utils
import kotlinx.android.synthetic.main._xpopup_warn_search_a.view.*
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Description:    查询弹窗
 */
@SuppressLint("ViewConstructor")
class WarnSearchPopupView(
    val mContext: Context,
    oldKeyWords: String?,
    oldStartDate: String?,
    oldEndDate: String?,
    oldAjlx:String?,
    oldDeptId: String?,
    oldDeptName: String?,
    val callback: (String,String,String,String,String,String) -> Unit
) : CenterPopupView(mContext) {

    /**
     * Null previous values become empty strings, so the callback never receives null.
     */
    var keyWords: String = oldKeyWords ?: ""
    var startDate: String = oldStartDate ?: ""
    var endDate: String = oldEndDate ?: ""
    var ajlx: String = oldAjlx ?: ""
    var dept_id: String = oldDeptId ?: ""
    var dept_name: String = oldDeptName ?: ""

    /**
     * This array runs parallel to ajlxNameArray. The list shows the names, and the tapped position
     * picks the code stored in ajlx.
     */
    val ajlxArray:Array<String> = arrayOf("10000", "20000", "30000", "40000",  "50000", "60000")
    /**
     * Each name comes from the Constant.JQLX lookup, so an entry is null if its key is absent.
     */
    val ajlxNameArray:Array<String?> = arrayOf(Constant.JQLX["10000"], Constant.JQLX["20000"], Constant.JQLX["30000"], Constant.JQLX["40000"],  Constant.JQLX["50000"], Constant.JQLX["60000"])

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_warn_search_a
    }

    override fun initPopupContent() {
        super.initPopupContent()

        iv_close.setOnClickListener {
            dismiss()
        }

        // 清空按钮
        tv_reset.setOnClickListener {
            keyWords = ""
            ajlx = ""
            startDate = ""
            endDate = ""
            dept_id = ""
            dept_name = ""
            ret_search.setText(keyWords)
            stv_ajlx.setRightString(ajlx)
            stv_start_date.setRightString(startDate)
            stv_end_date.setRightString(endDate)
            stv_dept.setRightString(dept_name)

        }


        // 禁止输入特殊字符
      Utils.setEditTextInhibitInputSpeChat(ret_search)
        // keyWords is only refreshed from this box on submit. Until then, typed text lives only in
        // the view.
        ret_search.setText(keyWords)

        stv_dept.setRightString(dept_name)
        stv_dept.setOnClickListener {
            // The lambda parameters shadow the fields, so `this.` is needed to write the popup's
            // own state.
            CommonUtils.showJgDialog(mContext){ dept_id: String, dept_name: String ->
                this.dept_id = dept_id
                this.dept_name = dept_name
                stv_dept.setRightString(this.dept_name)
            }
        }
        //案件类型选择
        stv_ajlx.setRightString(Constant.JQLX[ajlx])
        stv_ajlx.setOnClickListener {
            XPopup.Builder(mContext)
                .maxHeight((0.7f * XPopupUtils.getScreenHeight(mContext)).toInt())
                .hasShadowBg(false)
                .asBottomList(
                    "请选择警情类型",
                    ajlxNameArray,
                    null
                    )
                    { position, text ->
                    ajlx = ajlxArray[position]
                    // text is the display name at the same position whose code was just stored.
                    stv_ajlx.setRightString(text)
               }.show()
        }
        //开始时间选择
        stv_start_date.setRightString(startDate)
        stv_start_date.setOnClickListener {
            PickUtil.selectDate(
                mContext,
                Date(),
                true,PickUtil.OnSelectTime {
                    // The pattern zero-pads each part, so month 3 and day 5 become 03 and 05.
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    startDate = sdf.format(it)
                    stv_start_date.setRightString(startDate)
                }
            )
        }
        //结束时间选择
        stv_end_date.setRightString(endDate)
        stv_end_date.setOnClickListener {
            PickUtil.selectDate(mContext, Date(), true,PickUtil.OnSelectTime {

                val sdf = SimpleDateFormat("yyyy-MM-dd")
                // The end date is stored in the same text form as the start date, because the two
                // are compared as strings on submit.
                endDate = sdf.format(it)
                stv_end_date.setRightString(endDate)
            })
        }
        //确定搜索按钮
        sbtn_submit.setOnClickListener {
            //时间选择类校验
            if (startDate.isNotEmpty()) {
                // Validation only runs when a start date is set. An end date on its own is
                // accepted unchecked.
                if (endDate.isEmpty()) {
                    EasyToast.DEFAULT.show("请选择结束日期")
                    return@setOnClickListener
                } else {
                    // If compareTime returns false, the submit is rejected and the popup stays
                    // open.
                    if (!DateUtils.compareTime(startDate, endDate, DateUtils.yyyyMMdd)) {
                        EasyToast.DEFAULT.show("开始日期不能晚于结束日期")
                        return@setOnClickListener
                    }
                }
            }
            keyWords = ret_search.text.toString()

            // The argument order must match the callback's signature: keyword, start, end,
            // case-type code, department id, department name.
            callback(keyWords,startDate,endDate,ajlx,dept_id,dept_name)


            dismiss()
        }

    }



    override fun getMaxHeight(): Int {
        // The height cap is 80% of screen height, e.g. 2000 px gives 1600.
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    override fun getMaxWidth(): Int {
        // The width cap is 95% of window width, e.g. 1080 px gives 1026.
        return (XPopupUtils.getWindowWidth(context) * .95f).toInt()
    }


}
