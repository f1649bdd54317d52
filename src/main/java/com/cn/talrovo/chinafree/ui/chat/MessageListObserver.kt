/*
 * Feeds loaded message pages into the chat list. Page 1 replaces all data and then scrolls to the
 * bottom. Later pages are inserted at index 0, so they appear above the messages already shown.
 */
package com.cn.talrovo.chinafree.ui.chat

import androidx.lifecycle.Observer
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.AutoHidePanelRecyclerView
import com.vincent.abcl.library_core.entity.MessageEntity

internal class MessageListObserver(private val activity: EditMsgActivity) :
    Observer<MutableList<MessageEntity>> {


    override fun onChanged(t: MutableList<MessageEntity>) {
        if (activity.page == 1) {
            activity.mAdapter.setNewData(t)
            // The scroll is posted on the RecyclerView with a 500 ms delay instead of running at
            // once.
            activity.findViewById<AutoHidePanelRecyclerView>(R.id.rv_msg).postDelayed({
                activity.scrollToBottom()
            }, 500)
        } else {
            activity.mAdapter.addData(0, t)
        }
    }
}
