package com.cn.talrovo.chinafree.ui.me

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.google.gson.Gson
import com.vincent.abcl.library_core.entity.JjbInfo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/**
 * A handover needs a giver and a receiver; one added on the form with giver and receiver is listed in the screen's 全部 tab
 * as it returns, and under 我提交的 as 待确认; the one
 * handed to the user is confirmed and then listed as 已确认.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class HandoverActivityTest {

    @Test
    fun handoverIsAddedListedAndConfirmed() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        // the handover screen shows its 全部 tab (待确认); its + opens the form, which pre-selects the user as giver;
        // with the giver unticked, then with no receiver, it is refused
        val screen = Robolectric.buildActivity(HandoverActivity::class.java).setup().visible().get()
        val all = (screen.supportFragmentManager.fragments[0] as HandoverFragment).requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { (all.adapter as HandoverAdapter).data.isNotEmpty() }
        screen.findViewById<View>(R.id.iv_add).performClick()
        val form = shadowOf(screen).nextStartedActivityForResult
        val add = Robolectric.buildActivity(AddHandoverActivity::class.java, form.intent).setup().get()
        waitUntil { add.jjrIdsList.isNotEmpty() }
        tick(R.id.stv_jjr, add, 0)
        add.findViewById<View>(R.id.submit).performClick()
        assertEquals("请选择交班人", ShadowToast.getTextOfLatestToast())
        tick(R.id.stv_jjr, add, 0)
        add.findViewById<View>(R.id.submit).performClick()
        assertEquals("请选择接班人", ShadowToast.getTextOfLatestToast())

        // receiver 张三 (second of the unit's people), work content, submitted
        tick(R.id.stv_jbr, add, 1)
        val gznr = "交接车辆器材 " + System.nanoTime()
        add.findViewById<EditText>(R.id.ret_gznr).setText(gznr)
        add.findViewById<View>(R.id.submit).performClick()
        waitUntil { add.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // back on the screen, the 全部 tab shown lists it without being re-selected
        shadowOf(screen).receiveResult(form.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        waitUntil { (all.adapter as HandoverAdapter).data.any { it.gznr == gznr } }
        assertTrue((all.adapter as HandoverAdapter).data.any { it.gznr == gznr })

        val mine = list(1, "1")
        val row = mine.single { it.gznr == gznr }
        assertEquals("待确认", row.ztmc)
        assertEquals("王指挥", row.jbr)
        assertEquals("[\"张三\"]", row.jiebrxm)

        // handed to the user: the seeded one from 张三, confirmed here
        val toMe = list(1, "2").single { it.jbr == "张三" }
        val vm = HandoverViewModel()
        var confirmed = false
        vm.confirmChangeShifts(hashMapOf("id" to toMe.id!!, "upzt" to "2")) { confirmed = true }
        waitUntil { confirmed }
        assertTrue(list(2, "2").any { it.id == toMe.id && it.ztmc == "已确认" })
    }

    @Test
    fun screenLeftWhileItsListLoads() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val screen = Robolectric.buildActivity(HandoverActivity::class.java).setup().visible()
        val all = screen.get().supportFragmentManager.fragments[0] as HandoverFragment
        waitUntil { (all.requireView().findViewById<RecyclerView>(R.id.rv_list).adapter as HandoverAdapter).data.isNotEmpty() }
        // 全部 pulled down, and the screen left with back before the list comes; the list comes after it
        val shown = all.viewModel.mJjbInfoList.value
        all.onRefreshData()
        screen.pause().stop().destroy()
        waitUntil { all.viewModel.mJjbInfoList.value !== shown }
        assertTrue(all.viewModel.mJjbInfoList.value !== shown)
    }

    @Test
    fun editedHandoverFromAnotherKeepsOnlyItsGiver() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        // the one 张三 handed to the user (待确认, or 已确认 once the other case ran), opened from its row;
        // its 交班人 dialog confirmed as it opens
        val toMe = (list(1, "2") + list(2, "2")).first { it.jbr == "张三" }
        val intent = Intent(RuntimeEnvironment.getApplication(), AddHandoverActivity::class.java)
            .putExtra("intentFlag", 1).putExtra("data", JSONObject(Gson().toJson(toMe)).toString())
        val edit = Robolectric.buildActivity(AddHandoverActivity::class.java, intent).setup().get()
        waitUntil { edit.jjrIdsList.isNotEmpty() }
        edit.findViewById<View>(R.id.stv_jjr).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("张三", edit.jjrNames)
    }

    /** Opens the people dialog of the row, ticks or unticks the person at index and confirms. */
    private fun tick(row: Int, activity: AddHandoverActivity, index: Int) {
        activity.findViewById<View>(row).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // laid out as on screen, the list shows the ticks the dialog was opened with
        dialog.window!!.decorView.run {
            measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            layout(0, 0, 720, 1280)
        }
        dialog.listView.performItemClick(null, index, index.toLong())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the button's listener runs from the dialog's handler
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun list(zt: Int, stype: String): List<JjbInfo> {
        val vm = HandoverViewModel()
        vm.getJjbList(zt, stype, 1, "", "")
        waitUntil { vm.mJjbInfoList.value != null }
        return vm.mJjbInfoList.value!!.data!!
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
