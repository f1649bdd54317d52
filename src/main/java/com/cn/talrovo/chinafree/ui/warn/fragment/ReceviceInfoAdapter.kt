/*
 * Binds each ReceviceInfo to a list row showing its title, its content and a formatted time. It
 * mixes in LoadMoreModule so the fragment can page through results. View ids come from the
 * imported library R class.
 */
package com.cn.talrovo.chinafree.ui.warn.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.utils.DateUtils
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_core.entity.ReceviceInfo

class ReceviceInfoAdapter(layout: Int) : BaseQuickAdapter<ReceviceInfo, BaseViewHolder>(layout),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: ReceviceInfo) {
        //标题
        helper.setText(R.id.tv_title, item.title)
        // Empty content hides the view and clears its text, so a recycled row shows no text from
        // an earlier item.
        if (item.content.isNullOrEmpty()) {
            helper.setGone(R.id.tv_content, true)
            helper.setText(R.id.tv_content, "")
        } else {
            //去除标签
            helper.setText(R.id.tv_content, item.content?.replace("|$|", ""))
            // Visibility is restored because a recycled holder may have been hidden for an empty
            // item; every literal |$| marker has already been removed from the text.
            helper.setVisible(R.id.tv_content, true)
        }
        helper.setText(R.id.tv_time, DateUtils.getGTM2BJFormat(item.time))

    }
}
