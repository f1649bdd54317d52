/*
 * Shows a QR code built from a unit id and an expiry time, lets the user choose that expiry, and
 * returns a snapshot of the QR area. initPopupContent wires the close and submit buttons and looks
 * up the views. It binds four radio choices that each overwrite the shared time field, refresh
 * both time labels and call creatEwm, then seeds a seven-day default. creatEwm places one bitmap
 * in two image views. On submit the visible QR block is hidden, a loading view is shown, and after
 * a short delay llEwm is drawn to a bitmap, the popup is dismissed and the bitmap goes to
 * callback.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.drawToBitmap
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.utils.QRCodeUtils
import com.galsafen.imlibrary.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import java.util.Date

/**
 * callback runs only after dismiss, with the bitmap captured from llEwm.
 */
class SjcjDetailFxZddwPopupView(
        val mContext: Context,
        val dwid: String,
        val dwmc: String,
        val qyxydm: String,
        val callback: ((Bitmap) -> Unit)
) : CenterPopupView(mContext) {
    private var tvTime: TextView? = null
    private var tvTimeTip: TextView? = null
    private var tvDwmc: TextView? = null
    private var tvDwmcShow: TextView? = null
    private var llEwm: LinearLayout? = null
    private var llEwmShow: LinearLayout? = null
    private var llLoading: LinearLayout? = null
    private var ivEwm: ImageView? = null
    private var ivEwmShow: ImageView? = null

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<View>(com.cn.talrovo.chinafree.yyjc.R.id.submit).setOnClickListener {
            // The shown block is hidden, but llEwm is what gets captured, so the two QR views must
            // stay in sync.
            llEwmShow?.visibility = View.INVISIBLE
            llLoading?.visibility = View.VISIBLE
            // Give the layout time to redraw before capturing the QR code area
            it.postDelayed({
                // The !! throws if the layout has no ll_ewm, and drawToBitmap throws if the view
                // has not been laid out yet.
                val bitmap = llEwm!!.drawToBitmap()
                dismiss()
                callback.invoke(bitmap)
            }, 200L)
        }
        tvTime = findViewById(R.id.tv_time)
        tvTimeTip = findViewById(com.cn.talrovo.chinafree.R.id.tv_time_tip)
        tvDwmc = findViewById(com.cn.talrovo.chinafree.R.id.tv_dwmc)
        tvDwmcShow = findViewById(com.cn.talrovo.chinafree.R.id.tv_dwmc_show)
        llEwm = findViewById(com.cn.talrovo.chinafree.R.id.ll_ewm)
        llEwmShow = findViewById(com.cn.talrovo.chinafree.R.id.ll_ewm_show)
        llLoading = findViewById(com.cn.talrovo.chinafree.yyjc.R.id.ll_loading)
        ivEwm = findViewById(com.cn.talrovo.chinafree.R.id.iv_ewm)
        ivEwmShow = findViewById(com.cn.talrovo.chinafree.R.id.iv_ewm_show)
        // Each radio choice writes time as epoch milliseconds and shows the same formatted string
        // in both labels, so the captured block and the visible block agree.
        findViewById<RadioButton>(com.cn.talrovo.chinafree.R.id.cb_1).setOnClickListener {
            val addDayDate = DateUtils.getAddDayDate(7)
            time = addDayDate.time
            val format = DateUtils.format(addDayDate, DateUtils.yyyyMMddHHmmss)
            tvTime?.text = format
            tvTimeTip?.text = format
            creatEwm()
        }
        findViewById<RadioButton>(com.cn.talrovo.chinafree.R.id.cb_2).setOnClickListener {
            val addDayDate = DateUtils.getAddMonthDate(1)
            time = addDayDate.time
            val format = DateUtils.format(addDayDate, DateUtils.yyyyMMddHHmmss)
            tvTime?.text = format
            tvTimeTip?.text = format
            creatEwm()
        }
        findViewById<RadioButton>(com.cn.talrovo.chinafree.R.id.cb_3).setOnClickListener {
            val addDayDate = DateUtils.getAddMonthDate(3)
            time = addDayDate.time
            val format = DateUtils.format(addDayDate, DateUtils.yyyyMMddHHmmss)
            tvTime?.text = format
            tvTimeTip?.text = format
            creatEwm()
        }
        // The picker allows dates from now to two years ahead and opens on seven days from now.
        findViewById<RadioButton>(com.cn.talrovo.chinafree.R.id.cb_4).setOnClickListener {
            val dStart: Date = Date()
            val dEnd: Date = DateUtils.getAddYearDate(2)
            val defaultDate: Date = DateUtils.getAddDayDate(7)
            //弹出选择时间弹窗
            PickUtil.selectDateTime(context, "请选择截止时间", dStart, dEnd, defaultDate, true, booleanArrayOf(true, true, true, true, true, true), object :
                PickUtil.OnSelectTime {
                override fun selectTime(date: Date) {
                    val format = DateUtils.format(date, DateUtils.yyyyMMddHHmmss)
                    // time is parsed back from the formatted text, so the encoded value matches
                    // what the labels show and loses any precision the format omits.
                    time = DateUtils.getTimeLong(format, DateUtils.yyyyMMddHHmmss)
                    tvTime?.text = format
                    tvTimeTip?.text = format
                    creatEwm()
                }
            })
        }
        tvDwmc?.text = dwmc
        tvDwmcShow?.text = dwmc
        // This is the default expiry when the popup opens, so a QR code exists before any choice
        // is made.
        val addDayDate = DateUtils.getAddDayDate(7)
        time = addDayDate.time
        val format = DateUtils.format(addDayDate, DateUtils.yyyyMMddHHmmss)
        tvTime?.text = format
        tvTimeTip?.text = format
        creatEwm()
    }

    /**
     * Holds the expiry read by creatEwm. It is 0 until initPopupContent sets it, so an earlier
     * creatEwm call would encode 0.
     */
    private var time: Long = 0

    override fun getMaxHeight(): Int {
        // For example, a 2000 px screen gives a maximum height of 1400 px.
        return (XPopupUtils.getScreenHeight(context) * .7f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return com.cn.talrovo.chinafree.R.layout._xpopup_sjcj_detail_fx_zddw
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .95f).toInt()
    }

    /**
     * The bitmap is encoded at 200 by 200 px and shared by both image views, so every call
     * refreshes both.
     */
    fun creatEwm() {
        val zddwForYaxq = CommonUtils.getZddwForYaxq(dwid, time)
        val bitmap = QRCodeUtils.encodeAsBitmap(zddwForYaxq, 200, 200)
        ivEwm?.setImageBitmap(bitmap)
        ivEwmShow?.setImageBitmap(bitmap)
    }

}
