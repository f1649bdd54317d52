/*
 * Rewrites outgoing OkHttp requests and logs request and response traffic. When
 * FreeApi.Config.isOpenP2s() is true, a URL containing one of several path segments is split into
 * a base URL and a router suffix. The request is then rebuilt as a POST to the base URL, carrying
 * a JSON body that wraps the router and the original body together with the fields from
 * CommonUtils.getP2SParamsForPost(). Resource and upbase64 requests instead get those fields
 * merged into their own JSON body. Bodies pass through SM4Utils when
 * FunConfigConstant.SFQYJKSM4JJM is set, and the volatile level controls how much is logged, while
 * ignoreLogReq silences particular polling calls.
 */
package com.cn.talrovo.chinafree.utils

import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.utils.Logger.d
import com.cn.talrovo.chinafree.utils.Logger.e
import com.cn.talrovo.chinafree.utils.Logger.i
import com.cn.talrovo.chinafree.utils.Logger.v
import com.cn.talrovo.chinafree.utils.Logger.w
import com.google.gson.Gson
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.http.FreeApi
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.GzipSource
import org.json.JSONException
import org.json.JSONObject

/**
 * 根据logging修改参数
 */
class CustomHttpLoggingInterceptor @JvmOverloads constructor(private val logger: Logger = Logger.DEFAULT) :
    Interceptor {

    /**
     * Replaced as a whole by redactHeader rather than mutated, so intercept threads always read a
     * complete set.
     */
    @Volatile
    private var headersToRedact = emptySet<String>()

    /**
     * BASIC logs only the start and status lines, HEADERS adds the XFAuth header and END markers,
     * and BODY adds the bodies.
     */
    enum class Level {
        /** No logs.  */
        NONE,

        /**
         * Logs request and response lines.
         */
        BASIC,

        /**
         * Logs request and response lines and the request's XFAuth header.
         */
        HEADERS,

        /**
         * Logs request and response lines, the request's XFAuth header and the bodies (if present).
         */
        BODY
    }

    /**
     * The type argument is a severity code from 0 (verbose) to 4 (error), chosen by intercept for
     * each line.
     */
    interface Logger {
        fun log(type: Any, message: String)

        companion object {
            @JvmField
            val DEFAULT: Logger = object : Logger {
                // Maps each code to a Logger call tagged "HttpLog" plus the code; for example,
                // type 3 becomes w("HttpLog3", message). Any other value, including a non-Int such
                // as 0L, logs nothing.
                override fun log(type: Any, message: String) {
                    if (type == 0) {
                        v("HttpLog" + type, message)
                    } else if (type == 1) {
                        d("HttpLog" + type, message)
                    } else if (type == 2) {
                        i("HttpLog" + type, message)
                    } else if (type == 3) {
                        w("HttpLog" + type, message)
                    } else if (type == 4) {
                        e("HttpLog" + type, message)
                    }
                }
            }
        }
    }

    /**
     * Builds a case-insensitive copy, so "xfauth" later matches "XFAuth", and adding an existing
     * name changes nothing.
     */
    fun redactHeader(name: String) {
        val newHeadersToRedact = TreeSet(String.CASE_INSENSITIVE_ORDER)
        newHeadersToRedact.addAll(headersToRedact)
        newHeadersToRedact.add(name)
        headersToRedact = newHeadersToRedact
    }

    /**
     * Java callers see the setter as level(...); the default is BODY, so full logging is on unless
     * changed.
     */
    @set:JvmName("level")
    @Volatile
    var level = Level.BODY

    /**
     * Returns this so calls can be chained at construction.
     */
    fun setLevel(level: Level): CustomHttpLoggingInterceptor {
        this.level = level
        return this
    }

    /**
     * DeprecationLevel.ERROR makes any Kotlin call to this a compile error that points to the
     * property.
     */
    @Deprecated(message = "moved to var", replaceWith = ReplaceWith(expression = "level"),level = DeprecationLevel.ERROR)
    fun _deprecated_level(): Level = level

    @Throws(IOException::class, JSONException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Reads the volatile field once so a concurrent change cannot mix levels within one call.
        val level = this.level

        var request = chain.request()

        // The original body is written out and decoded as UTF-8; with no body the string is empty.
        // Both the rewrite and ignoreLogReq use this string.
        val requestParamsBuffer = Buffer()
        val requestOriginalParams = request.body
        requestOriginalParams?.writeTo(requestParamsBuffer)
        val requestOriginalParamsString = requestParamsBuffer.readByteString().utf8()

        val oldUrl = request.url.toString()
        var newUrl = ""
        var params = ""
        if (oldUrl.contains("/xfjy_dl/")) {
            newUrl = oldUrl.substring(0, oldUrl.indexOf("xfjy_dl") -1)
            params = oldUrl.substring(
                oldUrl.indexOf("xfjy_dl"),
                oldUrl.length
            )
        } else if (oldUrl.contains("/xfjy_zongd_dl/")) {
            newUrl = oldUrl.substring(0, oldUrl.indexOf("xfjy_zongd_dl") - 1)
            params = oldUrl.substring(
                oldUrl.indexOf("xfjy_zongd_dl"),
                oldUrl.length
            )
        } else if (oldUrl.contains("/xfjy_app_czpb/")) {
            newUrl = oldUrl.substring(0, oldUrl.indexOf("xfjy_app_czpb") - 1)
            params = oldUrl.substring(
                oldUrl.indexOf("xfjy_app_czpb"),
                oldUrl.length
            )
        } else if (oldUrl.contains("/xfjy_app_czpb/")) {
            newUrl = oldUrl.substring(0, oldUrl.indexOf("xfjy_app_czpb") - 1)
            params = oldUrl.substring(
                oldUrl.indexOf("xfjy_app_czpb"),
                oldUrl.length
            )
        } else if (oldUrl.contains("/xfjy_app_czpb/")) {
            newUrl = oldUrl.substring(0, oldUrl.indexOf("xfjy_app_czpb") - 1)
            params = oldUrl.substring(
                oldUrl.indexOf("xfjy_app_czpb"),
                oldUrl.length
            )
        }else if (oldUrl.contains("/mq/")) {
            newUrl = oldUrl.substring(0, oldUrl.indexOf("/mq/"))
            params = oldUrl.substring(
                oldUrl.indexOf("/mq/") + 1,
                oldUrl.length
            )
        }else if (oldUrl.contains("/mq/")) {
            newUrl = oldUrl.substring(0, oldUrl.indexOf("mq") -1)
            params = oldUrl.substring(
                oldUrl.indexOf("mq"),
                oldUrl.length
            )
        }else if (oldUrl.contains("/dzxx")) {
            // Unlike the other checks, this needs no trailing slash, so any path containing
            // "/dzxx" matches.
            newUrl = oldUrl.substring(0, oldUrl.indexOf("dzxx") -1)
            params = oldUrl.substring(
                oldUrl.indexOf("dzxx"),
                oldUrl.length
            )
        }else if (oldUrl.contains("/xfjy_zongd_xcx/")) {
            newUrl = oldUrl.substring(0, oldUrl.indexOf("xfjy_zongd_xcx") -1)
            params = oldUrl.substring(
                oldUrl.indexOf("xfjy_zongd_xcx"),
                oldUrl.length
            )
        }

        //增加请求参数
        if (FreeApi.Config.isOpenP2s()) {
            // Params is non-empty only when a branch above matched.
            if (params.isNotEmpty()) {
                val dataJson = CommonUtils.getP2SParamsForPost()
                // Assigning router and data after fetching the common fields overrides any
                // same-named keys they held.
                dataJson["router"] = params
                // The original body is stored as a string value, so Gson serialises it quoted and
                // escaped rather than nested; an empty body becomes "{}".
                dataJson["data"] = requestOriginalParamsString.ifEmpty {
                    JSONObject().toString()
                }

                // The content type is application/json in both cases, even when the JSON goes
                // through enCrypt.
                val newRequestBody = if (FunConfigConstant.SFQYJKSM4JJM) {
                    SM4Utils.getInstance().enCrypt(Gson().toJson(dataJson)).toRequestBody("application/json".toMediaTypeOrNull())
                } else {
                    Gson().toJson(dataJson).toRequestBody("application/json".toMediaTypeOrNull())
                }

                // The original method and body are always replaced by a POST to newUrl; headers
                // and the untyped tag from request.tag() are carried over.
                request = Request.Builder()
                    .url(newUrl)
                    .headers(request.headers)
                    .method("POST", newRequestBody)
                    .tag(request.tag())
                    .build()
            } else {
                // For unmatched URLs only these are rewritten; every other request passes through
                // unchanged.
                if (oldUrl.contains(IMSConfig.resourceUrl) || oldUrl.contains("upbase64")) {
                    val dataJson = CommonUtils.getP2SParamsForPost()
                    // Fields from the original body overwrite common fields with the same key. A
                    // body that is not a JSON object throws JSONException out of intercept.
                    val oldMap = JSONObject(dataJson)
                    val newMap = JSONObject(requestOriginalParamsString.ifEmpty {
                        JSONObject().toString()
                    })

                    newMap.keys().forEach {
                        oldMap.put(it, newMap.opt(it))
                    }

                    val newRequestBody = if (FunConfigConstant.SFQYJKSM4JJM) {
                        SM4Utils.getInstance().enCrypt(oldMap.toString()).toRequestBody("application/json".toMediaTypeOrNull())
                    } else {
                        oldMap.toString().toRequestBody("application/json".toMediaTypeOrNull())
                    }

                    // Unlike the router branch, the URL stays the same and only the method and
                    // body change.
                    request = Request.Builder()
                        .url(oldUrl)
                        .headers(request.headers)
                        .method("POST", newRequestBody)
                        .tag(request.tag())
                        .build()

                }
            }
        }

        // Rewriting has already happened, so NONE skips only logging.
        if (level == Level.NONE) {
            return chain.proceed(request)
        }

        // Judged on the original URL and body, not the rewritten request.
        val ignoreLog = ignoreLogReq(oldUrl, requestOriginalParamsString)
        val logBody = level == Level.BODY
        // BODY implies HEADERS.
        val logHeaders = logBody || level == Level.HEADERS

        val requestBody = request.body

        val sendBuffer = Buffer()
        requestBody?.writeTo(sendBuffer)

        val connection = chain.connection()
        // Logs the rewritten request. OkHttp supplies a connection only to network interceptors,
        // so the protocol appears only when this is registered as one.
        var requestStartMessage = (
                "--> " + request.method + ' ' + request.url + if (connection != null) " " +
                        connection.protocol() else "")
        // Only at BASIC; contentLength() can be -1 when the size is unknown.
        if (!logHeaders && requestBody != null) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)"
        }
        if (!ignoreLog)
            logger.log(1, requestStartMessage)

        if (logHeaders) {
            val headers = request.headers

            //only log the XFAuth header
            if (!ignoreLog) {
                // The name match is exact and case-sensitive, so every other header is left out at
                // any level.
                for (i in (0 until headers.size)) {
                    if ("XFAuth" == headers.name(i)) {
                        logHeader(headers, i)
                    }
                }
            }

            // The checks run in order: a body is printed only at BODY, with a known or absent
            // encoding, and when it is neither duplex nor one-shot.
            if (!logBody || requestBody == null) {
                if (!ignoreLog)
                    logger.log(0, "--> END " + request.method)
            } else if (bodyHasUnknownEncoding(request.headers)) {
                if (!ignoreLog)
                    logger.log(0, "--> END " + request.method + " (encoded body omitted)")
            } else if (requestBody.isDuplex()) {
                if (!ignoreLog)
                    logger.log(0, "--> END " + request.method + " (duplex request body omitted)")
            } else if (requestBody.isOneShot()) {
                if (!ignoreLog)
                    logger.log(0, "--> END " + request.method + " (one-shot body omitted)")
            } else {
                // The logged body is the rewritten one, including any enCrypt output when that
                // flag is on.
                val buffer = Buffer()
                requestBody.writeTo(buffer)

                val contentType = requestBody.contentType()
                // Uses the charset from Content-Type, falling back to UTF-8.
                val charset: Charset =
                    contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                if (!ignoreLog) {
                    logger.log(1, buffer.readString(charset))
                    logger.log(
                        0,
                        "--> END " + request.method + " (" + requestBody.contentLength() + "-byte body)"
                    )
                }
            }
        }

        // The timing covers chain.proceed, including downstream interceptors and the network.
        val startNs = System.nanoTime()
        var response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            if (!ignoreLog)
                logger.log(4, "-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        // !! throws NullPointerException if the response has no body.
        val responseBody = response.body!!

        // Replace the encrypted response body with its decrypted content
        if (FunConfigConstant.SFQYJKSM4JJM) {
            // bytes() reads and closes the whole body. Every response is passed to deCrypt when
            // the flag is on, whatever its status or content type. The rebuilt response copies
            // request, protocol, message, code, headers and timestamps.
            val decryptedBody = SM4Utils.getInstance().deCrypt(responseBody.bytes())
                .toResponseBody("application/json".toMediaTypeOrNull())
            response = Response.Builder()
                .request(response.request)
                .protocol(response.protocol)
                .message(response.message)
                .code(response.code)
                .body(decryptedBody)
                .headers(response.headers)
                .sentRequestAtMillis(response.sentRequestAtMillis)
                .receivedResponseAtMillis(response.receivedResponseAtMillis)
                .build()
        }

        // This is the decrypted body when the flag is set, and the network body otherwise.
        val responseBody1 = response.body!!

        val contentLength = responseBody1.contentLength()

        // -1 means unknown length; 512 gives "512-byte".
        val bodySize = if (contentLength != -1L) "$contentLength-byte" else "unknown-length"

        if (!ignoreLog)
            logger.log(3,
                "-- " + response.code + (if (response.message.isEmpty()) "" else " " + response.message) + ' ' + response.request.url + " (" + tookMs + "ms" + (if (!logHeaders) ", $bodySize body" else "") + ')')

        if (logHeaders) {
            val headers = response.headers
            // promisesBody() is false for HEAD requests and for statuses such as 204 or 304.
            if (!logBody || !response.promisesBody()) {
                if (!ignoreLog)
                    logger.log(0, "-- END HTTP")
            } else if (bodyHasUnknownEncoding(response.headers)) {
                if (!ignoreLog)
                    logger.log(0, "-- END HTTP (encoded body omitted)")
            } else {
                val source = responseBody1.source()
                // Buffers the body without consuming it, so the caller can still read it; logging
                // works on clones.
                source.request(Long.MAX_VALUE) // Buffer the entire body.
                var buffer = source.buffer

                var gzippedLength: Long? = null
                // The decompressed copy replaces buffer only for printing. For example, 300
                // gzipped bytes inflating to 1200 would log "1200-byte, 300-gzipped-byte body".
                if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
                    gzippedLength = buffer.size
                    GzipSource(buffer.clone()).use { gzippedResponseBody ->
                        buffer = Buffer()
                        buffer.writeAll(gzippedResponseBody)
                    }
                }

                val contentType = responseBody1.contentType()
                val charset: Charset =
                    contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

                // A declared length of 0 skips printing, while an unknown length (-1) still
                // prints.
                if (contentLength != 0L) {
                    if (!ignoreLog)
                        logger.log(0, buffer.clone().readString(charset))
                }

                if (gzippedLength != null) {
                    if (!ignoreLog)
                        logger.log(
                            0,
                            "-- END HTTP (" + buffer.size + "-byte, $gzippedLength-gzipped-byte body)"
                        )
                } else {
                    if (!ignoreLog)
                        logger.log(0, "-- END HTTP (" + buffer.size + "-byte body)")
                }
            }
        }

        // This may be the rebuilt, decrypted response, with its body still unread.
        return response
    }

    /**
     * The redaction lookup becomes case-insensitive once redactHeader has built the TreeSet; a
     * matching value prints as a fixed mask.
     */
    private fun logHeader(headers: Headers, i: Int) {
        val value = if (headersToRedact.contains(headers.name(i))) {
            "██"
        } else {
            headers.value(i)
        }
        logger.log(2,headers.name(i) + ": " + value)
    }

    /**
     * Returns true if the headers declare a Content-Encoding other than identity or gzip.
     */
    private fun bodyHasUnknownEncoding(headers: Headers): Boolean {
        // OkHttp header lookup ignores case. An absent header counts as known, while "br" returns
        // true.
        val contentEncoding = headers["Content-Encoding"]
        return contentEncoding != null && !contentEncoding.equals(
            "identity",
            ignoreCase = true
        ) && !contentEncoding.equals("gzip", ignoreCase = true)
    }

    /**
     * optString compares text, so isapp given as 1 or "1" and sfyx as true or "true" match either
     * way.
     */
    private fun ignoreLogReq(url: String, params: String): Boolean {
        try {
            val paramsJson = JSONObject(params.ifEmpty {
                "{}"
            })


            return (url.contains("buz_getJqxxList") &&
                    paramsJson.optString("isapp") == "1" &&
                    paramsJson.optString("sfyx") == "true" &&
                    paramsJson.optString("size") == "1" &&
                    paramsJson.optString("current") == "1"
                    ) || url.contains("mq/message/take")
        } catch (e: Exception) {
            // Any body that is not a JSON object, such as form data, lands here, so such requests
            // are never logged.
            return true
        }
    }

    /**
     * True for the status-check path, for the list call whose query string holds exactly those
     * four values, or for message take.
     */
    private fun packegingReq(url: String): Boolean {
        return url.contains("xfjy_dl/xfjy_ChkUserStatus") ||
                (url.contains("buz_getJqxxList") && url.contains("isapp=1&sfyx=true&size=1&current=1")) ||
                url.contains("mq/message/take")
    }


}
