package com.cn.talrovo.chinafree.event

import android.content.Intent

//Fragment的onActivityResult事件
data class FragmentActivityResultEvent(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)
