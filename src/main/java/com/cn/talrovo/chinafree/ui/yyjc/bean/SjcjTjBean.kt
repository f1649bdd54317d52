/*
 * Pairs one layer's name, code and id with a count.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

class SjcjTjBean (var layer_name:String?="",var layer_code:String?="",
                  var layer_id:String?="",var count:Int?=0)
