package com.cn.talrovo.chinafree.ui.sbyqqb

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.yyjc.bean.SbyqqbZdTjListBean
import com.lxj.xpopup.core.BasePopupView
import com.vincent.abcl.library_core.entity.SQInfo
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The quick reporters list filters by type and status, opens one, adds one, and counts them by region; a region lists its own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SbyqqbFragmentTest {

    @Test
    fun listFiltersOpensAddsAndCountsByRegion() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        // requests answered in the order sent: the list loads on create and again on resume,
        // and the resume's answer must not land after the filter's
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val list = Robolectric.buildActivity(SbyqqbListActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { rows(rv).size >= 4 }
        val all = rows(rv).size

        // 类型 → 轻骑兵, then 状态 → 解聘: no light cavalry is dismissed
        list.findViewById<View>(R.id.btn_type).performClick()
        pick(list.window.decorView, "轻骑兵")
        waitUntil { rows(rv).all { it.lx == "02" } }
        assertEquals(listOf("赵敏", "刘芳"), rows(rv).map { it.mc })
        assertEquals("轻骑兵", list.findViewById<TextView>(R.id.btn_type).text.toString())
        list.findViewById<View>(R.id.status).performClick()
        pick(list.window.decorView, "解聘")
        waitUntil { rows(rv).isEmpty() }

        // 状态 → 全部: the light cavalry again; 赵敏 opens with her type, status, region and two commanders
        list.findViewById<View>(R.id.status).performClick()
        pick(list.window.decorView, "全部")
        waitUntil { rows(rv).size == 2 }
        row(rv, 0).performClick()
        val detail = Robolectric.buildActivity(SbyqqbDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idle()
        assertEquals("赵敏", detail.findViewById<TextView>(R.id.mc).text.toString())
        assertEquals("轻骑兵", detail.findViewById<TextView>(R.id.lx).text.toString())
        assertEquals("正常", detail.findViewById<TextView>(R.id.zt).text.toString())
        assertEquals("青羊区", detail.findViewById<TextView>(R.id.xzqh).text.toString())
        assertEquals(2, detail.findViewById<RecyclerView>(R.id.list_zhy).adapter!!.itemCount)

        // add: without a name the form says so; with name, type and phone it is saved
        list.findViewById<View>(R.id.tv_more_option).performClick()
        val edit = Robolectric.buildActivity(SbyqqbEditActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        edit.findViewById<View>(R.id.tv_edit_save).performClick()
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast())
        edit.findViewById<EditText>(R.id.et_edit_mc).setText("周杰")
        edit.findViewById<View>(R.id.tv_edit_lx).performClick()
        pick(edit.window.decorView, "速报员")
        edit.findViewById<EditText>(R.id.et_edit_lxdh).setText("13700000009")
        edit.findViewById<View>(R.id.tv_edit_save).performClick()
        waitUntil { edit.isFinishing }
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())

        // the statistics count the rows, the new one among the quick reporters
        val tj = Robolectric.buildActivity(SbyqqbZdTjActivity::class.java).setup().get()
        val total = tj.findViewById<TextView>(R.id.tv_ry_zs)
        // the layout shows 0 and the empty view counts as a row until both answers are in
        waitUntil { total.text.toString() != "0" && (tj.findViewById<RecyclerView>(R.id.rv_list).adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        assertEquals("${all + 1}", total.text.toString())
        assertEquals("2", tj.findViewById<TextView>(R.id.tv_ry_qqb).text.toString())
        assertEquals("${all - 1}", tj.findViewById<TextView>(R.id.tv_ry_sby).text.toString())
    }

    @Test
    fun regionListsItsPeopleUnderItsName() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

        // 速报员统计 → 锦江区: the list under that name holds only the region's people
        val tj = Robolectric.buildActivity(SbyqqbZdTjActivity::class.java).setup().get()
        val grid = tj.findViewById<RecyclerView>(R.id.rv_list)
        @Suppress("UNCHECKED_CAST")
        val regions = grid.adapter as BaseQuickAdapter<SbyqqbZdTjListBean, *>
        waitUntil { regions.data.any { it.name == "锦江区" } }
        row(grid, regions.data.indexOfFirst { it.name == "锦江区" }).performClick()
        val list = Robolectric.buildActivity(SbyqqbListActivity::class.java, shadowOf(tj).nextStartedActivity).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { rows(rv).isNotEmpty() }
        assertEquals(listOf("510104", "510104"), rows(rv).map { it.xzqhdm })
        assertEquals("锦江区", list.findViewById<Toolbar>(R.id.title_toolbar).title.toString())
    }

    @Test
    fun asTheHomePageItsHiddenBackArrowClosesNothing() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

        // shown as the home page: a tap where the back arrow would be leaves the screen open
        val host = Robolectric.buildActivity(SbyqqbListActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .replace(R.id.fl_sbyqqb_container, SbyqqbFragment.newInstance("", true)).commitNow()
        idle()
        val toolbar = host.findViewById<Toolbar>(R.id.title_toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        idle()
        assertFalse(host.isFinishing)
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Suppress("UNCHECKED_CAST")
    private fun rows(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<SQInfo, *>).data.toList()

    private fun row(rv: RecyclerView, position: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the row showing text in the open popup. */
    private fun pick(root: View, text: String) {
        fun popup(v: View): BasePopupView? = v as? BasePopupView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { popup(g.getChildAt(it)) } }
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        idle()
        find(popup(root)!!)!!.performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
