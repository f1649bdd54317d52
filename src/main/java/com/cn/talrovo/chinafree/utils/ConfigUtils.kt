/*
 * Reads text files from the app's assets and caches the organ list parsed from sc_organ.json.
 * getOrganList parses that JSON with Gson on its first call and returns the same mutable list
 * afterwards. getAssetsContent returns any asset's raw text. Both go through parseFile, which
 * needs App.get() to be non-null.
 */
package com.cn.talrovo.chinafree.utils

import com.cn.talrovo.chinafree.base.App
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vincent.abcl.library_core.entity.SCOrganEntity

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object ConfigUtils {
    private val organList = mutableListOf<SCOrganEntity>()

    fun getOrganList(): List<SCOrganEntity> {
        // An empty list counts as not loaded, so if the file yields no entries it is read and
        // parsed again on the next call.
        if (organList.size == 0) {
            val organStr = parseFile("sc_organ.json")
            val data: List<SCOrganEntity> =
                Gson().fromJson(organStr, object : TypeToken<List<SCOrganEntity>>() {}.type)
            organList.addAll(data)
        }
        return organList
    }

    fun getAssetsContent(fileName: String): String {
        return parseFile(fileName)
    }

    private fun parseFile(fileName: String): String {
        val assets = App.get()!!.assets
        var `in`: InputStream? = null
        var br: BufferedReader? = null
        val sb = StringBuilder()
        try {
            `in` = assets.open(fileName)
            br = BufferedReader(InputStreamReader(`in`))
            var line: String?
            while (br.readLine().also { line = it } != null) {
                // readLine strips line breaks, so lines are joined with nothing between them. A
                // missing asset prints a stack trace and gives "".
                sb.append(line)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                `in`?.close()
                br?.close()
            } catch (e: Exception) {
            }
        }
        return sb.toString()
    }
}
