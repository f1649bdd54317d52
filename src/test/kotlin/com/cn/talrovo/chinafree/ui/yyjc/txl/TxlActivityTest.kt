package com.cn.talrovo.chinafree.ui.yyjc.txl

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.chat.PersonAddressBookFragment
import com.cn.talrovo.chinafree.ui.chat.SearchAddressBookActivity
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.widget.EditLayout
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.PersonnelBean
import org.json.JSONArray
import org.junit.Assert.assertEquals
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
 * The registry's 通讯录 opens on the user's unit with its sub-units and its own people; a sub-unit lists
 * its people; the search finds a colleague by name and refuses an empty key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class TxlActivityTest {

    @Test
    fun unitsPeopleAndSearch() {
        StubServer.startDefault()
        val book = openBook()
        assertEquals(listOf("王指挥", "赵六"), book.mPeopleAdapter.data.map { it.xm })
        val units = book.requireView().findViewById<RecyclerView>(R.id.rvUnit)
        @Suppress("UNCHECKED_CAST")
        val unitData = (units.adapter as BaseQuickAdapter<BaseJgxxBean, *>).data
        assertEquals(listOf("锦江区大队特勤站", "青羊区大队消防站"), unitData.map { it.dept_name })

        units.measure(1080, 1920)
        units.layout(0, 0, 1080, 1920)
        units.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<SuperTextView>(R.id.tvUnit).performClick()
        waitUntil { book.mPeopleAdapter.data.size == 2 }
        assertEquals(listOf("张三", "王五"), book.mPeopleAdapter.data.map { it.xm })

        val app = RuntimeEnvironment.getApplication()
        val search = Robolectric.buildActivity(SearchAddressBookActivity::class.java,
            Intent(app, SearchAddressBookActivity::class.java).putExtra("deptId", "510100")).setup().get()
        search.findViewById<View>(R.id.tv_search).performClick()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        search.findViewById<EditText>(R.id.et_keyword).setText("王五")
        search.findViewById<View>(R.id.tv_search).performClick()
        @Suppress("UNCHECKED_CAST")
        val found = search.findViewById<RecyclerView>(R.id.rv_list).adapter as BaseQuickAdapter<PersonnelBean, *>
        waitUntil { found.data.isNotEmpty() }
        assertEquals(listOf("王五" to "13800000005"), found.data.map { it.xm to it.yddh })
    }

    @Test
    fun aGroupNoticeNamesThePeopleSelectedInEachUnit() {
        val server = StubServer.startDefault()
        val book = openBook()
        // 王指挥 in the root unit, then 张三 in its first station
        row(book, R.id.rvPeople, 0).findViewById<View>(R.id.ll_item).performClick()
        row(book, R.id.rvUnit, 0).findViewById<SuperTextView>(R.id.tvUnit).performClick()
        waitUntil { book.mPeopleAdapter.data.firstOrNull()?.xm == "张三" }
        row(book, R.id.rvPeople, 0).findViewById<View>(R.id.ll_item).performClick()

        book.requireView().findViewById<View>(R.id.rtv_qhtb).performClick()
        val decor = book.requireActivity().window.decorView
        decor.findViewById<EditLayout>(R.id.et_remarks).editText.setText("请到队部集合")
        decor.findViewById<View>(R.id.stvSubmit).performClick()
        fun notice() = JSONArray(server.rows("qhtb")).let { rows ->
            (0 until rows.length()).map { rows.getJSONObject(it) }.lastOrNull { it.optString("content") == "请到队部集合" }
        }
        waitUntil { notice() != null }
        val tzlist = notice()!!.getJSONArray("tzlist")
        assertEquals(listOf("王指挥" to "13800000001", "张三" to "13800000002"),
            (0 until tzlist.length()).map { tzlist.getJSONObject(it).let { p -> p.getString("xsmc") to p.getString("dhhm") } })
    }

    @Test
    fun aStationOpenedAgainFromTheFirstCrumbKeepsItsPeopleOnce() {
        StubServer.startDefault()
        val book = openBook()
        row(book, R.id.rvUnit, 0).findViewById<SuperTextView>(R.id.tvUnit).performClick()
        waitUntil { book.mPeopleAdapter.data.firstOrNull()?.xm == "张三" }
        book.clickFirst()
        waitUntil { book.mPeopleAdapter.data.firstOrNull()?.xm == "王指挥" }
        row(book, R.id.rvUnit, 0).findViewById<SuperTextView>(R.id.tvUnit).performClick()
        waitUntil { book.mPeopleAdapter.data.firstOrNull()?.xm == "张三" }
        // the people that its crumb shows again once a deeper unit is opened
        assertEquals(listOf("张三", "王五"), book.indexData.last().childrenPerson.map { it.xm })
    }

    /** admin's 通讯录, once the root unit's people are shown. */
    private fun openBook(): PersonAddressBookFragment {
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        val txl = Robolectric.buildActivity(TxlActivity::class.java).setup().get()
        val book = txl.supportFragmentManager.fragments.single() as PersonAddressBookFragment
        waitUntil { book.mPeopleAdapter.data.isNotEmpty() }
        return book
    }

    private fun row(book: PersonAddressBookFragment, id: Int, position: Int): View {
        val list = book.requireView().findViewById<RecyclerView>(id)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
