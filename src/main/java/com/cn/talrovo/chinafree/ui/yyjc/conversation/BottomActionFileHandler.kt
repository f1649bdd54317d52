/*
 * Takes a file path with a float that goes unused, logs the path, and after a 500 ms timer passes
 * it to BottomActionTimerConsumer on the main thread.
 */
package com.cn.talrovo.chinafree.ui.yyjc.conversation

import com.cn.talrovo.chinafree.ui.yyjc.viewmodel.ConversationDetailViewModel
import com.haoge.easyandroid.easy.EasyLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * 文件路径回调，延迟500毫秒后发送文件消息
 */
class BottomActionFileHandler(val fragment: ConversationDetailFragment) : (Float, String) -> Unit {

    override fun invoke(value: Float, filePath: String) {
        EasyLog.DEFAULT.e("filePath--" + filePath)
        val model: ConversationDetailViewModel = fragment.mVM
        // The timer's subscription is handed to the view model through add.
        model.add(
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BottomActionTimerConsumer(this, filePath))
        )
    }
}
