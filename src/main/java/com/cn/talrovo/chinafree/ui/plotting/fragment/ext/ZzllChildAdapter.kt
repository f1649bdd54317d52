/*
 * Binds each top-level row of the popup's grouped list: a title, a vehicle and staff count hidden
 * for dd and dz rows, a checkbox mirrored into isChecked, and an expand arrow that shows or hides
 * a nested list. Rows of type dz get a two-column ZzllCarAdapter grid over their children, and
 * other rows get a linear ZzllDwAdapter list. Expanding calls notifyDataSetChanged, so every row
 * is rebound and each step here runs again on every toggle.
 */
package com.cn.talrovo.chinafree.ui.plotting.fragment.ext

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.utils.StringUtils
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_core.entity.BhZzllEntity

class ZzllChildAdapter(val provider: ZzllAdapterProvider, layoutResId : Int) : BaseQuickAdapter<BhZzllEntity, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: BhZzllEntity) {
        holder.setText(R.id.tv_title, StringUtils.getNoNullString(item.dept_name))
            .setText(
                R.id.tv_content,
                "出动${StringUtils.getNoNullString(item.clcount)}辆车，${StringUtils.getNoNullString(item.rycount)}人"
            )
            .setGone(R.id.tv_content, item.type == "dd" || item.type == "dz")

        val cb = holder.itemView.findViewById<CheckBox>(com.cn.talrovo.chinafree.R.id.cb_xz)
        // Old listener cleared and state set before the new listener is attached, so binding does not fire either.
        cb.setOnCheckedChangeListener(null)
        cb.isChecked = item.isChecked
        cb.setOnCheckedChangeListener(ZzllCheckedListener(item))

        val ivExpandFold = holder.getView<ImageView>(com.cn.talrovo.chinafree.R.id.iv_expand_fold)
        ivExpandFold.setOnClickListener(ZzllExpandClickListener(this@ZzllChildAdapter, item))

        val recyclerView = holder.itemView.findViewById<RecyclerView>(com.cn.talrovo.chinafree.R.id.rv_list_bh_child)
        // A null children list gives a fresh empty list that is not stored back, so it gets no add
        // entry and the nested list stays empty.
        val childList = item.children ?: mutableListOf<BhZzllEntity>()
        if(item.isExpand) {
            ivExpandFold.setImageResource(com.cn.talrovo.chinafree.R.mipmap.ic_arrow_zk)
            recyclerView.visibility = View.VISIBLE
        } else {
            ivExpandFold.setImageResource(com.cn.talrovo.chinafree.R.mipmap.ic_arrow_zd)
            recyclerView.visibility = View.GONE
        }
        // 多加一个
        if(item.type == "dz") {//车辆
            // The last-entry check keeps a single add entry across rebinds: [A, B] becomes [A, B,
            // add], and the next bind leaves it unchanged.
            if(childList.isNotEmpty() && childList[childList.size -1].type != "add" ) {
                childList.add(BhZzllEntity("", "add", "", "", "", "", "新增车辆","", 0, 0, 0, 0,0))
            }
            //联动选择 已标绘的
            provider.fragment.mVM.mBhListData.value?.let {
                it.forEach { bh ->
                    if(bh.bhdxlxdm == Constant.BH_BHDXLXDM_CAR) {
                        // Elvis binds tighter than the comparison, so records with a null or empty
                        // glid are skipped.
                        if(bh.glid?.toString()?.length?:0 > 0 ) {
                            val glid = bh.glid?.toString()?:""
                            childList.forEach { dzTemp ->
                                if(glid == dzTemp.clid) {
                                    dzTemp.isChecked = true
                                    dzTemp.biaohuiEntity = bh
                                }
                            }
                        }
                    }
                }
            }

            // A new layout manager and adapter are built on every bind, so the nested list
            // reflects childList as it stands at this bind.
            recyclerView.layoutManager = GridLayoutManager(provider.fragment.requireContext(),2)
            recyclerView.adapter = ZzllCarAdapter(
                com.cn.talrovo.chinafree.R.layout.item_bh_zzll_cl,
                childList, this, item, childList
            )
        } else {//单位
            recyclerView.layoutManager = LinearLayoutManager(provider.fragment.requireContext())
            recyclerView.adapter = ZzllDwAdapter(
                com.cn.talrovo.chinafree.R.layout.item_bh_zzll_dw,
                childList, this, item, childList

            )
        }

    }
}
