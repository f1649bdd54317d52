/*
 * Binds WaterGwOrTysyEntity items into list rows for BaseQuickAdapter. A type of 0 inflates
 * item_alert_gw and fills its fields; any other value inflates item_alert_trsy and fills a
 * different field set. Both row kinds then get the same status badge from kyzt.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.graphics.Color
import com.aries.ui.view.radius.RadiusTextView
import com.aries.ui.view.radius.RadiusViewDelegate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R

/**
 * The layout is picked from type once, at construction, while convert reads the current type on
 * every bind.
 */
class SelectAdapter(var type: Int) :
    BaseQuickAdapter<WaterGwOrTysyEntity, BaseViewHolder>(
        if (type == 0) R.layout.item_alert_gw else R.layout.item_alert_trsy
    ) {

    override fun convert(helper: BaseViewHolder, item: WaterGwOrTysyEntity) {
        if (type == 0) {//管网
            helper.setText(R.id.tvGWName, "名称：${item.mc}")
                .setText(R.id.tvDepName, "行政区划：${item.xzqhmc}")
                .setText(R.id.tvDepType, "管网类型：${item.gwlxmc}")
                .setText(R.id.tvGwZj, "管网直径(mm)：${item.gwzj}")
                .setText(R.id.tvGwYl, "管网压力(mpa)：${item.gwyl}")
                .setText(R.id.tvGwLl, "管网流量(L/S)：${item.gwll}")
        } else {//水源
            // Both branches write tvGWName, tvDepName and tvGwZj, so both layouts need those ids;
            // here tvGwZj holds the source type.
            helper.setText(R.id.tvGWName, "名称：${item.symc}")
                .setText(R.id.tvDepName, "所属机构：${item.dept_name}")
                .setText(R.id.tvDepAddress, "水源地址：${item.sydz}")
                .setText(R.id.tvSourceHeigh, "水源高度：${item.sygd}")
                .setText(R.id.tvGwZj, "水源类型：${item.sylxmc}")
                .setText(R.id.tvGwRl, "水源容量(M3)：${item.rl}")
                .setText(R.id.tvGwMj, "水源面积(M2)：${item.mj}")
        }

        val rtvStatus = helper.getView<RadiusTextView>(R.id.rtvStatus)
        val rtv_delegate: RadiusViewDelegate = rtvStatus.getDelegate()
        // Only kyzt equal to 1 is shown as available; any other value, such as 0 or 2, takes the
        // red branch. Text and colour are set on every bind, so a reused row never keeps the
        // previous item's badge.
        if (item.kyzt == 1) {
            rtvStatus.setText("可用")
            rtv_delegate.setBackgroundColor(Color.parseColor("#4287FF"))
        } else{
            rtvStatus.setText("不可用")
            rtv_delegate.setBackgroundColor(Color.RED)
        }
    }
}
