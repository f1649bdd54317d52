/*
 * Binds each ReceviceInfo row of a paged list to an item view from the record's jsonObject: title,
 * time, place with report text, and reporter name. Rows with no jsonObject get no text set.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.base.Constant
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_core.entity.ReceviceInfo

class TrafficeAdapter(layoutResId: Int) : BaseQuickAdapter<ReceviceInfo,BaseViewHolder>(layoutResId),LoadMoreModule{
    override fun convert(helper: BaseViewHolder, item: ReceviceInfo) {
        item.jsonObject?.run {
            val lx = optString("lx")
            // Empty codes are skipped, so an empty "lx" leaves sbLx empty and the plain "mc"
            // branch is taken.
            val lxArray = lx.split(",").filter { it.isNotEmpty() }
            val sbLx = StringBuilder()
            for (it in lxArray) {
                // Each code is looked up in Constant.DZZD and prefixed with "、", so the builder
                // starts with one extra separator that deleteCharAt(0) removes below.
                sbLx.append("、").append(Constant.DZZD[it])
            }
            val type: String =
                if (sbLx.isEmpty()) {
                    optString("mc")
                } else {
                    if (optString("mc").isNullOrEmpty()) {
                        sbLx.deleteCharAt(0).toString()+"中断"
                    } else {
                        optString("mc") + "(" + sbLx.deleteCharAt(0).toString()+"中断" + ")"
                    }
                }
            helper.setText(R.id.tv_title,type)
            helper.setText(R.id.tv_time,optString("fssj"))
            helper.setText(com.talrovo.pnas.R.id.tv_address,optString("fswz")+"\n 上报信息："+optString("ms"))
            helper.setText(com.cn.talrovo.chinafree.R.id.tv_sbr,optString("real_name"))
        }
    }

}
