/*
 * Builds a centered filter dialog for a search list. The dialog collects a keyword, a type, a sort
 * order, a department, a set of layers and a start and end date-time, then passes them all as
 * strings to the caller's callback. The constructor takes the previous values, with null turned
 * into an empty string, so the dialog reopens showing the last filter. initPopupContent wires each
 * row to its own picker, and each picker writes both the field and the row's right-hand text.
 * Reset clears the fields but selects every layer. Submit checks the dates, reads the keyword from
 * the edit text, calls the callback and dismisses.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusEditText
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcBean
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.librarybase.utils.Utils
import java.util.Date

/**
 * The callback gets values in a different order from the constructor: layer ids come before the
 * dates, and the department id and name come last.
 */
class SjcjLbSearchPopupView(
    val mContext: Context, oldKeyword: String?, oldType: String?, oldSort: String?,
    oldDeptId: String?, oldDeptName: String?, oldStartDate: String?, oldEndDate: String?,
    oldLayerIds: String?, val tcListData: List<SjcjTcBean>,
    val callback: (keyword: String, type: String,sort: String, layer_id: String, startDate: String, endDate: String,
                   dept_id: String, dept_name: String) -> Unit
) : CenterPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_sjcj_lb_search
    }

    override fun getMaxHeight(): Int {
        // Caps the dialog at half the screen height, e.g. a 1920 px screen gives 960.
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    override fun getMaxWidth(): Int {
        // Caps the width at 95% of the window, e.g. 1080 px gives 1026.
        return (XPopupUtils.getWindowWidth(context) * .95f).toInt()
    }

    var keyword = if (oldKeyword == null) "" else oldKeyword

    /**
     * Holds "01" or "02" for the two chips, or "" when neither is chosen.
     */
    var type = if (oldType == null) "" else oldType

    /**
     * sortArray and sortNameArray are parallel: index i of one matches index i of the other. The
     * empty code at index 2 pairs with the third label, so an unset sort still shows a label.
     */
    val sortArray = arrayOf("01", "02", "")
    val sortNameArray = arrayOf("采集时间", "更新时间", "距离远近")
    var sort = if (oldSort == null) "" else oldSort

    var dept_id = if (oldDeptId == null) "" else oldDeptId
    var dept_name = if (oldDeptName == null) "" else oldDeptName

    var startDate = if (oldStartDate == null) "" else oldStartDate
    var endDate = if (oldEndDate == null) "" else oldEndDate

    /**
     * Holds comma-separated layer ids, e.g. "3,7", which are matched against tcListData ids.
     */
    var layer_id = if (oldLayerIds == null) "" else oldLayerIds

    /**
     * tcDataList holds every layer option, and tcSelecedList holds the current choice; both are
     * handed to MultipleChoicePopupView.
     */
    val tcDataList = ArrayList<MultipleChoiceItem>()
    val tcSelecedList = ArrayList<MultipleChoiceItem>()

    private var index = 0

    override fun initPopupContent() {
        super.initPopupContent()
        //关闭
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        //重置
        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            // layer_id is not cleared here; it is rebuilt below from every layer in tcListData.
            keyword = ""
            type = ""
            sort = ""
            startDate = ""
            endDate = ""
            dept_id = ""
            dept_name = ""

            findViewById<RadiusEditText>(R.id.ret_search).setText(keyword)
            setTypeSelected()

            // After reset, sort is "", so indexOf returns 2 and the third label is shown.
            val sortIndex = sortArray.indexOf(sort)
            val name = if (sortIndex in sortNameArray.indices) sortNameArray[sortIndex] else ""
            findViewById<SuperTextView>(R.id.stv_sort).setRightString(name)

            val tcIds = StringBuilder()
            val tcNames = StringBuilder()
            tcListData.forEach {
                tcIds.append(",").append(it.id)
                tcNames.append(",").append(it.name)
            }
            // Each id is written with a leading comma, and that first comma is dropped, e.g.
            // ",3,7" becomes "3,7". The emptiness check avoids calling deleteCharAt on an empty
            // builder when tcListData is empty.
            if (tcIds.isNotEmpty()) tcIds.deleteCharAt(0)
            if (tcNames.isNotEmpty()) tcNames.deleteCharAt(0)
            // tcSelecedList is refilled here, so the multiple-choice popup opens with every
            // layer selected.
            tcSelecedList.clear()
            tcListData.forEach { tcSelecedList.add(MultipleChoiceItem(it.name ?: "", it.id ?: "", true)) }
            layer_id = tcIds.toString()
            findViewById<SuperTextView>(R.id.stv_tclx).setRightString(tcNames.toString())

            findViewById<SuperTextView>(R.id.stv_start_date).setRightString(startDate)
            findViewById<SuperTextView>(R.id.stv_end_date).setRightString(endDate)
            findViewById<SuperTextView>(R.id.stv_dept).setRightString(dept_name)
        }

        //搜索关键字
        val ret_search = findViewById<RadiusEditText>(R.id.ret_search)
        Utils.setEditTextInhibitInputSpeChat(ret_search)
        findViewById<RadiusEditText>(R.id.ret_search).setText(keyword)
        //类型
        setTypeSelected()
        findViewById<RadiusTextView>(R.id.rtv_tc_me).setOnClickListener {
            // Tapping the chip that is already selected clears the type; tapping the other chip
            // switches to it.
            type = if (type == "01") "" else "01"
            setTypeSelected()
        }
        findViewById<RadiusTextView>(R.id.rtv_tc_dpet).setOnClickListener {
            type = if (type == "02") "" else "02"
            setTypeSelected()
        }
        //排序
        val sortIndex = sortArray.indexOf(sort)
        val name = if (sortIndex in sortNameArray.indices) sortNameArray[sortIndex] else ""
        findViewById<SuperTextView>(R.id.stv_sort).setRightString(name)
        findViewById<SuperTextView>(R.id.stv_sort).setOnClickListener {
            XPopup.Builder(mContext)
                .maxHeight((XPopupUtils.getScreenHeight(mContext) * .7f).toInt())
                .hasShadowBg(false)
                .asBottomList(
                    "请选择排序方式",
                    sortNameArray,
                    null
                ) { position, text ->
                    sort = sortArray[position]
                    findViewById<SuperTextView>(R.id.stv_sort).setRightString(text)
                }
                .show()
        }
        //部门
        findViewById<SuperTextView>(R.id.stv_dept).setRightString(dept_name)
        findViewById<SuperTextView>(R.id.stv_dept).setOnClickListener {
            CommonUtils.showJgDialog(mContext) { deptId, deptName ->
                dept_id = deptId
                dept_name = deptName
                findViewById<SuperTextView>(R.id.stv_dept).setRightString(dept_name)
            }
        }
        //图层类型

        val tcDataHash = HashMap<String, MultipleChoiceItem>()
        tcListData.forEach {
            tcDataList.add(MultipleChoiceItem(it.name ?: "", it.id ?: ""))
            tcDataHash[it.id ?: ""] = MultipleChoiceItem(it.name ?: "", it.id ?: "")
        }
        val tcNames = StringBuilder()
        tcSelecedList.clear()
        // Names follow the order of the ids in layer_id. Ids with no matching option are skipped,
        // e.g. "3,99" with no 99 shows only layer 3's name.
        val ids = layer_id.split(",")
        ids.forEach {
            val item = try {
                tcDataHash[it]
            } catch (e: Exception) {
                null
            }
            if (item != null) {
                tcNames.append(",").append(item.name)
                // Rebuilds the selection with the selected flag set, so the multiple-choice popup
                // opens with the saved layers checked.
                tcSelecedList.add(MultipleChoiceItem(item.name, item.key, true))
            }
        }
        if (tcNames.isNotEmpty()) tcNames.deleteCharAt(0)
        findViewById<SuperTextView>(R.id.stv_tclx).setRightString("${tcNames}")
        // On confirm, the returned selection replaces tcSelecedList, so the next opening shows the
        // new choice. layer_id and the row text come from the popup's joined ids and names.
        findViewById<SuperTextView>(R.id.stv_tclx).setOnClickListener {
            XPopup.Builder(mContext)
                .asCustom(
                    MultipleChoicePopupView(
                        mContext,
                        "请选择图层类型",
                        tcDataList,
                        tcSelecedList
                    ) { tcNameData: String, tcIdData: String, tcSelecedListData: List<MultipleChoiceItem> ->
                        layer_id = tcIdData
                        findViewById<SuperTextView>(R.id.stv_tclx).setRightString(tcNameData)
                        tcSelecedList.clear()
                        tcSelecedList.addAll(tcSelecedListData)
                    }
                )
                .show()
        }
        //日期
        findViewById<SuperTextView>(R.id.stv_start_date).setRightString(startDate)
        findViewById<SuperTextView>(R.id.stv_start_date).setOnClickListener {
            // The picker starts from the text the row currently shows; when that text is empty,
            // the current time formatted by DateUtils.format is used instead.
            val dateStr = findViewById<SuperTextView>(R.id.stv_start_date).rightString
            val curStr = if (dateStr.isNullOrEmpty()) DateUtils.format(
                Date()
            ) else dateStr
            val curDate = DateUtils.getDate(curStr, "yyyy-MM-dd HH:mm:ss", Date())
            // Limits the choice to the range from 2000-01-01 up to the moment the picker opens.
            PickUtil.selectDateTime(
                mContext,
                DateUtils.getDate("2000-01-01", "yyyy-MM-dd"),
                Date(),
                curDate,
                true,
                booleanArrayOf(true, true, true, true, true, true),
                PickUtil.OnSelectTime { date ->
                    startDate = DateUtils.format(date)
                    findViewById<SuperTextView>(R.id.stv_start_date).setRightString(startDate)
                }
            )
        }

        findViewById<SuperTextView>(R.id.stv_end_date).setRightString(endDate)
        findViewById<SuperTextView>(R.id.stv_end_date).setOnClickListener {
            // Mirrors the start-date row but writes endDate.
            val dateStr = findViewById<SuperTextView>(R.id.stv_end_date).rightString
            val curStr = if (dateStr.isNullOrEmpty()) DateUtils.format(
                Date()
            ) else dateStr
            val curDate = DateUtils.getDate(curStr, "yyyy-MM-dd HH:mm:ss", Date())
            PickUtil.selectDateTime(
                mContext,
                DateUtils.getDate("2000-01-01", "yyyy-MM-dd"),
                Date(),
                curDate,
                true,
                booleanArrayOf(true, true, true, true, true, true),
                PickUtil.OnSelectTime { date ->
                    endDate = DateUtils.format(date)
                    findViewById<SuperTextView>(R.id.stv_end_date).setRightString(endDate)
                }
            )
        }
        //提交
        findViewById<SuperButton>(R.id.sbtn_submit).setOnClickListener {
            // The dates are checked only when a start is set, so an end date with no start passes
            // unchecked.
            if (startDate.isNotEmpty()) {
                if (endDate.isEmpty()) {
                    EasyToast.DEFAULT.show("请选择结束日期")
                    return@setOnClickListener
                }

                // Both dates are compared with the DateUtils.yyyyMMdd pattern, and submit is
                // blocked when compareTime returns false.
                val startNotAfterEnd = DateUtils.compareTime(
                    startDate, endDate, DateUtils.yyyyMMdd
                )
                if (!startNotAfterEnd) {
                    EasyToast.DEFAULT.show("开始日期不能晚于结束日期")
                    return@setOnClickListener
                }
            }
            // The keyword is read from the edit text only here, so text typed before closing with
            // the close icon is not kept.
            keyword = findViewById<RadiusEditText>(R.id.ret_search).text.toString()
            callback(keyword, type, sort, layer_id, startDate, endDate, dept_id, dept_name)
            dismiss()
        }
    }

    /**
     * Clears both chips and then selects the one matching type; any value other than "01" or "02"
     * leaves both unselected.
     */
    fun setTypeSelected() {
        findViewById<RadiusTextView>(R.id.rtv_tc_me).isSelected = false
        findViewById<RadiusTextView>(R.id.rtv_tc_dpet).isSelected = false
        if (type == "01") {
            findViewById<RadiusTextView>(R.id.rtv_tc_me).isSelected = true
        } else if (type == "02") {
            findViewById<RadiusTextView>(R.id.rtv_tc_dpet).isSelected = true
        }
    }
}
