/*
 * RxJava Consumer singleton that passes the map of each received MessageEntityEvent straight to
 * MessageApi.sendMessage.
 */
package com.cn.talrovo.chinafree.widget

import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.galsafen.imlibrary.bean.event.MessageEntityEvent
import io.reactivex.functions.Consumer

/**
 * 收到消息事件后发送其中的消息
 */
object InitCommandConsumer : Consumer<MessageEntityEvent> {
    override fun accept(event: MessageEntityEvent?) {
        MessageApi.sendMessage(event!!.map)
    }

}
