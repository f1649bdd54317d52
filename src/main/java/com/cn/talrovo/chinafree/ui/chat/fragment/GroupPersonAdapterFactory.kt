/*
 * Creates GroupPersonAdapter instances, passing itself so each adapter can reach the owning
 * fragment.
 */
package com.cn.talrovo.chinafree.ui.chat.fragment

import com.cn.talrovo.chinafree.R

class GroupPersonAdapterFactory(val fragment: GroupChatPersonFragment):
    () -> GroupPersonAdapter {
    override fun invoke()= GroupPersonAdapter(this,R.layout.item_group_person)
}
