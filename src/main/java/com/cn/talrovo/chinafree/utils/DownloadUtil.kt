package com.cn.talrovo.chinafree.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads a file into the app folder (FileUtils.getAppDir).
 */
object DownloadUtil {

    private val client by lazy { OkHttpClient() }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Downloads on the calling thread; throws on failure. */
    @JvmStatic
    @Throws(IOException::class)
    fun downloadSync(context: Context, url: String, fileName: String): File {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            return save(response, File(FileUtils.getAppDir(context), fileName), null)
        }
    }

    /** Downloads in the background; [listener] hears progress, the result or the failure on the main thread. */
    @JvmStatic
    fun download(context: Context, url: String, fileName: String, listener: DownloadListener) {
        val target = File(FileUtils.getAppDir(context), fileName)
        client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { listener.onFailResponse() }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP " + it.code)
                        save(it, target, listener)
                    }
                } catch (e: IOException) {
                    target.delete()
                    mainHandler.post { listener.onFailResponse() }
                }
            }
        })
    }

    private fun save(response: Response, target: File, listener: DownloadListener?): File {
        val body = response.body ?: throw IOException("empty body")
        val total = body.contentLength()
        var read = 0L
        target.parentFile?.mkdirs()
        body.byteStream().use { input ->
            target.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val count = input.read(buffer)
                    if (count < 0) break
                    output.write(buffer, 0, count)
                    read += count
                    val soFar = read
                    listener?.let { l -> mainHandler.post { l.onDownloadProgress(soFar, total, false) } }
                }
            }
        }
        val done = read
        listener?.let { l -> mainHandler.post { l.onDownloadResult(done, total, true) } }
        return target
    }
}
