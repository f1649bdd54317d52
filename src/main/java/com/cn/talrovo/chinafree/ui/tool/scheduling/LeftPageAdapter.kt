/*
 * Adapter for the left column of a scroll table, which inflates item_left_layout into
 * LeftViewHolder and binds each TableData taken from getItem.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.talrovo.scrolltable.adapter.BaseScrollTableAdapter
import com.talrovo.scrolltable.adapter.ScrollTableAdapterImp
import com.vincent.abcl.library_core.entity.TableData

class LeftPageAdapter(baseImpl: ScrollTableAdapterImp<TableData>, listView: RecyclerView)
    : BaseScrollTableAdapter<TableData>(baseImpl, listView) {

    init {
        // The footer is turned on here when the adapter is built.
        setShowFootView(true)
    }

    override fun onCreateViewHolderImpl(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            LeftViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_left_layout, parent, false))

    override fun onBindViewHolderImpl(holder: RecyclerView.ViewHolder, pos: Int) {
        (holder as? LeftViewHolder)?.bind(getItem(pos))
    }
}
