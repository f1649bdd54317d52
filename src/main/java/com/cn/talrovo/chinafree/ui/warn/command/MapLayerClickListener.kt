/*
 * A click opens a bottom list of satellite, normal, night and navigation map layers;
 * MapTypeSelectListener receives the choice and uses this listener's fragment.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.view.View
import com.lxj.xpopup.XPopup

internal class MapLayerClickListener(val fragment: PlottingMapFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        XPopup.Builder(fragment.requireContext())
                .asBottomList("切换地图图层", arrayOf("卫星图", "白昼地图（即普通地图）", "夜景地图", "导航地图"),
                        MapTypeSelectListener(this))
                .show()
    }

}
