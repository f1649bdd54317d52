package com.cn.talrovo.chinafree.ui.tool.scheduling

import com.talrovo.scrolltable.adapter.ScrollTableAdapterImp
import com.vincent.abcl.library_core.entity.TableData

/**
 * The roster's rows for both columns of the scroll table: dates on the left, the workers per
 * position on the right; a tap on a worker cell reports (column, row, worker index or -1).
 */
class SimpleScrollTableAdapter(
    scrollTable: ScrollTableView,
    itemClickListener: (x: Int, y: Int, child: Int) -> Unit
) : ScrollTableAdapterImp<TableData>(scrollTable.context, null, null) {

    init {
        leftAdapter = LeftPageAdapter(this, scrollTable.leftListView)
        rightAdapter = RightPageAdapter(this, scrollTable.rightListView, itemClickListener)
    }

    /** Footer of both columns: 1 loading, 5 no more data, 10 hidden. */
    fun setFootState(state: Int) {
        leftAdapter?.setFootViewState(state)
        rightAdapter?.setFootViewState(state)
    }
}
