package com.cn.talrovo.chinafree.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.haoge.easyandroid.easy.EasyToast
import java.io.File

/**
 * Opens a downloaded document in WPS Office (package cn.wps.moffice_eng), read-only.
 */
object WPSFileOpen {

    private const val WPS_PACKAGE = "cn.wps.moffice_eng"

    @JvmStatic
    fun openFile(context: Context, file: File) {
        val uri: Uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, mime)
            .setPackage(WPS_PACKAGE)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra("OpenMode", "ReadOnly")
            .putExtra("SendCloseBroad", true)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            EasyToast.DEFAULT.show("未检测到WPS")
        }
    }
}
