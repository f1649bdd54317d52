package com.cn.talrovo.chinafree.ui.chat

//相机状态：拍照 / 录像
const val TYPE_VIDEO = 0
const val TYPE_IMAGE = 1
