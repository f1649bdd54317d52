package com.cn.talrovo.chinafree.ui.yyjc

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.yyjc.manager.CyyyManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/**
 * In 应用管理 (我的 → 常用应用) the registry's web and external-package apps (not preset) are added to the
 * common apps with their tiles' add icon and one is removed again; after 保存 the home grid's list (CyyyManager)
 * holds the preset apps and the one kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class YYGLActivityTest {

    @Test
    fun twoAppsAddedOneRemovedAndTheHomeGridFollows() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("zhangsan", "abc123")
        waitUntil { login.mUserEntity.value != null }

        val screen = Robolectric.buildActivity(YYGLActivity::class.java).setup().get()
        val root = screen.window.decorView
        // every group of the registry is laid out, the last one (工具) too
        waitUntil { tile(root, "高德地图") != null }
        // preset (in-app) apps are locked
        assertEquals(View.GONE, tile(root, "消防接处警")!!.findViewById<View>(R.id.edit).visibility)
        listOf("用户协议(网页)", "高德地图", "用户协议(网页)").forEach {
            // the lists are laid out again after each change
            waitUntil { tile(root, it)?.findViewById<View>(R.id.edit)?.isShown == true }
            tile(root, it)!!.findViewById<View>(R.id.edit).performClick()
        }
        screen.findViewById<View>(R.id.submit).performClick()
        waitUntil { screen.isFinishing && CyyyManager.cyApps.value?.any { it.yymc == "高德地图" } == true }

        assertEquals(
            listOf("消防接处警", "智能指挥", "融合通信", "速报员", "数据采集", "高德地图"),
            CyyyManager.cyApps.value!!.map { it.yymc }
        )
    }

    /** The tile (a registry app's row) showing [name], the last one in the screen. */
    private fun tile(v: View, name: String): View? {
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) tile(v.getChildAt(i), name)?.let { return it }
        return if (v.id == R.id.name && (v as TextView).text.toString() == name) v.parent as View else null
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
