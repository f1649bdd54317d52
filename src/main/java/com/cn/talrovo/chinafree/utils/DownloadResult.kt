/*
 * The result of a download: either a decoded Bitmap or an error message.
 */
package com.cn.talrovo.chinafree.utils

import android.graphics.Bitmap

sealed class DownloadResult {
    data class Success(val bitmap: Bitmap) : DownloadResult()
    data class Error(val message: String) : DownloadResult()
}
