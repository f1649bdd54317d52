package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.StandInConsole
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.tool.earlywarninfo.EarlyWarningListViewModel
import com.vincent.abcl.library_core.entity.SpxxData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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

/**
 * A level raise asked from the incident details is stored with its reason and listed among the
 * incident's approvals, and an approval changes its state; warnings are listed and set invalid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ExamineApproveListActivityTest {

    private lateinit var server: StubServer

    @Before
    fun login() {
        server = StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
    }

    @Test
    fun aRaiseIsStoredListedAndApproved() {
        val details = Robolectric.buildActivity(
            NewCaseDetailsV2Activity::class.java, Intent().putExtra("ids", "z2").putExtra("index", 0)
        ).setup().get()
        waitUntil { details.viewModel.mCjXxData.value != null }
        details.findViewById<View>(R.id.tv_level).performClick()
        val decor = details.window.decorView
        val submit = views(decor).filterIsInstance<Button>().single { it.text == "提交" }
        submit.performClick()
        assertEquals("请输入申请理由", ShadowToast.getTextOfLatestToast())
        views(decor).filterIsInstance<EditText>().single { it.hint == "请输入申请理由" }.setText("火势蔓延至相邻楼栋")
        submit.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "提交成功" }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())

        val row = approvals(details)
        assertEquals("灾情等级由【一级】申请提升至【二级】", row.findViewById<TextView>(R.id.tv_mc).text.toString())
        assertEquals("待审批", row.findViewById<TextView>(R.id.tv_zt).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.tv_sqnr).text.contains("申请理由：火势蔓延至相邻楼栋"))
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.rtv_jj, R.id.rtv_ty).map { row.findViewById<View>(it).visibility })

        // the approver's console approves it
        val id = (row.parent as RecyclerView).let { (it.adapter as BaseQuickAdapter<*, *>).data[0] as SpxxData }.id!!
        val approver = StandInConsole(server.url(), "zhangsan", "abc123", "approver-console")
        val data = JSONObject().put("id", id).put("zt", "2").put("ztmc", "审批通过").put("spyj", "同意提升")
        assertEquals(200, approver.post("sp_SaveSpxx", JSONObject().put("data", data.toString())).getInt("code"))
        val approved = approvals(details)
        assertEquals("审批通过", approved.findViewById<TextView>(R.id.tv_zt).text.toString())
        assertTrue(approved.findViewById<TextView>(R.id.tv_spnr).text.contains("审批意见：同意提升"))
    }

    @Test
    fun warningsAreListedAndSetInvalid() {
        val vm = EarlyWarningListViewModel()
        vm.getEarlyWarningList(1)
        waitUntil { vm.listData.value != null }
        assertEquals(1, vm.listData.value!!.data!!.single { it.id == "Y1" }.ywxzt)

        vm.setMsgInvalid("Y1")
        waitUntil { vm.updateResult.value != null }
        assertEquals(true, vm.updateResult.value)
        vm.listData.value = null
        vm.getEarlyWarningList(1)
        waitUntil { vm.listData.value != null }
        assertEquals(0, vm.listData.value!!.data!!.single { it.id == "Y1" }.ywxzt)
    }

    /** The first row of the incident's approvals (more menu → 信息审批, newest first). */
    private fun approvals(details: NewCaseDetailsV2Activity): View {
        details.findViewById<View>(R.id.tv_more_option).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<TextView>(R.id.tv_level_approval).performClick()
        val intent = generateSequence { shadowOf(details).nextStartedActivity }
            .first { it.component?.className == ExamineApproveListActivity::class.java.name }
        val list = Robolectric.buildActivity(ExamineApproveListActivity::class.java, intent)
            .setup().get().findViewById<RecyclerView>(R.id.rv_list)
        // the empty view stands at position 0 until the rows arrive
        waitUntil { (list.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() && list.findViewHolderForAdapterPosition(0) != null }
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
