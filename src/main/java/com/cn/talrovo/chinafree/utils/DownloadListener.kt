/*
 * Declares the three callbacks for reporting download progress, the final download result, and
 * download failure.
 */
package com.cn.talrovo.chinafree.utils

interface DownloadListener {
    // 下载进度回调
    fun onDownloadProgress(sumReaded: Long, content: Long, done: Boolean)

    // 下载结果回调
    fun onDownloadResult(sumReaded: Long, content: Long, done: Boolean)

    // 下载失败回调
    fun onFailResponse()
}
