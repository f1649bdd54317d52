/*
 * On a failed download, relabels the download button for a retry and shows a failure toast.
 */
package com.cn.talrovo.chinafree.ui.tool.share

import com.aries.library.fast.util.ToastUtil
import kotlinx.android.synthetic.main.activity_download_files.*

class DownloadFailRunnable(private val listener: FileDownloadListener) : Runnable {
    override fun run() {
        listener.activity.rtvDown.text = "重新下载"
        ToastUtil.show("下载失败")
    }
}
