/*
 * Immutable value holding a record's name, length, date and url strings.
 */
package com.cn.talrovo.chinafree.ui.warn

data class RecordData(val name:String,val length:String,val date:String,val url:String)
