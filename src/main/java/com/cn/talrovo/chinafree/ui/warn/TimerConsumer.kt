package com.cn.talrovo.chinafree.ui.warn

import com.amap.api.services.help.Tip
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.event.RxBus
import io.reactivex.functions.Consumer

/** After the map opened: posts the incident's place (name and GCJ-02 point) to it as a Tip. */
internal class TimerConsumer(private val item: CJXXData) : Consumer<Long> {
    override fun accept(t: Long) {
        val y = item.gis_y?.toDoubleOrNull() ?: return
        val x = item.gis_x?.toDoubleOrNull() ?: return
        val tip = Tip()
        tip.name = item.sfdz
        tip.setPostion(Converter.toGCJ02Point(y, x))
        RxBus.post(tip)
    }
}
