/*
 * Binds one vehicle row of the nested list. The row shows a 1-based rank from the holder's adapter
 * position, the type name joined to the plate with a hyphen, and the latest GPS time, or 暂无 when
 * that is empty. It shows 在线 only when sfzx is true, so null or false shows 未上线.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.vincent.abcl.library_core.entity.DpllxqzdxqData

class ZdxqClAdapter(layoutResId: Int, data: MutableList<DpllxqzdxqData>) : BaseQuickAdapter<DpllxqzdxqData, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: DpllxqzdxqData) {
        holder.setText(R.id.tv_pm, (holder.adapterPosition + 1).toString())
        holder.setText(R.id.tv_clmc, "${item.cllxmc ?: ""}-${item.cphm ?: ""}")
        holder.setText(R.id.tv_clwz, "最新GPS时间：${if (item.dwsj.isNullOrEmpty()) "暂无" else item.dwsj}")
        holder.setText(R.id.tv_clzt, if (item.sfzx == true) "在线" else "未上线")
    }
}
