package com.cn.talrovo.chinafree.ui.yyjc.conversation

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.yyjc.YYJCMainActivity
import com.cn.talrovo.chinafree.ui.yyjc.viewmodel.ConversationDetailNoticeViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import stubserver.StubServer
import java.time.Duration

/**
 * The platform's messages tab lists the latest message of each sender app (unread marked); a row opens
 * that app's messages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ConversationListFragmentTest {

    @Test
    fun messagesTabListsEachAppsLatestMessageAndOpensItsMessages() {
        StubServer.startDefault()
        ShadowSettings.setCanDrawOverlays(true)
        val vm = LoginViewModel()
        vm.login("admin", "123456")
        waitUntil { vm.mUserEntity.value != null }

        val main = Robolectric.buildActivity(YYJCMainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_bar).selectedItemId = R.id.action_msg
        val tab = main.supportFragmentManager.fragments.first { it is com.cn.talrovo.chinafree.ui.yyjc.fragment.ConversationFragment }
        waitUntil { tab.childFragmentManager.fragments.isNotEmpty() }
        val list = tab.childFragmentManager.fragments.filterIsInstance<ConversationListFragment>().first()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.list)
        waitUntil { (rows.adapter?.itemCount ?: 0) >= 2 }
        rows.measure(1080, 1920)
        rows.layout(0, 0, 1080, 1920)

        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("接处警系统", first.findViewById<TextView>(R.id.avatar_text).text.toString())
        assertEquals("新警情：锦江区春熙路商铺火灾", first.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(android.view.View.VISIBLE, first.findViewById<android.view.View>(R.id.rtv_unread).visibility)
        assertEquals("指挥中心", rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.avatar_text).text.toString())

        first.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ConversationDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(ConversationDetailActivity::class.java, intent).setup().get()
        val notices = detail.supportFragmentManager.fragments.first().requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { (notices.adapter?.itemCount ?: 0) >= 2 }
        assertEquals(2, notices.adapter!!.itemCount)
    }

    @Test
    fun aConversationsMessagesAreOnlyThoseBetweenItsSenderAndReceiver() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        // 接处警系统 has sent nothing to 张三 (1002), only to 王指挥 (1001)
        val vm = ConversationDetailNoticeViewModel()
        vm.getData("jcj", "1002", "", "101")
        waitUntil { vm.listData.value != null }
        assertEquals(0, vm.listData.value!!.size)
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
