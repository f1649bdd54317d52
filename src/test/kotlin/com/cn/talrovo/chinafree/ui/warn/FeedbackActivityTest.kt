package com.cn.talrovo.chinafree.ui.warn

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalViewModel
import com.cn.talrovo.chinafree.ui.warn.report.ReportActivity
import com.google.gson.Gson
import com.vincent.abcl.library_core.entity.SxhNr
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** From the details' 反馈 menu, two feedbacks (one tied to the nearest disaster point) and a report go on the incident's timeline; the nearest point is one with a position. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FeedbackActivityTest {

    @Test
    fun twoFeedbacksAndAReportAppearOnTheTimeline() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        val details = Robolectric.buildActivity(NewCaseDetailsActivity::class.java, Intent().putExtra("ids", "z2")).setup().get()
        waitUntil { ViewModelProvider(details)[CaseDetailsViewModel::class.java].mCjXxDetailData.value != null }
        val stamp = System.nanoTime().toString()

        // 快速反馈, with the templates as chips; an empty one is refused
        var feedback = open<FeedbackActivity>(details, "快速反馈")
        assertTrue(feedback.viewModel.templateList.value!!.isNotEmpty())
        feedback.findViewById<View>(R.id.tvSend).performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        send(feedback, "到场反馈$stamp")
        // the second one tied to no disaster point
        feedback = open(details, "快速反馈")
        feedback.findViewById<View>(R.id.stv_szd).performClick()
        tap(feedback, "不关联")
        send(feedback, "控制反馈$stamp")

        // 带队领导反馈: a report needs some content
        val report = open<ReportActivity>(details, "带队领导反馈")
        report.findViewById<View>(R.id.submit).performClick()
        assertEquals("请至少输入一项内容后再提交", ShadowToast.getTextOfLatestToast())
        report.findViewById<TextView>(R.id.et_qkms).text = "带队报告$stamp"
        report.findViewById<View>(R.id.submit).performClick()
        waitUntil { report.isFinishing }

        val vm = CaseDetailsViewModel()
        vm.queryZqxx("z2")
        waitUntil { vm.mCjXxData.value != null }
        val timeline = vm.mCjXxData.value!![0].sxxx.map { Gson().fromJson(it.content, SxhNr::class.java) }
        listOf("到场反馈$stamp", "控制反馈$stamp").forEach { text ->
            assertTrue(text, timeline.any { it.text == text })
        }
        // the report is titled by its kind and carries its content
        assertTrue(timeline.any { it.text.startsWith("带队领导反馈") && it.links.any { l -> l.value.contains("带队报告$stamp") } })
    }

    @Test
    fun theNearestDisasterPointIsOneWithAPosition() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        // as 受灾情况's add button: first a point without a position, then one at the incident
        val add = AdditionalViewModel()
        for (site in listOf(hashMapOf<String, Any>("zqid" to "z3", "mc" to "电梯井"),
                hashMapOf<String, Any>("zqid" to "z3", "mc" to "3号电梯", "gis_x" to 104.0850, "gis_y" to 30.6500))) {
            var saved = false
            add.saveDisasterSituation(site, listOf()) { saved = true }
            waitUntil { saved }
        }
        // 快速反馈 preselects the point marked nearest
        val vm = FeedbackViewModel()
        vm.queryDisasterSituation("z3")
        waitUntil { vm.mDisasterSituationInfo.value != null }
        assertEquals("3号电梯", vm.mDisasterSituationInfo.value!!.single { it.sfjlzj == true }.mc)
    }

    @Test
    fun aChosenLeaderShowsWithoutALeadingComma() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        // 出动情况报告 of z2: its 带队干部 is picked from the unit's people
        val report = Robolectric.buildActivity(ReportActivity::class.java, Intent().putExtra("id", "z2").putExtra("reportType", "1")).setup().get()
        report.findViewById<View>(R.id.rll_ddgb).performClick()
        waitUntil { find(report.window.decorView, "张三  站长") != null }
        tap(report, "张三  站长")
        assertEquals("张三", report.findViewById<TextView>(R.id.tv_ddgb).text.toString())
    }

    /** Taps 反馈, then the menu entry, and brings up the screen it starts once its data is in. */
    private inline fun <reified T : Activity> open(details: Activity, entry: String): T {
        details.findViewById<View>(R.id.tvFeedback).performClick()
        tap(details, entry)
        val intent = shadowOf(details).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(T::class.java, intent).setup().get()
        waitUntil { (screen as? FeedbackActivity)?.let { it.viewModel.templateList.value != null && it.szdList.isNotEmpty() } ?: true }
        return screen
    }

    private fun send(feedback: FeedbackActivity, text: String) {
        feedback.findViewById<TextView>(R.id.etInput).text = text
        feedback.findViewById<View>(R.id.tvSend).performClick()
        waitUntil { feedback.isFinishing }
        assertTrue(feedback.isFinishing)
    }

    /** Clicks what a finger on the visible text would: its nearest clickable ancestor. */
    private fun tap(activity: Activity, text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        var v: View? = find(activity.window.decorView, text) ?: error("no '$text' on screen")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(v: View, text: String): View? {
        if (v.visibility != View.VISIBLE) return null
        if ((v as? TextView)?.text?.toString() == text) return v
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
