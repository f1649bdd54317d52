package com.cn.talrovo.chinafree.ui.tool.share

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.tool.ChoosePersonByDeptActivity
import com.vincent.abcl.library_core.entity.FileType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** The shared files are listed newest first; a file shared to two persons is listed for them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SharedFileViewModelTest {

    @Test
    fun sharedToTwoPersonsIsListed() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val vm = SharedFileViewModel()
        vm.getSharedList(1)
        waitUntil { vm.listData.value != null }
        val seeded = vm.listData.value!!.data!!
        assertEquals(listOf(FileType.FILE, FileType.VIDEO, FileType.IMG), seeded.take(3).map { it.type })

        vm.shareFiles("值班表.pdf", "http://127.0.0.1:18080/files/zbb.pdf", "ry0001,ry0002", "")
        waitUntil { vm.shareResult.value != null }
        vm.getSharedList(1)
        waitUntil { vm.listData.value!!.data!!.size == seeded.size + 1 }
        val shared = vm.listData.value!!.data!![0]
        assertEquals("值班表.pdf", shared.filename)
        assertEquals("张三,王五", shared.authusers)
        assertEquals("王指挥", shared.createuser)
    }

    @Test
    fun clearedPersonsAreNotShared() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        // 分享 → 选择人员: 王指挥 ticked, then 清空 and 提交
        val intent = Intent(RuntimeEnvironment.getApplication(), ChoosePersonByDeptActivity::class.java).putExtra("title", "选择人员")
        val screen = Robolectric.buildActivity(ChoosePersonByDeptActivity::class.java, intent).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.rv_list)
        fun row(name: String) = (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_person_name).text.startsWith(name) }
        waitUntil { row("王指挥") != null }
        row("王指挥")!!.findViewById<View>(R.id.cb_select_tree).performClick()
        assertEquals("已选择（1）：王指挥", screen.findViewById<TextView>(R.id.tv_select).text.toString())
        screen.findViewById<View>(R.id.btn_clear).performClick()
        waitUntil { row("王指挥") != null }
        screen.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("请选择人员", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
