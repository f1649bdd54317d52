/*
 * Shows a centred search dialog that collects a keyword, an event-type code and an optional
 * start/end date range, then returns all four through the callback. The constructor seeds the four
 * state fields from the previous search, and initPopupContent copies them into the views. Each
 * picker updates both its field and its row text. Submit checks the dates, reads the keyword from
 * the edit box, calls the callback and dismisses; reset clears the fields and views together.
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
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.librarybase.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Null old values become empty strings in init, so every field is non-null before any view is
 * bound; the callback receives the type code, not its display name.
 */
class MajorEventsSearchPopupView(val mContext: Context,
                                 oldKeyWords: String?,
                                 oldStartDate: String?,
                                 oldEndDate: String?,
                                 oldAjlx: String?,
                                 val callback: (keyWords: String, startDate:String, endDate:String, ajlx:String) -> Unit) :CenterPopupView(mContext){

    override fun getImplLayoutId(): Int = R.layout._xpopup_major_events_search

    var keyWords = ""

    var startDate = ""

    var endDate = ""

    var ajlx = ""

    /**
     * Codes and names match by index: picking the third list entry stores "30000" in ajlx while
     * the row shows the name mapped from that code.
     */
    val ajlxArray = arrayOf("10000", "20000", "30000", "40000", "50000", "60000")
    val ajlxNameArray = arrayOf(Constant.JQLX["10000"], Constant.JQLX["20000"], Constant.JQLX["30000"], Constant.JQLX["40000"], Constant.JQLX["50000"], Constant.JQLX["60000"])

    init {
        keyWords = oldKeyWords ?: ""
        startDate = oldStartDate?:""
        endDate = oldEndDate?:""
        ajlx = oldAjlx?:""
    }

    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        // Reset does not invoke the callback, so the caller keeps its previous search until the
        // user submits again.
        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            keyWords = ""
            ajlx = ""
            startDate = ""
            endDate = ""
            findViewById<RadiusEditText>(R.id.ret_search).setText(keyWords)
            findViewById<SuperTextView>(R.id.stv_ajlx).setRightString(ajlx)
            findViewById<SuperTextView>(R.id.stv_start_date).setRightString(startDate)
            findViewById<SuperTextView>(R.id.stv_end_date).setRightString(endDate)
        }

        Utils.setEditTextInhibitInputSpeChat(findViewById(R.id.ret_search))
        findViewById<RadiusEditText>(R.id.ret_search).setText(keyWords)

        findViewById<SuperTextView>(R.id.stv_ajlx).setRightString(Constant.JQLX[ajlx])
        findViewById<SuperTextView>(R.id.stv_ajlx).setOnClickListener {
            XPopup.Builder(mContext)
                .maxHeight((XPopupUtils.getScreenHeight(mContext)*0.7f).toInt())
                .hasShadowBg(false)
                .asBottomList("请选择警情类型", ajlxNameArray) { position, text ->
                    ajlx = ajlxArray[position]
                    findViewById<SuperTextView>(R.id.stv_ajlx).setRightString(text)
                }.show()
        }

        findViewById<SuperTextView>(R.id.stv_start_date).setRightString(startDate)
        findViewById<SuperTextView>(R.id.stv_start_date).setOnClickListener {
            // The picker opens on today's date; the chosen date is stored as yyyy-MM-dd text,
            // which is the string later passed to DateUtils.compareTime.
            PickUtil.selectDate(mContext, Date(),true, object : PickUtil.OnSelectTime {
                override fun selectTime(date: Date?) {
                    //格式化
                    startDate = SimpleDateFormat("yyyy-MM-dd").format(date)
                    findViewById<SuperTextView>(R.id.stv_start_date).setRightString(startDate)
                }
            })
        }

        findViewById<SuperTextView>(R.id.stv_end_date).setRightString(endDate)
        findViewById<SuperTextView>(R.id.stv_end_date).setOnClickListener {
            PickUtil.selectDate(mContext, Date(),true, object : PickUtil.OnSelectTime {
                override fun selectTime(date: Date?) {
                    //格式化
                    endDate = SimpleDateFormat("yyyy-MM-dd").format(date)
                    findViewById<SuperTextView>(R.id.stv_end_date).setRightString(endDate)
                }
            })
        }

        findViewById<SuperButton>(R.id.sbtn_submit).setOnClickListener {

            // Dates are checked only when a start date is set. With an empty start, submit goes
            // ahead even if an end date was chosen. With a start date, an end date is required and
            // compareTime must return true.
            if (startDate.isNullOrEmpty()){

            }else{
                if (endDate.isNullOrEmpty()){
                    EasyToast.DEFAULT.show("请选择结束日期")
                    return@setOnClickListener
                }
                if (!DateUtils.compareTime(startDate, endDate, DateUtils.yyyyMMdd)){
                    EasyToast.DEFAULT.show("开始日期不能晚于结束日期")
                    return@setOnClickListener
                }
            }

            // Typed text is read only here, so text entered before closing with the close icon is
            // not kept in keyWords.
            keyWords = findViewById<RadiusEditText>(R.id.ret_search).text.toString()

            callback.invoke(keyWords, startDate, endDate, ajlx)
            dismiss()
        }
    }

    /**
     * Width is capped at 95% of the window (1080 px gives 1026 px) and height at 80% of the
     * screen, while the type list above uses 70%.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context)*.95f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context)*.8f).toInt()
    }
}
