// Stand-in for EasyAndroid (com.haoge.easyandroid), which no registry serves: only the members this app calls.
package com.haoge.easyandroid.easy

import android.util.Log

/** Logs any values under one tag; throwables get their stack trace. */
class EasyLog private constructor(private val tag: String) {

    fun d(vararg any: Any?) = print(Log.DEBUG, any)

    fun e(vararg any: Any?) = print(Log.ERROR, any)

    private fun print(level: Int, values: Array<out Any?>) {
        val throwable = values.lastOrNull() as? Throwable
        val parts = if (throwable != null) values.dropLast(1) else values.toList()
        val message = parts.joinToString(" ") { EasyFormatter.DEFAULT.format(it) }
        val text = if (throwable != null) message + "\n" + Log.getStackTraceString(throwable) else message
        Log.println(level, tag, text)
    }

    companion object {
        @JvmField
        val DEFAULT = EasyLog("EasyLog")

        fun getDEFAULT(): EasyLog = DEFAULT

        fun d(vararg any: Any?) = DEFAULT.d(*any)

        fun e(vararg any: Any?) = DEFAULT.e(*any)
    }
}
