/*
 * This is the base class for parsed message contents; Message.getContentObject overwrites all
 * three fields.
 */
package com.cn.talrovo.chinafree.ui.yyjc.message

open class BaseMessageContent {
    var corp_id: String = ""
    var create_time: String = ""
    var msg_id: String = ""
}
