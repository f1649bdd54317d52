/*
 * Binds each unit of the expanded detail panel: its name, a count line and a nested vehicle list.
 * The count line is built from the size of item.list plus the rysl and zbsl fields. On every bind,
 * the nested RecyclerView gets a fresh layout manager and a new ZdxqClAdapter over a copy of
 * item.list, or over an empty list when it is null. The observer is used only to reach the
 * fragment's context.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.vincent.abcl.library_core.entity.DpllxqzdData
import com.vincent.abcl.library_core.entity.DpllxqzdxqData

class ZdxqAdapter(private val observer: ZdxqObserver, layoutResId: Int, data: MutableList<DpllxqzdData>) : BaseQuickAdapter<DpllxqzdData, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: DpllxqzdData) {
        holder.setText(R.id.tv_title, item.dept_name ?: "")
        holder.setText(R.id.tv_content, StringBuilder().apply {
            append("（${item.list?.size ?: 0}辆车，")
            append("${item.rysl}人，")
            append("${item.zbsl}件装备）")
        })
        holder.getView<RecyclerView>(R.id.rv_cl)?.let { clRv ->
            clRv.layoutManager = LinearLayoutManager(observer.fragment.requireContext())
            val mList = arrayListOf<DpllxqzdxqData>().apply {
                item.list?.let { list ->
                    addAll(list)
                }
            }
            clRv.adapter = ZdxqClAdapter(R.layout.item_layout_dpllqd_zdxq_cl, mList)
        }
    }
}
