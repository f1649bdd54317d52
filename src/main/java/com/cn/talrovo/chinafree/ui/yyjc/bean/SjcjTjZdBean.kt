/*
 * Groups per-layer counts under one department, with tcTotal stored separately, not summed.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

class SjcjTjZdBean (var id:String?="",
                    var dept_name:String?="",
                    var tcdata:List<SjcjTjBean>?=null,
                    var tcTotal:Int?=0)
