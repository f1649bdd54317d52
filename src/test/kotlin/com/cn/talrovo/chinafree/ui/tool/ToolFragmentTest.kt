package com.cn.talrovo.chinafree.ui.tool

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.tool.dangerous.DangerousChemiacalViewModel
import com.cn.talrovo.chinafree.ui.tool.dangerous.DangerousChemicalPopupView
import com.cn.talrovo.chinafree.ui.tool.knowledge_base.FireKnowledgeActivity
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.DangerousChemiacalBean
import com.vincent.abcl.library_core.entity.PageEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/** A tap on a tile of the tools hub opens that tool (消防基础知识 → the basic-knowledge list); 化学危险品's type picker opens, listing the loaded chemicals after 全部, and its search lists the matches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ToolFragmentTest {

    @Test
    fun knowledgeTileOpensTheBasicKnowledgeList() {
        // a plain AppCompat host with the app's theme (set before onCreate)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = ToolFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.rv_list)
        grid.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
        )
        grid.layout(0, 0, 1080, grid.measuredHeight)
        // tiles: 处置方案, 案例查询, 消防基础知识, 消防法律法规, 化学危险品
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FireKnowledgeActivity::class.java.name, started.component!!.className)
        assertEquals(3, started.getIntExtra("type", -1))
    }

    @Test
    fun chemicalTypePickerOpensOverTheLoadedList() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // the 危化品 list has its last page in the screen's model, as the picker (tv_whp_type) opens
        ViewModelProvider(activity)[DangerousChemiacalViewModel::class.java].whpList.value =
            PageEntity<DangerousChemiacalBean>(10, 1, 1).apply { total = 3 }
        XPopup.Builder(activity).asCustom(DangerousChemicalPopupView(activity)).show()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.window.decorView.findViewById<RecyclerView>(R.id.rv_list)
        assertEquals("全部", (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as DangerousChemiacalBean).dmz }.first())
    }

    @Test
    fun chemicalTypePickerListsTheLoadedChemicalsAfterAll() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        ViewModelProvider(activity)[DangerousChemiacalViewModel::class.java].whpList.value =
            PageEntity<DangerousChemiacalBean>(100, 1, 1).apply {
                total = 1
                data = listOf(DangerousChemiacalBean("W2", "1203", "汽油", "Gasoline", "3", "易燃液体", "易燃"))
            }
        XPopup.Builder(activity).asCustom(DangerousChemicalPopupView(activity)).show()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.window.decorView.findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(listOf("全部", "1203"), (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as DangerousChemiacalBean).dmz })
    }

    @Test
    fun chemicalTypePickerSearchListsTheMatches() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        ViewModelProvider(activity)[DangerousChemiacalViewModel::class.java].whpList.value =
            PageEntity<DangerousChemiacalBean>(100, 1, 1).apply {
                total = 2
                data = listOf(DangerousChemiacalBean("W1", "1075", "液化石油气", "Liquefied petroleum gas", "2", "压缩气体和液化气体", ""),
                    DangerousChemiacalBean("W2", "1203", "汽油", "Gasoline", "3", "易燃液体", "易燃"))
            }
        XPopup.Builder(activity).asCustom(DangerousChemicalPopupView(activity)).show()
        shadowOf(Looper.getMainLooper()).idle()

        val key = activity.window.decorView.findViewById<EditText>(R.id.et_key_type)
        key.setText("汽油")
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = activity.window.decorView.findViewById<RecyclerView>(R.id.rv_list)
        val names = { (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as DangerousChemiacalBean).dmz } }
        waitUntil { names().size == 2 }
        assertEquals(listOf("全部", "1203"), names())
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
