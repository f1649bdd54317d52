/*
 * Pairs a FoldLine drawing view with a floating bar of save and last-step actions. A gesture
 * listener on the FoldLine hides the bar when a touch starts and shows it again at the lift point,
 * clamped so it stays inside this layout.
 */
package com.cn.talrovo.chinafree.ui.plotting

import android.content.Context
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.listener.ScreenLocationImp

class FoldLineGroup(context: Context, screenLocationImp: ScreenLocationImp) : FrameLayout(context) {

    private val straightArrow: FoldLine
    private val mView: View

    init {

        straightArrow = FoldLine(context, screenLocationImp)
        // The FoldLine is added before the action layout is inflated, so the bar is drawn above
        // the line.
        addView(straightArrow)

        LayoutInflater.from(context).inflate(R.layout.straight_arrow_grop_action, this, true)
        mView = findViewById(R.id.action_root)

        findViewById<View>(R.id.save).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                straightArrow.save()
            }
        })
        findViewById<View>(R.id.last_step).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                straightArrow.lastStep()
            }
        })

        straightArrow.setOgcListener(object : OnGestureChangeListener {
            override fun onDown() {
                hideActionView()
            }

            // A null point leaves the bar hidden until a later gesture reports a position.
            override fun onUp(pf: PointF?) {
                pf?.let {
                    showActionView(it.x, it.y)
                }
            }
        })

        // Starts hidden. INVISIBLE rather than GONE keeps mView measured, and showActionView needs
        // that width and height for clamping.
        hideActionView()
    }

    private fun showActionView(x: Float, y: Float) {
//View不超出边界显示
        val maxX: Int = width - mView.width
        // Example: a layout 1080 wide with a bar 300 wide gives maxX 780, so a tap at x 900 places
        // the bar at 780. Only the right and bottom edges are clamped.
        val maxH: Int = height - mView.height
        mView.translationX = Math.min(x, maxX.toFloat())
        mView.translationY = Math.min(y, maxH.toFloat())
        mView.visibility = View.VISIBLE

    }

    private fun hideActionView() {
        mView.visibility = View.INVISIBLE
    }


}
