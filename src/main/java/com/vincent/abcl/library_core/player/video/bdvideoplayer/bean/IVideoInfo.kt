package com.vincent.abcl.library_core.player.video.bdvideoplayer.bean

import java.io.Serializable

/** What BDVideoView plays: a title and a path or URL. */
interface IVideoInfo : Serializable {
    fun getVideoTitle(): String?
    fun getVideoPath(): String?
}
