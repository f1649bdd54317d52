/*
 * Binds each ConversationDetailBean to a notice row: title and create_time go through
 * StringUtils.getNoNullString, and the body text comes from CommonUtils.getEventMessageContent.
 */
package com.cn.talrovo.chinafree.ui.yyjc.conversation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.yyjc.bean.ConversationDetailBean
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.StringUtils

class NoticeAdapter(layoutResId: Int): BaseQuickAdapter<ConversationDetailBean,BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: ConversationDetailBean) {
        helper.setText(R.id.tv_lx, StringUtils.getNoNullString(item.title))
        // tv_time and tv_name are resolved from the imlibrary R class, while tv_lx comes from the
        // app's own R.
        helper.setText(com.galsafen.imlibrary.R.id.tv_time, StringUtils.getNoNullString(item.create_time))
        val eventMessageContent =  CommonUtils.getEventMessageContent(item)
        helper.setText(com.galsafen.imlibrary.R.id.tv_name, eventMessageContent)
    }
}
