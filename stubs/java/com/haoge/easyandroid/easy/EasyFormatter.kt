// Stand-in for EasyAndroid (com.haoge.easyandroid), which no registry serves: only the members this app calls.
package com.haoge.easyandroid.easy

import com.google.gson.GsonBuilder

/** Turns a value into readable text: strings as they are, other objects as indented JSON. */
class EasyFormatter private constructor() {
    private val gson = GsonBuilder().setPrettyPrinting().serializeNulls().create()

    fun format(any: Any?): String = when (any) {
        null -> "null"
        is CharSequence, is Number, is Boolean, is Char -> any.toString()
        is Throwable -> any.toString()
        else -> try {
            gson.toJson(any)
        } catch (e: Exception) {
            any.toString()
        }
    }

    companion object {
        @JvmField
        val DEFAULT = EasyFormatter()
    }
}
