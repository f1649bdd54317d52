/*
 * Three duty view modes, each carrying its own display label.
 */
package com.cn.talrovo.chinafree.ui.yyjc.viewmodel

enum class ZBType(val str:String) {
    TP_DAY("当日值班"),
    TP_MINE("我的值班"),
    TP_MONTH("月度值班")
}
