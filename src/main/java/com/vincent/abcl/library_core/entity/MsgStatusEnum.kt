package com.vincent.abcl.library_core.entity

/** 消息发送状态 */
enum class MsgStatusEnum {
    READ, SUCCESS, FAIL
}
