/*
 * Binds a TableData date into the left title cell, fixes the title width at one third of the
 * screen, and sizes the parent row's height to match the tallest inner list.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.haoge.easyandroid.easy.EasyDimension
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_core.entity.TableData

class LeftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val leftTitle: TextView = itemView.findViewById(R.id.tv_title)

    init {
        leftTitle.layoutParams.width = itemView.resources.displayMetrics.widthPixels / 3
    }

    fun bind(item: TableData) {
        leftTitle.text = item.date
        // Uses the largest inner list size, at least 1. For example, sizes [1,3,2] give 3, so the
        // height is 132dp in pixels, and an empty tableList gives 1.
        val length = item.tableList.maxOfOrNull { it.size }?.takeIf { it > 1 } ?: 1
        (leftTitle.parent as ViewGroup).layoutParams.height = EasyDimension.withDIP(44f).let {
            val height = (it.toPX().toInt() * length)
            height
        }
    }
}
