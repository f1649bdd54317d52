package com.cn.talrovo.chinafree.ui.yyjc.about

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/** 常见答疑 lists the server's FAQ categories; a category opens its detail with that category's questions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CommonQAActivityTest {

    @Test
    fun categoryOpensItsQuestions() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val qa = Robolectric.buildActivity(CommonQAActivity::class.java).setup().get()
        val categories = qa.findViewById<RecyclerView>(R.id.rv_list)
        val adapter = categories.adapter as CommonQAAdapter
        waitUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf("登录问题", "使用问题"), adapter.data.map { it.dict_value })

        // a tap on the first category row
        adapter.getOnItemClickListener()!!.onItemClick(adapter, categories, 0)
        val detail = Robolectric.buildActivity(CommonQADetailActivity::class.java, shadowOf(qa).nextStartedActivity).setup().get()
        val rows = detail.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { (rows.adapter as CommonQADetailAdapter).data.isNotEmpty() }
        assertEquals(listOf("忘记密码怎么办？"), (rows.adapter as CommonQADetailAdapter).data.map { it.wtms })
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
