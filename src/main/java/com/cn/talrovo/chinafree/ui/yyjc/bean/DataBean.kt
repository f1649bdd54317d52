/*
 * Generic wrapper that carries a single payload of any type in data.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

class DataBean<T>(val data:T) {
}
