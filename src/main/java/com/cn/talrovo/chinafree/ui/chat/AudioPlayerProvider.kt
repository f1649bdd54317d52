/*
 * Supplies a new ExoPlayerHelperForAdapter built on the adapter's context every time it is
 * invoked.
 */
package com.cn.talrovo.chinafree.ui.chat

import com.cn.talrovo.chinafree.utils.ExoPlayerHelperForAdapter

internal class AudioPlayerProvider(private val adapter: EditMsgAdapter) :
    Function0<ExoPlayerHelperForAdapter> {

    override fun invoke(): ExoPlayerHelperForAdapter {
        return ExoPlayerHelperForAdapter(adapter.context)
    }
}
