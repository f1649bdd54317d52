package com.cn.talrovo.chinafree.ui.me

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.vincent.abcl.library_core.entity.Template
import org.junit.Assert.assertEquals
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
 * Two templates added through the popup are listed, one is edited, the other deleted; a template without
 * content, and an edit without a title, are refused with the code's own messages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class TemplateActivityTest {

    private val tag = System.nanoTime().toString()

    @Test
    fun templatesAddedEditedAndDeleted() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        val controller = Robolectric.buildActivity(TemplateActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)

        // submitted without content first: refused, the popup stays for the user to complete
        val popup = open(activity, "到场$tag")
        assertEquals("请输入模板内容", ShadowToast.getTextOfLatestToast())
        submit(popup, "已到达现场")
        submit(open(activity, "出动$tag"), "已出动")
        waitUntil { mine(list).size == 2 }
        assertEquals(setOf("到场$tag", "出动$tag"), mine(list).toSet())

        row(list, "到场$tag").findViewById<View>(R.id.tv_content).performClick()
        val edit = Robolectric.buildActivity(EditTemplateActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val submit = edit.findViewById<View>(R.id.btn_submit)
        submit.performClick()
        edit.findViewById<EditText>(R.id.et_title).setText(" ")
        submit.performClick()
        assertEquals("模板标题不能为空", ShadowToast.getTextOfLatestToast())
        edit.findViewById<EditText>(R.id.et_title).setText("到场确认$tag")
        submit.performClick()
        waitUntil { edit.isFinishing }
        controller.pause().resume()
        waitUntil { mine(list).contains("到场确认$tag") }

        row(list, "出动$tag").findViewById<View>(R.id.tv_delete).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { mine(list) == listOf("到场确认$tag") }
        assertEquals(listOf("到场确认$tag"), mine(list))
    }

    /** Opens the add popup (the "+" of the toolbar) and submits it with a title and no content. */
    private fun open(activity: TemplateActivity, title: String): View {
        activity.findViewById<View>(R.id.iv_add).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = activity.window.decorView
        popup.findViewById<EditText>(R.id.et_title).setText(title)
        submit(popup, "")
        return popup
    }

    private fun submit(popup: View, content: String) {
        popup.findViewById<EditText>(R.id.et_content).setText(content)
        popup.findViewById<View>(R.id.popup_stv_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun adapter(list: RecyclerView) = list.adapter as BaseQuickAdapter<Template, *>

    /** The titles listed by this test (other tests may add templates of their own). */
    private fun mine(list: RecyclerView) = adapter(list).data.map { it.mc }.filter { it.endsWith(tag) }

    private fun row(list: RecyclerView, title: String): View {
        val position = adapter(list).data.indexOfFirst { it.mc == title }
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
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
