/*
 * On a finished download, sets isExists so the next button tap previews rather than downloads,
 * relabels the button and shows the saved path.
 */
package com.cn.talrovo.chinafree.ui.tool.share

import com.aries.library.fast.util.ToastUtil
import kotlinx.android.synthetic.main.activity_download_files.*

class DownloadResultRunnable(private val listener: FileDownloadListener) : Runnable {
    override fun run() {
        listener.activity.isExists = true
        listener.activity.rtvDown.text = "点击查看"
        listener.activity.tvFilePath.text = "文件位置：" + listener.dowloadFilePath
        ToastUtil.show("下载成功")
    }
}
