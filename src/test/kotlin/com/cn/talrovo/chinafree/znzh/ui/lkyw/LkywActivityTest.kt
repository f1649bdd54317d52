package com.cn.talrovo.chinafree.znzh.ui.lkyw

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.znzh.R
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

/** 两客一危 lists the dangerous-goods transports and one opens with its vehicle, driver and route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LkywActivityTest {

    @Test
    fun listsTransportsAndOpensOne() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val list = Robolectric.buildActivity(LkywActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { (rv.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
        val first = row(rv, 0)
        assertEquals("汽油：30吨", first.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(first.findViewById<TextView>(R.id.tv_content).text.contains("挂车：川A8888挂"))
        // a transport without a trailer names none
        assertTrue(!row(rv, 1).findViewById<TextView>(R.id.tv_content).text.contains("挂车"))

        first.performClick()
        val details = Robolectric.buildActivity(LkywDetailsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val content = details.findViewById<TextView>(R.id.tv_content).text.toString()
        assertTrue(content, content.contains("赵师傅") && content.contains("成都市青白江区油库"))
    }

    @Test
    fun pullToRefreshShowsEachTransportOnce() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val list = Robolectric.buildActivity(LkywActivity::class.java).setup().get()
        val rows = { (list.findViewById<RecyclerView>(R.id.rv_list).adapter as BaseQuickAdapter<*, *>).data }
        waitUntil { rows().size == 2 }
        // as a pull on the list does: page 1 again
        val model = ViewModelProvider(list)[LkywViewModel::class.java]
        val before = model.getMListData().value
        list.onRefreshData()
        waitUntil { model.getMListData().value !== before }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, rows().size)
    }

    private fun row(rv: RecyclerView, position: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
