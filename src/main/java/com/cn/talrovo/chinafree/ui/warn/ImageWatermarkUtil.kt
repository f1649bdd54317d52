package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.io.File
import java.io.FileOutputStream

/** Watermarks a screenshot with a title and information lines, and saves it as PNG. */
object ImageWatermarkUtil {

    /**
     * Draws [title] and the non-null lines of [infoList] on a translucent band at the bottom of a
     * copy of [bitmap], and hands the copy to [callback].
     */
    fun addWaterMarkAll(context: Context, bitmap: Bitmap, title: String, infoList: List<String?>, callback: (Bitmap) -> Unit) {
        val result = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        val density = context.resources.displayMetrics.density
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 12 * density
        }
        val lines = listOf<String?>(title).plus(infoList).filterNotNull()
        val lineHeight = paint.fontSpacing
        val margin = 8 * density
        val top = result.height - lines.size * lineHeight - 2 * margin
        val band = Paint().apply { color = Color.argb(96, 0, 0, 0) }
        canvas.drawRect(0f, top, result.width.toFloat(), result.height.toFloat(), band)
        lines.forEachIndexed { index, line ->
            canvas.drawText(line, margin, top + margin + (index + 1) * lineHeight - paint.descent(), paint)
        }
        callback(result)
    }

    /** Saves [bitmap] as a PNG file in [dir] and returns its path. */
    fun saveBitmapToPngFile(bitmap: Bitmap, dir: String): String {
        val folder = File(dir)
        if (!folder.exists()) folder.mkdirs()
        val file = File(folder, "watermark_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }
}
