/*
 * Bottom-sheet filter dialog that builds a FilterData from region, department, two dictionary
 * pickers and a time range, then hands it to callback on confirm. Every picker writes into data
 * and calls resetUI, which redraws all labels and time buttons from data alone, so data is the
 * only state the screen shows. Region and department exclude each other: picking one nulls the
 * other. rootDept is read when the region, department and clear actions run, so it must be
 * assigned before the user taps them.
 */
package com.cn.talrovo.chinafree.ui.yyjc.jcj.dialog

import android.os.Bundle
import android.view.Gravity
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.base.BaseVBDialogFragment
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.base.ConstantSJZD
import com.cn.talrovo.chinafree.base.chooseByTree
import com.cn.talrovo.chinafree.databinding.DialogJcjTjFilterBinding
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.haoge.easyandroid.easy.EasyLog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import java.util.Date

class JcjTjFilterDialog : BaseVBDialogFragment<DialogJcjTjFilterBinding>() {

    /**
     * Replaced with a new instance by clear(); callback receives this same object, not a copy.
     */
    var data = FilterData()

    init {
        // Runs at construction, before initView, so the base dialog already has its bottom
        // anchoring.
        gravity = Gravity.BOTTOM
    }

    var callback: (FilterData) -> Unit = {}

    /**
     * Department id used as the root of the department tree and, via find, to get the area_number
     * rooting the region tree; also restored as the department on clear.
     */
    var rootDept = ""

    override fun initView(vb: DialogJcjTjFilterBinding, savedInstanceState: Bundle?) {
        vb.xzquGroup.setOnClickListener {
            ConstantSJZD.JGDATA.getIfNoNull { jgData ->
                ConstantSJZD.XZQH.getIfNoNull { xzqh ->
                    val rootDeptData = jgData.find(rootDept)
                    // Falls back to an empty root when rootDept is not found in the department
                    // data.
                    val rId = rootDeptData?.area_number ?: ""
                    xzqh.chooseByTree(
                        childFragmentManager,
                        rId
                    ) { bean ->
                        data.xzqh = ZD(bean.dict_key, bean.dict_value)
                        // Region and department are exclusive, so choosing a region drops any
                        // department.
                        data.dept = null
                        resetUI()
                    }
                }
            }
        }

        vb.deptGroup.setOnClickListener {
            ConstantSJZD.JGDATA.getIfNoNull { jgData ->
                jgData.data.data.chooseByTree(
                    childFragmentManager,
                    rootDept
                ) { bean ->
                    data.dept = ZD(bean.id, bean.dept_name)
                    data.xzqh = null
                    resetUI()
                }
            }
        }

        vb.jqlxGroup.setOnClickListener {
            val jqlx = Constant.JQLX
            val map = linkedMapOf<String, String>()
            // Builds an insertion-ordered copy of JQLX without two codes, so the list keeps the
            // dictionary's order.
            jqlx.forEach { (k, v) ->
                if (k != "30000" && k != "60000") {
                    map[k] = v
                }
            }
            XPopup.Builder(requireContext())
                .asBottomList("请选择", map.values.toTypedArray(), OnSelectListener { position, s ->
                    map.forEach { (k, t) ->
                        if (t == s) {
                            EasyLog.DEFAULT.e("s = $k t= $t")
                            data.jqlx = ZD(k, t)
                            resetUI()
                        }
                    }
                })
                .show()
        }
        vb.jqdjGroup.setOnClickListener {
            val zqdj = Constant.ZQDJ
            XPopup.Builder(requireContext())
                .asBottomList("请选择", zqdj.values.toTypedArray(), OnSelectListener { position, s ->
                    zqdj.forEach { (k, t) ->
                        if (t == s) {
                            EasyLog.DEFAULT.e("s = $k t= $t")
                            data.jqdj = ZD(k, t)
                            resetUI()
                        }
                    }
                })
                .show()
        }

        // timeType 5 is a custom date range picked by the user
        vb.startTime.setOnClickListener {
            PickUtil.selectDate(requireContext(), Date(), true) { t ->
                if (data.timeType != FilterData.TYPE_ZDY) {
                    data.startTime = null
                    data.endTime = null
                }
                // Start snaps to the beginning of the chosen day, while the end picker below snaps
                // to its end.
                data.startTime = DateUtils.getDayStartAndEndCompat(t.time).first
                data.timeType = FilterData.TYPE_ZDY
                resetUI()
            }
        }
        vb.endTime.setOnClickListener {
            PickUtil.selectDate(requireContext(), Date(), true) { t ->
                if (data.timeType != FilterData.TYPE_ZDY) {
                    data.startTime = null
                    data.endTime = null
                }
                data.endTime = DateUtils.getDayStartAndEndCompat(t.time).second
                data.timeType = FilterData.TYPE_ZDY
                resetUI()
            }
        }

        vb.tvJt.setOnClickListener {
            data.timeType = FilterData.TYPE_JT
            val dayRange = DateUtils.getDayRange()
            data.startTime = dayRange.first.time
            data.endTime = dayRange.second.time
            resetUI()
        }
        vb.tvWeek.setOnClickListener {
            data.timeType = FilterData.TYPE_JQT
            val dayRange = DateUtils.getDayRange()
            // Range ends at the end of today and starts eight DAY units earlier.
            data.startTime = dayRange.second.time - (DateUtils.DAY * 8)
            data.endTime = dayRange.second.time

            resetUI()
        }
        vb.tvMonth.setOnClickListener {
            data.timeType = FilterData.TYPE_MONTH
            val dayRange = DateUtils.getDayRange()
            // Same as the week button but thirty DAY units back.
            data.startTime = dayRange.second.time - (DateUtils.DAY * 30)
            data.endTime = dayRange.second.time
            resetUI()
        }
        vb.tvJd.setOnClickListener {
            data.timeType = FilterData.TYPE_BJD
            val quarterRange = DateUtils.getQuarterRange()
            data.startTime = quarterRange.first.time
            data.endTime = quarterRange.second.time
            resetUI()
        }
        vb.tvBn.setOnClickListener {
            data.timeType = FilterData.TYPE_BN
            val yearRange = DateUtils.getYearRange()
            data.startTime = yearRange.first.time
            data.endTime = yearRange.second.time
            resetUI()
        }

        vb.confirm.setOnClickListener {
            // Missing bounds default to two years of DAY units before now through now; they are
            // written into data, but timeType is left as is, so resetUI shows them only in custom
            // mode.
            if (data.startTime == null) {
                data.startTime = System.currentTimeMillis() - (DateUtils.DAY * (365 * 2))
            }
            if (data.endTime == null) {
                data.endTime = System.currentTimeMillis()
            }
            callback.invoke(data)
            dismiss()
        }
        vb.close.setOnClickListener { dismiss() }
        vb.clear.setOnClickListener { clear() }
        resetUI()
    }

