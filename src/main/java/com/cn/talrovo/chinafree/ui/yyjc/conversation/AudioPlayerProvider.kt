/*
 * Builds a fresh ExoPlayerHelperForAdapter from the adapter's context on every call; no instance
 * is kept here.
 */
package com.cn.talrovo.chinafree.ui.yyjc.conversation

import com.cn.talrovo.chinafree.utils.ExoPlayerHelperForAdapter

class AudioPlayerProvider(private val adapter: ConversationDetailAdapter) :
    Function0<ExoPlayerHelperForAdapter> {
    override fun invoke(): ExoPlayerHelperForAdapter {
        return ExoPlayerHelperForAdapter(adapter.context)
    }
}
