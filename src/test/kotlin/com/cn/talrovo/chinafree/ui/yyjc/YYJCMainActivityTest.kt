package com.cn.talrovo.chinafree.ui.yyjc

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/** J4: after login the platform home shows the server's common apps and news. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class YYJCMainActivityTest {

    @Test
    fun homeTabShowsTheServersAppsAndNews() {
        StubServer.startDefault()
        val vm = LoginViewModel()
        vm.login("admin", "123456")
        waitUntil { vm.mUserEntity.value != null }

        val home = Robolectric.buildActivity(YYJCMainActivity::class.java).setup().get()
        val apps = home.findViewById<RecyclerView>(R.id.list)
        val news = home.findViewById<RecyclerView>(R.id.rv_notice)
        waitUntil { (apps.adapter?.itemCount ?: 0) > 0 && (news.adapter?.itemCount ?: 0) > 3 }

        assertTrue(apps.adapter!!.itemCount > 0)
        assertEquals("汛期值班值守工作安排", (news.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_name)).text)
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
