package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.graphics.Color
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R

/**
 * Rows of WaterSourceListActivity: name, unit, address and availability; the row, navigate, edit
 * and delete areas report child clicks.
 */
class WaterListAdapter : BaseQuickAdapter<WaterSourceListEntity, BaseViewHolder>(R.layout.item_water_source) {

    init {
        addChildClickViewIds(R.id.rll_nav, R.id.rll_edit, R.id.rll_delete, R.id.rrl_root)
    }

    override fun convert(holder: BaseViewHolder, item: WaterSourceListEntity) {
        holder.setText(R.id.tv_name, item.symc ?: "")
            .setText(R.id.tv_unit, "所属单位：${item.dept_name ?: ""}")
            .setText(R.id.tv_address, "水源地址：${item.sydz ?: ""}")
        val rtvZt = holder.getView<RadiusTextView>(R.id.rtv_zt)
        // The code decides the colour; the label falls back to it when the server sends none.
        val usable = item.kyzt?.let { it == 1 } ?: (item.sykyzt == "可用")
        rtvZt.text = if (item.sykyzt.isNullOrEmpty()) (if (usable) "可用" else "不可用") else item.sykyzt
        rtvZt.delegate.setBackgroundColor(if (usable) Color.parseColor("#4287FF") else Color.RED)
    }
}
