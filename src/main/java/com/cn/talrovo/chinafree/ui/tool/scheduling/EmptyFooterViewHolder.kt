/*
 * Footer row holder that either hides its view or shows it at one third of the screen width and
 * 36dp tall, depending on an integer state.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.haoge.easyandroid.easy.EasyDimension

class EmptyFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val itemWidth : Int = itemView.context.resources.displayMetrics.widthPixels / 3

    fun bind(state: Int) {
        // States other than 10 and 5 leave the view's visibility and size as they were, so a
        // recycled holder keeps its last setting.
        when (state) {
            /**隐藏Footer*/
            10 -> itemView.visibility = View.GONE
            /**服务数为空/底部*/
            5 -> {
                itemView.visibility = View.VISIBLE
                itemView.layoutParams = ViewGroup.LayoutParams(itemWidth, EasyDimension.withDIP(36f).toPX().toInt())
            }
        }
    }
}
