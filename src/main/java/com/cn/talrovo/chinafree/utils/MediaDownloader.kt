/*
 * Downloads an image over HTTP and decodes it into a Bitmap, reporting failures as
 * DownloadResult.Error instead of throwing. downloadSync makes the blocking OkHttp call on the IO
 * dispatcher and rejects non-2xx responses. SVG bodies are then rendered at the requested size,
 * and all other bodies are decoded at their own size.
 */
package com.cn.talrovo.chinafree.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.Log
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.InputStream
import kotlin.io.use

/**
 * 统一下载器（SVG/图片）
 */
object MediaDownloader {

    /**
     * A single client is shared by all downloads, so its connection pool is reused.
     */
    private val okHttpClient =  OkHttpClient()

    /**
     * 下载入口（在 IO 线程执行）
     */
    suspend fun downloadSync(
        url: String,
        targetWidth: Int = 512,
        targetHeight: Int = 512,
    ): DownloadResult = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder().url(url).build()
            val response = okHttpClient.newCall(request).execute()

            // The body is never read on this path, so the response is closed here; a 404 yields
            // Error("HTTP 404").
            if (!response.isSuccessful) {
                response.close()
                return@withContext DownloadResult.Error("HTTP ${response.code}")
            }

            // use closes the body, and with it the response, after decoding; a null body becomes
            // an Error.
            response.body?.use { body ->
                // 根据 Content-Type 或 URL 扩展名判断类型
                val inputStream: InputStream = body.byteStream()
                val contentType = body.contentType()?.toString() ?: ""

                when {
                    // A content type such as image/svg+xml matches, as does a URL ending in .svg
                    // in any case. A URL with a query after .svg relies on the content type alone.
                    contentType.contains("svg") || url.endsWith(".svg", ignoreCase = true) -> {
                        convertSvgToBitmap(inputStream, targetWidth, targetHeight)
                    }
                    else -> {
                        // 默认按普通图片解码
                        convertImageToBitmap(inputStream)

                    }
                }
            } ?: DownloadResult.Error("Empty response body")

        } catch (e: Exception) {
            Log.e("MediaDownloader", "Download failed", e)
            DownloadResult.Error(e.message ?: "Unknown error")
        }
    }

    /**
     * SVG → Bitmap
     */
    private fun convertSvgToBitmap(
        inputStream: InputStream,
        targetWidth: Int,
        targetHeight: Int
    ): DownloadResult {
        return try {
            val svg = SVG.getFromInputStream(inputStream)

            // 设置目标尺寸
            svg.setDocumentWidth(targetWidth.toFloat())
            // The document is forced to the target size so that it fills the bitmap; at the
            // 512x512 default, that ARGB_8888 bitmap takes 512*512*4 = 1,048,576 bytes.
            svg.setDocumentHeight(targetHeight.toFloat())

            // 创建 Bitmap 并渲染
            val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            svg.renderToCanvas(canvas)

            DownloadResult.Success(bitmap)
        } catch (e: SVGParseException) {
            DownloadResult.Error("SVG parse error: ${e.message}")
        } catch (e: Exception) {
            DownloadResult.Error("SVG render error: ${e.message}")
        }
    }

    /**
     * 普通图片 → Bitmap（支持 png/jpg/gif 等）
     */
    private fun convertImageToBitmap(inputStream: InputStream): DownloadResult {
        return try {
            val options = BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            // decodeStream returns null for data it cannot decode, and that becomes an Error;
            // targetWidth and targetHeight play no part here.
            val bitmap = BitmapFactory.decodeStream(inputStream, null, options)
            if (bitmap != null) {
                DownloadResult.Success(bitmap)
            } else {
                DownloadResult.Error("Failed to decode image")
            }
        } catch (e: Exception) {
            DownloadResult.Error("Image decode error: ${e.message}")
        }
    }

}
