package com.cn.talrovo.chinafree.ui.warn.additional

import android.os.Looper
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.vincent.abcl.library_core.entity.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/** J11: a fireground document added to an incident is in that incident's documents, and only there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AdditionalViewModelTest {

    @Test
    fun addedDocumentIsListedUnderItsIncident() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val text = "火场文书 " + System.nanoTime()
        val vm = AdditionalViewModel()
        vm.addFreeDocument(hashMapOf("cf_zqxx_id" to "z1", "lx" to "01", "wsnr" to text, "fkr" to "王指挥"))
        waitUntil { vm.mSubmit.value?.status == Status.SUCCESS }
        assertEquals(true, vm.mSubmit.value!!.data)

        vm.queryFreeDocument("z1")
        waitUntil { vm.mFreeDocData.value?.status == Status.SUCCESS }
        assertEquals(1, vm.mFreeDocData.value!!.data!!.count { it.wsnr == text })

        val other = AdditionalViewModel()
        other.queryFreeDocument("z2")
        waitUntil { other.mFreeDocData.value?.status == Status.SUCCESS }
        assertEquals(0, other.mFreeDocData.value!!.data!!.count { it.wsnr == text })
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
