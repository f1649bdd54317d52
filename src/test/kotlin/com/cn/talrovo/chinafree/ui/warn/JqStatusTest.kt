package com.cn.talrovo.chinafree.ui.warn

import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.base.Constant.LocationType
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.ClXx
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The incident's status line: how its steps are timed and how its units are labelled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class JqStatusTest {

    private fun fire() = CJXXData().apply {
        ajlx = "10000"
        ajztbh = LocationType.AJZT_BE_PRESENT.flag
        cdsj = "2024-05-01 10:00:00"
        ddxcsj = "2024-05-01 10:12:00"
        dept_id1 = "d1"
    }

    @Test
    fun onTheWayIsTheTimeFromSettingOutToArrival() {
        val status = JqStatus(fire())
        val onTheWay = status.ztList.first { it.code == LocationType.AJZT_ON_THE_WAY.flag }
        assertEquals(12 * 60 * 1000L, onTheWay.sj)
    }

    @Test
    fun onlyTheFirstUnitOfTheMainDeptIsMain() {
        fun unit(dept: String) = ClXx().apply { dept_id = dept }
        val data = fire().apply { cjxx = listOf(listOf(unit("d2"), unit("d1")), listOf(unit("d1"))) }
        JqStatus(data)
        assertEquals(listOf("增援", "主战", "增援"), data.cjxx.flatten().map { it.pcmc })
    }
}
