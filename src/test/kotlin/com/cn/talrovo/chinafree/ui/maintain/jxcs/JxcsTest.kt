package com.cn.talrovo.chinafree.ui.maintain.jxcs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.vincent.abcl.library_core.entity.JxcsEntity
import com.vincent.abcl.library_core.entity.JxcsSaveEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The form asks for the name, then the type; a saved small premise is found by name under
 * its dept with its type and dept names, and leaves the list when deleted; a keyword typed in the
 * list's search field lists only the places it names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class JxcsTest {

    @Test
    fun addFindAndDelete() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val form = Robolectric.buildActivity(AddJxcsActivity::class.java).setup().get()
        form.findViewById<View>(R.id.rtv_submit).performClick()
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.et_dwmc).setText("红星路理发店")
        form.findViewById<View>(R.id.rtv_submit).performClick()
        assertEquals("请选择场所类型", ShadowToast.getTextOfLatestToast())

        val add = AddJxcsViewModel()
        add.submit(JxcsSaveEntity().apply {
            dwmc = "红星路理发店"; jxcslx = "02"; dept_id = "510101"; xzqhdm = "510104"
            dwdz = "成都市锦江区红星路二段30号"; gis_x = "104.083600"; gis_y = "30.660200"
        }, "zh_tc_jxcs")
        waitUntil { add.saveInfo.value != null }
        assertTrue(add.saveInfo.value!!.isSuccess)

        val list = JxcsListViewModel()
        list.getDataList(1, "", "理发", "510100")
        waitUntil { list.listData.value != null }
        assertTrue(list.listData.value!!.isSuccess)
        val found = list.listData.value!!.data!!.single()
        assertEquals(listOf("红星路理发店", "小商店", "锦江区大队特勤站"), listOf(found.dwmc, found.cslxmc, found.dept_name))

        list.deleteInfo(found.id)
        waitUntil { list.deleteResult.value != null }
        assertTrue(list.deleteResult.value!!.isSuccess)
        val again = JxcsListViewModel()
        again.getDataList(1, "", "理发", "")
        waitUntil { again.listData.value != null }
        assertEquals(0, again.listData.value!!.data!!.size)
    }

    @Test
    fun typedKeywordListsOnlyThePlacesItNames() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val list = Robolectric.buildActivity(JxcsListActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val rows = { (list.findViewById<RecyclerView>(R.id.rv_list).adapter as BaseQuickAdapter<JxcsEntity, *>).data }
        waitUntil { rows().size == 2 }
        list.findViewById<EditText>(R.id.retSentiment).apply { setText("超市"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        waitUntil { rows().size == 1 }
        assertEquals(listOf("春熙路便民超市"), rows().map { it.dwmc })
    }

    @Test
    fun placeWithFourDecimalsShowsItsCoordinates() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val add = AddJxcsViewModel()
        add.submit(JxcsSaveEntity().apply {
            dwmc = "东大街茶馆"; jxcslx = "02"; dept_id = "510101"; xzqhdm = "510104"
            dwdz = "成都市锦江区东大街12号"; gis_x = "104.0836"; gis_y = "30.6602"
        }, "zh_tc_jxcs")
        waitUntil { add.saveInfo.value != null }
        val list = JxcsListViewModel()
        list.getDataList(1, "", "茶馆", "")
        waitUntil { list.listData.value != null }
        val place = list.listData.value!!.data!!.single()

        // its details, as its row opens them
        val intent = Intent(RuntimeEnvironment.getApplication(), AddJxcsActivity::class.java).putExtra("detail", place)
        val details = Robolectric.buildActivity(AddJxcsActivity::class.java, intent).setup().get()
        assertEquals("104.0836,30.6602", details.findViewById<EditText>(R.id.et_latlon).text.toString())
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
