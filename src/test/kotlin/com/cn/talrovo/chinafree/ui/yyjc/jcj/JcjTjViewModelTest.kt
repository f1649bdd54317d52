package com.cn.talrovo.chinafree.ui.yyjc.jcj

import android.os.Looper
import android.view.View
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/** The statistics count the incidents of the user's dept by state and type, and per dept below it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class JcjTjViewModelTest {

    @Test
    fun todaysStatisticsOfTheDept() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val vm = JcjTjViewModel()
        vm.changeTimeType(0)
        waitUntil { vm.listData.value != null }
        val tj = vm.listData.value!!
        assertEquals(listOf("3", "2", "0", "1"), listOf(tj.jqzs, tj.clzJqsl, tj.yczJqsl, tj.yjaJqsl))
        assertEquals(listOf(1, 1, 1, 0), listOf(tj.hjSl, tj.qxSl, tj.jzSl, tj.gwSl))
        assertEquals(listOf("锦江区大队特勤站" to 2, "青羊区大队消防站" to 1), tj.xzqhs!!.map { it.dict_value to it.count })
    }

    @Test
    fun incidentListSearchedByPlaceListsTheIncidentsThere() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val vm = JcjZdJqViewModel()
        vm.getJqList(keyword = "青羊")
        waitUntil { vm.mListData.value != null }
        val places = vm.mListData.value!!.records!!.map { it.sfdz }
        assertTrue(places.isNotEmpty())
        assertTrue(places.all { it!!.contains("青羊") })
    }

    @Test
    fun deptStatisticsScreenTileOpensTodaysIncidents() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val screen = Robolectric.buildActivity(JcjZdTjActivity::class.java).setup().get()
        screen.supportFragmentManager.findFragmentById(R.id.fl_content)!!.requireView().findViewById<View>(R.id.ll_warn_qb).performClick()
        assertEquals(JcjZdJqListActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
