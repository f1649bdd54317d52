/*
 * Runs once when the timer ends and sends the stored file path as a message; the tick value is
 * ignored.
 */
package com.cn.talrovo.chinafree.ui.yyjc.conversation

import io.reactivex.functions.Consumer

/**
 * 定时结束后发送文件消息
 */
class BottomActionTimerConsumer(
    private val handler: BottomActionFileHandler,
    private val filePath: String
) :
    Consumer<Long> {
    override fun accept(t: Long?) {
        handler.fragment.sendMessage(
            null,
            null,
            filePath,
            null,
            null,
            3
        )
    }
}
