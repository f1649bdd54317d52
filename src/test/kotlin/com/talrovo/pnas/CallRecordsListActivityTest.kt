package com.talrovo.pnas

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvivel.pnaslibraryapi.PnasApplicationUtil
import com.syvivel.service.PnasDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallRecordsListActivityTest {

    private fun shownNames(number: String): List<String> {
        val intent = Intent(RuntimeEnvironment.getApplication(), CallRecordsListActivity::class.java)
            .putExtra("number", number)
        val activity = Robolectric.buildActivity(CallRecordsListActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString()
        }
    }

    @Test
    fun showsStoredCallsNewestFirst() {
        val app = RuntimeEnvironment.getApplication()
        PnasApplicationUtil.getInstance().initApplication(app)
        val db = PnasDatabase.get(app)
        db.insertCallLog("1001", "张三", 0, 1_000L)
        db.insertCallLog("9001", "一中队", 3, 2_000L)

        assertEquals(listOf("一中队(9001)", "张三(1001)"), shownNames(""))
    }

    @Test
    fun numberShowsOnlyItsCalls() {
        val app = RuntimeEnvironment.getApplication()
        PnasApplicationUtil.getInstance().initApplication(app)
        val db = PnasDatabase.get(app)
        db.insertCallLog("1001", "张三", 2, 1_000L)
        db.insertCallLog("9001", "一中队", 3, 2_000L)

        assertEquals(listOf("张三(1001)"), shownNames("1001"))
    }

    @Test
    fun callWithAnUnknownNumberShowsNoNullBeforeIt() {
        val app = RuntimeEnvironment.getApplication()
        PnasApplicationUtil.getInstance().initApplication(app)
        // a number that is in no group and no member list has no name
        PnasDatabase.get(app).insertCallLog("5555", null, 0, 1_000L)

        assertEquals(listOf("(5555)"), shownNames("5555"))
    }
}
