package com.vincent.abcl.librarybase.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/** 状态栏: colour, transparency and light/dark icons. */
object StatusBarUtil {

    /** Default alpha of the status bar over [setColor]'s colour. */
    const val DEFAULT_STATUS_BAR_ALPHA = 112

    /** Status bar in [color] darkened by [statusBarAlpha] (0 = the colour as it is). */
    @JvmStatic
    @JvmOverloads
    fun setColor(activity: Activity, color: Int, statusBarAlpha: Int = DEFAULT_STATUS_BAR_ALPHA) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = calculateStatusColor(color, statusBarAlpha)
    }

    /** Content drawn under a transparent status bar. */
    @JvmStatic
    fun setTransparent(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Transparent status bar over an image header; [needOffsetView] moves down by the bar's height. */
    @JvmStatic
    fun setTransparentForImageView(activity: Activity, needOffsetView: View?) {
        setTransparent(activity)
        needOffsetView?.let {
            val tag = it.getTag(it.id)
            if (tag == true) return
            it.setPadding(it.paddingLeft, it.paddingTop + getStatusBarHeight(activity), it.paddingRight, it.paddingBottom)
            it.setTag(it.id, true)
        }
    }

    /** Dark icons on a light status bar. */
    @JvmStatic
    fun setLightMode(activity: Activity) {
        setIconMode(activity, true)
    }

    /** Light icons on a dark status bar. */
    @JvmStatic
    fun setDarkMode(activity: Activity) {
        setIconMode(activity, false)
    }

    /** Light icons, keeping the layout below the status bar. */
    @JvmStatic
    fun setDarkModeNotFullScreen(activity: Activity) {
        val decor = activity.window.decorView
        @Suppress("DEPRECATION")
        decor.systemUiVisibility = decor.systemUiVisibility and
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
    }

    private fun setIconMode(activity: Activity, light: Boolean) {
        val decor = activity.window.decorView
        @Suppress("DEPRECATION")
        decor.systemUiVisibility = if (light) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }

    private fun calculateStatusColor(color: Int, alpha: Int): Int {
        if (alpha == 0) return color
        val a = 1 - alpha / 255f
        val red = ((color shr 16 and 0xff) * a + 0.5).toInt()
        val green = ((color shr 8 and 0xff) * a + 0.5).toInt()
        val blue = ((color and 0xff) * a + 0.5).toInt()
        return 0xff shl 24 or (red shl 16) or (green shl 8) or blue
    }
}
