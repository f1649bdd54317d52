package com.cn.talrovo.chinafree.ui.warn.qhtb

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.warn.AssociatedZDDWActivity
import com.cn.talrovo.chinafree.ui.warn.CaseDetailsViewModel
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/**
 * The group call (群呼通报) of an incident goes to two people of the address book and to a
 * linkage unit; a key unit associated with the incident shows as its key unit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class QhtbLddwActivityTest {

    private lateinit var server: StubServer

    @Before
    fun login() {
        server = StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
    }

    @Test
    fun aGroupNoticeGoesToTwoPeopleAndALinkageUnit() {
        val activity = Robolectric.buildActivity(QhtbLddwActivity::class.java, Intent().putExtra("zqid", "z2")).setup().get()

        // 通讯录: the user's unit is the root, its stations are listed under it
        val txl = fragment<QhtbTxlFragment>(activity).requireView()
        val units = txl.findViewById<RecyclerView>(R.id.rvUnit)
        val people = txl.findViewById<RecyclerView>(R.id.rvPeople)
        // the root's own people load after its stations; a station picked before they come is overwritten by them
        waitUntil { (units.adapter?.itemCount ?: 0) == 2 && (people.adapter?.itemCount ?: 0) == 2 }
        assertEquals("成都市消防救援支队", txl.findViewById<TextView>(R.id.tvIndicator).text.toString())
        txl.findViewById<View>(R.id.rtv_qhtb).performClick()
        assertEquals("未选择人员,不可进行群呼通报", ShadowToast.getTextOfLatestToast())

        row(units, "锦江区大队特勤站").performClick()
        waitUntil { "张三" in texts(people) }
        for (i in 0 until 2) row(people, i).findViewById<View>(R.id.ll_item).performClick()
        txl.findViewById<View>(R.id.rtv_qhtb).performClick()
        send(activity, "请速到锦江区集结")
        assertEquals("13800000002,13800000005", lastCall().getString("telnos"))

        // 联动单位: the units under their labels, one is checked
        val lddw = fragment<QhtbLddwFragment>(activity).requireView()
        val tree = lddw.findViewById<RecyclerView>(R.id.rvList)
        waitUntil { (tree.adapter?.itemCount ?: 0) > 0 }
        row(tree, "刘所长").findViewById<View>(R.id.cb_select_tree).performClick()
        lddw.findViewById<View>(R.id.submit).performClick()
        send(activity, "请协助切断锦江区供电")
        assertEquals("13800000011", lastCall().getString("telnos"))
    }

    @Test
    fun aNoticeBySmsOnlyIsSavedAsSmsAndOneByTtsOnlyAsTts() {
        val activity = Robolectric.buildActivity(QhtbLddwActivity::class.java, Intent().putExtra("zqid", "z2")).setup().get()
        val txl = fragment<QhtbTxlFragment>(activity).requireView()
        val people = txl.findViewById<RecyclerView>(R.id.rvPeople)
        waitUntil { (people.adapter?.itemCount ?: 0) == 2 }
        row(people, 0).findViewById<View>(R.id.ll_item).performClick()
        txl.findViewById<View>(R.id.rtv_qhtb).performClick()
        send(activity, "请速到锦江区集结", R.id.cb_dx)
        assertEquals(listOf(0, 1), lastSaved().getJSONObject("tzfss").let { listOf(it.getInt("DX"), it.getInt("TTS")) })

        val lddw = fragment<QhtbLddwFragment>(activity).requireView()
        val tree = lddw.findViewById<RecyclerView>(R.id.rvList)
        waitUntil { (tree.adapter?.itemCount ?: 0) > 0 }
        row(tree, "刘所长").findViewById<View>(R.id.cb_select_tree).performClick()
        lddw.findViewById<View>(R.id.submit).performClick()
        send(activity, "请协助切断锦江区供电", R.id.cb_tts)
        assertEquals(listOf(1, 0), lastSaved().getJSONObject("tzfss").let { listOf(it.getInt("DX"), it.getInt("TTS")) })
    }

    @Test
    fun theTabsKeepTheIncidentWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(QhtbLddwActivity::class.java, Intent().putExtra("zqid", "z2")).setup()
        fragment<QhtbLddwFragment>(controller.get())
        controller.recreate()
        assertEquals("z2", fragment<QhtbLddwFragment>(controller.get()).zqId)
        assertEquals("z2", fragment<QhtbTxlFragment>(controller.get()).zqId)
    }

    @Test
    fun aGroupNoticeNamesThePeopleSelectedInEachUnit() {
        val tab = txlTab()
        val activity = tab.requireActivity()
        val txl = tab.requireView()
        val units = txl.findViewById<RecyclerView>(R.id.rvUnit)
        val people = txl.findViewById<RecyclerView>(R.id.rvPeople)
        // 王指挥 in the root unit, then 张三 in its station
        row(people, "王指挥").findViewById<View>(R.id.ll_item).performClick()
        row(units, "锦江区大队特勤站").performClick()
        waitUntil { "张三" in texts(people) }
        row(people, "张三").findViewById<View>(R.id.ll_item).performClick()
        txl.findViewById<View>(R.id.rtv_qhtb).performClick()
        send(activity, "请到春熙路集结")
        assertEquals("13800000001,13800000002", lastCall().getString("telnos"))
        val tzlist = lastSaved().getJSONArray("tzlist")
        assertEquals(listOf("王指挥", "张三"), (0 until tzlist.length()).map { tzlist.getJSONObject(it).getString("xsmc") })
    }

    @Test
    fun aStationOpenedAgainFromTheFirstCrumbKeepsItsPeopleOnce() {
        val tab = txlTab()
        val units = tab.requireView().findViewById<RecyclerView>(R.id.rvUnit)
        val crumbs = tab.requireView().findViewById<TextView>(R.id.tvIndicator)
        row(units, "锦江区大队特勤站").performClick()
        (crumbs.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(crumbs) }
        row(units, "锦江区大队特勤站").performClick()
        waitUntil { tab.indexData.last().childrenPerson?.isNotEmpty() == true }
        // the people that its crumb shows again once a deeper unit is opened
        assertEquals(listOf("张三", "王五"), tab.indexData.last().childrenPerson!!.map { it.xm })
    }

    @Test
    fun anAssociatedKeyUnitShowsAsTheIncidentsKeyUnit() {
        val activity = Robolectric.buildActivity(AssociatedZDDWActivity::class.java, Intent().putExtra("zqid", "z2")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvList)
        waitUntil { (list.adapter?.itemCount ?: 0) == 2 }
        activity.findViewById<View>(R.id.rtv_submit).performClick()
        assertEquals("请选择重点单位", ShadowToast.getTextOfLatestToast())

        row(list, "春熙路商业广场").performClick()
        activity.findViewById<View>(R.id.rtv_submit).performClick()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        val details = CaseDetailsViewModel()
        details.queryZqxx("z2")
        waitUntil { details.mCjXxData.value != null }
        val item = details.mCjXxData.value!!.single()
        assertEquals("zd1", item.mhdw_id)
        assertEquals("春熙路商业广场", item.mhdwmc)
    }

    /** The notice popup: the options ticked, the text typed, then 提交; the success dialog follows the saved call. */
    private fun send(activity: FragmentActivity, text: String, vararg options: Int) {
        val decor = activity.window.decorView
        waitUntil { decor.findViewById<View>(R.id.et_remarks) != null }
        for (option in options) decor.findViewById<View>(option).performClick()
        decor.findViewById<EditText>(R.id.et_remarks).setText(text)
        decor.findViewById<View>(R.id.stvSubmit).performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("群呼通报发送成功", shadowOf(dialog).message.toString())
        dialog.dismiss()
    }

    /** The 通讯录 tab of z2's 群呼通报, once it shows the root's stations and people. */
    private fun txlTab(): QhtbTxlFragment {
        val activity = Robolectric.buildActivity(QhtbLddwActivity::class.java, Intent().putExtra("zqid", "z2")).setup().get()
        val tab = fragment<QhtbTxlFragment>(activity)
        val txl = tab.requireView()
        waitUntil { (txl.findViewById<RecyclerView>(R.id.rvUnit).adapter?.itemCount ?: 0) == 2 && "王指挥" in texts(txl.findViewById(R.id.rvPeople)) }
        return tab
    }

    private fun lastCall() = JSONArray(server.rows("qhtb_calls")).let { it.getJSONObject(it.length() - 1) }

    private fun lastSaved() = JSONArray(server.rows("qhtb")).let { it.getJSONObject(it.length() - 1) }

    /** The row of a list that shows [text]. */
    private fun row(list: RecyclerView, text: String): View {
        for (i in 0 until list.adapter!!.itemCount) row(list, i).let { v -> if (texts(v).any { it == text }) return v }
        error("no row '$text' in $list")
    }

    /** The row at [position], scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T {
        waitUntil { all(activity.supportFragmentManager).any { it is T && it.view != null } }
        return all(activity.supportFragmentManager).first { it is T } as T
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
