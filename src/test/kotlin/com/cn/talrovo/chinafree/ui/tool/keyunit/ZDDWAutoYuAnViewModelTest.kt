package com.cn.talrovo.chinafree.ui.tool.keyunit

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.tool.share.FileDownLoadActivity
import com.wkq.file.util.FilePickerResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * The key units with their plan counts, a unit's details, its plans; a plan edited shows its new name and
 * a deleted one is gone; an attachment saved on a plan's screen opens when the plan is opened again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ZDDWAutoYuAnViewModelTest {

    @Test
    fun unitsDetailsAndPlansEditedAndDeleted() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val vm = ZDDWAutoYuAnViewModel()
        vm.queryNextZddw(1, "春熙路")
        waitUntil { vm.zddwList.value != null }
        val unit = vm.zddwList.value!!.data!!.single()
        assertEquals("春熙路商业广场", unit.dwmc)
        assertEquals("2", unit.yacount)

        vm.queryDetails(unit.id)
        waitUntil { vm.mDetailsBean.value != null }
        assertEquals("周经理", vm.mDetailsBean.value!!.fr)
        assertEquals(listOf("地下车库"), vm.mDetailsBean.value!!.mhdwZdbws!!.map { it.zdbwmc })

        val plans = plans(vm, unit.id)
        assertEquals(listOf("春熙路商业广场地下车库预案", "春熙路商业广场火灾扑救预案"), plans)

        // edit: the details screen saves its map through addDataInfo2Table (cf_yajbxx)
        vm.queryYuAnDetails("ya2")
        waitUntil { vm.mYuAnDetailsBean.value != null }
        var saved = ""
        vm.savaDataItemInfo(hashMapOf("id" to "ya2", "yamc" to "地下车库排烟预案", "dxid" to unit.id), "cf_yajbxx") { saved = it }
        waitUntil { saved.isNotEmpty() }
        assertEquals(listOf("地下车库排烟预案", "春熙路商业广场火灾扑救预案"), plans(vm, unit.id))

        var deleted = -1
        vm.delete("ya2", "cf_yajbxx", 0) { deleted = it }
        waitUntil { deleted == 0 }
        assertEquals(listOf("春熙路商业广场火灾扑救预案"), plans(vm, unit.id))
    }

    @Test
    fun attachmentSavedOnAPlanOpensWhenReopened() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

        // 编辑 ya1: 附件 → 重新上传 picks a file, 保存 uploads it and saves the plan
        val edit = Robolectric.buildActivity(YuAnDetailsActivity::class.java,
            Intent().putExtra("intentFlag", 2).putExtra("id", "ya1")).setup().visible().get()
        waitUntil { edit.findViewById<TextView>(R.id.et_yamc).text.isNotEmpty() }
        edit.findViewById<View>(R.id.stv_fj).performClick()
        tap(edit, "重新上传")
        val pick = shadowOf(edit).nextStartedActivityForResult
        val file = File.createTempFile("plan", ".pdf").apply { writeText("%PDF-1.4\n/Type /Page\n") }
        shadowOf(edit).receiveResult(pick.intent, 20011, Intent().putExtra("result", FilePickerResult(listOf(file))))
        edit.findViewById<View>(R.id.tv_edite).performClick()
        waitUntil { edit.isFinishing }

        // reopened: 附件 shows the uploaded file and a tap opens it in 文件下载
        val view = Robolectric.buildActivity(YuAnDetailsActivity::class.java,
            Intent().putExtra("intentFlag", 0).putExtra("id", "ya1")).setup().visible().get()
        val fj = view.findViewById<SuperTextView>(R.id.stv_fj)
        waitUntil { fj.rightString.contains("/files/") }
        assertTrue(fj.rightString, fj.rightString.contains("/files/"))
        fj.performClick()
        val open = shadowOf(view).nextStartedActivity
        assertEquals(FileDownLoadActivity::class.java.name, open.component!!.className)
        assertEquals(fj.rightString.substringAfterLast("/"), open.getStringExtra("fileName"))
    }

    /** Taps the row showing [text] in the popup over the activity. */
    private fun tap(activity: YuAnDetailsActivity, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(activity.window.decorView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun plans(vm: ZDDWAutoYuAnViewModel, unit: String): List<String?> {
        vm.yuAnList.value = null
        vm.queryYuAnByZddwId(unit, 1, "")
        waitUntil { vm.yuAnList.value != null }
        return vm.yuAnList.value!!.data!!.map { it.yamc }
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
