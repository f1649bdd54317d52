/*
 * Lists the layer types shown in the type popup. Each row shows the type's name and is marked
 * selected when its tctb equals the fragment's currentAddTctb.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import com.aries.ui.view.radius.RadiusLinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcBean
import com.galsafen.imlibrary.R

internal class TcTypeAdapter(
    private val outer: TcTypeClickListener,
    layoutResId: Int, data: MutableList<SjcjTcBean>?,
) : BaseQuickAdapter<SjcjTcBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: SjcjTcBean) {
        // A null name is shown as empty text.
        holder.setText(R.id.tv_name, item.name ?: "")
        val llItem = holder.getView<RadiusLinearLayout>(com.cn.talrovo.chinafree.R.id.item_layout)
        // Selection is worked out only on bind, so the highlight changes only when rows are
        // rebound.
        llItem.isSelected = item.tctb == outer.fragment.currentAddTctb

    }
}
