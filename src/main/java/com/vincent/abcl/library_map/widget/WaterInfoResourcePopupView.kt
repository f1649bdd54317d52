/*
 * A centered popup that lists the given WaterInfoBean list in a vertical RecyclerView through
 * WaterInfoAdapter. The adapter receives this popup so that row taps can invoke callback and then
 * close the popup. The owner sets callback before the popup is shown. Height is capped at 85% of
 * the screen, so longer lists scroll inside it.
 */
package com.vincent.abcl.library_map.widget

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.AroundBean
import com.vincent.abcl.library_core.entity.WaterInfoBean
import com.vincent.abcl.library_map.R
import com.vincent.abcl.library_map.data.mapLayerName

class WaterInfoResourcePopupView(
    context: Context,
    private val data: MutableList<WaterInfoBean>,
) : CenterPopupView(context) {


    /**
     * Receives the adapter position of a tapped row. When null, row taps only dismiss the popup.
     */
    var callback: ((position: Int) -> Unit)? = null


    override fun getImplLayoutId(): Int = R.layout._xpopup_center_list

    override fun initPopupContent() {
        super.initPopupContent()
        val view = findViewById<TextView>(R.id.tv_title)
        view.text = "资源列表"
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = WaterInfoAdapter(
            R.layout.item_around_layout, data, this
        )

    }

    /**
     * Formats an AroundBean's name followed by its layer name, which is looked up in mapLayerName
     * by type and shown in blue inside brackets.
     */
    private fun getTitle(item: AroundBean): Spanned {

        return Html.fromHtml(
            String.format(
                "%1s&nbsp;【<font color=\"#2494f2\" >%2s&nbsp;</font>】", item.name, mapLayerName[item.type]
            )
        )
    }

    /**
     * For example, a 2000px-tall screen caps the popup at 1700px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.85f).toInt()
    }
}
