/*
 * Shows a tree of BaseNode items in a centered popup through ZbqclxNodeAdapter and, on confirm,
 * passes two strings to the callback before closing. The strings come from the companion fields,
 * which nothing here writes. The result is therefore whatever is stored there when the button is
 * tapped, shared by every instance.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.adapter.zbqxlx.ZbqclxNodeAdapter
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView

class SelectZbqzLxPopupView(context: Context, private val title: String, private val nodes: MutableList<BaseNode>, private val callback: (String, String) -> Unit) :
    CenterPopupView(context) {
    var mAdapter: ZbqclxNodeAdapter = ZbqclxNodeAdapter(true)

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_jigou_layout
    }

    /**
     * These are JVM static fields, so their values persist across popups and can be read and
     * written from Java.
     */
    companion object {
        @JvmField
        var currentZblxdm = ""
        @JvmField
        var currentZblxStr = ""
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_title).text = title
        mAdapter.setNewData(nodes)
        val recyclerView = findViewById<VerticalRecyclerView>(R.id.recyclerView)
        recyclerView.adapter = mAdapter
        // The callback runs before dismiss, whereas the close icon only dismisses.
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            callback(currentZblxdm, currentZblxStr)
            dismiss()
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Together with getMaxHeight, this keeps the height between 35% and 80% of the screen, e.g.
     * 700 to 1600 px on a 2000 px screen.
     */
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .35f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }
}
