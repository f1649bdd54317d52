/*
 * RxJava String consumer singleton whose accept ignores the received value.
 */
package com.cn.talrovo.chinafree.widget

import io.reactivex.functions.Consumer

/**
 * 接收播放音乐
 */
object StartPlayMusicConsumer : Consumer<String> {
    override fun accept(it: String?) {
    }

}
