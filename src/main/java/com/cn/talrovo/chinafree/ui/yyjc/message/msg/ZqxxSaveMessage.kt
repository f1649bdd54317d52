/*
 * Message payload that carries a zqid and an optional list of depts.
 */
package com.cn.talrovo.chinafree.ui.yyjc.message.msg

import com.cn.talrovo.chinafree.ui.yyjc.message.BaseMessageContent
import com.cn.talrovo.chinafree.ui.yyjc.message.MessageCmd
import com.google.gson.annotations.SerializedName

@MessageCmd("buz_ZqxxSave")
class ZqxxSaveMessage : BaseMessageContent() {

    /**
     * Gson fills zqid from either a "zqid" or a "zqids" key.
     */
    @SerializedName(value = "zqid", alternate = ["zqids"])
    var zqid: String = ""
    val depts: List<String>? = null

}
