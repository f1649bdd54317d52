package com.cn.talrovo.chinafree.utils

/**
 * Null-safe text helpers for values coming from the server, where a missing value may arrive as
 * null, "" or the text "null".
 */
object StringUtils {

    private val VIDEO_SUFFIXES = arrayOf(".mp4", ".3gp", ".avi", ".mov", ".mkv", ".flv", ".wmv", ".rmvb", ".m4v", ".mpg", ".mpeg", ".ts")

    /** True for null, "" and the text "null". */
    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean {
        return str == null || str.isEmpty() || str.toString() == "null"
    }

    /** The value as text, or [defaultValue] when it is empty in the sense of [isEmpty]. */
    @JvmStatic
    @JvmOverloads
    fun getNoNullString(value: Any?, defaultValue: String = ""): String {
        val text = value?.toString()
        return if (isEmpty(text)) defaultValue else text!!
    }

    /** Drops brackets around a value, e.g. "[104.06" or "30.67)" of a split coordinate pair. */
    @JvmStatic
    fun getStringNoKuohao(str: String?): String {
        if (str == null) return ""
        return str.replace(Regex("[\\[\\]()（）{}]"), "").trim()
    }

    /** Whether a link or file name names a video, judged by its extension (query ignored). */
    @JvmStatic
    fun isVodieUrl(url: String?): Boolean {
        if (isEmpty(url)) return false
        val path = url!!.substringBefore('?').lowercase()
        return VIDEO_SUFFIXES.any { path.endsWith(it) }
    }
}
