/*
 * Fills one list row per PolicePlan through BaseQuickAdapter's convert, copying the plan's fields
 * into the row's SuperTextViews. The level row and the count row are hidden when their values are
 * missing.
 */
package com.cn.talrovo.chinafree.ui.tool.plan

import android.view.View
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.PolicePlan

class PlanAdapter(layoutResId: Int):BaseQuickAdapter<PolicePlan, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: PolicePlan) {
        helper.getView<SuperTextView>(R.id.item_stv_unit).setCenterString(item.czdxmc)
        helper.getView<SuperTextView>(R.id.item_stv_unit).setLeftString("处置对象名称:")
        helper.getView<SuperTextView>(R.id.item_stv_type).setCenterString(item.ajlxmc)
        // Visibility is set in both branches because rows are recycled, so a hidden or shown state
        // would otherwise carry over from the previous item.
        if (item.ajdjbh!=null){
            helper.getView<SuperTextView>(R.id.item_stv_caseLevel).setVisibility(View.VISIBLE)
            // The level text is ajdjbh with a suffix appended, so an ajdjbh of "3" shows "3级".
            helper.getView<SuperTextView>(R.id.item_stv_caseLevel).setRightString(item.ajdjbh+"级")
        }else{
            helper.getView<SuperTextView>(R.id.item_stv_caseLevel).setVisibility(View.GONE)
        }
        helper.getView<SuperTextView>(R.id.item_stv_function).setCenterString(item.clgnmc)
        helper.getView<SuperTextView>(R.id.item_stv_carLevel).setCenterString(item.cldjmc)
        helper.getView<SuperTextView>(R.id.item_stv_count).let { 
            // isNullOrEmpty treats both null and "" as missing and hides the row.
            if (!item.sl.isNullOrEmpty()){
                it.setVisibility(View.VISIBLE)
                // sl is parsed as a decimal and truncated to an Int, so "2.50" is shown as "2".
                val toInt = item.sl?.toBigDecimalOrNull()?.toInt()
                it.setCenterString(toInt.toString())
            }else{
                it.setVisibility(View.GONE)
            }
        }
        helper.getView<SuperTextView>(R.id.item_stv_feature).setCenterString(item.tz)
    }
}
