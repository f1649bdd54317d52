/*
 * Acts as a factory: each invoke builds a ZzllChildAdapter on item_bh_zzll, handing it this
 * provider so nested adapters reach the fragment and popup.
 */
package com.cn.talrovo.chinafree.ui.plotting.fragment.ext

import android.widget.PopupWindow

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.plotting.fragment.LandscapePlottingMapFragment

import kotlin.jvm.functions.Function0

class ZzllAdapterProvider (
    val fragment: LandscapePlottingMapFragment, val popupWindow: PopupWindow
): Function0<ZzllChildAdapter> {
    override fun invoke(): ZzllChildAdapter {
        return ZzllChildAdapter(this, R.layout.item_bh_zzll)
    }
}
