/*
 * Singleton no-argument function object whose invoke does nothing when called.
 */
package com.cn.talrovo.chinafree.widget

/**
 * 语音播报的空回调
 */
object SpeakDoneAction : () -> Unit{
    override fun invoke() {

    }
}
