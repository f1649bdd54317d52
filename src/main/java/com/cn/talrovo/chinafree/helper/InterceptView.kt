/*
 * Callback contract passing a single integer flag to its implementer.
 */
package com.cn.talrovo.chinafree.helper

/**
 * 拦截事件的接口
 */
interface InterceptView {
    fun setOnInterceptView(flag: Int)
}
