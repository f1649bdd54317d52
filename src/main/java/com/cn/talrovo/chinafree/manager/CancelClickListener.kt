package com.cn.talrovo.chinafree.manager

import android.view.View
import io.reactivex.disposables.Disposable

/**
 * 取消: stops the countdown and closes the popup.
 */
class CancelClickListener(private val popup: TaskPopupView, private val countdown: Disposable) : View.OnClickListener {

    override fun onClick(v: View?) {
        countdown.dispose()
        popup.dismiss()
    }
}
