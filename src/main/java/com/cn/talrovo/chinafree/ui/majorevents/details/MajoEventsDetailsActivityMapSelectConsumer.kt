/*
 * Runs when the delay timer fires and ignores the emitted Long. It builds an Amap Tip named with
 * the event address dz at the converted point and broadcasts it on RxBus.
 */
package com.cn.talrovo.chinafree.ui.majorevents.details

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.vincent.abcl.librarybase.event.RxBus

import io.reactivex.functions.Consumer

internal class MajoEventsDetailsActivityMapSelectConsumer(
    private val listener: MajoEventsDetailsActivityMapSelectListener,
    private val desLatLng: LatLonPoint
) : Consumer<Long> {
    override fun accept(it: Long) {
        val tip = Tip()
        tip.setName(listener.item.dz)
        tip.setPostion(desLatLng)
        RxBus.post(tip)
    }


}
