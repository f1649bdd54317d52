package com.cn.talrovo.chinafree.ui.chat.net

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * The message-queue (PMQ) codec: a message's "data" goes out as Base64 of its gzipped UTF-8 JSON
 * (compile / unCompile), and the queue's POST replies come back the same way after their "PMQ/gz"
 * marker (uncompress). The rest of the detachment-server twin of ZdMessageApi comes with the chat
 * screens.
 */
object MessageApi {

    fun compile(json: String): String {
        val bytes = ByteArrayOutputStream()
        GZIPOutputStream(bytes).use { it.write(json.toByteArray(Charsets.UTF_8)) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    fun unCompile(data: String): String = uncompress(data)

    fun uncompress(data: String): String =
        GZIPInputStream(ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT))).use {
            String(it.readBytes(), Charsets.UTF_8)
        }
}
