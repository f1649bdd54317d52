/*
 * Supplies a fresh FeedbackAudioAdapter using the audio row layout each time it is invoked.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.cn.talrovo.chinafree.R

object FeedbackAudioAdapterFactory: () -> FeedbackAudioAdapter {

    override fun invoke(): FeedbackAudioAdapter {
        return FeedbackAudioAdapter(R.layout.item_audio_layout)
    }
}
