package com.cn.talrovo.chinafree.ui.yyjc.bean

/** A new suggestion / question (app_insertYjjy): 分类, 正文内容, 照片. */
data class SaveYjjyData(val fl: String, val zwnr: String, val zpr: String)
