/*
 * Shared type for notice payloads; obtainMessage uses getTitle as the notice title.
 */
package com.cn.talrovo.chinafree.ui.yyjc.message.msg.noticeContent

interface ICustomContent {

    fun getTitle(): String
}
