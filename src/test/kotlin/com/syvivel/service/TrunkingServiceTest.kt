package com.syvivel.service

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import com.syvivel.api.ITrunkingService
import com.syvivel.api.TrunkingCallSession
import com.syvivel.api.TrunkingGroupContact
import com.syvivel.api.TrunkingLocalContact
import com.syvivel.common.DeviceInfo
import com.syvivel.pnaslibraryapi.PnasApplicationUtil
import com.syvivel.pnaslibraryapi.PnasCallLogUtil
import com.syvivel.terminaladapt.DualModeTerminalManager
import com.syvivel.terminaladapt.KeyEventTerminalManager
import com.syvivel.terminaladapt.PB9500TerminalManager
import com.syvivel.terminaladapt.TerminalAdapteAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TrunkingServiceTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        PnasApplicationUtil.getInstance().initApplication(app)
        val db = PnasDatabase.get(app)
        db.saveGroup(TrunkingGroupContact("9001", "一中队", 0))
        db.saveGroupMember("9001", TrunkingLocalContact("1001", "张三"))
    }

    @After
    fun tearDown() {
        // deliver what the calls posted to the main thread (the call log's change) before the next test
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startService(): Pair<TrunkingService, ITrunkingService> {
        val service = Robolectric.buildService(TrunkingService::class.java).create().get()
        return service to ITrunkingService.Stub.asInterface(service.onBind(Intent()))
    }

    private fun pttKey(action: Int) {
        app.sendBroadcast(Intent("android.intent.ACTION_PTT_KEY")
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(action, 117)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pttKeyBroadcastTalksInStandbyGroup() {
        val (service, api) = startService()
        assertTrue(TerminalAdapteAgent.getInstance().terminalManager is KeyEventTerminalManager)
        api.login("1002", "secret", "127.0.0.1", 8062)
        // the stored group stands as the standby group once the server's answer (or none) is in
        val end = System.currentTimeMillis() + 8000
        while (DeviceInfo.getString("Key_StandByGroup").isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        pttKey(KeyEvent.ACTION_DOWN)
        val session = service.sessionManager.sessions.single()
        assertEquals("9001", session.remoteContact)
        assertTrue(session.isGroupCall)
        assertEquals(TrunkingCallSession.FLOOR_MINE, session.floorStatus)

        pttKey(KeyEvent.ACTION_UP)
        assertEquals(0, service.sessionManager.sessions.size)
        assertEquals("9001", PnasCallLogUtil.getInstance().getCallLogList(0).single().number)
    }

    @Test
    fun pttKeyWithoutLoginShowsNotRegistered() {
        val (service, _) = startService()
        pttKey(KeyEvent.ACTION_DOWN)
        assertEquals(0, service.sessionManager.sessions.size)
        assertEquals(app.getString(com.syvivel.pnaslibrary.R.string.not_regist), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun recreatedServiceAfterLogoutIsNotRegistered() {
        val (service, api) = startService()
        api.login("1002", "secret", "127.0.0.1", 8062)
        api.logout()
        service.onDestroy()
        assertFalse(startService().first.isRegistered)
    }

    @Test
    fun terminalManagerFollowsDeviceModel() {
        assertTrue(TrunkingService.createTerminalManager(app, "Hytera", "PB9500") is PB9500TerminalManager)
        // Dream radios: the narrow-band firmware (android.dsp) is present in this build
        assertTrue(TrunkingService.createTerminalManager(app, "Dream", "PNC560") is DualModeTerminalManager)
        assertTrue(TrunkingService.createTerminalManager(app, "Google", "Pixel 4") is KeyEventTerminalManager)
    }

    @Test
    fun privateCallWaitsUntilAnswered() {
        val (service, api) = startService()
        api.login("1002", "secret", "127.0.0.1", 8062)
        val callId = api.makeCall("1001", 0, 0)
        assertEquals(TrunkingCallSession.STATE_WAITING, service.sessionManager.sessions.single().callState)
        api.answerCall(callId)
        assertEquals(TrunkingCallSession.STATE_CONFIRMED, service.sessionManager.sessions.single().callState)
        assertEquals("张三", PnasCallLogUtil.getInstance().getCallLogList("1001").single().name)
    }
}
