/*
 * Logs each OkHttp call at the chosen Level and passes the call on unchanged. intercept copies the
 * request body first so ignoreLogReq can skip polling calls entirely. Otherwise it collects the
 * request's start line, headers and body text into a list and posts that list to the main thread.
 * It then proceeds while timing the call and collects the status line, the response body (inflated
 * from a copy when gzipped) and the router value from the request JSON. Normal lines use Logger
 * type 1 and failures type 4; level and headersToRedact are volatile and replaced whole, so both
 * can change while calls run.
 */
package com.cn.talrovo.chinafree.network.interceptor

import android.os.Handler
import android.os.Looper

import com.cn.talrovo.chinafree.utils.Logger as AppLogger

import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.TreeSet
import java.util.concurrent.TimeUnit

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.http.promisesBody

import okio.Buffer
import okio.GzipSource

import org.json.JSONObject

/**
 * 日志拦截
 */
class DcLoggingInterceptor @JvmOverloads constructor(private val logger: Logger = Logger.DEFAULT) :
    Interceptor {

    /**
     * Receives each finished log line; the interceptor chooses the type number.
     */
    interface Logger {

        companion object {

            @JvmField
            val DEFAULT: Logger = object : Logger {

                override fun log(type: Any, message: String) {
                    // Types 0, 1 and 3 go to warn, 2 to info and 4 to error under the HttpLog tag;
                    // any other value, including a non-Int such as 1L, is dropped silently.
                    when (type) {

                        0 -> {
                            AppLogger.w("HttpLog", message)
                        }

                        1 -> {
                            AppLogger.w("HttpLog", message)
                        }

                        2 -> {
                            AppLogger.i("HttpLog", message)
                        }

                        3 -> {
                            AppLogger.w("HttpLog", message)
                        }

                        4 -> {
                            AppLogger.e("HttpLog", message)
                        }

                        else -> {
                        }
                    }
                }
            }
        }

        // type: log level 0..4, 1 for normal lines, 4 for failures
        fun log(type: Any, message: String)
    }

    enum class Level {
        NONE, BASIC, HEADERS, BODY
    }

    /**
     * Copy-on-write set of header names whose values are masked; it is only ever swapped as a
     * whole, never mutated in place.
     */
    @Volatile
    private var headersToRedact: Set<String> = emptySet()

    /**
     * Builds a new case-insensitive set from the current one and swaps the reference, so a running
     * intercept sees either the old or the new set. Redacting "authorization" also hides
     * "Authorization".
     */
    fun redactHeader(name: String) {
        val newHeadersToRedact = TreeSet(String.CASE_INSENSITIVE_ORDER)
        newHeadersToRedact.addAll(headersToRedact)
        newHeadersToRedact.add(name)
        headersToRedact = newHeadersToRedact
    }

    /**
     * Renames the Java setter to level(...) so it does not clash with the fluent setLevel below,
     * which has the same parameter.
     */
    @set:JvmName("level")
    @Volatile
    var level: Level = Level.BODY

    /**
     * Returns this so configuration calls can be chained.
     */
    fun setLevel(level: Level): DcLoggingInterceptor {
        this.level = level
        return this
    }

    @Deprecated(
        message = "moved to var",
        replaceWith = ReplaceWith(expression = "level"),
        level = DeprecationLevel.ERROR
    )
    fun _deprecated_level(): Level = level

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Reads the volatile field once, so one call keeps a single level even if another thread
        // changes it midway.
        val level = this.level

        val originalRequest = chain.request()


        if (level == Level.NONE) {
            return chain.proceed(originalRequest)
        }

        // 请求参数拿到
        val originalBuffer = Buffer()
        val body = originalRequest.body
        // Only repeatable bodies are copied, since writing a duplex or one-shot body would consume
        // it. For those bodies originalParam stays empty, which ignoreLogReq reads as "{}".
        if (body != null && !body.isDuplex() && !body.isOneShot()) {
            body.writeTo(originalBuffer)
        }
        val originalParam = originalBuffer.readByteString().utf8()


        val originalUrl = originalRequest.url.toString()

        // Skipped calls are proceeded without any request or response lines.
        if (level == Level.NONE || ignoreLogReq(originalUrl, originalParam)
        ) {
            return chain.proceed(originalRequest)
        }

        val logBody = level == Level.BODY
        // BODY implies headers too, so HEADERS logs headers only and BASIC logs just the start and
        // status lines.
        val logHeaders = logBody || level == Level.HEADERS

        val requestLogList = ArrayList<String>()

        val requestBody = originalRequest.body
        val connection = chain.connection()

        var requestStartMessage =
            "--> ${originalRequest.method} ${originalRequest.url}${if (connection != null) " ${connection.protocol()}" else ""}"

        // Only when headers are not logged is the size shown inline; contentLength may be -1 when
        // unknown.
        if (!logHeaders && requestBody != null) {
            requestStartMessage += " (${requestBody.contentLength()}-byte body)"
        }


        requestLogList.add(requestStartMessage)
        var requestBodyStr = ""
        if (logHeaders) {
            val headers = originalRequest.headers
            val headersCount = headers.size
            for (i in 0 until headersCount) {
                logHeader(headers, i, requestLogList)
            }
            when {
                logBody && requestBody != null -> {
                    when {
                        // Anything but identity or gzip counts as unknown and is not printed.
                        requestBody.bodyHasUnknownEncoding(originalRequest.headers) ->
                            requestLogList.add("--> END ${originalRequest.method} (encoded body omitted)")


                        requestBody.isDuplex() ->
                            requestLogList.add("--> END ${originalRequest.method} (duplex request body omitted)")

                        requestBody.isOneShot() ->
                            requestLogList.add("--> END ${originalRequest.method} (one-shot body omitted)")

                        else -> {
                            val buffer = Buffer()
                            // The body is written a second time here, which is possible only
                            // because duplex and one-shot bodies were excluded above.
                            requestBody.writeTo(buffer)
                            val charset =
                                requestBody.contentType()?.charset(StandardCharsets.UTF_8)
                                    ?: StandardCharsets.UTF_8
                            // Kept so the response section can show the router value from this
                            // request.
                            requestBodyStr = buffer.readString(charset)
                            requestLogList.add(requestBodyStr)
                            requestLogList.add("--> END ${originalRequest.method} (${requestBody.contentLength()}-byte body)")
                        }
                    }
                }

                else -> requestLogList.add("--> END ${originalRequest.method}")
            }
        }

        // The whole batch prints in one main-thread task, in order, after the request may already
        // be under way.
        mainHandler.post(object : Runnable {
            override fun run() {
                requestLogList.forEach { log ->
                    logger.log(1, log)
                }
            }
        })

        // 发起请求，并打印统计时长
        val startNs = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(originalRequest)
        } catch (e: Exception) {
            logger.log(4, "-- HTTP FAILED: $e")
            throw e
        }

        // Measures until response headers arrive; reading the body later is not included.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)


        val responseLogList = ArrayList<String>()

        val responseBody = response.body!!
        val contentLength = responseBody.contentLength()
        // OkHttp reports -1 when the length is unknown.
        val bodySize = if (contentLength != -1L) "$contentLength-byte" else "unknown-length"

        responseLogList.add(
            "-- ${response.code}${if (response.message.isEmpty()) "" else " " + response.message} $originalUrl (${tookMs}ms${if (!logHeaders) ", $bodySize body" else ""})"
        )

        if (logHeaders) {
            val headers = response.headers

            // Responses that carry no body, or calls at HEADERS level, end with the bare END line.
            if (logBody && response.promisesBody()) {
                when {
                    response.bodyHasUnknownEncoding(response.headers) -> {
                        responseLogList.add("-- END HTTP (encoded body omitted)")
                    }

                    else -> {
                        val source = responseBody.source()
                        // Pulls the whole body into the source's buffer without consuming it, so
                        // the caller can still read it; only clones are read for logging.
                        source.request(Long.MAX_VALUE)
                        var buffer = source.buffer
                        var gzippedLength: Long? = null
                        // The compressed size is recorded first, and a clone is inflated so the
                        // caller still gets the original bytes. For example, 300 gzipped bytes
                        // inflating to 1200 end with "-- END HTTP (1200-byte, 300-gzipped-byte
                        // body)".
                        if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
                            gzippedLength = buffer.size
                            // 使用 use 扩展函数自动管理 GzipSource 资源
                            // use 确保在 lambda 执行完毕后安全关闭资源
                            GzipSource(buffer.clone()).use { gzippedResponseBody ->
                                // 读取解压后的数据
                                val decompressedBuffer = Buffer()
                                decompressedBuffer.writeAll(gzippedResponseBody)
                                // 更新 buffer 为解压后的数据
                                buffer = decompressedBuffer
                            }
                        }
                        val contentType = responseBody.contentType()
                        val charset: Charset =
                            contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

                        // Only a declared zero length skips the text; an unknown length (-1) is
                        // still printed.
                        if (contentLength != 0L) {

                            val toString = buffer.clone().readString(charset)
                            // A request body {"router":"abc"} puts abc in the banner line; without
                            // a router field the banner is empty.
                            val realPath = getRealPath(requestBodyStr)
                            responseLogList.add("------------------------------------ $realPath----------------------------------")
                            responseLogList.add(toString)
                        }

                        if (gzippedLength != null) {
                            responseLogList.add("-- END HTTP (${buffer.size}-byte, $gzippedLength-gzipped-byte body)")
                        } else {
                            responseLogList.add("-- END HTTP (${buffer.size}-byte body)")
                        }
                    }
                }
            } else {
                responseLogList.add("-- END HTTP")
            }
        }

        mainHandler.post(object : Runnable {
            override fun run() {
                responseLogList.forEach { log ->
                    logger.log(1, log)
                }
            }
        })
        return response
    }

    /**
     * Bound to the main looper at construction, so log printing always runs on the main thread
     * whichever thread runs the call.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun logHeader(headers: Headers, i: Int, logs: ArrayList<String>) {
        // Masked names print as "name: ██" instead of their real value.
        val value = if (headers.name(i) in headersToRedact) "██" else headers.value(i)
        logs.add(headers.name(i) + ": " + value)
    }

    /**
     * An absent Content-Encoding, identity or gzip counts as readable. The passed headers are
     * checked, not the receiver.
     */
    private fun RequestBody.bodyHasUnknownEncoding(headers: okhttp3.Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"] ?: return false
        return !contentEncoding.equals("identity", ignoreCase = true) &&
                !contentEncoding.equals("gzip", ignoreCase = true)
    }

    private fun Response.bodyHasUnknownEncoding(headers: okhttp3.Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"] ?: return false
        return !contentEncoding.equals("identity", ignoreCase = true) &&
                !contentEncoding.equals("gzip", ignoreCase = true)
    }

    /**
     * Returns true for first-page, size-1 buz_getJqxxList requests with isapp 1 and sfyx true, and
     * for any mq/message/take URL. For example, {"isapp":"1","sfyx":true,"size":1,"current":1}
     * matches, because optString renders true and 1 as "true" and "1". A body that is not a JSON
     * object throws, is printed and yields false, so that call is still logged.
     */
    private fun ignoreLogReq(url: String, params: String): Boolean {
        try {
            val paramsJson = JSONObject(params.ifEmpty { "{}" })

            if (
                (url.contains("buz_getJqxxList") && paramsJson.optString("isapp") == "1" && paramsJson.optString(
                    "sfyx"
                ) == "true" && paramsJson.optString("size") == "1" && paramsJson.optString("current") == "1")
                || (url.contains("mq/message/take"))
            ) {
                return true
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Returns "" for a blank body, a body that is not JSON, or one without a router field.
     */
    private fun getRealPath(bodyStr: String): String {
        if (bodyStr.isBlank()) {
            return ""
        }

        var realPath = ""
        try {
            val json = JSONObject(bodyStr)
            realPath = json.optString("router")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return realPath
    }

}
