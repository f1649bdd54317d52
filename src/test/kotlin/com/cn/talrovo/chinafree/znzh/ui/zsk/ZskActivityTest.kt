package com.cn.talrovo.chinafree.znzh.ui.zsk

import android.os.Looper
import android.view.View
import android.widget.TextView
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

/** Each tab of the knowledge base lists its entries; a case opens with its text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ZskActivityTest {

    @Test
    fun tabsListEntriesAndACaseOpens() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val zsk = Robolectric.buildActivity(ZskActivity::class.java).setup().get()
        val list = { zsk.findViewById<RecyclerView>(R.id.list) }
        // 预案库: group titles with their kinds in rows of three; a kind opens its plans
        waitUntil { rows(list()) == 4 }
        assertEquals("火灾扑救", text(row(list(), 0), R.id.title))
        row(list(), 1).findViewById<View>(R.id.ya_group_2).performClick()
        waitUntil { rows(list()) == 1 }
        assertEquals("地铁隧道火灾扑救预案", text(row(list(), 0), R.id.content))

        // 处置方案, 法律法规, 化学危险品, 基础知识: two entries each
        for ((tab, first) in listOf(R.id.czfa to "高层住宅火灾处置方案", R.id.flfg to "中华人民共和国消防法",
                R.id.hxwxp to "液化石油气", R.id.jczs to "灭火器的种类与使用")) {
            zsk.findViewById<View>(tab).performClick()
            waitUntil { rows(list()) == 2 }
            assertTrue(first, textsOf(row(list(), 0)).contains(first))
        }

        // 案例库: a case opens with its text
        zsk.findViewById<View>(R.id.alk).performClick()
        waitUntil { rows(list()) == 2 }
        row(list(), 0).performClick()
        val detail = Robolectric.buildActivity(AlkDetailActivity::class.java, shadowOf(zsk).nextStartedActivity).setup().get()
        assertEquals("某商场火灾扑救案例", detail.findViewById<TextView>(R.id.al_title).text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.al_content).text.startsWith("2024年3月12日"))

        // an entry with neither title nor text does not open
        AlkDetailActivity.start(zsk, "", "")
        val empty = Robolectric.buildActivity(AlkDetailActivity::class.java, shadowOf(zsk).nextStartedActivity).setup().get()
        assertTrue(empty.isFinishing)
    }

    @Test
    fun aSearchWithNoMatchEmptiesTheList() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val zsk = Robolectric.buildActivity(ZskActivity::class.java).setup().get()
        val list = { zsk.findViewById<RecyclerView>(R.id.list) }
        zsk.findViewById<View>(R.id.czfa).performClick()
        waitUntil { rows(list()) == 2 }
        zsk.findViewById<TextView>(R.id.input).text = "交通"
        waitUntil { rows(list()) == 1 }
        // no 处置方案 matches: the empty first page replaces the previous search's rows
        zsk.findViewById<TextView>(R.id.input).text = "地铁隧道"
        waitUntil { rows(list()) == 0 }
    }

    private fun rows(rv: RecyclerView) = (rv.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun textsOf(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) }
        else -> emptyList()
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
