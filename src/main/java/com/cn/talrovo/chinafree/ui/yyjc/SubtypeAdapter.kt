/*
 * Fills each list row by passing its SubtypeDcApp to the row's item view and sending that view's
 * edit clicks to the owning activity's view model.
 */
package com.cn.talrovo.chinafree.ui.yyjc

import com.cn.talrovo.chinafree.adapter.base.BaseVBAdapter
import com.cn.talrovo.chinafree.adapter.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.databinding.ItemYySubtypeBinding
import com.cn.talrovo.chinafree.ui.yyjc.bean.SubtypeDcApp

class SubtypeAdapter(
    private val activity: YYGLActivity
) : BaseVBAdapter<ItemYySubtypeBinding, SubtypeDcApp>() {

    override fun convert(holder: BaseVBViewHolder<ItemYySubtypeBinding>, item: SubtypeDcApp) {
        holder.vb.run {
            this.item.bindData(item)
            // Reassigned on every bind, so a recycled row gets a handler for its current data.
            this.item.editClick = { activity.mVM.onEditeClick(it) }
        }
    }

}
