/*
 * Binds the vehicle grid nested under a dz row, where each cell shows either the trailing add
 * entry or a car's short name and plate number. Tapping a plotted car shows a warning and moves
 * the map camera to its plotted point. Tapping any other cell closes the provider's popup and asks
 * the fragment to start plotting a vehicle. ZzllChildAdapter fills in the isChecked flag and
 * biaohuiEntity read here before it creates this adapter.
 */
package com.cn.talrovo.chinafree.ui.plotting.fragment.ext

import android.widget.LinearLayout

import com.aries.ui.view.radius.RadiusLinearLayout
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.BhToolBean
import com.vincent.abcl.library_core.entity.BhZzllEntity
import com.vincent.abcl.library_core.entity.CarEntity

class ZzllCarAdapter(
    layoutResId: Int,
    data: MutableList<BhZzllEntity>,
    private val childAdapter: ZzllChildAdapter,
    private val item: BhZzllEntity,
    private val childrenList: MutableList<BhZzllEntity>
) : BaseQuickAdapter<BhZzllEntity, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: BhZzllEntity) {
        holder.setText(R.id.rtv_title, if (item.type == "add") "新增车辆" else "${item.cljc}\n${item.cphm}")
            .setImageResource(com.cn.talrovo.chinafree.yyjc.R.id.iv_icon, if (item.type == "add") R.drawable.ic_add else R.drawable.icon_vehicle)
        val rllIcon = holder.getView<RadiusLinearLayout>(R.id.rll_icon)
        val rtvTitle = holder.getView<RadiusTextView>(R.id.rtv_title)
        // Selected styling marks a car that is still free to plot; plotted cars and the add entry
        // both stay unselected.
        if (item.isChecked) {//标绘了
            rllIcon.isSelected = false
            rtvTitle.isSelected = false
        } else {
            if (item.type == "add")  {
                rllIcon.isSelected = false
                rtvTitle.isSelected = false
            } else {
                rllIcon.isSelected = true
                rtvTitle.isSelected = true
            }
        }
        holder.getView<LinearLayout>(com.cn.talrovo.chinafree.yyjc.R.id.ll_cl).setOnClickListener {
            if (item.isChecked) {// 标绘了
                EasyToast.DEFAULT.show("该车辆已标绘，请删除后再标绘")
                item?.biaohuiEntity?.let {
                    // Both coordinates must be present, otherwise the toast still shows but the
                    // camera does not move.
                    if(it.lat != null && it.lng != null) {
                        childAdapter.provider.fragment.toCameraPosition(it.lat!!, it.lng!!)
                    }
                }
            } else {
                childAdapter.provider.popupWindow.dismiss()
                // Empty strings fill the CarEntity fields that this row does not supply, and the
                // selection flag starts false.
                val carEntity = CarEntity(item.cljc, item.clmc, item.cphm, "", "", item.clid, "", false)
                var bhToolBean =
                    BhToolBean(R.drawable.icon_vehicle, "车辆", "消防车", 1, carEntity)
                childAdapter.provider.fragment.startBh(bhToolBean = bhToolBean)
            }
        }
    }
}
