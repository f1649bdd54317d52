/*
 * Each call builds a new PlotToolAllAdapter with the item_bh_tool_all row layout.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import com.cn.talrovo.chinafree.R

internal object PlotToolAllAdapterFactory : () -> PlotToolAllAdapter {
    override fun invoke() = PlotToolAllAdapter(R.layout.item_bh_tool_all)
}
