/*
 * Shows a centered single-choice list of people and returns the chosen PersonBiaohuiEntity with
 * its position. The lazily built adapter works on a copy of data. Each row shows xm and zzbmc, and
 * its check icon mirrors item.checked. Tapping a row clears the previous choice by toggling it,
 * toggles the tapped item, records its position in selectIndex, redraws the list, and copies the
 * name into the selection label. Confirm passes the selection to callback only when selectIndex is
 * within data, then resets the state and dismisses. Otherwise it shows a toast.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView
import com.vincent.abcl.library_core.entity.PersonBiaohuiEntity
import kotlinx.android.synthetic.main._xpopup_water_car_wgl.view.*

class SelectPersonBiaohuiPopupView(
    context: Context,
    private val zqid: String,
    private val data: List<PersonBiaohuiEntity>,
    private val callback: ((PersonBiaohuiEntity,Int) -> Unit)
) : CenterPopupView(context) {
    // Set to data.size for the title text in initPopupContent and reset on row taps and on
    // confirm.
    private var count: Int = 0
    private var singleMode = false
    // -1 means nothing is chosen; confirm refuses to proceed while it is -1.
    private var selectIndex = -1
    val adapter: BaseQuickAdapter<PersonBiaohuiEntity, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<PersonBiaohuiEntity, BaseViewHolder>(R.layout._xpopup_car_operate_new, data.toMutableList()) {
            override fun convert(
                helper: BaseViewHolder,
                item: PersonBiaohuiEntity
            ) {
                helper.getView<ImageView>(R.id.iv_check).isSelected = item.checked

                helper.setText(R.id.rtv_car_name, item.xm)
                    .setVisible(R.id.rtv_car_zt, false)
                    .setText(R.id.rtv_car_id, item.zzbmc)

                helper.getView<TextView>(R.id.rtv_car_name).isSelected = true

                helper.itemView.setOnClickListener {
                    count = 1
                    // Toggle the previously selected item before selecting this one
                    if(selectIndex != -1){
                        // Example: tapping row 2 and then row 5 flips row 2 back to unchecked,
                        // then row 5 to checked, leaving selectIndex at 5.
                        getItem(selectIndex).let {
                            it.checked = !it.checked
                        }
                    }
                    item.checked = !item.checked
                    // Read from the holder at click time, so it gives the row's current position
                    // rather than the one captured when it was bound.
                    selectIndex = helper.adapterPosition
                    notifyDataSetChanged()
                    item.xm?.let { it1 -> uploadText(it1) }
                }
            }
        }
    }
    // Backs the selection label; uploadText replaces its whole content on each tap.
    private var selectStr = StringBuffer()

    // The flag is only stored and returned here; the tap handling does not read it.
    fun getSingleMode(): Boolean {
        return singleMode
    }

    fun setSingleMode(singleMode: Boolean) {
        this.singleMode = singleMode
    }

    override fun getImplLayoutId(): Int = R.layout._xpopup_water_car_wgl

    override fun initPopupContent() {
        super.initPopupContent()
        val recyclerView = findViewById<VerticalRecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        tv_title.text = "人员清单"
        selectStr.append("已选")
        count = data.size
        tv_title_info.text = "当前有${count}人可选"
        tv_select_info.text = selectStr.toString()
        iv_close.setOnClickListener {
            dismiss()
        }
        rtv_sure.setOnClickListener {
            // The bound check uses data.size because the adapter list is a copy of data with the
            // same length.
            if(selectIndex != -1  && selectIndex < data.size){
                callback.invoke(adapter.getItem(selectIndex)!!, selectIndex)
                selectIndex = -1
                count = 0
                dismiss()
            }else{
                EasyToast.DEFAULT.show("请选择人员")
            }
        }
    }

    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .35f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }
    // Clears the buffer before appending, so the label always shows just the latest name and the
    // prefix added in initPopupContent is dropped.
    fun uploadText(clmc : String){
        selectStr.delete(0,selectStr.length)
        selectStr.append("$clmc")
        tv_select_info.text = selectStr.toString()
    }

}
