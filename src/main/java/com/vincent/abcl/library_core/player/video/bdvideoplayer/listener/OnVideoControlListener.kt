package com.vincent.abcl.library_core.player.video.bdvideoplayer.listener

/** Buttons of BDVideoView's controller. */
interface OnVideoControlListener {
    fun onBack()
    fun onFullScreen()
    /** [errorStatus]: BDVideoView.ERROR_* */
    fun onRetry(errorStatus: Int)
}
