// Stand-in for EasyAndroid (com.haoge.easyandroid), which no registry serves: only the members this app calls.
package com.haoge.easyandroid

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

/** Holds the application context the Easy* tools use. */
object EasyAndroid {
    private var application: Application? = null

    @JvmStatic
    fun init(context: Context) {
        application = context.applicationContext as? Application ?: application
    }

    /** The running application; found through ActivityThread when init was not called. */
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun getApplicationContext(): Context {
        val current = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Application
        } catch (e: Exception) {
            null
        }
        return current ?: application ?: throw IllegalStateException("EasyAndroid.init(context) was not called")
    }
}
