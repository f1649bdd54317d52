package com.cn.talrovo.chinafree.znzh.ui

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.base.Constant
import com.cn.talrovo.chinafree.znzh.bean.Item
import com.cn.talrovo.chinafree.znzh.utils.CommonUtils
import com.vincent.abcl.library_core.entity.XzqhData
import com.vincent.abcl.library_core.entity.ZnzhDutyBean
import org.json.JSONObject

/**
 * 快速查看 shortcuts of the ZNZH home: icon and name; a tap hands the item to onItemClick.
 */
class KsckAdapter(layoutResId: Int, data: MutableList<Item>, private val onItemClick: (Item) -> Unit) :
    BaseQuickAdapter<Item, BaseViewHolder>(layoutResId, data) {

    init {
        setOnItemClickListener { _, _, position -> onItemClick(getItem(position)) }
    }

    override fun convert(holder: BaseViewHolder, item: Item) {
        holder.setImageResource(R.id.iv_icon, item.icon)
        holder.setText(R.id.tv_name, item.name)
    }
}

/**
 * 更多应用 (tools) of the ZNZH home, laid out like the shortcuts.
 */
class GjAdapter(layoutResId: Int, data: MutableList<Item>, private val onItemClick: (Item) -> Unit) :
    BaseQuickAdapter<Item, BaseViewHolder>(layoutResId, data) {

    init {
        setOnItemClickListener { _, _, position -> onItemClick(getItem(position)) }
    }

    override fun convert(holder: BaseViewHolder, item: Item) {
        holder.setImageResource(R.id.iv_icon, item.icon)
        holder.setText(R.id.tv_name, item.name)
    }
}

/**
 * 今日值班: name, post and phone of each person on duty.
 */
class ZnzhDutyAdapter : BaseQuickAdapter<ZnzhDutyBean, BaseViewHolder>(R.layout.item_layout_on_duty_record) {
    override fun convert(holder: BaseViewHolder, item: ZnzhDutyBean) {
        holder.getView<TextView>(R.id.tv_content).isSelected = true
        holder.getView<TextView>(R.id.tv_gw).isSelected = true
        holder.setText(R.id.tv_name, item.xm ?: "")
        holder.setText(R.id.tv_content, item.yddh ?: "")
        holder.setText(R.id.tv_gw, item.gwmc ?: "")
    }
}

/**
 * Top row of the statistics: one cell per incident type, items {ajlx, count}.
 */
class ZnzhHomeTopTjAdapter : BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_znzh_police_statistics_top) {
    override fun convert(holder: BaseViewHolder, item: JSONObject) {
        val ajlx = item.optString("ajlx")
        // Counts may come as "12.0" for the combined type; whole numbers are shown.
        val count = item.optString("count", "0").toFloatOrNull()?.toInt() ?: 0
        holder.setImageResource(R.id.iv_jqlx, CommonUtils.getIconByAjlx(ajlx))
        holder.setText(R.id.tv_tj_count, count.toString())
        holder.setText(R.id.tv_tj_name, Constant.JQLX[ajlx] ?: "")
        holder.setText(R.id.tv_tj_unit, "起")
    }
}

/**
 * Ranking of the regions (市州排名) by incident count.
 */
class ZnzhHomeTjAdapter : BaseQuickAdapter<XzqhData, BaseViewHolder>(R.layout.item_znzh_police_statistics_a), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: XzqhData) {
        holder.setText(R.id.tv_title, "${holder.adapterPosition + 1}.${item.xzqhmc ?: ""}")
        holder.setText(R.id.tv_content, "${item.count ?: "0"}起")
    }
}
