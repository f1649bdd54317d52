package com.cn.talrovo.chinafree.ui.warn.command

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.flyco.tablayout.SlidingTabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/** The command screen's 水源 page shows the hydrants around the incident as rows, nearest first; its map page has the vehicles not yet plotted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w360dp-h640dp")
class WaterSourceFragmentTest {

    @Test
    fun hydrantsAroundTheIncidentShowAsRows() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val intent = Intent(RuntimeEnvironment.getApplication(), NewCommandActivity::class.java).putExtra("id", "z1")
        val activity = Robolectric.buildActivity(NewCommandActivity::class.java, intent).setup().get()
        activity.findViewById<SlidingTabLayout>(R.id.tabLayout_sliding).currentTab = 2
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<WaterSourceFragment>().first()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvList)
        fun names() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }
        waitUntil { names().size == 3 }
        assertEquals(3, names().size)
        assertEquals("红星路二段市政消火栓", names()[1].substringBefore(" - "))
        // the map page beside it has the incident's vehicles not yet plotted to pick from
        val map = activity.supportFragmentManager.fragments.filterIsInstance<MapFragment>().first()
        assertEquals(listOf("川A12345", "川A12346"), map.viewModel.cdllNoRecordListData.value?.map { it.cphm })
    }

    @Test
    fun noVehicleLeftToAssignStillEndsTheRequest() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        // an incident with no vehicles: 分配车辆 gets an empty list
        val vm = WaterSourceViewModel()
        vm.getWaterOfWfpCar("none")
        waitUntil { vm.mRequestEnd.value != null }
        assertEquals(true, vm.mRequestEnd.value?.first)
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
