/*
 * Binds each TrunkingCallLog to one row of the conversation list, and by implementing
 * LoadMoreModule gives the adapter the loadMoreModule that the fragment uses for paging. convert
 * picks a group or single-call avatar through PnasContactUtil, labels the call as video or voice
 * from optCallTypeDesc, and formats the date through DateUtil.
 */
package com.talrovo.pnas

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrovo.pnas.util.DateUtil
import com.syvivel.api.TrunkingCallLog
import com.syvivel.pnaslibraryapi.PnasContactUtil

class ConversationListAdapter(layoutResId: Int) :
    BaseQuickAdapter<TrunkingCallLog, BaseViewHolder>(layoutResId, null), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: TrunkingCallLog) {
        helper.setImageResource(R.id.iv_head, if (!PnasContactUtil.getInstance()
                .isGroupNumber(item.number)
        ) R.mipmap.contact_single_call_detail else R.mipmap.contact_group_call_detail)
        // Any type desc that PnasManager does not class as video is labelled as a voice call.
        val content = if (PnasManager.isVideoByCallTypeDesc(item.optCallTypeDesc)) "[视频通话]"
        else "[语音通话]"
        // Shown as "name(number)"; a null number prints as "null".
        helper.setText(R.id.tv_name, "${item.name ?: ""}(${item.number})")
            .setText(R.id.tv_content, content)
        helper.setText(R.id.tv_time, DateUtil.getStandByTime(item.date))
    }

}
