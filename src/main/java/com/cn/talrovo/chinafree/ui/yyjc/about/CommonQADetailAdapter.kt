/*
 * Binds each CjdyListBean to a row by putting wtms into tv_title and zwnr into tv_content. Each
 * value goes through StringUtils.getNoNullString and then toString() before setText.
 * CommonQADetailActivity supplies the rows with setList.
 */
package com.cn.talrovo.chinafree.ui.yyjc.about

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.ui.yyjc.bean.CjdyListBean
import com.cn.talrovo.chinafree.utils.StringUtils
import com.galsafen.imlibrary.R

/**
 * Describe : 常见答疑详情Adapter
 */
class CommonQADetailAdapter(layoutResId: Int) : BaseQuickAdapter<CjdyListBean, BaseViewHolder>(layoutResId),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: CjdyListBean) {
        helper.setText(R.id.tv_title, StringUtils.getNoNullString(item.wtms).toString())
        helper.setText(R.id.tv_content, StringUtils.getNoNullString(item.zwnr).toString())
    }

}
