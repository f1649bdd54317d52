/*
 * Builds, on each invoke, a single-layout adapter for ConversationDetailBean rows. Each row shows
 * the sender's short name in both avatar slots, the full name, and content text from
 * CommonUtils.getMessageContent. The fragment's myUserId is read at bind time to choose the self
 * or other layout. If it is still empty, every row is drawn as another sender's message.
 */
package com.cn.talrovo.chinafree.ui.yyjc.conversation

import android.view.Gravity
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.yyjc.bean.ConversationDetailBean
import com.cn.talrovo.chinafree.utils.CommonUtils

internal class ConversationDetailListAdapterProvider(private val fragment: ConversationDetailFragment) : () -> BaseQuickAdapter<ConversationDetailBean, BaseViewHolder> {

    override fun invoke(): BaseQuickAdapter<ConversationDetailBean, BaseViewHolder> {
        return object : BaseQuickAdapter<ConversationDetailBean, BaseViewHolder>(R.layout.item_conversation_detail) {
            override fun convert(
                holder: BaseViewHolder,
                item: ConversationDetailBean
            ) {
                // A null name becomes empty. Names longer than two characters are cut, for example
                // "Zhang" becomes "Zh".
                var from_xm = item.from_xm ?: ""

                if (from_xm.isNotEmpty() && from_xm.length > 2) {
                    from_xm = from_xm.substring(0, 2)
                }

                holder.setText(R.id.avatar_other, from_xm)
                holder.setText(R.id.avatar_self, from_xm)
                // The name label gets the untruncated from_xm, unlike the two avatar slots.
                holder.setText(R.id.tv_other_name, item.from_xm)
                // A null msg_type is passed as an empty string.
                holder.setText(com.galsafen.imlibrary.R.id.tv_content, CommonUtils.getMessageContent(item.msg_type ?: "", item.content))

                // This content column's gravity follows the side chosen below. Exactly one of
                // ll_self and ll_other stays visible per row.
                val view = holder.getView<LinearLayout>(com.cn.talrovo.chinafree.yyjc.R.id.ll_content)
                // This is an exact match on from_id. A null from_id counts as another sender,
                // shown aligned to the start.
                if (fragment.myUserId.isNotEmpty() && item.from_id == fragment.myUserId) {
                    holder.setGone(R.id.ll_other, true)
                    holder.setGone(R.id.ll_self, false)
                    view.gravity = Gravity.END
                } else {
                    holder.setGone(R.id.ll_other, false)
                    holder.setGone(R.id.ll_self, true)
                    view.gravity = Gravity.START
                }
            }
        }
    }
}
