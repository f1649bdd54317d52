/*
 * Shows a titled, centered popup holding a NodeAdapter tree of the given nodes, and returns the
 * current unit id and label when the user confirms. The selection is not tracked in this class:
 * confirm reads the shared companion fields currentDwId and currentDwStr, so they must be written
 * elsewhere before confirming.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.TextView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.adapter.dept.NodeAdapter
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView
import kotlinx.android.synthetic.main._xpopup_jigou_layout.view.*

class SelectJigouPopupView(
    context: Context,
    private val title: String,
    private val nodes: List<BaseNode>,
    private val isHaveData: Boolean = false,
    private val callback: ((currentDwId: String, currentDwStr: String) -> Unit)
) : CenterPopupView(context) {
    companion object {
        /**
         * These are static, so a value set for one popup persists into later ones until it is
         * overwritten.
         */
        @JvmField
        var currentDwId = ""
        @JvmField
        var currentDwStr = ""
    }

    var mAdapter = NodeAdapter(true)
    override fun getImplLayoutId(): Int = R.layout._xpopup_jigou_layout

    override fun initPopupContent() {
        super.initPopupContent()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title

        // The adapter gets its own mutable copy, so its changes do not alter the caller's list.
        mAdapter.setNewData(nodes.toMutableList())
        val recyclerView = findViewById<VerticalRecyclerView>(R.id.recyclerView)
        recyclerView.adapter = mAdapter

        rtv_sure.setOnClickListener {
            callback.invoke(currentDwId, currentDwStr)
            dismiss()
        }

        iv_close.setOnClickListener { dismiss() }
    }

    // Height is kept between 35% and 80% of the screen, e.g. 700 to 1600 px on a 2000 px screen.
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .35f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

}
