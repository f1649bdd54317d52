package com.cn.talrovo.chinafree.ui.yyjc.bean

//请求获取时段统计道班情况入参对象
data class GetJcjZdTjList (
    val xzqhdm: String,
    val keyword: String = ""
)
