/*
 * Shows a centered XPopup dialog that lists the given Zbclxxe entries in a RecyclerView, one row
 * per entry with three text fields. The list's contents are set once, when the popup content is
 * initialized, from a copy of the constructor list, so later changes to the caller's list do not
 * show.
 */
package com.cn.talrovo.chinafree.ui.tool.keyunit

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.Zbclxxe

class CarFunctionPopupView(
    private val data: List<Zbclxxe>, context: Context
) : CenterPopupView(context) {
    /**
     * Limits the popup to 80% of the screen height; for example, a 2000 px screen gives 1600, so a
     * long list scrolls inside the dialog instead of growing it.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_car_function
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<RecyclerView>(R.id.rv_car).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_car).adapter =
            object : BaseQuickAdapter<Zbclxxe, BaseViewHolder>(
                R.layout.item_key_unit_car_info, data.toMutableList()
            ) {
                // Fills the center text of each of the row's three SuperTextViews from cphm, clmc
                // and clgnmcs of the entry.
                override fun convert(helper: BaseViewHolder, item: Zbclxxe) {
                    helper.getView<SuperTextView>(R.id.item_stv_number).centerString = item.cphm
                    helper.getView<SuperTextView>(R.id.item_stv_name).centerString = item.clmc
                    helper.getView<SuperTextView>(R.id.item_stv_function).centerString = item.clgnmcs
                }
            }
    }
}
