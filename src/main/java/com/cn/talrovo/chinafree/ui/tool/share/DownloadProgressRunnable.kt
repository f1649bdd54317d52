/*
 * Animates dots on the download button one step per run, keeping its position in the listener's
 * one-element counter so that successive runnables continue the same cycle.
 */
package com.cn.talrovo.chinafree.ui.tool.share

import kotlinx.android.synthetic.main.activity_download_files.*

class DownloadProgressRunnable(private val listener: FileDownloadListener) : Runnable {
    override fun run() {
        var p = "......"
        // States 0 to 4 show one to five dots, padded with spaces to six characters, and step
        // forward; state 5 keeps the six-dot default and wraps to 0, as does any other value.
        when {
            listener.flagProgress?.get(0) == 0 -> {
                listener.flagProgress[0] = 1
                p = ".     "
            }
            listener.flagProgress?.get(0) == 1 -> {
                listener.flagProgress[0] = 2
                p = "..    "
            }
            listener.flagProgress?.get(0) == 2 -> {
                listener.flagProgress[0] = 3
                p = "...   "
            }
            listener.flagProgress?.get(0) == 3 -> {
                listener.flagProgress[0] = 4
                p = "....  "
            }
            listener.flagProgress?.get(0) == 4 -> {
                listener.flagProgress[0] = 5
                p = "..... "
            }
            listener.flagProgress?.get(0) == 5 -> {
                listener.flagProgress[0] = 0
            }
            else -> {
                listener.flagProgress?.set(0, 0)
            }
        }
        listener.activity.rtvDown.text = "正在下载$p"
    }
}
