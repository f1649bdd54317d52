package com.vincent.abcl.library_map.ui

import android.os.Looper
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.cn.talrovo.chinafree.base.App
import com.vincent.abcl.librarybase.event.RxBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The map opened bare (周边's 导航, a marker's nav) takes the place its opener posts as a Tip. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MapActivityTest {

    @Test
    fun aTipPostedAfterItOpensIsItsDestination() {
        val map = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        assertEquals("目的地址", map.destinationName)
        RxBus.post(Tip().apply {
            name = "成都市锦江区东大街紫东楼段60号"
            setPostion(LatLonPoint(30.6507, 104.09174))
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LatLng(30.6507, 104.09174), map.destination)
        assertEquals("成都市锦江区东大街紫东楼段60号", map.destinationName)
    }
}
