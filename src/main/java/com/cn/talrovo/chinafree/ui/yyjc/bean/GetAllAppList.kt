package com.cn.talrovo.chinafree.ui.yyjc.bean

/**
 * Body of the app-registry request that lists every app (no grouping, no filter), which
 * YyxxProvider keys by id.
 */
class GetAllAppList
