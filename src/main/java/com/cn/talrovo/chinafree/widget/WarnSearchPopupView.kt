/*
 * A centred filter dialog that collects a keyword, an incident type code, a start and end date,
 * and a department for a search. Each field starts from the old value passed in, with null turned
 * into an empty string, and an empty string means "not set". The pickers and the reset link change
 * these fields and the matching row texts. Submit checks the date range, reads the keyword from
 * the edit box, passes all six values to callback and then closes. The secondary constructor wraps
 * a seven-value callback by adding the unchanged oldAjdj as its last value.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusEditText
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.librarybase.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 带输入框和确定和取消的对话框
 */
class WarnSearchPopupView(val mContext: Context, oldKeyWords: String?, oldStartDate: String?, oldEndDate: String?, oldAjlx: String?, oldDeptId: String?, oldDeptName: String?,
                          val callback: (keyWords: String, startDate: String, endDate: String, ajlx: String, dept_id: String, dept_name: String) -> Unit) : CenterPopupView(mContext) {

    /**
     * Form of the JCJ lists, which also carry the incident level (警情等级): this popup has no level
     * field, so the level given comes back unchanged as the callback's last value.
     */
    constructor(mContext: Context, oldKeyWords: String?, oldStartDate: String?, oldEndDate: String?, oldAjlx: String?, oldDeptId: String?, oldDeptName: String?, oldAjdj: String? = null,
                callback: (keyWords: String, startDate: String, endDate: String, ajlx: String, dept_id: String, dept_name: String, ajdj: String) -> Unit) :
            this(mContext, oldKeyWords, oldStartDate, oldEndDate, oldAjlx, oldDeptId, oldDeptName,
                { k, s, e, lx, id, name -> callback(k, s, e, lx, id, name, oldAjdj ?: "") })

    /**
     * The click handlers below read and write these fields. keyWords changes only at submit or
     * reset; typing in the box alone leaves it as it was.
     */
    var keyWords = oldKeyWords ?: ""
    var startDate = oldStartDate ?: ""
    var endDate = oldEndDate ?: ""
    var ajlx = oldAjlx ?: ""
    var dept_id = oldDeptId ?: ""
    var dept_name = oldDeptName ?: ""
    private var index: Int = 0
    /**
     * The dialog is capped at 80% of the screen height and 95% of the window width. For example, a
     * 2000 px tall screen allows at most 1600 px.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    override fun getMaxWidth(): Int = (XPopupUtils.getWindowWidth(context) * 0.95f).toInt()
    override fun getImplLayoutId(): Int = R.layout._xpopup_warn_search
    /**
     * 执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
     */
    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // Reset clears the stored values and the visible texts together, so the rows never show a
        // stale choice. The type row is set to an empty string directly instead of going through
        // the name lookup.
        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            keyWords = ""
            ajlx = ""
            startDate = ""
            endDate = ""
            dept_id = ""
            dept_name = ""
            findViewById<RadiusEditText>(R.id.ret_search).setText(keyWords)
            findViewById<SuperTextView>(R.id.stv_ajlx).setRightString(ajlx)
            findViewById<SuperTextView>(R.id.stv_start_date).setRightString(startDate)
            findViewById<SuperTextView>(R.id.stv_end_date).setRightString(endDate)
            findViewById<SuperTextView>(R.id.stv_dept).setRightString(dept_name)
        }
        val text = findViewById<RadiusEditText>(R.id.ret_search)
        Utils.setEditTextInhibitInputSpeChat(text)
        findViewById<RadiusEditText>(R.id.ret_search).setText(keyWords)
        findViewById<SuperTextView>(R.id.stv_dept).setRightString(dept_name)
        findViewById<SuperTextView>(R.id.stv_dept).setOnClickListener {
            // The picker returns both the id and the name. The id is what the search sends, and
            // the name is shown in the row and returned so that it can be shown again when the
            // dialog reopens.
            CommonUtils.showJgDialog(mContext) { deptId, deptName ->
                dept_id = deptId
                dept_name = deptName
                findViewById<SuperTextView>(R.id.stv_dept).setRightString(dept_name)
            }
        }
        // ajlx holds a code, so the row shows the name that Constant.JQLX maps to that code.
        findViewById<SuperTextView>(R.id.stv_ajlx).setRightString(Constant.JQLX[ajlx])
        findViewById<SuperTextView>(R.id.stv_ajlx).setOnClickListener {
            // The list shows ajlxNameArray, and the chosen position indexes ajlxArray, so both
            // arrays must keep the same order and length. For example, picking the third name
            // stores "30000".
            XPopup.Builder(mContext).maxHeight((XPopupUtils.getScreenHeight(mContext) * .7f).toInt()).hasShadowBg(false)
                .asBottomList("请选择警情类型", ajlxNameArray, null, OnSelectListener { position, text ->
                    ajlx = ajlxArray[position]
                    findViewById<SuperTextView>(R.id.stv_ajlx).setRightString(text)
                })
                .show()
        }
        findViewById<SuperTextView>(R.id.stv_start_date).setRightString(startDate)
        findViewById<SuperTextView>(R.id.stv_start_date).setOnClickListener {
            // The picker opens at the current date. The chosen date is kept as yyyy-MM-dd text,
            // which is the form sent to callback and compared at submit.
            PickUtil.selectDate(mContext, Date(), true, PickUtil.OnSelectTime { date ->
                startDate = SimpleDateFormat("yyyy-MM-dd").format(date)
                findViewById<SuperTextView>(R.id.stv_start_date).setRightString(startDate)
            })
        }
        findViewById<SuperTextView>(R.id.stv_end_date).setRightString(endDate)
        findViewById<SuperTextView>(R.id.stv_end_date).setOnClickListener {
            PickUtil.selectDate(mContext, Date(), true, PickUtil.OnSelectTime { date ->
                endDate = SimpleDateFormat("yyyy-MM-dd").format(date)
                findViewById<SuperTextView>(R.id.stv_end_date).setRightString(endDate)
            })
        }
        findViewById<SuperButton>(R.id.sbtn_submit).setOnClickListener {
            // The range is checked only when a start date is set. A start date without an end date
            // is rejected, but an end date without a start date passes.
            if (startDate.isNotEmpty()) {
                if (endDate.isEmpty()) {
                    EasyToast.DEFAULT.show("请选择结束日期")
                    return@setOnClickListener
                }
                if (!DateUtils.compareTime(startDate, endDate, DateUtils.yyyyMMdd)) {
                    EasyToast.DEFAULT.show("开始日期不能晚于结束日期")
                    return@setOnClickListener
                }
            }
            keyWords = findViewById<RadiusEditText>(R.id.ret_search).text.toString()
            callback(keyWords, startDate, endDate, ajlx, dept_id, dept_name)
            // callback receives the values before the dialog is dismissed.
            dismiss()
        }
    }

    /**
     * These codes line up with ajlxNameArray below by position.
     */
    val ajlxArray = arrayOf("10000", "20000", "30000", "40000", "50000", "60000")
    val ajlxNameArray = arrayOf(Constant.JQLX["10000"], Constant.JQLX["20000"], Constant.JQLX["30000"], Constant.JQLX["40000"], Constant.JQLX["50000"], Constant.JQLX["60000"])
}
