/*
 * Builds PlotToolAdapter on item_bh_tool, passing itself so rows reach its fragment.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import com.cn.talrovo.chinafree.R

internal class PlotToolAdapterFactory(val fragment: PlottingMapFragment) : () -> PlotToolAdapter {
    override fun invoke() = PlotToolAdapter(this, R.layout.item_bh_tool)
}
