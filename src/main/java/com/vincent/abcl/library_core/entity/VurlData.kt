package com.vincent.abcl.library_core.entity

/**
 * All fields nullable; lx distinguishes a normal point from a passed-through point.
 */
data class VurlData(
    val lx:String?,//0  正常点位  1 经过点位
    val url:String?,//播放链接
    val ip:String?//对应播放视频服务器ip
)
