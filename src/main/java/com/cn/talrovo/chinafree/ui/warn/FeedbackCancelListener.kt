package com.cn.talrovo.chinafree.ui.warn

import com.lxj.xpopup.interfaces.OnCancelListener

/** "否" on the feedback question after a vehicle status change: nothing more to do. */
internal object FeedbackCancelListener : OnCancelListener {
    override fun onCancel() {
    }
}
