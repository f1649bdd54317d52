/*
 * Single-field value object carrying one string id, compared by value.
 */
package com.cn.talrovo.chinafree.ui.warn

data class StopBean(val id:String)
