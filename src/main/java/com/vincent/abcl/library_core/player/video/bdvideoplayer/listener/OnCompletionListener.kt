package com.vincent.abcl.library_core.player.video.bdvideoplayer.listener

interface OnCompletionListener {
    fun onCompletion()
}
