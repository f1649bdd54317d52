package com.cn.talrovo.chinafree.ui.warn

import android.os.Looper
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.vincent.abcl.library_core.entity.TaskInstruction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/**
 * As the incident's instruction and task lists do, a unit's user signs an instruction (it moves from
 * 待签收 to 已签收) and starts and finishes a task (未开始 → 进行中 → 已完成); the task's details follow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class TaskViewModelTest {

    @Test
    fun anInstructionIsSignedAndATaskStartedAndFinished() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("zhangsan", "abc123")
        waitUntil { login.mUserEntity.value != null }
        val vm = CaseDetailsViewModel()
        vm.queryZqxx("z2")
        waitUntil { vm.mCjXxData.value != null }

        assertTrue("zl1" in instructions(vm, 1))
        var signed = false
        vm.receiverInstruction("zl1", "加强破拆力量") { signed = true }
        waitUntil { signed }
        assertTrue("zl1" !in instructions(vm, 1))
        assertTrue("zl1" in instructions(vm, 2))

        assertTrue("rw1" in tasks(vm, 1))
        for (status in listOf("2", "3")) {
            var done = false
            vm.setTaskStatus("rw1", "破拆救出被困人员", status) { done = true }
            waitUntil { done }
            assertTrue(status, "rw1" in tasks(vm, status.toInt()))
        }
        assertTrue("rw1" !in tasks(vm, 1) + tasks(vm, 2))

        val details = TaskViewModel()
        details.getTaskDetails("rw1")
        waitUntil { details.taskData.value != null }
        assertEquals("3", details.taskData.value!!["status"])
    }

    private fun instructions(vm: CaseDetailsViewModel, state: Int): List<String> {
        var list: List<TaskInstruction>? = null
        vm.getInstructionList(state, "z2") { list = it }
        waitUntil { list != null }
        return list!!.map { it.id }
    }

    private fun tasks(vm: CaseDetailsViewModel, state: Int): List<String> {
        var list: List<TaskInstruction>? = null
        vm.getTaskList(state, "z2", 1) { list = it?.data }
        waitUntil { list != null }
        return list!!.map { it.id }
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
