package com.cn.talrovo.chinafree.znzh.ui

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.znzh.R
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File
import java.time.Duration

/** The ZNZH home shows today's incidents of the province by type (0起 where none) and who is on duty in the user's unit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ZnzhHomeFragmentTest {

    @Test
    fun homeShowsTodaysFiresAndTheUnitsDuty() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val home = Robolectric.buildActivity(ZnzhHomeActivity::class.java).setup().get()
        val fires = home.findViewById<TextView>(R.id.rtv_hzpj)
        val duty = home.findViewById<RecyclerView>(R.id.rv_jrzb)
        waitUntil { fires.text.isNotEmpty() && (duty.adapter?.itemCount ?: 0) > 0 }

        // As many fires (ajlx 10000) as the server holds for today.
        val incidents = JsonParser.parseString(File("stubs/server/data/incidents.json").readText())
            .asJsonObject.getAsJsonArray("jqxx").map { it.asJsonObject }
        val todaysFires = incidents.count {
            it.get("ajlx").asString == "10000" && it.get("bjsj").asString.startsWith("{today}")
        }
        assertEquals("${todaysFires}起", fires.text.toString())
        // admin's unit 510100 has two people on duty today; another unit's duty is not listed.
        assertEquals(2, duty.adapter!!.itemCount)

        // a day without incidents (the screen's refresh of another day): each type shows 0起
        val fragment = home.supportFragmentManager.fragments.single { it is ZnzhHomeFragment }
        ViewModelProvider(fragment).get(ZnzhHomeViewModel::class.java).getPoliceStatisticsByXzqh("", "1", "2020-01-01", "")
        waitUntil { fires.text.toString() == "0起" }
        assertEquals(listOf("0起", "0起", "0起", "0起"),
            listOf(R.id.rtv_hzpj, R.id.rtv_qxjy, R.id.rtv_shjz, R.id.rtv_qt).map { home.findViewById<TextView>(it).text.toString() })
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
