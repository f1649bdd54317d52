/*
 * Pairs a FoldLine drawing view with the shared action-bar layout, whose save and last-step
 * buttons forward to it. A touch down hides the bar. Release shows it at the reported point,
 * pulled in from the right and bottom edges so it fits.
 */
package com.cn.talrovo.chinafree.ui.plotting

import android.content.Context
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.listener.ScreenLocationImp

class StraightArrowGroup(context: Context, screenLocationImp : ScreenLocationImp): FrameLayout(context) {
    private val straightArrow = FoldLine(context, screenLocationImp)

    private val mView: View

    init {
        addView(straightArrow)
        LayoutInflater.from(context).inflate(R.layout.straight_arrow_grop_action, this, true)
        mView = findViewById(R.id.action_root)
        findViewById<View>(R.id.save).setOnClickListener {
            straightArrow.save()
        }
        findViewById<View>(R.id.last_step).setOnClickListener {
            straightArrow.lastStep()
        }
        straightArrow.setOgcListener(object : OnGestureChangeListener {
            override fun onUp(pf: PointF?) {
                pf?.run {
                    showActionView(x, y)
                }
            }

            override fun onDown() {
                hideActionView()
            }
        })
        // The bar stays hidden until the first release is reported.
        hideActionView()
    }

    private fun showActionView(x: Float, y: Float) {
        // For example, a group 800 high with a bar 120 high gives maxY 680, so a release at y 750
        // is shown at 680.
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
