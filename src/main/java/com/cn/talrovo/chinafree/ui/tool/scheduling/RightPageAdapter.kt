/*
 * Adapter for the right part of a scroll table. Its view type 3 is a bare View wrapped in
 * EmptyFooterViewHolder, and the other types are passed to BaseScrollTableAdapter.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.talrovo.scrolltable.adapter.BaseScrollTableAdapter
import com.talrovo.scrolltable.adapter.ScrollTableAdapterImp
import com.vincent.abcl.library_core.entity.TableData

class RightPageAdapter(baseImpl: ScrollTableAdapterImp<TableData>,
                        listView: RecyclerView,
                        private val itemClickListener: ((Int, Int, Int) -> Unit)? = null)
 : BaseScrollTableAdapter<TableData>(baseImpl, listView) {

    init {
        // The footer is turned off here when the adapter is built.
        setShowFootView(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == 3)
                /**
                 * Type 3 gets a plain View with no layout, which EmptyFooterViewHolder.bind sizes
                 * or hides.
                 */
                EmptyFooterViewHolder(View(parent.context))
            else
                super.onCreateViewHolder(parent, viewType)

    override fun onCreateViewHolderImpl(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            RightViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_right_layout, parent, false),itemClickListener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Type 3 rows are bound with the adapter's current footer state instead of going through
        // the base binding.
        if (getItemViewType(position) == 3) (holder as? EmptyFooterViewHolder)?.bind(getFootViewState())
        else super.onBindViewHolder(holder, position)
    }

    override fun onBindViewHolderImpl(holder: RecyclerView.ViewHolder, pos: Int) {
        (holder as? RightViewHolder)?.bind(getItem(pos),pos)
    }
}
