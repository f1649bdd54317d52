package com.talrovo.pnas

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvivel.api.TrunkingCallLog
import com.syvivel.api.TrunkingGroupContact
import com.syvivel.api.TrunkingProfile
import com.syvivel.pnaslibraryapi.PnasApplicationUtil
import com.syvivel.pnaslibraryapi.PnasUserUtil
import com.syvivel.pnaslibraryapi.ShadowSqlCipherDatabase
import com.syvivel.pnaslibraryapi.callback.CallStateChangedCallbackEvent
import com.syvivel.pnaslibraryapi.callback.StandbyGroupInfoChangedCallbackEvent
import com.syvivel.service.PnasDatabase
import com.syvivel.service.TrunkingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSqlCipherDatabase::class], instrumentedPackages = ["net.sqlcipher"])
class PnasHomeActivityTest {

    @Test
    fun logsInAndShowsStandbyGroup() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_CALL_LOG
        )
        // the user lets the app draw its call and PTT windows over others
        ShadowSettings.setCanDrawOverlays(true)
        PnasApplicationUtil.getInstance().initApplication(app)
        // a fresh install: the account's groups come from the PNAS server at login
        StubServer.startDefault()
        // the host binds the SDK to the trunking service
        val service = Robolectric.buildService(TrunkingService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, TrunkingService::class.java), service.onBind(Intent()))
        PnasManager.init(app)

        val activity = Robolectric.buildActivity(PnasHomeActivity::class.java).setup().get()
        val groupName = activity.findViewById<TextView>(R.id.tv_group_name)
        waitUntil { groupName.text.toString() != "融合通信初始化中..." }

        assertEquals(PnasManager.STATUS_SUCCESS, PnasManager.initStatus.value)
        assertEquals("PNAS_ACCOUNT", PnasUserUtil.getInstance().udn)
        // the PNAS server named in PnasManager is replaced by this machine
        assertEquals("127.0.0.1", TrunkingProfile.queryTrunkingProfileFromDB().server)
        assertEquals("一中队", groupName.text.toString())
        assertEquals(listOf("9001", "9002"), PnasDatabase.get(app).queryGroups().map { it.groupGdn })

        // the dial button opens the dial pad and its 返回 closes it
        val dialButton = activity.findViewById<View>(R.id.rll_dial)
        val dialPad = activity.findViewById<View>(R.id.rl_container_dial)
        dialButton.performClick()
        assertEquals(View.VISIBLE, dialPad.visibility)
        assertEquals(View.GONE, dialButton.visibility)
        val dial = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments
            .filterIsInstance<CallDialFragment>().first().requireView()
        dial.findViewById<View>(R.id.iv_call_tcbh).performClick()
        assertEquals(View.GONE, dialPad.visibility)
        assertEquals(View.VISIBLE, dialButton.visibility)

        // the dial pad calls a number and the call shows in the records
        dialButton.performClick()
        dial.findViewById<View>(R.id.iv_call_voice).performClick()
        assertEquals("请先输入号码后再呼叫", ShadowToast.getTextOfLatestToast())
        dial.findViewById<EditText>(R.id.et_call_number).setText("1002")
        dial.findViewById<View>(R.id.iv_call_voice).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val records = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments
            .filterIsInstance<CallRecordsListFragment>().first().requireView().findViewById<RecyclerView>(R.id.rv_list)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("1002"), (records.adapter as BaseQuickAdapter<TrunkingCallLog, *>).data.map { it.number })

        // the call window waits for 1002; after hang-up the group's voice call shows none of its texts
        val call = WindowManagerGlobal.getInstance().windowViews.first { it.id == R.id.rl_root }
        assertEquals(listOf("1", "1002", "正在等待对方接受语音通话...", "挂断"), shownTexts(call))
        call.findViewById<View>(R.id.rtv_hangup).performClick()
        call.findViewById<View>(R.id.rtv_dialog_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.iv_group_member).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TextView>(R.id.rtv_ensure).apply { assertEquals("语音通话", text.toString()) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("9001", "语音通话中", "挂断"), shownTexts(call).filterNot { it.matches(Regex("\\d+:\\d\\d")) })
    }

    @Test
    fun pttButtonComesBackWhenACallEndsInAStandbyGroup() {
        val app = RuntimeEnvironment.getApplication()
        ShadowSettings.setCanDrawOverlays(true)
        PnasApplicationUtil.getInstance().initApplication(app)
        initPnasWindow(app, app.getSystemService(WindowManager::class.java))
        PnasManager.standbyGroupInfoChangedEvent.value =
            StandbyGroupInfoChangedCallbackEvent(TrunkingGroupContact("9001", "一中队", 0))
        try {
            val ptt = WindowManagerGlobal.getInstance().windowViews.last { it.findViewById<View>(R.id.rl_ptt_root) != null }
            assertTrue(ptt.findViewById<View>(R.id.rl_ptt_root).isShown)

            // the call ends
            PnasManager.callStateChangedEvent.value = CallStateChangedCallbackEvent(0, null)

            assertTrue(ptt.findViewById<View>(R.id.rl_ptt_root).isShown)
        } finally {
            // PnasManager outlives the test; the next one starts with no standby group
            PnasManager.standbyGroupInfoChangedEvent.value = null
        }
    }

    /** The texts of the window that a user sees, in layout order. */
    private fun shownTexts(root: View): List<String> = when {
        root !is ViewGroup -> listOfNotNull((root as? TextView)?.takeIf { it.isShown && it.text.isNotEmpty() }?.text?.toString())
        else -> (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it)) }
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
