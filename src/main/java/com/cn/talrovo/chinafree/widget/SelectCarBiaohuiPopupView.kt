package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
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
import com.vincent.abcl.library_core.entity.CarEntity
import kotlinx.android.synthetic.main._xpopup_water_car_wgl.view.*

/**
 * Picks one of the case's vehicles not yet plotted on the map (车辆清单, one row checked at a time);
 * 确定 hands the vehicle and its index to [callback]. The vehicle counterpart of
 * SelectPersonBiaohuiPopupView.
 */
@SuppressLint("ViewConstructor", "NotifyDataSetChanged")
class SelectCarBiaohuiPopupView(
    context: Context,
    private val zqid: String,
    private val data: List<CarEntity>,
    private val callback: ((CarEntity, Int) -> Unit)
) : CenterPopupView(context) {

    private var selectIndex = -1

    val adapter: BaseQuickAdapter<CarEntity, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<CarEntity, BaseViewHolder>(R.layout._xpopup_car_operate_new, data.toMutableList()) {
            override fun convert(helper: BaseViewHolder, item: CarEntity) {
                helper.getView<ImageView>(R.id.iv_check).isSelected = item.checked
                helper.setText(R.id.rtv_car_name, item.clmc ?: item.cljc)
                    .setVisible(R.id.rtv_car_zt, false)
                    .setText(R.id.rtv_car_id, item.cphm)
                helper.getView<TextView>(R.id.rtv_car_name).isSelected = true
                helper.itemView.setOnClickListener {
                    if (selectIndex != -1 && selectIndex != helper.adapterPosition) getItem(selectIndex).checked = false
                    item.checked = !item.checked
                    selectIndex = if (item.checked) helper.adapterPosition else -1
                    notifyDataSetChanged()
                    tv_select_info.text = if (item.checked) item.clmc ?: item.cphm ?: "" else "已选"
                }
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout._xpopup_water_car_wgl

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<VerticalRecyclerView>(R.id.recyclerView).adapter = adapter
        tv_title.text = "车辆清单"
        tv_title_info.text = "当前有${data.size}辆车可选"
        tv_select_info.text = "已选"
        iv_close.setOnClickListener { dismiss() }
        rtv_sure.setOnClickListener {
            if (selectIndex != -1 && selectIndex < data.size) {
                callback.invoke(adapter.getItem(selectIndex), selectIndex)
                selectIndex = -1
                dismiss()
            } else {
                EasyToast.DEFAULT.show("请选择车辆")
            }
        }
    }

    override fun getMinimumHeight(): Int = (XPopupUtils.getScreenHeight(context) * .35f).toInt()

    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * .8f).toInt()
}
