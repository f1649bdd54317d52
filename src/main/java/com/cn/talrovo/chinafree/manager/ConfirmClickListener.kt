package com.cn.talrovo.chinafree.manager

import android.view.View
import com.cn.talrovo.chinafree.ui.warn.TaskDetailsActivity
import io.reactivex.disposables.Disposable

/**
 * 查看: stops the countdown, closes the popup and opens the task or instruction.
 */
class ConfirmClickListener(private val popup: TaskPopupView, private val countdown: Disposable) : View.OnClickListener {

    override fun onClick(v: View?) {
        countdown.dispose()
        popup.dismiss()
        TaskDetailsActivity.start(popup.id, popup.type, popup.center.activity)
    }
}
