package com.cn.talrovo.chinafree.ui.majorevents

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.StandInConsole
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.MainActivity
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.majorevents.details.MajoEventsDetailsActivity
import com.cn.talrovo.chinafree.ui.majorevents.details.MajoEventsDetailsViewModel
import com.cn.talrovo.chinafree.ui.majorevents.details.MajoEventsFeedbackActivity
import com.cn.talrovo.chinafree.widget.MajorEventsReportingPopupView
import com.cn.talrovo.chinafree.widget.ZqdPopupView
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.ZqdData
import org.json.JSONArray
import org.json.JSONObject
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
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The major events come from the server, latest start first; an arrival report (over the JCJ screen, the
 * photo handed back from the picker) needs its duty point, is in the event's records and marks the event reported; a quick feedback needs text and is a row of the details' live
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
        // the report popup over the JCJ screen: the photo that the picker hands back to the screen is in the popup
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val popup = MajorEventsReportingPopupView(main, main, "hd2", MajorEventsViewModel()) {}
        XPopup.Builder(main).asCustom(popup).show()
        waitUntil { popup.findViewById<View>(R.id.ivImg) != null }
        popup.findViewById<View>(R.id.ivImg).performClick()
        waitUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(PickerActivity::class.java.name, pick.intent.component!!.className)
        val photo = File.createTempFile("arrival", ".jpg")
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("select_result",
            arrayListOf(Media(photo.path, photo.name, 0, 1, photo.length(), 1))))
        val images = popup.findViewById<RecyclerView>(R.id.rvImg)
        waitUntil { images.adapter!!.itemCount == 1 }
        assertEquals(1, images.adapter!!.itemCount)

        // refused without a duty point; with the event's point and a vehicle it is saved
        popup.findViewById<View>(R.id.rtv_sure).performClick()
        assertEquals("请选择执勤点", ShadowToast.getTextOfLatestToast())
        popup.zqdid = "zqd2"
        val bz = "已到岗 " + System.nanoTime()
        popup.findViewById<EditText>(R.id.et_cphm).setText("川A99999 抢险救援车")
        popup.findViewById<EditText>(R.id.et_bz).setText(bz)
        popup.findViewById<View>(R.id.rtv_sure).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "操作成功" }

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
    fun reportKeepsItsDutyPoint() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val popup = MajorEventsReportingPopupView(main, main, "hd1", MajorEventsViewModel()) {}
        XPopup.Builder(main).asCustom(popup).show()
        waitUntil { popup.findViewById<View>(R.id.rtv_sure) != null }
        popup.zqdid = "zqd1"
        val bz = "起点到岗 " + System.nanoTime()
        popup.findViewById<EditText>(R.id.et_cphm).setText("川A12345 水罐消防车")
        popup.findViewById<EditText>(R.id.et_bz).setText(bz)
        popup.findViewById<View>(R.id.rtv_sure).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "操作成功" }

        val rows = JSONArray(StubServer.startDefault().rows("bbxx"))
        val report = (0 until rows.length()).map { rows.getJSONObject(it) }.single { it.optString("bz") == bz }
        assertEquals("zqd1", report.optString("zqdid"))
    }

    @Test
    fun dutyPointPickerLoadsTheNextPage() {
        // twelve duty points of a new event: a page of ten, then two
        val hdid = "hd" + System.nanoTime()
        val console = StandInConsole(StubServer.startDefault().url(), "zhangsan", "abc123", "zqd-console")
        repeat(12) { console.post("saveZqd", JSONObject().put("hdid", hdid).put("mc", "执勤点$it")) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val popup = ZqdPopupView(main, hdid, MajorEventsViewModel()) { _, _ -> }
        XPopup.Builder(main).asCustom(popup).show()
        waitUntil { popup.findViewById<RecyclerView>(R.id.rv_list)?.adapter?.itemCount ?: 0 > 10 }
        val adapter = popup.findViewById<RecyclerView>(R.id.rv_list).adapter as BaseQuickAdapter<*, *>
        assertEquals(10, adapter.data.size)
        // the list's end: its load-more asks for page 2
        adapter.loadMoreModule.loadMoreToLoading()
        waitUntil { adapter.data.size > 10 }
        assertEquals((0 until 12).map { "执勤点$it" }, adapter.data.map { (it as ZqdData).mc })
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
        val rows = { (0 until timeline.childCount).flatMap { texts(timeline.getChildAt(it)) } }
        waitUntil { rows().any { it.contains(text) } }
        assertTrue(rows().toString(), rows().any { it.contains(text) })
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
