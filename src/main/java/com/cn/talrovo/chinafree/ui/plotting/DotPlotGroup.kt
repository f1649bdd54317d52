/*
 * An overlay for placing a single-point plot. It inflates its layout, then shows either an icon
 * and label or, for plot type 6, a text input. On submit it sends one screen point, the plot type
 * and the entered text to ScreenLocationImp inside a DrawEntity. Cancel only reports the plot type
 * back through cancelPlotting.
 */
package com.cn.talrovo.chinafree.ui.plotting

import android.content.Context
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.aries.ui.view.radius.RadiusEditText
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.entity.DrawEntity
import com.cn.talrovo.chinafree.listener.ScreenLocationImp
import com.cn.talrovo.chinafree.widget.CustomTriangleView
import com.haoge.easyandroid.easy.EasyToast

/**
 * screenCenterPoint decides which point is reported on submit: the overlay centre when true, or
 * the marker view's position when false (the default).
 */
class DotPlotGroup(context: Context, icon: Int, text: String, plotType: Int, screenLocationImp: ScreenLocationImp,
                   screenCenterPoint: Boolean = false) :
    FrameLayout(context) {

    private val mView: View

    init {
        // The layout is attached to this view, so findViewById on mView can reach all its
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_dot_plot_group, this, true)
        mView = findViewById(R.id.rl_root)

        val v_marker = mView.findViewById<View>(R.id.v_marker)
        val icon_ponit = mView.findViewById<ImageView>(R.id.icon_ponit)
        val text_ponit = mView.findViewById<RadiusEditText>(R.id.text_ponit)
        val ctv_point = mView.findViewById<CustomTriangleView>(R.id.ctv_point)
        val edit_ponit = mView.findViewById<RadiusEditText>(R.id.edit_ponit)
        val text_line = mView.findViewById<View>(R.id.text_line)
        // 类型 6 为文字标绘，显示输入框
        if (plotType == 6) {
            icon_ponit.visibility = View.GONE
            text_ponit.visibility = View.GONE
            ctv_point.visibility = View.GONE
            edit_ponit.visibility = View.VISIBLE
            text_line.visibility = View.VISIBLE
        } else {
            icon_ponit.visibility = View.VISIBLE
            text_ponit.visibility = View.VISIBLE
            ctv_point.visibility = View.VISIBLE
            edit_ponit.visibility = View.GONE
            text_line.visibility = View.GONE
            // text_ponit is an edit-text view used here as a read-only label that shows the
            // caller's text.
            icon_ponit.setImageResource(icon)
            text_ponit.setText(text)
        }
        // The submit and cancel ids come from the yyjc module's R class, not the app's R imported
        // above.
        val rtv_submit = mView.findViewById<RadiusTextView>(com.cn.talrovo.chinafree.yyjc.R.id.rtv_submit)
        rtv_submit.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                val data = edit_ponit.text.toString()
                if (plotType == 6) {
                    // Only type 6 requires text. An empty field shows a toast and returns before
                    // any callback fires. Text made only of spaces still passes, because isEmpty
                    // counts spaces.
                    if (data.isEmpty()) {
                        EasyToast.DEFAULT.show("请输入标绘的文字");
                        return
                    }
                }
                // The list holds exactly one point, the marker position when submit is pressed.
                // With screenCenterPoint the point is the centre of this overlay (the map centre).
                val point = if (screenCenterPoint) PointF(width / 2f, height / 2f) else PointF(v_marker.x, v_marker.y)
                // The text is read from edit_ponit again. For types other than 6 that field is
                // hidden, so it carries whatever the hidden input holds.
                screenLocationImp.getScreenLocation(DrawEntity(
                    mutableListOf(point),
                    plotType,
                    edit_ponit.text.toString()))
            }
        })
        val rtv_cancel = mView.findViewById<RadiusTextView>(com.cn.talrovo.chinafree.yyjc.R.id.rtv_cancel)
        rtv_cancel.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                screenLocationImp.cancelPlotting(plotType)
            }
        })

    }

}
