package com.cn.talrovo.chinafree.ui.tool

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.tool.knowledge_base.FireKnowledgeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J21: a tap on a tile of the tools hub opens that tool (消防基础知识 → the basic-knowledge list). */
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
}
