/*
 * Base AppCompat dialog that builds its content in onCreate and applies window sizing, gravity,
 * dim and background in onStart. Subclasses supply the content through initContentView and then
 * get onViewCreated once it is set.
 */
package com.cn.talrovo.chinafree.base

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.cn.talrovo.chinafree.R

abstract class BaseDialog : AppCompatDialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, theme: Int) : super(context, theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        onViewCreated()
    }

    abstract fun initContentView()

    abstract fun onViewCreated()

    override fun onStart() {
        super.onStart()
        val w = window
        if (w != null) {
            initWindow(w)
        }
    }

    /**
     * Runs on every onStart, so width, height, gravity, dimAmount and backgroundRes must be set
     * before the dialog starts to take effect. Zeroing the decor padding lets the content fill the
     * window.
     */
    open fun initWindow(w: Window) {
        val lp = w.attributes
        lp.width = width
        lp.height = height
        lp.gravity = gravity
        w.setDimAmount(dimAmount)
        w.setAttributes(lp)
        w.setBackgroundDrawableResource(backgroundRes)
        w.decorView.setPadding(0, 0, 0, 0)
    }

    protected var width = WindowManager.LayoutParams.MATCH_PARENT
    protected var height = WindowManager.LayoutParams.WRAP_CONTENT
    protected var gravity = Gravity.CENTER
    protected var dimAmount = .5f
    protected var backgroundRes = R.drawable.bg_transparent
}
