package com.cn.talrovo.chinafree.ui.chat

/**
 * Intent extra keys for opening the edit message screen.
 */
private const val CHAT_TYPE = "chatType"
private const val DATA_JSONOBJECT = "dataJSONObject"
private const val SESSION_ID = "chatSessionID"
private const val RECEIVER_ID = "chatReceiverId"
private const val SESSION_NAME = "chatSessionName"
