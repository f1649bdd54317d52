/*
 * Draws one day's row of the roster table as a horizontal strip of cells, one per entry in
 * item.tableList, each a third of the screen wide. A cell with at most one worker is a single 44dp
 * TextView; a cell with several is a vertical stack of 44dp TextViews. Each click reports column
 * index, adapter position and child index (-1 for a single cell) to the optional listener.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyDimension
import com.vincent.abcl.library_core.entity.TableData

class RightViewHolder(view: View, private val itemClickListener: ((x: Int, y: Int, index: Int) -> Unit)? = null) : RecyclerView.ViewHolder(view) {

    private val parent = view.findViewById<LinearLayout>(R.id.lin_parent)
    // each column takes a third of the screen width
    private val width = itemView.resources.displayMetrics.widthPixels / 3

    fun bind(item: TableData, position: Int) {
        // The row is as wide as all its columns together, so three columns fill the screen and
        // more must scroll.
        parent.layoutParams.width = width * item.tableList.size
        // Holders are recycled, so cells from the previously bound row must go before new ones are
        // added.
        parent.removeAllViews()
        item.tableList.forEachIndexed { index, list ->
            if (list.isEmpty() || list.size == 1) {
                val tv = TextView(itemView.context)
                val p = LinearLayout.LayoutParams(width, EasyDimension.withDIP(44F).toPX().toInt()).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
                tv.setTextColor(Color.BLACK)
                tv.gravity = Gravity.CENTER
                tv.text = if (list.isEmpty()) "  " else list.first().realName ?: "  "
                // A single cell passes -1 as child index, which callers such as submit treat as
                // the whole cell.
                tv.setOnClickListener { itemClickListener?.invoke(index, position, -1) }
                parent.addView(tv, p)
            } else {
                val child = LinearLayout(itemView.context)
                val p = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
                child.orientation = LinearLayout.VERTICAL
                list.forEachIndexed { childIndex, worker ->
                    val tv = TextView(itemView.context)
                    val p = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, EasyDimension.withDIP(44F).toPX().toInt())
                    tv.setTextColor(Color.BLACK)
                    tv.gravity = Gravity.CENTER
                    tv.text = worker.realName ?: "  "
                    tv.setOnClickListener { itemClickListener?.invoke(index, position, childIndex) }
                    child.addView(tv, p)
                }
                // This p is the outer column params, with fixed width and wrapped height; the
                // per-name p inside the loop is scoped to it.
                parent.addView(child, p)
            }
        }
    }
}
