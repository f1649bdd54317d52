/*
 * Wraps a PlottingFreeArea drawing view and an inflated action bar with save and last-step buttons
 * that call into it. The bar is hidden when the drawing view reports a touch down. It reappears at
 * the reported release point, moved so it does not run past the right or bottom edge of this
 * group.
 */
package com.cn.talrovo.chinafree.ui.plotting

import android.content.Context
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.listener.ScreenLocationImp

class PlottingFreeAreaGroup constructor(context: Context,
                                        screenLocationImp : ScreenLocationImp,
                                        plotType: Int = 43): FrameLayout(context) {
    private val straightArrow = PlottingFreeArea(context, screenLocationImp, plotType)
    private val mView: View

    init {
        addView(straightArrow)
        // Inflating with attachToRoot true adds the bar after the drawing view, so the FrameLayout
        // draws it on top.
        LayoutInflater.from(context).inflate(R.layout.straight_arrow_grop_action, this, true)
        mView = findViewById(R.id.action_root)
        findViewById<View>(R.id.save).setOnClickListener {
            straightArrow.save()
        }
        findViewById<View>(R.id.last_step).setOnClickListener {
            straightArrow.lastStep()
        }
        straightArrow.setOgcListener(object : PlottingFreeArea.OnGestureChangeListener {
            override fun onUp(pf: PointF?) {
                pf?.run {
                    showActionView(x, y)
                }
            }

            override fun onDown() {
                hideActionView()
            }
        })
        // The bar starts hidden and first appears after a gesture ends.
        hideActionView()
    }

    private fun showActionView(x: Float, y: Float) {
        // The furthest offset that still fits the bar, e.g. group width 1080 and bar width 300
        // give maxX 780, so a release at x 900 places the bar at 780.
        val maxX = width - mView.width
        val maxY = height - mView.height
        mView.translationX = minOf(x, maxX.toFloat())
        mView.translationY = minOf(y, maxY.toFloat())
        mView.visibility = View.VISIBLE
    }

    private fun hideActionView() {
        mView.visibility = View.INVISIBLE
    }
}
