// Stand-in for EasyAndroid (com.haoge.easyandroid), which no registry serves: only the members this app calls.
package com.haoge.easyandroid.easy

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.haoge.easyandroid.EasyAndroid

/** Shows a toast from any thread; a new message replaces the one on screen. */
class EasyToast private constructor(private val duration: Int) {
    private var toast: Toast? = null

    fun show(message: Any?) {
        val text = message?.toString() ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text)
        } else {
            Handler(Looper.getMainLooper()).post { showNow(text) }
        }
    }

    private fun showNow(text: String) {
        toast?.cancel()
        toast = Toast.makeText(EasyAndroid.getApplicationContext(), text, duration).also { it.show() }
    }

    companion object {
        @JvmField
        val DEFAULT = EasyToast(Toast.LENGTH_SHORT)

        @JvmStatic
        fun getDEFAULT(): EasyToast = DEFAULT

        /** Same as DEFAULT.show(message). */
        fun show(message: Any?) = DEFAULT.show(message)
    }
}
