/*
 * A centered popup that edits list search filters (keyword, a two-way type toggle, sort order,
 * department, start and end date-time, and layer types) and returns them on submit. The
 * constructor's old values seed the mutable fields. initPopupContent makes each control write its
 * field and show the value on its SuperTextView. Submit checks the dates, then calls callback with
 * eight strings in this order: keyword, type, sort, layer_id, startDate, endDate, dept_id,
 * dept_name. The layer picker shares tcDataList (all options) and tcSelecedList (current ticks)
 * with MultipleChoicePopupView.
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
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.librarybase.utils.Utils
import java.util.Date

/**
 * A null old value becomes an empty string in the fields below. A null tcListData gives the layer
 * picker no options, and reset then leaves layer_id empty.
 */
class SjcjTjListSearchPopupView(
    val mContext: Context,
    oldKeyword: String?,
    oldType: String?,
    oldSort: String?,
    val oldDeptId: String?,
    val oldDeptName: String?,
    oldStartDate: String?,
    oldEndDate: String?,
    oldLayerIds: String?,
    val tcListData: List<SjcjTcBean>? = null, val callback: (String, String, String, String, String, String, String,String) -> Unit ): CenterPopupView (mContext) {

    private var index = 0

    var keyword = oldKeyword ?: ""
    var type = oldType ?: ""
    var sort = oldSort ?: ""
    var dept_id = oldDeptId ?: ""
    var dept_name = oldDeptName ?: ""
    var startDate = oldStartDate ?: ""
    var endDate = oldEndDate ?: ""
    var layer_id = oldLayerIds ?: ""
    /**
     * The two arrays are matched by index, so "更新时间" sends "02". The third entry sends an empty
     * code, which is also the unset value. A sort of "" therefore maps back to index 2 and shows
     * "距离远近".
     */
    val sortArray = arrayOf("01","02","")
    val sortNameArray = arrayOf("采集时间","更新时间","距离远近")

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_sjcj_tj_list_search
    }

    /**
     * The popup is capped at half the screen height and 95% of the window width, so a 2000 px tall
     * screen gives at most 1000 px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .95f).toInt()
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(){
            dismiss()
        }
        // Reset clears keyword, type, sort and both dates. It then refreshes every label from the
        // fields, because the views are not bound to them.
        findViewById<TextView>(R.id.tv_reset).setOnClickListener(){
            this.keyword = ""
            this.type = ""
            this.sort = ""
            this.startDate = ""
            this.endDate = ""
            // The department returns to the constructor's values rather than being cleared.
            this.dept_id = oldDeptId?:""
            this.dept_name = oldDeptName?:""

            findViewById<RadiusEditText>(R.id.ret_search).setText(this.keyword)
            setTypeSelected()
            // sort is "" here, so indexOf returns 2 and the label shows the third sort name, not a
            // blank.
            val pos = sortArray.indexOf(sort)
            val sName = if(pos>=0 && pos <sortNameArray.size) sortNameArray[pos] else ""
            findViewById<SuperTextView>(R.id.stv_sort).setRightString(sName)

            // Ids and names are built with a leading comma that is dropped afterwards. For
            // example, layers A and B give ",A,B" and then "A,B".
            val ids = StringBuilder()
            val names = StringBuilder()
            tcSelecedList.clear()
            tcListData?.let {
                for (tc in it){
                    // Each layer is added already ticked, so reset selects all layers rather than
                    // none.
                    tcSelecedList.add(MultipleChoiceItem(tc.name?:"", tc.id?:"", true))
                    ids.append(",")
                    ids.append(tc.id)
                    names.append(",")
                    names.append(tc.name)
                }
            }
            if(ids.length>0){
                ids.deleteCharAt(0)
            }
            if(names.length>0){
                names.deleteCharAt(0)
            }
            // tcSelecedList is rebuilt above, so the multiple-choice dialog ticks every layer,
            // matching layer_id.
            this.layer_id = ids.toString()
            findViewById<SuperTextView>(R.id.stv_tclx).setRightString(names.toString())

            findViewById<SuperTextView>(R.id.stv_start_date).setRightString(this.startDate)
            findViewById<SuperTextView>(R.id.stv_end_date).setRightString(this.endDate)
            findViewById<SuperTextView>(R.id.stv_dept).setRightString(this.dept_name)
        }

        Utils.setEditTextInhibitInputSpeChat(findViewById<RadiusEditText>(R.id.ret_search))
        findViewById<RadiusEditText>(R.id.ret_search).setText(this.keyword)

        setTypeSelected()
        // Tapping the active chip clears type to "". Tapping the other chip switches to it, so at
        // most one of "01" and "02" is set.
        findViewById<RadiusTextView>(R.id.rtv_tc_me).setOnClickListener(){
            this.type = if(this.type=="01") "" else "01"
            setTypeSelected()
        }
        findViewById<RadiusTextView>(R.id.rtv_tc_dpet).setOnClickListener(){
            this.type = if(this.type=="02") "" else "02"
            setTypeSelected()
        }

        val pos = sortArray.indexOf(sort)
        val sName = if(pos>=0 && pos <sortNameArray.size) sortNameArray[pos] else ""
        findViewById<SuperTextView>(R.id.stv_sort).setRightString(sName)
        findViewById<SuperTextView>(R.id.stv_sort).setOnClickListener(){
            XPopup.Builder(mContext).maxHeight((XPopupUtils.getScreenHeight(mContext) * .7f).toInt())
                .hasShadowBg(false) // 去掉半透明背景
                .asBottomList("请选择排序方式", sortNameArray,null,
                    object : OnSelectListener{
                        // position indexes sortArray directly, which relies on both arrays having
                        // the same length.
                        override fun onSelect(position: Int, text: String?) {
                            sort = sortArray[position]
                            findViewById<SuperTextView>(R.id.stv_sort).setRightString(text)
                        }
                    }).show()
        }


        findViewById<SuperTextView>(R.id.stv_dept).setRightString(this.dept_name)
        findViewById<SuperTextView>(R.id.stv_dept).setOnClickListener(){
            // The chooser's callback sets dept_id and dept_name together so they stay paired.
            CommonUtils.showJgDialog(
                mContext
            ) { id, name ->
                this.dept_id = id
                this.dept_name = name
                findViewById<SuperTextView>(R.id.stv_dept).setRightString(this.dept_name)
            }
        }

        // The map finds layers by id when restoring the selection. If two layers share an id, the
        // later one wins.
        val tcItemMap = HashMap<String, MultipleChoiceItem>()
        tcListData?.let {
            for (tc in it){
                tcDataList.add(MultipleChoiceItem(tc.name?:"", tc.id?:""))
                tcItemMap[(tc.id?:"")] = MultipleChoiceItem(tc.name?:"", tc.id?:"")
            }

        }
        val lxNames = StringBuilder()
        tcSelecedList.clear()
        // Splitting an empty layer_id gives one empty string, which matches only a layer whose id
        // is null or empty. Unknown ids are skipped for the label and ticks but stay in layer_id.
        // For example, "3,7" with only 3 known shows one name yet still submits "3,7".
        val sIds = this.layer_id.split(",")
        for (sId in sIds){
            val tcItem = try {
                tcItemMap.get(sId)
            }catch (e: Exception){
                null
            }
            if(tcItem!=null){
                lxNames.append(",")
                lxNames.append(tcItem.name)
                tcSelecedList.add(MultipleChoiceItem(tcItem.name, tcItem.key, true))
            }
        }
        if(lxNames.length>0) {
            lxNames.deleteCharAt(0)
        }
        findViewById<SuperTextView>(R.id.stv_tclx).setRightString(lxNames.toString())
        // On confirm, the picker's keys replace layer_id and its selection replaces tcSelecedList,
        // so reopening the picker shows the same ticks.
        findViewById<SuperTextView>(R.id.stv_tclx).setOnClickListener(){
            XPopup.Builder(mContext)
                .asCustom(
                    MultipleChoicePopupView(mContext, "请选择图层类型", tcDataList, tcSelecedList){ names, keys, selecedList ->
                        this.layer_id = keys
                        findViewById<SuperTextView>(R.id.stv_tclx).setRightString(names)
                        tcSelecedList.clear()
                        tcSelecedList.addAll(selecedList)
                })
                .show()
        }

        findViewById<SuperTextView>(R.id.stv_start_date).setRightString(this.startDate)
        findViewById<SuperTextView>(R.id.stv_start_date).setOnClickListener(){
            // The picker opens on the date in the label, or on the current time if the label is
            // empty. The bounds passed are 2000-01-01 and now.
            var showDate = findViewById<SuperTextView>(R.id.stv_start_date).getRightString()
            if(showDate.isNullOrEmpty()){
                showDate = DateUtils.format(Date())
            }
            val date = DateUtils.getDate(showDate,"yyyy-MM-dd HH:mm:ss", Date())
            PickUtil.selectDateTime(mContext,
                DateUtils.getDate("2000-01-01","yyyy-MM-dd"),
                Date()
                ,date, true,
                booleanArrayOf(true, true, true, true, true, true),
                object : PickUtil.OnSelectTime{
                    override fun selectTime(date: Date) {
                        // The stored value and the label use the same DateUtils.format text, and
                        // that text is parsed again on the next open.
                        startDate = DateUtils.format(date)
                        findViewById<SuperTextView>(R.id.stv_start_date).setRightString(startDate)
                    }
                }
            )
        }
        findViewById<SuperTextView>(R.id.stv_end_date).setRightString(this.endDate)
        // This works the same way as the start picker, but writes endDate.
        findViewById<SuperTextView>(R.id.stv_end_date).setOnClickListener(){
            var showDate = findViewById<SuperTextView>(R.id.stv_end_date).getRightString()
            if(showDate.isNullOrEmpty()){
                showDate = DateUtils.format(Date())
            }
            val date = DateUtils.getDate(showDate,"yyyy-MM-dd HH:mm:ss", Date())
            PickUtil.selectDateTime(mContext,
                DateUtils.getDate("2000-01-01","yyyy-MM-dd"),
                Date()
                ,date, true,
                booleanArrayOf(true, true, true, true, true, true),
                object : PickUtil.OnSelectTime{
                    override fun selectTime(date: Date) {
                        endDate = DateUtils.format(date)
                        findViewById<SuperTextView>(R.id.stv_end_date).setRightString(endDate)
                    }
                }
            )
        }
        // An end date is required only when a start date is set. An end date with no start date
        // passes unchecked.
        findViewById<SuperButton>(R.id.sbtn_submit).setOnClickListener(){
            if (!this.startDate.isNullOrEmpty()){
                if (this.endDate.isNullOrEmpty()){
                    EasyToast.DEFAULT.show("请选择结束日期")
                    return@setOnClickListener
                }
                // If compareTime returns false for the pair, the toast is shown and nothing is
                // sent.
                if(!DateUtils.compareTime(this.startDate,this.endDate,DateUtils.yyyyMMdd)){
                    EasyToast.DEFAULT.show("开始日期不能晚于结束日期")
                    return@setOnClickListener
                }
            }
            // The keyword is read from the edit text only here, so typed text is not kept in
            // keyword until submit.
            keyword = findViewById<RadiusEditText>(R.id.ret_search).text.toString()
            callback?.invoke(keyword, type, sort, layer_id,startDate,endDate,dept_id,dept_name)
            dismiss()
        }
    }


    /**
     * Both chips are cleared first, so a type other than "01" or "02" leaves neither selected.
     */
    fun setTypeSelected(){
        findViewById<RadiusTextView>(R.id.rtv_tc_me).isSelected = false
        findViewById<RadiusTextView>(R.id.rtv_tc_dpet).isSelected = false
        if(this.type=="01"){
            findViewById<RadiusTextView>(R.id.rtv_tc_me).isSelected = true
        }else if(this.type=="02"){
            findViewById<RadiusTextView>(R.id.rtv_tc_dpet).isSelected = true
        }
    }

    //name,key,select
    val tcDataList: ArrayList<MultipleChoiceItem> = ArrayList()

    /**
     * Both init and reset rebuild this list, and the multiple-choice popup receives it as its
     * initial selection.
     */
    val tcSelecedList: ArrayList<MultipleChoiceItem> = ArrayList()

}
