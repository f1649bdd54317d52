/*
 * Fills each grid cell with an item's name in tv_title and its count in tv_content. A null field
 * shows as the fallback text from StringUtils.getNoNullString, and the view ids come from the
 * imported imlibrary R.
 */
package com.cn.talrovo.chinafree.ui.sbyqqb

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.ui.yyjc.bean.SbyqqbZdTjListBean
import com.cn.talrovo.chinafree.utils.StringUtils
import com.galsafen.imlibrary.R

class SbyqqbZdTjAdapter(layoutResId: Int) : BaseQuickAdapter<SbyqqbZdTjListBean, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: SbyqqbZdTjListBean) {
        helper.setText(R.id.tv_title, StringUtils.getNoNullString(item.name))
        helper.setText(R.id.tv_content, StringUtils.getNoNullString(item.count))
    }
}
