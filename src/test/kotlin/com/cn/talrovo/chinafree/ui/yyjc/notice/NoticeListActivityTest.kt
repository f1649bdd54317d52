package com.cn.talrovo.chinafree.ui.yyjc.notice

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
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

/** The news list (新闻通知, a registry app) shows the server's page of news, newest first; a card opens its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NoticeListActivityTest {

    @Test
    fun newsListedAndACardOpensItsDetail() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val list = Robolectric.buildActivity(NoticeListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { (rows.adapter?.itemCount ?: 0) >= 3 }
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("汛期值班值守工作安排", first.findViewById<TextView>(R.id.tv_name).text.toString())

        first.findViewById<android.view.View>(R.id.rll_notice).performClick()
        val detail = Robolectric.buildActivity(NoticeDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("汛期值班值守工作安排", detail.findViewById<TextView>(R.id.tv_bt).text.toString())
        assertEquals("各单位严格落实24小时值班制度。", detail.findViewById<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun keywordListsOnlyTheNewsHoldingIt() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val intent = Intent(RuntimeEnvironment.getApplication(), NoticeListActivity::class.java).putExtra("keyword", "网络安全")
        val list = Robolectric.buildActivity(NoticeListActivity::class.java, intent).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_list)
        // The empty view is the adapter's one item until the page comes, so wait for a news row.
        waitUntil { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_name) != null }
        assertEquals(1, (rows.adapter as BaseQuickAdapter<*, *>).data.size)
        assertEquals("网络安全宣传周", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
