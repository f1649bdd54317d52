/*
 * Binds each DictBean to a row by putting its dict_value into tv_title, passed first through
 * StringUtils.getNoNullString. LoadMoreModule adds the quick-adapter's load-more support.
 */
package com.cn.talrovo.chinafree.ui.yyjc.about

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.ui.yyjc.bean.DictBean
import com.cn.talrovo.chinafree.utils.StringUtils
import com.galsafen.imlibrary.R

/**
 * Describe : 常见答疑Adapter
 */
class CommonQAAdapter(layoutResId: Int) : BaseQuickAdapter<DictBean, BaseViewHolder>(layoutResId),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: DictBean) {
        helper.setText(R.id.tv_title, StringUtils.getNoNullString(item.dict_value))
    }

}
