/*
 * Stand-in for the PDF viewer's native renderer (pdfium-android's JNI libraries, built for Android only, which the
 * JVM host cannot load): a document opens with as many pages as the file declares (`/Type /Page`), each of its
 * first `/MediaBox` size (else A4), rendered as blank white pages. No text or images are drawn.
 */

package com.cn.talrovo.chinafree

import android.graphics.Bitmap
import android.graphics.Color
import android.os.ParcelFileDescriptor
import com.shockwave.pdfium.util.Size
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.FileInputStream

@Implements(className = "com.shockwave.pdfium.PdfiumCore")
class ShadowPdfiumCore {
    private class Doc(val pages: Int, val width: Int, val height: Int)

    companion object {
        private val docs = HashMap<Int, Doc>()

        /** The host's file descriptor has no Android int; the opened file is read here and known by a handle. */
        @JvmStatic
        @Implementation
        fun getNumFd(fd: ParcelFileDescriptor): Int {
            val text = FileInputStream(fd.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
            val box = Regex("/MediaBox\\s*\\[\\s*[-\\d.]+\\s+[-\\d.]+\\s+([\\d.]+)\\s+([\\d.]+)").find(text)?.groupValues
            val pages = Regex("/Type\\s*/Page(?![a-zA-Z])").findAll(text).count().coerceAtLeast(1)
            synchronized(docs) {
                docs[docs.size + 1] = Doc(pages, box?.get(1)?.toFloat()?.toInt() ?: 595, box?.get(2)?.toFloat()?.toInt() ?: 842)
                return docs.size
            }
        }
    }

    private fun doc(ptr: Long) = synchronized(docs) { docs.getValue(ptr.toInt()) }

    @Implementation
    fun nativeOpenDocument(fd: Int, password: String?): Long = fd.toLong()

    @Implementation
    fun nativeGetPageCount(docPtr: Long): Int = doc(docPtr).pages

    @Implementation
    fun nativeGetPageSizeByIndex(docPtr: Long, index: Int, dpi: Int): Size =
        doc(docPtr).let { Size(it.width * dpi / 72, it.height * dpi / 72) }

    @Implementation
    fun nativeLoadPage(docPtr: Long, index: Int): Long = index + 1L

    @Implementation
    fun nativeRenderPageBitmap(pagePtr: Long, bitmap: Bitmap, dpi: Int, startX: Int, startY: Int, drawSizeX: Int,
                               drawSizeY: Int, renderAnnot: Boolean) = bitmap.eraseColor(Color.WHITE)

    @Implementation
    fun nativeGetPageLinks(pagePtr: Long): LongArray = LongArray(0)

    @Implementation
    fun nativeGetDocumentMetaText(docPtr: Long, tag: String): String = ""

    @Implementation
    fun nativeGetFirstChildBookmark(docPtr: Long, bookmarkPtr: Long?): Long? = null

    @Implementation
    fun nativeClosePage(pagePtr: Long) {}

    @Implementation
    fun nativeCloseDocument(docPtr: Long) {}
}
