package com.cn.talrovo.chinafree.ui.tool.quickfield

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/**
 * The estimation asks for the burning area of a building fire and computes its water flow;
 * a tank fire needs foam, computed from the tank's radius.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class QuickFieldEstimationActivityTest {

    @Test
    fun waterForABuildingAndFoamForATank() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val activity = Robolectric.buildActivity(QuickFieldEstimationActivity::class.java).setup().get()
        val type = activity.findViewById<Spinner>(R.id.spinner_1)
        waitUntil { type.adapter?.count == 2 }
        val water = activity.findViewById<TextView>(R.id.tv_sll)
        // 建筑火灾 (0.12 L/(s·m²)): nothing is computed without the burning area
        activity.findViewById<View>(R.id.rtv_jisuan).performClick()
        assertEquals("请输入燃烧面积", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.et_rsmj).setText("100")
        activity.findViewById<View>(R.id.rtv_jisuan).performClick()
        waitUntil { water.text.isNotEmpty() }
        assertEquals(listOf("12.00", "21600.00"), listOf(water.text, activity.findViewById<TextView>(R.id.tv_hj_sll).text).map { it.toString() })

        // 油罐火灾 (foam; cooling 0.6 L/(s·m)): a tank of radius 10 m, 30 minutes
        type.setSelection(1)
        // its kinds below fill the next spinners, each selection resetting the form
        val kind = activity.findViewById<Spinner>(R.id.spinner_2)
        waitUntil { kind.adapter?.getItem(0) == "固定顶罐" && activity.findViewById<View>(R.id.ll_cgbj).visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        activity.findViewById<EditText>(R.id.et_cgbj).setText("10")
        activity.findViewById<View>(R.id.rtv_jisuan).performClick()
        waitUntil { water.text.isNotEmpty() }
        assertEquals(listOf("524.65", "83.78", "5.03", "116.45"),
            listOf(R.id.tv_pmll, R.id.tv_hhyll, R.id.tv_yyll, R.id.tv_sll).map { activity.findViewById<TextView>(it).text.toString() })
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
