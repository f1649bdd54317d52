/*
 * Shows a centered popup listing cars, where a tapped row becomes the checked car and a confirm
 * button hands the checked cars' ids to the caller. The adapter renders each CarEntity from the
 * data list and sends row taps to uploadText. uploadText changes the checked flags on that list,
 * redraws the rows and rebuilds the summary text in selectStr. initPopupContent first sets
 * selectIndex and selectStr from any cars already checked. The confirm handler then joins every
 * checked id with commas and passes that string and the count to callback.
 */
package com.cn.talrovo.chinafree.widget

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
import com.vincent.abcl.library_core.entity.CarEntity

class WaterOfCarWfpPopupView(
    context: Context,
    private val data: MutableList<CarEntity>,
    private val callback: (ids: String, carCount: Int) -> Unit
) : CenterPopupView(context) {

    var singleMode = false

    /**
     * Position of the car last checked, or -1 while none is; uploadText unchecks only the car at
     * this position before checking the tapped one.
     */
    private var selectIndex = -1
    /**
     * Summary shown in tv_select_info: a fixed prefix followed by checked car names, cleared and
     * rebuilt in place by uploadText.
     */
    private val selectStr = StringBuffer()

    /**
     * Lazy, so it is built on first use in initPopupContent, with data as its item list.
     */
    val adapter: BaseQuickAdapter<CarEntity, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<CarEntity, BaseViewHolder>(
            R.layout._xpopup_car_operate_new, data
        ) {
            override fun convert(helper: BaseViewHolder, item: CarEntity) {
                helper.getView<ImageView>(R.id.iv_check).isSelected = item.checked
                helper.setText(R.id.rtv_car_name, item.clmc).setText(R.id.rtv_car_id, item.cphm)
                    .setVisible(R.id.rtv_car_zt, false)
                helper.getView<TextView>(R.id.rtv_car_name).isSelected = true
                helper.itemView.setOnClickListener {
                    // adapterPosition is read when the click happens, so the row's current
                    // position is used, not its position at bind time.
                    uploadText(helper.adapterPosition)
                }
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout._xpopup_water_car_wgl

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<VerticalRecyclerView>(R.id.recyclerView).apply {
            adapter = this@WaterOfCarWfpPopupView.adapter
        }
        selectStr.append("已选")
        findViewById<TextView>(R.id.tv_title_info).text = "当前有${data.size}辆车可选"
        // Cars arriving already checked are listed here, and selectIndex takes the checked car, so
        // that a tap on another car unchecks it.
        data.forEachIndexed { index, zzCar ->
            if (zzCar.checked) {
                selectIndex = index
                selectStr.append(zzCar.clmc)
                // A comma follows each checked car except one at the final index.
                if (index < data.size - 1) {
                    selectStr.append(",")
                }
            }
        }
        findViewById<TextView>(R.id.tv_select_info).text = selectStr.toString()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            val ids = StringBuilder()
            var num = 0
            data.forEach {
                if (it.checked) {
                    ids.append(it.id)
                    ids.append(",")
                    num++
                }
            }
            // An empty builder means no car is checked, so a toast is shown and the popup stays
            // open.
            if (ids.isNotEmpty()) {
                // Drops the trailing comma; for example, checked ids 7 and 9 give "7,9," then
                // "7,9", with num 2.
                ids.deleteCharAt(ids.length - 1)
                callback.invoke(ids.toString(), num)
                dismiss()
            } else {
                EasyToast.DEFAULT.show("请选择车辆")
            }
        }
    }

    /**
     * The popup height is kept between 35% and 80% of the screen height.
     */
    override fun getMinimumHeight(): Int = (XPopupUtils.getScreenHeight(context) * 0.35F).toInt()

    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * 0.8F).toInt()

    // Unchecks the previous choice, checks the tapped car and rebuilds the selection text
    fun uploadText(position: Int) {
        if (selectIndex != -1) {
            // Flags are set through both adapter.data and data so that whichever list is read sees
            // the new state.
            adapter.data[selectIndex].checked = false
            data[selectIndex].checked = false
        }
        adapter.data[position].checked = true
        data[position].checked = true
        // A full refresh is used because both the old and the new row change.
        adapter.notifyDataSetChanged()
        selectIndex = position
        selectStr.delete(0, selectStr.length)
        selectStr.append("已选")
        data.forEachIndexed { index, zzCar ->
            if (zzCar.checked) {
                selectStr.append(zzCar.clmc)
                if (index < data.size - 1) {
                    selectStr.append(",")
                }
            }
        }
        // Removes a trailing comma, for example with three cars and only index 1 checked, where
        // the name is followed by a comma.
        if (selectStr.endsWith(",")) selectStr.deleteCharAt(selectStr.length - 1)
        findViewById<TextView>(R.id.tv_select_info).text = selectStr.toString()
    }
}
