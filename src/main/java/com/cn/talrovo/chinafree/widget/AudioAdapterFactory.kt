/*
 * Each invocation builds a new AudioFileAdapter for the audio item layout.
 */
package com.cn.talrovo.chinafree.widget

import com.cn.talrovo.chinafree.R

internal object AudioAdapterFactory : () -> AudioFileAdapter{
    override fun invoke(): AudioFileAdapter = AudioFileAdapter(R.layout.item_audio_layout)
}
