package com.cn.talrovo.chinafree.ui.yyjc

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.HostDevice
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.yyjc.fragment.ConversationFragment
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.yyjc.fragment.AppsCenterFragment
import com.cn.talrovo.chinafree.ui.yyjc.fragment.FirstHomeFragment
import com.cn.talrovo.chinafree.ui.yyjc.fragment.HomeFragment
import com.cn.talrovo.chinafree.ui.yyjc.fragment.MeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import stubserver.StubServer
import java.time.Duration

/**
 * After login the platform home shows the server's department, today's duty, common apps, news and the
 * weather of the city where the device is; its five tabs open, and a common app opens the in-app screen its
 * registry entry names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class YYJCMainActivityTest {

    /** The location SDK's service (APSService) is bound as on a device. */
    @get:Rule
    val services = HostDevice.services()

    @Test
    fun homeShowsTheServersDataAndItsTabsOpen() {
        loginWithLocation()

        val main = Robolectric.buildActivity(YYJCMainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
        val apps = home.findViewById<RecyclerView>(R.id.list)
        val news = home.findViewById<RecyclerView>(R.id.rv_notice)
        val duty = home.findViewById<TextView>(R.id.tv_zbxx)
        waitUntil { (apps.adapter?.itemCount ?: 0) > 0 && (news.adapter?.itemCount ?: 0) > 3 && duty.text.isNotEmpty() }

        assertEquals("成都市消防救援支队：王指挥", home.findViewById<TextView>(R.id.dept_name).text.toString())
        assertEquals("您今日有值班！", duty.text.toString())
        assertEquals("消防接处警", apps.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("汛期值班值守工作安排", news.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_name).text)

        // the device in Chengdu reports a fix each second: the fixes carry the city, whose live weather the line shows
        val weather = home.findViewById<TextView>(R.id.tv_weather)
        var fixed = 0L
        waitUntil(30000) {
            if (System.currentTimeMillis() - fixed >= 1000) { fixed = System.currentTimeMillis(); HostDevice.gpsFix(30.6574, 104.0657) }
            weather.text.toString() != "暂无天气信息"
        }
        assertEquals("多云 22°C 东北风 ≤3级 湿度 65%", weather.text.toString())

        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_bar)
        mapOf(
            R.id.action_txl to AppsCenterFragment::class.java, R.id.action_maintain to FirstHomeFragment::class.java,
            R.id.action_msg to ConversationFragment::class.java, R.id.action_mine to MeFragment::class.java,
            R.id.action_home to HomeFragment::class.java
        ).forEach { (item, tab) ->
            nav.selectedItemId = item
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(tab.simpleName, main.supportFragmentManager.fragments.any { tab.isInstance(it) && it.isResumed })
        }

        // the registry entry of 消防接处警 names ui.MainActivity (sfys 1: an in-app screen)
        while (shadowOf(main).nextStartedActivity != null) Unit
        apps.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("com.cn.talrovo.chinafree.ui.MainActivity", shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun closingTheHomeEndsTheWeathersLocation() {
        loginWithLocation()

        // the home's weather asks the location service for GPS fixes; closing the home gives them up
        val gps = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        val main = Robolectric.buildActivity(YYJCMainActivity::class.java).setup()
        waitUntil { gps.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() }
        assertTrue(gps.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty())
        main.pause().stop().destroy()
        waitUntil { gps.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty() }
        assertTrue(gps.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty())
    }

    /** admin logged in on a device that lets the app draw over others and locate itself. */
    private fun loginWithLocation() {
        StubServer.startDefault()
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        HostDevice.signApp()
        val vm = LoginViewModel()
        vm.login("admin", "123456")
        waitUntil { vm.mUserEntity.value != null }
    }

    private fun waitUntil(millis: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
