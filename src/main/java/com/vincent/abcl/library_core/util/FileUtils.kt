package com.vincent.abcl.library_core.util

import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale

object FileUtils {

    /** MIME type from the file extension; the wildcard type when unknown. */
    fun getMIMEType(file: File): String {
        val ext = file.name.substringAfterLast('.', "").lowercase(Locale.ROOT)
        if (ext.isEmpty()) return "*/*"
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "*/*"
    }
}
