/*
 * Carries name, length, date and url as plain strings, parsed nowhere here.
 */
package com.cn.talrovo.chinafree.znzh.bean

data class RecordData(val name: String, val length: String, val date: String, val url: String)
