/*
 * Bridges DownloadUtil callbacks to the activity by posting runnables via runOnUiThread, and
 * carries the shared progress counter and target file that those runnables read.
 */
package com.cn.talrovo.chinafree.ui.tool.share

import com.cn.talrovo.chinafree.utils.DownloadListener
import java.io.File

class FileDownloadListener(val activity: FileDownLoadActivity,
                           val flagProgress: IntArray,
                           val dowloadFilePath: File) : DownloadListener {

    /**
     * Each call advances the dot animation one step and ignores the byte counts.
     */
    override fun onDownloadProgress(sumReaded: Long, content: Long, done: Boolean) {
        activity.runOnUiThread(DownloadProgressRunnable(this))
    }

    override fun onDownloadResult(sumReaded: Long, content: Long, done: Boolean) {
        if (done) {
            activity.runOnUiThread(DownloadResultRunnable(this))
        }
    }

    override fun onFailResponse() {
        activity.runOnUiThread(DownloadFailRunnable(this))
    }
}
