package com.vincent.abcl.library_core.entity

// 消息-群聊
data class MsgGroupBean(
    val BJSJ: String,
    val CJSJ: Long,
    val cf_zqxx_id: String,
    val groupId: String,
    val groupName: String,
    val member: List<Member>,
    val zqxxInfo: ZqxxInfo
)
