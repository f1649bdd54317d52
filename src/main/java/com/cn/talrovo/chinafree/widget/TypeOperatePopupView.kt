/*
 * A centered popup that lists Zbqclb types for the user to check and give a quantity, then hands
 * the confirmed items to the callback. During setup it copies the checked state and number from
 * the default list onto matching keys in data, builds the "已选" summary, and wires up the close and
 * confirm buttons. The adapter reads singleMode and selectIndex and calls uploadText after each
 * toggle, so singleMode must be set before the popup is set up.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView
import com.vincent.abcl.library_core.entity.Zbqclb

class TypeOperatePopupView(
    context: Context,
    private val title: String,
    val data: MutableList<Zbqclb>,
    private val defultData: List<Zbqclb>?,
    private val callback: (MutableList<Zbqclb>) -> Unit
) : CenterPopupView(context) {

    var singleMode = false//true单选 false多选
    /**
     * Position of the checked row in single mode, where -1 means none; setup fills it from the
     * defaults only if singleMode is already true.
     */
    internal var selectIndex = -1
    private var selectStr = StringBuffer()
    /**
     * Created on first access. The items it toggles are the same objects held in data.
     */
    val adapter: BaseQuickAdapter<Zbqclb, BaseViewHolder> by lazy { TypeOperateAdapter(this, R.layout.item_type_operate, data) }

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_type_operate
    }

    @SuppressLint("SetTextI18n")
    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<VerticalRecyclerView>(R.id.recyclerView).adapter = adapter
        selectStr.append("已选")
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_title_info).text ="当前有${data.size}个类型可选"
        // Defaults are matched on dict_key and only checked defaults apply; a later matching
        // default overwrites the number set by an earlier one.
        data.forEachIndexed { index, zzCar ->
            defultData?.forEach { d ->
                if (zzCar.dict_key == d.dict_key && d.checked) {
                    zzCar.checked = true
                    zzCar.number = d.number
                }
            }
            if (zzCar.checked) {
                if (singleMode) selectIndex = index
                selectStr.append(zzCar.dict_value)
                // A comma follows every checked item except the last in the data; a trailing
                // comma is trimmed after the loop.
                if (index < data.size - 1) {
                    selectStr.append(",")
                }
            }
        }
        if (selectStr.endsWith(",")) selectStr.setLength(selectStr.length - 1)
        findViewById<TextView>(R.id.tv_select_info).text = selectStr.toString()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        // Confirm keeps only checked items whose number is positive. Each checked item with an
        // empty or non-positive number is skipped with its own toast, so two such items show the
        // toast twice.
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            val list = mutableListOf<Zbqclb>()
            for (bean in adapter.data) {
                if (bean.checked) {
                    if (bean.number.isNullOrEmpty() || Integer.parseInt(bean.number!!) <= 0) {
                        EasyToast.DEFAULT.show("请选择输入已选类型的数量")
                        continue
                    }
                    list.add(bean)
                }
            }
            // If no valid item remains, the popup stays open and shows a general prompt.
            if (list.isNotEmpty()) {
                callback(list)
                dismiss()
                return@setOnClickListener
            }
            EasyToast.DEFAULT.show("请选择类型并输入对应的数量")
        }
    }

    override fun getMinimumHeight() = (XPopupUtils.getScreenHeight(context) * .35f).toInt()
    override fun getMaxHeight() = (XPopupUtils.getScreenHeight(context) * .80f).toInt()

    @SuppressLint("SetTextI18n")
    fun uploadText() {
        // Rebuilt from scratch with the "已选" prefix that initPopupContent added.
        selectStr.delete(0, selectStr.length)
        selectStr.append("已选")
        // Same comma rule as in setup. With items A, B and C and only A and C checked, this yields
        // 已选A,C; with only A checked it yields 已选A, and the trailing comma is then trimmed.
        adapter.data.forEachIndexed { index, zzCar ->
            if (zzCar.checked) {
                selectStr.append(zzCar.dict_value)
                if (index < adapter.data.size - 1) {
                    selectStr.append(",")
                }
            }
        }
        if (selectStr.endsWith(",")) selectStr.setLength(selectStr.length - 1)
        findViewById<TextView>(R.id.tv_select_info).text = selectStr.toString()
    }

    /**
     * Replaces the adapter's list with a mutable copy of the given one; data, selectIndex and the
     * summary text are left unchanged.
     */
    fun refreshData(list: List<Zbqclb>) {
        adapter.setNewInstance(list.toMutableList())
    }
}
