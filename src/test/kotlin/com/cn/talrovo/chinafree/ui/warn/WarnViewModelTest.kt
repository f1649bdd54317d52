package com.cn.talrovo.chinafree.ui.warn

import android.os.Looper
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/** The incident list shows the server's incidents of the user's dept, newest first, split by state into the tabs, and searches them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WarnViewModelTest {

    @Before
    fun login() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
    }

    @Test
    fun allTabListsTheIncidentsNewestFirst() {
        assertEquals(listOf("z2", "z1", "z3"), ids(0))
    }

    @Test
    fun inProgressAndClosedTabsSplitTheIncidentsByState() {
        FunConfigConstant.SFJQGDWYCL = false
        // 出动 (03) and 到场 (04) are in progress; 结案 (12) is closed
        assertEquals(listOf("z2", "z1"), ids(1))
        assertEquals(listOf("z3"), ids(3))
    }

    @Test
    fun searchFindsTheIncidentsByKeyword() {
        // the search box's keyword: name or address
        assertEquals(listOf("z3"), ids(0, "电梯"))
        assertEquals(listOf("z1"), ids(1, "春熙路"))
        assertEquals(emptyList<String>(), ids(3, "春熙路"))
    }

    private fun ids(type: Int, keyword: String = ""): List<String> {
        val vm = WarnViewModel()
        vm.queryCJInfo(type, keyword = keyword)
        waitUntil { vm.mCJXXInfoList.value != null }
        return vm.mCJXXInfoList.value!!.data!!.map { it.id }
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
