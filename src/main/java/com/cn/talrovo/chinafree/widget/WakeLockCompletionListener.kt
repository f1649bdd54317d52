/*
 * MediaPlayer completion listener singleton whose callback takes no action.
 */
package com.cn.talrovo.chinafree.widget

import android.media.MediaPlayer

/**
 * doNothing
 */
object WakeLockCompletionListener :MediaPlayer.OnCompletionListener{
    override fun onCompletion(mp: MediaPlayer?) {

    }
}
