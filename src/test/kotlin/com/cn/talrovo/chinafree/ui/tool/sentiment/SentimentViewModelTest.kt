package com.cn.talrovo.chinafree.ui.tool.sentiment

import android.os.Looper
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** The opinion list comes in pages of 10, newest first; a search filters by keyword or tendency. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SentimentViewModelTest {

    @Test
    fun pagesAndSearches() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val vm = SentimentViewModel()
        vm.loadData(1)
        waitUntil { vm.listData.value != null }
        val first = vm.listData.value!!.data!!
        assertEquals(10, first.size)
        assertEquals("高层住宅火灾救援获点赞", first[0].mc)
        vm.loadData(2)
        waitUntil { vm.listData.value!!.data!!.size != 10 }
        assertEquals(listOf("九小场所专项检查通报", "消防站开放日受欢迎"), vm.listData.value!!.data!!.map { it.mc })

        vm.doSearch(hashMapOf("key" to "消火栓"))
        waitUntil { vm.searchData.value != null }
        assertEquals(listOf("小区消火栓无水被投诉"), vm.searchData.value!!.data!!.map { it.mc })

        val negative = SentimentViewModel()
        negative.doSearch(hashMapOf("qx" to "2"))
        waitUntil { negative.searchData.value != null }
        assertEquals(listOf("负面", "负面", "负面"), negative.searchData.value!!.data!!.map { it.getQxStr() })

        val none = SentimentViewModel()
        none.doSearch(hashMapOf("key" to "不存在的关键词"))
        waitUntil { none.searchData.value != null }
        assertFalse(none.searchData.value!!.isSuccess)
        assertEquals("未搜索到结果", ShadowToast.getTextOfLatestToast())
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
