/*
 * Sends a recorded audio clip as a chat message: it logs the file path, waits 500 ms, then calls
 * activity.sendMessage with type 2 on the main thread.
 */
package com.cn.talrovo.chinafree.ui.chat

import com.haoge.easyandroid.easy.EasyLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

internal class AudioSendInvoker(private val activity: EditMsgActivity) :
    Function2<Float, String, Unit> {

    override fun invoke(duration: Float, filePath: String) {
        EasyLog.DEFAULT.e("filePath--$filePath")
        // The subscription is passed to viewModel.add, and the duration is truncated by toInt(),
        // so 3.9 becomes 3.
        activity.viewModel.add(
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    //发送消息
                    activity.sendMessage(filePath = filePath, type = 2,times = duration.toInt())
                })
    }
}
