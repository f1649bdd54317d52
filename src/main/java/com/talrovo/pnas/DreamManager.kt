/*
 * Initializes the device SDK and forwards key broadcasts with action com.dream.api.keyEvent to the
 * onkeyDown callback, also logging each action and showing it as a toast.
 */
package com.talrovo.pnas

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import com.dream.api.broadcast.LocalBroadcastManager
import com.dream.api.manager.SDKManager
import com.dradarex.videoplugin.modules.uvc.utils.ToastUtils

object DreamManager {

    var onkeyDown: ((String) -> Unit)? = null

    fun setKeyListener(context: Context) {
        SDKManager.init(context)
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        // Each call registers another receiver, so calling setKeyListener twice delivers every key
        // event twice.
        localBroadcastManager.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                log("action ${intent?.action}")
                // A missing intent or action reaches the callback as an empty string.
                onkeyDown?.invoke(intent?.action ?: "")
                ToastUtils.showMessage(context, intent?.action ?: "")
            }
        }, IntentFilter("com.dream.api.keyEvent"))
    }

    private fun log(s: String?) {
        Log.d("DreamManager", s ?: "")
    }
}
