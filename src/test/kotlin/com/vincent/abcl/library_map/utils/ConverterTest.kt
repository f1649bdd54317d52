package com.vincent.abcl.library_map.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Stored points are WGS-84, the map draws GCJ-02; picking on the map converts back. */
class ConverterTest {

    @Test
    fun pointsInChinaAreShiftedAndComeBack() {
        val gcj = Converter.toGCJ02Point(30.2741, 120.1551)
        assertTrue(Math.abs(gcj.latitude - 30.2741) > 1e-4)
        val back = Converter.toWGS84Point(gcj.latitude, gcj.longitude)
        assertEquals(30.2741, back.latitude, 2e-5)
        assertEquals(120.1551, back.longitude, 2e-5)
    }

    @Test
    fun pointsOutsideChinaStayAsTheyAre() {
        val p = Converter.toGCJ02Point_latlon(48.8566, 2.3522)
        assertEquals(48.8566, p.latitude, 0.0)
        assertEquals(2.3522, p.longitude, 0.0)
    }
}
