package com.vincent.abcl.library_core.entity

/**
 * Every field is nullable, so callers must handle a missing play address or online flag.
 */
data class VideoData(
    val id:String?,//ID号
    val sptdbh :String?,//摄像头设备编号
    val name:String?,//摄像头名称
    val mc:String?,//摄像头别名
    val type:String?,//0  固定点位 1  移动点位
    val ljdz:String?,//中间转码rtsp播放地址
    val spid:String?,//直连播放地址
    val dept_id:String?,//部门id
    val splxdm:String?,//视频类型代码
    val online:Boolean?//是否在线 绿色 true  黄色false
)
