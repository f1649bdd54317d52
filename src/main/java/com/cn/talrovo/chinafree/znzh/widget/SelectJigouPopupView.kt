/*
 * Shows a centered popup with a title and a NodeAdapter tree list built from jigouNodes, sized
 * between 35% and 80% of the screen height. Pressing confirm passes the companion's currentDwId
 * and currentDwStr to callback and then closes the popup. The close icon dismisses without calling
 * the callback.
 */
package com.cn.talrovo.chinafree.znzh.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.ui.adapter.NodeAdapter
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView
import kotlin.ExperimentalStdlibApi
import kotlin.jvm.JvmField

@SuppressLint("ViewConstructor")
class SelectJigouPopupView(
    context: Context, private val title: String, private val jigouNodes: MutableList<BaseNode>,
    private val isHaveData: Boolean = false,
    private val callback: (id: String, dw: String) -> Unit
) : CenterPopupView(context) {
    var mAdapter = NodeAdapter(true)

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_jigou_layout_a
    }

    @ExperimentalStdlibApi
    @SuppressLint("SetTextI18n")
    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_title).text = title

        mAdapter.setNewData(jigouNodes)
        findViewById<VerticalRecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            callback.invoke(currentDwId, currentDwStr)
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }

    }

    override fun getMinimumHeight(): Int {
        // For example, on a screen 2000 pixels tall the popup is at least 700 and at most 1600
        // pixels high.
        return (XPopupUtils.getScreenHeight(context) * .35F).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8F).toInt()
    }

    /**
     * These values are static and shared by every instance of this popup. Confirm reports whatever
     * was last written to them, and they persist after the popup closes.
     */
    companion object {
        @JvmField
        var currentDwId = ""

        @JvmField
        var currentDwStr = ""
    }

}
