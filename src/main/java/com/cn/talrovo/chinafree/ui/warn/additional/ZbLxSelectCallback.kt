/*
 * Applies an equipment choice from the popup: shows one line per entry in the activity's equipment
 * text view and replaces the activity's selected list.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.Zbqclb

class ZbLxSelectCallback(private val listener: ZbLxClickListener) : (List<Zbqclb>) -> Unit {

    override fun invoke(list: List<Zbqclb>) {
        val builder = StringBuilder()
        // Each entry renders as "value-number" plus a newline, so an empty list blanks the view.
        list.forEach {
            builder.append(it.dict_value)
                .append("-")
                .append(it.number)
                .append("\n")
        }
        listener.activity.findViewById<TextView>(R.id.tv_zb_lx_sl).text = builder.toString()

        listener.activity.zbSelectedList.clear()
        listener.activity.zbSelectedList.addAll(list)
    }
}
