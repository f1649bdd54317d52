package com.cn.talrovo.chinafree.ui.warn

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vincent.abcl.library_core.entity.CJXXData

/** The incident pages of CaseDetailsActivity; factory gives the activity (and its view model). */
class CaseDetailsAdapter(val factory: CaseDetailsAdapterFactory, layoutResId: Int) :
    BaseQuickAdapter<CJXXData, BaseViewHolder>(layoutResId) {

    /** The activity showing the pages. */
    val outer: CaseDetailsActivity get() = factory.activity

    override fun convert(holder: BaseViewHolder, item: CJXXData) {
        CaseDetailsAdapterConvert(this).convert(holder, item)
    }
}
