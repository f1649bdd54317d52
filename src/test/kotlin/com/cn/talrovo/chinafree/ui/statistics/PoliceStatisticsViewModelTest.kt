package com.cn.talrovo.chinafree.ui.statistics

import android.os.Looper
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/** The incidents of the chosen period, counted by type, every type (0 where none). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PoliceStatisticsViewModelTest {

    @Test
    fun incidentsOfThePeriodByType() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val today = PoliceStatisticsViewModel()
        today.getBbFljqtj("", "", "day")
        waitUntil { today.mFljqtjData.value != null }
        assertEquals(listOf("火灾扑救" to 1, "抢险救援" to 1, "反恐排爆" to 0, "公务执勤" to 0, "社会救助" to 1, "其他" to 0),
            today.mFljqtjData.value!!.map { it.dict_value to it.count })

        val past = PoliceStatisticsViewModel()
        past.getBbFljqtj("2020-01-01", "2020-12-31", "cus")
        waitUntil { past.mFljqtjData.value != null }
        assertEquals(listOf(0, 0, 0, 0, 0, 0), past.mFljqtjData.value!!.map { it.count })
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
