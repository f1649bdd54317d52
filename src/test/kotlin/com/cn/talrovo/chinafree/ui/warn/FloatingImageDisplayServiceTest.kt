package com.cn.talrovo.chinafree.ui.warn

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.cn.talrovo.chinafree.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.util.ReflectionHelpers

/** The 处置中 bubble over other apps follows the finger that drags it, stays one bubble, and its service stops when it is hidden. */
@RunWith(RobolectricTestRunner::class)
class FloatingImageDisplayServiceTest {

    @Test
    fun theBubbleFollowsTheFinger() {
        ShadowSettings.setCanDrawOverlays(true)
        val service = Robolectric.buildService(FloatingImageDisplayService::class.java).create().startCommand(0, 1).get()
        val bubble = ReflectionHelpers.getField<View>(service, "view")
        val params = ReflectionHelpers.getField<WindowManager.LayoutParams>(service, "layoutParams")
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        // 40 px left and 30 px down: with END|BOTTOM gravity, 40 more from the right edge and 30 less from the bottom
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 60f, 130f, 0))
        assertEquals(340, params.x)
        assertEquals(270, params.y)
    }

    @Test
    fun hidingTheBubbleStopsItsService() {
        ShadowSettings.setCanDrawOverlays(true)
        val service = Robolectric.buildService(FloatingImageDisplayService::class.java).create().startCommand(0, 1).get()
        FloatingImageDisplayService.isShow(false, Robolectric.buildActivity(MainActivity::class.java).get())
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aSecondStartKeepsOneBubble() {
        ShadowSettings.setCanDrawOverlays(true)
        val service = Robolectric.buildService(FloatingImageDisplayService::class.java).create().startCommand(0, 1).startCommand(0, 2).get()
        val views = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java)).views
        assertEquals(1, views.count { (it as? TextView)?.text == "处置中" })
    }
}
