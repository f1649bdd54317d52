package com.cn.talrovo.chinafree.ui.warn.command

import android.os.Looper
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.vincent.abcl.library_core.entity.PersonMonitoring
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/** J13: the command lists show the incident's people, who is on the fireground, and who may go in or out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CommandViewModelTest {

    @Test
    fun peopleOfTheIncidentAndWhoMayEnterOrLeave() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val vm = CommandViewModel()
        vm.getPersonMonitoring("z1")
        waitUntil { vm.instantPeopleList.value != null }
        assertEquals(listOf("张三", "李四"), vm.peopleList.value!!.map { it.mc })
        assertEquals(listOf("张三"), vm.instantPeopleList.value!!.map { it.mc })

        var mayEnter: List<PersonMonitoring>? = null
        var mayLeave: List<PersonMonitoring>? = null
        vm.queryInFree("z1", false) { mayEnter = it }
        vm.queryInFree("z1", true) { mayLeave = it }
        waitUntil { mayEnter != null && mayLeave != null }
        assertEquals(listOf("李四"), mayEnter!!.map { it.mc })
        assertEquals(listOf("张三"), mayLeave!!.map { it.mc })
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
