package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/** J9: the incident details load the server's incident, with its dispatched unit and vehicle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CaseDetailsViewModelTest {

    @Before
    fun login() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
    }

    @Test
    fun detailsShowTheServersIncident() {
        val vm = CaseDetailsViewModel()
        // as NewCaseDetailsActivity: the place dictionary first, then the incident
        vm.getSxhCzLx()
        waitUntil { vm.mZhCsList.value != null }
        vm.queryZqxx("z1")
        waitUntil { vm.mCjXxData.value != null }

        val item = vm.mCjXxData.value!!.single()
        assertEquals("锦江区春熙路1号", item.sfdz)
        assertEquals("锦江区大队特勤站", item.cjxx[0][0].dept_name)
        assertEquals("川A12345", item.clxx[0].cphm)
        assertEquals("住宅", vm.mZhCsList.value!!.first { it.dict_key == item.zhcs }.dict_value)
    }

    @Test
    fun detailsScreenShowsTheIncident() {
        // as NewCaseDetailsV2Activity.start(id, context): the screen takes the app's floating window
        val activity = Robolectric.buildActivity(
            NewCaseDetailsV2Activity::class.java, Intent().putExtra("ids", "z1").putExtra("index", 0)
        ).setup().get()
        waitUntil { "锦江区春熙路1号" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).toString(), "锦江区春熙路1号" in texts(activity.window.decorView))
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
