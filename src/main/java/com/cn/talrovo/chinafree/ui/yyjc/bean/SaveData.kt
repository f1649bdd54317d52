package com.cn.talrovo.chinafree.ui.yyjc.bean

/** One common app in the saved order (yygl_SaveData). */
data class SaveData(val yyid: String, val px: Int)
