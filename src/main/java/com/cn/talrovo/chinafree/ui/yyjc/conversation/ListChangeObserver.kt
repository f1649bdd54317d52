/*
 * Applies message list updates: page 1 replaces the list and scrolls down later, while other pages
 * are inserted at the top.
 */
package com.cn.talrovo.chinafree.ui.yyjc.conversation

import androidx.lifecycle.Observer
import com.vincent.abcl.library_core.entity.NewMessageEntity

/**
 * 消息列表变更监听
 */
class ListChangeObserver(val fragment: ConversationDetailFragment) :
    Observer<MutableList<NewMessageEntity>> {

    override fun onChanged(t: MutableList<NewMessageEntity>?) {
        if (fragment.page == 1) {
            fragment.mAdapter.setList(t)
            fragment.mVB?.rvMsg?.postDelayed(ScrollToBottomRunnable(this), 200)
        } else {
            // Index 0 puts an older page above the shown messages; a null list throws here.
            fragment.mAdapter.addData(0, t!!)
        }

    }
}
