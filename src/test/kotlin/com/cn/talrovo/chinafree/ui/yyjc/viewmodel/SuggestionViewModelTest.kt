package com.cn.talrovo.chinafree.ui.yyjc.viewmodel

import android.os.Looper
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/**
 * A suggestion sent through the app is in its tab's next list, and "@我" (fl "me") lists the user's own
 * suggestions, seeded and added, but not other users'.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SuggestionViewModelTest {

    @Test
    fun savedSuggestionIsInTheNextList() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val text = "测试建议 " + System.nanoTime()
        val vm = SuggestionViewModel()
        vm.save("1", text, "")
        waitUntil { vm.back.value == true }
        assertTrue(vm.back.value == true)

        vm.getData("1", "", keyword = text)
        waitUntil { vm.listData.value != null }
        assertEquals(listOf(text), vm.listData.value!!.map { it.zwnr })

        vm.listData.value = null
        vm.getData("me", "")
        waitUntil { vm.listData.value != null }
        val mine = vm.listData.value!!.map { it.zwnr }
        assertTrue(mine.containsAll(listOf(text, "警情详情页偶尔加载较慢。")))
        assertFalse(mine.contains("希望首页常用应用支持拖动排序。"))
        assertEquals("王指挥", vm.listData.value!!.first { it.zwnr == text }.fkrmc)
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
