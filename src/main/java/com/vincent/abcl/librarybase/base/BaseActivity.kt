/*
 * A common base whose onCreate sets the status bar colour and optionally locks portrait. It then
 * runs initParam, initContentView, setContentView, the watermark, initView and initData in that
 * order. initData runs once in onCreate unless reload is true, in which case onResume runs it
 * instead. A zero layout id skips everything after initParam.
 */
package com.vincent.abcl.librarybase.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.librarybase.R
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import com.vincent.abcl.librarybase.utils.UserWatermarkEntity
import com.vincent.abcl.librarybase.utils.Watermark

/**
 * activity基类
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * 是否锁定竖屏
     */
    var isOrientation = true

    /**
     * 是否在onResume中加载数据 默认是false
     */
    var reload = false


    /**
     * isOrientation and reload only take effect if a subclass sets them before onCreate, for
     * example in its property initializers.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        if (isOrientation) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        initParam()
        //获取布局信息
        val layoutId = initContentView(savedInstanceState)
        if (layoutId != 0) {
            setContentView(initContentView(savedInstanceState))
            // An empty marker makes initWaterMarker fall back to the stored user entity.
            initWaterMarker("")
            //初始化布局view
            initView()
            if (!reload) {
                //加载数据调用
                initData()
            }
        }
    }

    abstract fun initContentView(savedInstanceState: Bundle?): Int

    open fun initParam() {}


    abstract fun initView()

    open fun initData() {}

    /**
     * Shows a watermark only when isShow is true and the "FUN_CONFIG_SFXSSY" preference is true or
     * absent. An explicit marker is shown as given. Otherwise the text comes from the stored
     * UserWatermarkEntity.
     */
    open fun initWaterMarker(marker: String, isShow: Boolean = true) {
        if (isShow)
            if (EasySharedPreferences.getSPValue("FUN_CONFIG_SFXSSY", true) == true) {
                if (marker.isNotEmpty()) {
                    Watermark.getInstance().show(this, marker)

                } else {
                    try {
                        val userWatermarkEntity =
                            EasySharedPreferences.load(UserWatermarkEntity::class.java)
                        userWatermarkEntity?.let {
                            var tempWater = ""
                            // dept_name "A" with name "B" gives "A\nB", name "B" alone gives
                            // "\nB", and both empty shows nothing.
                            tempWater = if (it.dept_name.isNullOrEmpty()) {
                                ""
                            } else {
                                it.dept_name
                            }
                            tempWater += if (it.name.isNullOrEmpty()) {
                                ""
                            } else {
                                "\n" + it.name
                            }
                            if (tempWater.isNotEmpty()) Watermark.getInstance().show(this, tempWater)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // With reload true, initData runs on every resume, including the first one right after
        // onCreate.
        if (reload) {
            initData()
        }
    }

    /**
     * 显示键盘
     *
     * @param view
     */
    fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (null != imm) {
            view.requestFocus()
            imm.showSoftInput(view, 0)
        }
    }

    /**
     * nonRoot is ignored and true is always passed, so the task moves back even when this activity
     * is not its root.
     */
    override fun moveTaskToBack(nonRoot: kotlin.Boolean): kotlin.Boolean {
        return super.moveTaskToBack(true)
    }

    /**
     * 隐藏键盘
     *
     * @param view
     */
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (null != imm) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * 打开或关闭软键盘
     *
     */
    fun toggleSoftInput(view: View) {
        val imm = view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (null != imm) {
            //切换输入法方式
            imm.toggleSoftInput(0, 0)
        }
    }
}
