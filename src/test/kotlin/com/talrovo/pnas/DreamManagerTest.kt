package com.talrovo.pnas

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DreamManagerTest {

    @Test
    fun sideKeyBroadcastReachesKeyListener() {
        val app = RuntimeEnvironment.getApplication()
        val actions = mutableListOf<String>()
        DreamManager.onkeyDown = { actions.add(it) }
        DreamManager.setKeyListener(app)

        // the radio reports the PTT side key (1001) pressed
        app.sendBroadcast(Intent("com.dream.side.key.action").putExtra("keyCode", 1001).putExtra("operator", 0))
        shadowOf(Looper.getMainLooper()).idle()

        // the SDK's broadcast manager is process-wide, so an earlier test's registration may hear it too
        assertEquals(listOf("com.dream.api.keyEvent"), actions.distinct())
    }
}