    private fun clear() {
        ConstantSJZD.JGDATA.getIfNoNull {
            // Runs only inside the JGDATA block, then reinstates rootDept as the selected
            // department so a cleared filter still has a department.
            data = FilterData()
            it.find(rootDept)?.let { d ->
                data.dept = ZD(d.id, d.dept_name)
            }
            resetUI()
        }
    }

    internal fun resetUI() {
        // The safe call skips the update when the binding is absent, e.g. before the view exists.
        mViewBinding?.apply {
            tvXzqu.text = data.xzqh?.value ?: ""
            tvDept.text = data.dept?.value ?: ""
            tvJqlx.text = data.jqlx?.value ?: ""
            tvJqdj.text = data.jqdj?.value ?: ""

            setTimeBtn(data.timeType == FilterData.TYPE_JT, tvJt)
            setTimeBtn(data.timeType == FilterData.TYPE_JQT, tvWeek)
            setTimeBtn(data.timeType == FilterData.TYPE_MONTH, tvMonth)
            setTimeBtn(data.timeType == FilterData.TYPE_BJD, tvJd)
            setTimeBtn(data.timeType == FilterData.TYPE_BN, tvBn)

            // Date fields show text only for a custom range; a null or non-positive bound is shown
            // blank.
            if (data.timeType == FilterData.TYPE_ZDY) {
                startTime.text = if ((data.startTime ?: 0L) > 0L)
                    DateUtils.format(data.startTime, "yyyy-MM-dd")
                else ""
                endTime.text = if ((data.endTime ?: 0L) > 0L)
                    DateUtils.format(data.endTime, "yyyy-MM-dd")
                else ""
            } else {
                startTime.text = ""
                endTime.text = ""
            }
        }
    }

    /**
     * Applies the highlighted colour set when the button matches the current timeType, the grey
     * set otherwise; resetUI calls it for each preset so exactly the active one is highlighted.
     */
    private fun setTimeBtn(boolean: Boolean, textView: RadiusTextView) {
        if (boolean) {
            textView.delegate.setTextColor(0xff4287ff.toInt())
            textView.delegate.backgroundColor = 0x114289ff
            textView.delegate.strokeColor = 0xff4287ff.toInt()
        } else {
            textView.delegate.setTextColor(0xff666666.toInt())
            textView.delegate.backgroundColor = 0xffe8e8e8.toInt()
            textView.delegate.strokeColor = 0xffe8e8e8.toInt()
        }
    }

    /**
     * Left empty; all wiring and the first resetUI happen in initView.
     */
    override fun initData(savedInstanceState: Bundle?) {

    }

}
