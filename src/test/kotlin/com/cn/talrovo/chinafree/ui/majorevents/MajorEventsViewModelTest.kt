package com.cn.talrovo.chinafree.ui.majorevents

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.majorevents.details.MajoEventsDetailsActivity
import com.cn.talrovo.chinafree.ui.majorevents.details.MajoEventsDetailsViewModel
import com.cn.talrovo.chinafree.ui.majorevents.details.MajoEventsFeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import java.io.File
import java.time.Duration

/**
 * J18: the major events come from the server, latest start first; an arrival report with a photo is in the
 * event's records and marks the event reported; a quick feedback needs text and is a row of the details' live
 * timeline (实时动态), under the event's header and 活动信息.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MajorEventsViewModelTest {

    @Before
    fun login() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
    }

    @Test
    fun eventsAreListedAndFoundByKeyword() {
        val all = MajorEventsViewModel()
        all.queryCJInfo(0)
        waitUntil { all.mHdInfoList.value != null }
        assertEquals(listOf("春熙路灯会值守", "成都马拉松安保"), all.mHdInfoList.value!!.map { it.mc })

        val search = MajorEventsViewModel()
        search.queryCJInfo(0, 1, "马拉松")
        waitUntil { search.mHdInfoList.value != null }
        assertEquals(listOf("成都马拉松安保"), search.mHdInfoList.value!!.map { it.mc })
    }

    @Test
    fun reportWithAPhotoIsInTheEventsRecordsAndMarksTheEventReported() {
        val bz = "已到岗 " + System.nanoTime()
        val photo = File.createTempFile("arrival", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        var saved = ""
        MajorEventsViewModel().uploadFile(mutableListOf(0 to photo), "hd2", "川A99999 抢险救援车", bz) { saved = it }
        waitUntil { saved.isNotEmpty() }

        val details = MajoEventsDetailsViewModel()
        details.getBbxxList("hd2")
        waitUntil { details.mBbxxData.value != null }
        val report = details.mBbxxData.value!!.single { it.bz == bz }
        assertTrue(report.fjxx, report.fjxx!!.contains("\"image\"") && report.fjxx!!.contains("/files/"))

        // the list's row of the event now reads 已报备 (bbcount is not "0")
        val list = MajorEventsViewModel()
        list.queryCJInfo(0)
        waitUntil { list.mHdInfoList.value != null }
        assertNotEquals("0", list.mHdInfoList.value!!.single { it.id == "hd2" }.bbcount)
    }

    @Test
    fun quickFeedbackNeedsTextAndIsInTheTimeline() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MajoEventsFeedbackActivity::class.java).putExtra("id", "hd1")
        val activity = Robolectric.buildActivity(MajoEventsFeedbackActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.tvSend).performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())

        val text = "现场秩序正常 " + System.nanoTime()
        activity.findViewById<EditText>(R.id.etInput).setText(text)
        activity.findViewById<View>(R.id.tvSend).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "操作成功" }

        // the details screen: header and 活动信息 from the event, the feedback a row of 实时动态
        val details = Robolectric.buildActivity(MajoEventsDetailsActivity::class.java, intent).setup().visible().get()
        waitUntil { details.findViewById<TextView>(R.id.tv_name).text.isNotEmpty() }
        assertEquals("成都马拉松安保", details.findViewById<TextView>(R.id.tv_name).text.toString())
        val pages = details.supportFragmentManager.fragments
        assertEquals("马拉松起点及沿线消防安保执勤", pages[0].requireView().findViewById<TextView>(R.id.tvDescribe).text.toString())
        val timeline = pages[2].requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { timeline.findViewHolderForAdapterPosition(0)?.itemView?.let { texts(it).any { t -> t.contains(text) } } == true }
        assertTrue(texts(timeline.findViewHolderForAdapterPosition(0)!!.itemView).toString(),
            texts(timeline.findViewHolderForAdapterPosition(0)!!.itemView).any { it.contains(text) })
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
