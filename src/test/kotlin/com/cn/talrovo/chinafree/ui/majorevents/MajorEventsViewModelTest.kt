package com.cn.talrovo.chinafree.ui.majorevents

import android.os.Looper
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.majorevents.details.MajoEventsDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/** J18: the major events come from the server, latest start first; a report made for an event is in its records. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MajorEventsViewModelTest {

    @Before
    fun login() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
    }

    @Test
    fun eventsAreListedAndFoundByKeyword() {
        val all = MajorEventsViewModel()
        all.queryCJInfo(0)
        waitUntil { all.mHdInfoList.value != null }
        assertEquals(listOf("春熙路灯会值守", "成都马拉松安保"), all.mHdInfoList.value!!.map { it.mc })

        val search = MajorEventsViewModel()
        search.queryCJInfo(0, 1, "马拉松")
        waitUntil { search.mHdInfoList.value != null }
        assertEquals(listOf("成都马拉松安保"), search.mHdInfoList.value!!.map { it.mc })
    }

    @Test
    fun reportIsInTheEventsRecords() {
        val bz = "已到岗 " + System.nanoTime()
        var saved = ""
        MajorEventsViewModel().saveBbxx("hd2", "川A99999 抢险救援车", bz) { saved = it }
        waitUntil { saved.isNotEmpty() }

        val details = MajoEventsDetailsViewModel()
        details.getBbxxList("hd2")
        waitUntil { details.mBbxxData.value != null }
        assertEquals(listOf(bz), details.mBbxxData.value!!.map { it.bz })
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
