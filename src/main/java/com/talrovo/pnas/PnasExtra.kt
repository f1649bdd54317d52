/*
 * Drives two overlay windows drawn over other apps: a call window that switches between ringing or
 * waiting, connected, minimized and collapsed forms, and a push-to-talk button window.
 * initPnasWindow inflates both layouts into top-level fields, wires the click handlers, adds the
 * windows when overlay permission allows, and subscribes to the PnasManager call-state and
 * standby-group events. Those events route to showWaiting, showAccept and hangupDialog, which
 * rewrite the shared layout params and view visibility and push them with updateViewLayout. A
 * window shrunk to 1x1 at the origin counts as collapsed, and showAccept reads that size to decide
 * whether to expand. initPnasWindow has to run first, since the other functions dereference the
 * layout params and window manager with !!.
 */
package com.talrovo.pnas

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isGone
import com.aries.ui.view.radius.RadiusTextView
import com.syvivel.api.TrunkingCallSession
import com.syvivel.pnaslibraryapi.PnasCallUtil
import com.yhao.floatwindow.FloatWindow
import com.yhao.floatwindow.MoveType
import com.yhao.floatwindow.Screen
import com.yhao.floatwindow.ViewStateListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The session from the latest call-state event, or null when the event carries none; several click
 * handlers dereference it with !!.
 */
internal var callSession: TrunkingCallSession? = null
internal var fl_local_camera: FrameLayout? = null
private var fl_remote_camera: FrameLayout? = null
/**
 * Set by the PTT touch callback: true while pressed, false after ACTION_UP or ACTION_CANCEL.
 */
internal var isPttDown = false
/**
 * Last value passed to showPtt, so that hangupDialog can restore the PTT window to the same
 * visibility once a call ends.
 */
private var isShowPtt = false
internal var iv_full: ImageView? = null
internal var iv_ptt: ImageView? = null
internal var iv_switch_camera: ImageView? = null
internal var ll_accept_hangup: LinearLayout? = null
internal var mContext: Context? = null
internal var pnasCallFloatView: View? = null
internal var pnasCallLayoutParams: WindowManager.LayoutParams? = null
private var pttFloatView: View? = null
private var pttLayoutParams: WindowManager.LayoutParams? = null
internal var rl_calling: RelativeLayout? = null
private var rl_calling_voice_zoom_in: RelativeLayout? = null
internal var rl_hangup_dialog: RelativeLayout? = null
internal var rl_option: RelativeLayout? = null
private var rl_ptt_root: RelativeLayout? = null
internal var rl_video: RelativeLayout? = null
internal var rl_waiting: RelativeLayout? = null
private var rl_waiting_zoom_in: RelativeLayout? = null
private var rl_waiting_zoom_out: RelativeLayout? = null
private var rtv_accept: RadiusTextView? = null
private var rtv_dialog_cancel: RadiusTextView? = null
private var rtv_dialog_confirm: RadiusTextView? = null
private var rtv_hangup: RadiusTextView? = null
private var rtv_waiting_header: RadiusTextView? = null
/**
 * Cached status bar height in pixels; 0 means not yet resolved, so getStatusBarHeight keeps
 * retrying until it stores a nonzero value.
 */
private var statusbarheight = 0
/**
 * The running call timer, if any; setRealTimeTips cancels it before resetting the labels.
 */
private var timeJob: Job? = null
internal var tv_calling_voice_zoom_in: TextView? = null
internal var tv_real_time: TextView? = null
private var tv_title: TextView? = null
private var tv_title_tips: TextView? = null
private var tv_waiting_title: TextView? = null
private var tv_waiting_title_tips: TextView? = null
internal var windowManager: WindowManager? = null

/**
 * Stores the application context rather than the caller's, so the inflated views are not tied to
 * an activity, and keeps the window manager for every later add and layout update.
 */
fun initPnasWindow(context: Context, window: WindowManager) {
    mContext = context.applicationContext
    windowManager = window
    // Inflated with a null parent because each layout becomes the root view of its own overlay
    // window.
    pttFloatView = LayoutInflater.from(mContext).inflate(R.layout.layout_float_window_ptt, null)
    rl_ptt_root = pttFloatView!!.findViewById(R.id.rl_ptt_root)
    iv_ptt = pttFloatView!!.findViewById(R.id.iv_ptt)
    pnasCallFloatView = LayoutInflater.from(mContext).inflate(R.layout.layout_float_window_call, null)
    val rl_root: RelativeLayout? = pnasCallFloatView!!.findViewById(R.id.rl_root)
    rl_waiting = pnasCallFloatView!!.findViewById(R.id.rl_waiting)
    rl_waiting_zoom_in = pnasCallFloatView!!.findViewById(R.id.rl_waiting_zoom_in)
    rl_waiting_zoom_out = pnasCallFloatView!!.findViewById(R.id.rl_waiting_zoom_out)
    rtv_waiting_header = pnasCallFloatView!!.findViewById(R.id.rtv_waiting_header)
    tv_waiting_title = pnasCallFloatView!!.findViewById(R.id.tv_waiting_title)
    tv_waiting_title_tips = pnasCallFloatView!!.findViewById(R.id.tv_waiting_title_tips)
    rl_calling = pnasCallFloatView!!.findViewById(R.id.rl_calling)
    rl_calling_voice_zoom_in = pnasCallFloatView!!.findViewById(R.id.rl_calling_voice_zoom_in)
    tv_calling_voice_zoom_in = pnasCallFloatView!!.findViewById(R.id.tv_calling_voice_zoom_in)
    fl_remote_camera = pnasCallFloatView!!.findViewById(R.id.fl_remote_camera)
    fl_local_camera = pnasCallFloatView!!.findViewById(R.id.fl_local_camera)
    rl_option = pnasCallFloatView!!.findViewById(R.id.rl_option)
    rl_video = pnasCallFloatView!!.findViewById(R.id.rl_video)
    iv_full = pnasCallFloatView!!.findViewById(R.id.iv_full)
    iv_switch_camera = pnasCallFloatView!!.findViewById(R.id.iv_switch_camera)
    tv_title = pnasCallFloatView!!.findViewById(R.id.tv_title)
    tv_title_tips = pnasCallFloatView!!.findViewById(R.id.tv_title_tips)
    tv_real_time = pnasCallFloatView!!.findViewById(R.id.tv_real_time)
    ll_accept_hangup = pnasCallFloatView!!.findViewById(R.id.ll_accept_hangup)
    rtv_accept = pnasCallFloatView!!.findViewById(R.id.rtv_accept)
    rtv_hangup = pnasCallFloatView!!.findViewById(R.id.rtv_hangup)
    rl_hangup_dialog = pnasCallFloatView!!.findViewById(R.id.rl_hangup_dialog)
    rtv_dialog_cancel = pnasCallFloatView!!.findViewById(R.id.rtv_dialog_cancel)
    rtv_dialog_confirm = pnasCallFloatView!!.findViewById(R.id.rtv_dialog_confirm)

    // Answering a video call installs both renders straight away with flag 0.
    rtv_accept?.setOnClickListener {
        callSession?.answer()
        if (isVideoCall(callSession!!)) {
            resetCameraScreen(0, pnasCallFloatView!!)
        }
    }

    // Hang up only asks for confirmation; the actual hangup happens in the confirm handler.
    rtv_hangup?.setOnClickListener {
        rl_hangup_dialog?.visibility = View.VISIBLE
    }

    rtv_dialog_cancel?.setOnClickListener {
        rl_hangup_dialog?.visibility = View.GONE
    }

    // With no session nothing happens, so the dialog stays open in that case.
    rtv_dialog_confirm?.setOnClickListener {
        if (null != callSession) {
            callSession!!.hangup()
            hangupDialog()
            rl_hangup_dialog?.visibility = View.GONE
            rl_waiting_zoom_in?.visibility = View.GONE
            rl_calling_voice_zoom_in?.visibility = View.GONE
        }
    }

    // Shrink the call window into a small floating view
    iv_full?.setOnClickListener {
        // Setting rl_root's tag to true records that the overlay controls are hidden, which the
        // rl_root click handler reads when it toggles them back.
        iv_full?.visibility = View.GONE
        ll_accept_hangup?.visibility = View.GONE
        rl_waiting?.visibility = View.GONE
        rl_root?.tag = true
        if (isVideoCall(callSession!!)) {
            rl_option?.visibility = View.GONE
            fl_local_camera?.visibility = View.GONE
            // not answered yet
            if (callSession!!.callState == TrunkingCallSession.STATE_WAITING) {
                rl_waiting_zoom_in?.visibility = View.VISIBLE
                rl_calling?.visibility = View.GONE
                // Sizes are in pixels and the tile is pinned to the right edge: on a 1080x2340
                // display x = 1080 - 280 = 800 and y = (2340 * 0.122).toInt() = 285.
                pnasCallLayoutParams!!.width = 280
                pnasCallLayoutParams!!.height = 280
                pnasCallLayoutParams!!.x = windowManager!!.defaultDisplay.width - pnasCallLayoutParams!!.width
                pnasCallLayoutParams!!.y = (windowManager!!.defaultDisplay.height * 0.122f).toInt()
            } else {
                rl_waiting_zoom_in?.visibility = View.GONE
                rl_calling?.visibility = View.VISIBLE
                // A connected video call gets a narrower 200x280 tile, so on a 1080-wide display x
                // becomes 880.
                pnasCallLayoutParams!!.width = 200
                pnasCallLayoutParams!!.height = 280
                pnasCallLayoutParams!!.x = windowManager!!.defaultDisplay.width - pnasCallLayoutParams!!.width
                pnasCallLayoutParams!!.y = (windowManager!!.defaultDisplay.height * 0.122f).toInt()
            }
            windowManager?.updateViewLayout(pnasCallFloatView, pnasCallLayoutParams)
            // The minimized window holds a single render in the remote frame, chosen by the
            // current swap state.
            resetCameraScreen(1, pnasCallFloatView!!)
        } else {
            rl_calling?.visibility = View.GONE
            // call connected
            if (callSession!!.callState == TrunkingCallSession.STATE_CONFIRMED) {
                // A connected voice call shows the small tile with the running timer; any other
                // state shows the waiting tile.
                rl_calling_voice_zoom_in?.visibility = View.VISIBLE
                rl_waiting_zoom_in?.visibility = View.GONE
            } else {
                rl_calling_voice_zoom_in?.visibility = View.GONE
                rl_waiting_zoom_in?.visibility = View.VISIBLE
            }
            pnasCallLayoutParams!!.width = 280
            pnasCallLayoutParams!!.height = 280
            pnasCallLayoutParams!!.x = windowManager!!.defaultDisplay.width - pnasCallLayoutParams!!.width
            pnasCallLayoutParams!!.y = (windowManager!!.defaultDisplay.height * 0.122f).toInt()
            windowManager?.updateViewLayout(pnasCallFloatView, pnasCallLayoutParams)
        }
    }

    // The tag is null before the first tap. A null or false tag stops sending video and sets the
    // tag true; a true tag restarts sending with startSendVideo(0) and sets it false. The null
    // path shows the local frame, while the false path shows the remote frame instead.
    iv_switch_camera?.setOnClickListener {
        if (it.tag != null) {
            val tag = it.tag as Boolean
            if (!tag) {
                it.tag = true
                callSession?.stopSendVideo()
                fl_remote_camera!!.visibility = View.VISIBLE
                fl_local_camera!!.visibility = View.GONE
            } else {
                it.tag = false
                callSession?.startSendVideo(0)
                fl_remote_camera!!.visibility = View.GONE
                fl_local_camera!!.visibility = View.VISIBLE
            }
        } else {
            it.tag = true
            callSession?.stopSendVideo()
            fl_remote_camera!!.visibility = View.GONE
            fl_local_camera!!.visibility = View.VISIBLE
        }
    }

    // Only video calls react. A true tag (controls hidden) brings back the options bar and local
    // preview, a false tag hides them, and a null tag is only set to true without changing any
    // visibility.
    rl_root?.setOnClickListener {
        if (isVideoCall(callSession!!)) {
            if (it.tag != null) {
                val isHidden = it.tag as Boolean
                if (isHidden) {
                    it.tag = false
                    rl_option!!.visibility = View.VISIBLE
                    fl_local_camera!!.visibility = View.VISIBLE
                } else {
                    it.tag = true
                    rl_option!!.visibility = View.GONE
                    fl_local_camera!!.visibility = View.GONE
                }
            } else {
                it.tag = true
            }
        }
    }

    pnasCallLayoutParams = WindowManager.LayoutParams()
    pttLayoutParams = WindowManager.LayoutParams()
    // Android O and later require TYPE_APPLICATION_OVERLAY for app overlays; earlier versions use
    // TYPE_SYSTEM_ALERT.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        pnasCallLayoutParams!!.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        pttLayoutParams!!.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    } else {
        pnasCallLayoutParams!!.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        pttLayoutParams!!.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
    }
    // NOT_FOCUSABLE leaves key input with the app underneath, and NOT_TOUCH_MODAL passes touches
    // outside the window bounds to the windows behind it.
    val flags = WindowManager.LayoutParams.FLAG_FULLSCREEN or
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
    pnasCallLayoutParams!!.format = PixelFormat.RGBA_8888
    pnasCallLayoutParams!!.gravity = Gravity.LEFT or Gravity.TOP
    pnasCallLayoutParams!!.flags = flags
    // Both windows start at 1x1 in the top-left corner, the collapsed form that the rest of the
    // file tests for.
    pnasCallLayoutParams!!.width = 1
    pnasCallLayoutParams!!.height = 1
    pnasCallLayoutParams!!.x = 0
    pnasCallLayoutParams!!.y = 0
    pttLayoutParams!!.format = PixelFormat.RGBA_8888
    pttLayoutParams!!.gravity = Gravity.LEFT or Gravity.TOP
    pttLayoutParams!!.flags = flags
    pttLayoutParams!!.width = 1
    pttLayoutParams!!.height = 1
    pttLayoutParams!!.x = 0
    pttLayoutParams!!.y = 0

    // Both windows are added only when overlay permission is held. Below Android M this permission
    // is granted at install. Without it, the later layout updates are skipped for views that were
    // never added.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(mContext)) {
        windowManager?.addView(pnasCallFloatView, pnasCallLayoutParams)
        // The drag listener receives the display width and the display height plus the status bar
        // height as its bounds.
        pnasCallFloatView!!.setOnTouchListener(
            PnasFloatingOnTouchListener(
                pnasCallLayoutParams!!,
                windowManager!!,
                windowManager!!.defaultDisplay.width,
                windowManager!!.defaultDisplay.height + getStatusBarHeight(mContext)
            )
        )
        windowManager?.addView(pttFloatView, pttLayoutParams)
        // The callback treats every action except UP and CANCEL as pressed: status 0 and the
        // pressed icon while down, status 1 and the released icon otherwise.
        pttFloatView!!.setOnTouchListener(
            PnasPttFloatingOnTouchListener(
                pttLayoutParams!!,
                windowManager!!,
                windowManager!!.defaultDisplay.width,
                windowManager!!.defaultDisplay.height + getStatusBarHeight(mContext)
            ) { action: Int -> val isDown = action != android.view.MotionEvent.ACTION_UP && action != android.view.MotionEvent.ACTION_CANCEL
                isPttDown = isDown
                PnasCallUtil.getInstance().setPttKeyStatus(if (isDown) 0 else 1)
                iv_ptt?.setImageResource(if (isDown) R.mipmap.ic_ptt_true else R.mipmap.ic_ptt_false)
            }
        )
    }

    // Both observers are registered with observeForever, so they have no lifecycle owner and stay
    // active after this function returns.
    PnasManager.callStateChangedEvent.observeForever { event -> val session = event?.callSession
        callSession = session
        // A null session means there is no call, so the window collapses and the PTT window
        // follows the standby group state.
        if (session == null) {
            hangupDialog()
            return@observeForever
        }
        // A missing remote contact gives an empty name, which showWaiting turns into an empty
        // header.
        val name = session.remoteContact ?: ""
        when (session.callState) {
            // Incoming, waiting and connecting show the ringing or waiting screen and confirmed shows
            // the connected screen. Idle and ended end the call UI. Any other state leaves the window
            // as it is.
            TrunkingCallSession.STATE_INCOMING, TrunkingCallSession.STATE_WAITING, TrunkingCallSession.STATE_CONNECTING -> showWaiting(name, isVideoCall(session))
            TrunkingCallSession.STATE_CONFIRMED -> showAccept(name, isVideoCall(session))
            TrunkingCallSession.STATE_IDLE, TrunkingCallSession.STATE_ENDED -> hangupDialog()
        }
    }
    // Any non-null standby group shows the PTT button; null hides it.
    PnasManager.standbyGroupInfoChangedEvent.observeForever {
        showPtt(it != null)
    }
}

/**
 * Builds a library-managed PTT float window tagged "floatwindow_show_ptt" at the left edge,
 * half-way down the screen, then hides it at once. Its local iv_ptt shadows the top-level field,
 * so icon changes here touch only this window's view.
 */
private fun initFloatWindow(context: Context?) {
    val floatContentView = LayoutInflater.from(context).inflate(R.layout.layout_float_window_pnas_ptt, null, false)
    val iv_ptt: ImageView? = floatContentView.findViewById(R.id.iv_ptt)
    FloatWindow.with(context)
        .setTag("floatwindow_show_ptt")
        .setView(floatContentView)
        .setX(0)
        .setY(Screen.height, 0.5f)
        .setDesktopShow(false)
        .setMoveType(MoveType.slide)
        .setMoveStyle(500, BounceInterpolator())
        .setViewStateListener(object : ViewStateListener {
            // Moving the window or starting its slide animation reports status 0 with the pressed
            // icon; the end of the animation reports status 1 with the released icon.
            override fun onPositionUpdate(x: Int, y: Int) {
                PnasCallUtil.getInstance().setPttKeyStatus(0)
                iv_ptt?.setImageResource(R.mipmap.ic_ptt_true)
            }

            override fun onShow() {
            }

            override fun onHide() {
            }

            override fun onDismiss() {
            }

            override fun onMoveAnimStart() {
                PnasCallUtil.getInstance().setPttKeyStatus(0)
                iv_ptt?.setImageResource(R.mipmap.ic_ptt_true)
            }

            override fun onMoveAnimEnd() {
                iv_ptt?.setImageResource(R.mipmap.ic_ptt_false)
                PnasCallUtil.getInstance().setPttKeyStatus(1)
            }

            override fun onBackToDesktop() {
            }
        })
        .build()
    FloatWindow.get("floatwindow_show_ptt").hide()
}

@SuppressLint("CheckResult")
private fun setRealTimeTips(isStart: Boolean) {
    // Cancelling first keeps two timers from updating the labels at once; both labels read 00:00
    // whether or not a new timer starts.
    if (timeJob != null) {
        timeJob!!.cancel()
        timeJob = null
    }
    tv_real_time?.text = "00:00"
    tv_calling_voice_zoom_in?.text = "00:00"
    if (isStart && timeJob == null) {
        // The loop runs on IO and switches to Main for each label update; it only stops when the
        // job is cancelled, which takes effect at withContext or delay.
        timeJob = GlobalScope.launch(Dispatchers.IO) {
            var time: Int
            time = 0
            while (true) {
                time++
                withContext(Dispatchers.Main) {
                    // Example: time 125 gives minute 2 and second 5, so "02:" and then "02:05".
                    // Minutes are never wrapped into hours, so 6000 seconds reads "100:00".
                    val second = time % 60
                    val minute = time / 60
                    var timeStr: String
                    timeStr = if (minute < 10) {
                        "0$minute:"
                    } else {
                        "$minute:"
                    }
                    timeStr = if (second < 10) {
                        "${timeStr}0$second"
                    } else {
                        "$timeStr$second"
                    }
                    tv_real_time?.text = timeStr
                    tv_calling_voice_zoom_in?.text = timeStr
                }
                // The counter is incremented before the first update, so the labels show 00:01
                // before this first delay runs.
                delay(1000)
            }
        }
    }

}

/**
 * Shows the full-screen ringing or waiting layout. Incoming calls get the accept button and one
 * tip, outgoing calls hide the button and get another, and the wording also depends on isVideo.
 */
public fun showWaiting(name: String, isVideo: Boolean) {
    val tips = StringBuilder()
    if (null != callSession && callSession!!.isIncoming()) {
        if (isVideo) {
            tips.append("邀请您进行视频通话...")
        } else {
            tips.append("邀请您进行语音通话...")
        }
        rtv_accept?.visibility = View.VISIBLE
    } else {
        if (isVideo) {
            tips.append("正在等待对方接受视频通话...")
        } else {
            tips.append("正在等待对方接受语音通话...")
        }
        rtv_accept?.visibility = View.GONE
    }

    // The avatar text is the first character of the name; an empty name leaves it empty, so
    // substring is never called on an empty string.
    var header = ""
    if (name.isNotEmpty()) {
        header = name.substring(0, 1)
    }
    rtv_waiting_header?.text = header
    tv_waiting_title?.text = name
    tv_waiting_title_tips?.text = tips.toString()
    rl_waiting?.visibility = View.VISIBLE
    rl_calling?.visibility = View.GONE
    rl_option?.visibility = View.VISIBLE
    iv_full?.visibility = View.VISIBLE
    ll_accept_hangup?.visibility = View.VISIBLE
    if (isVideo) {
        iv_switch_camera?.visibility = View.VISIBLE
    } else {
        iv_switch_camera?.visibility = View.GONE
    }
    rl_hangup_dialog?.visibility = View.GONE

    // Renders from any earlier call are dropped; video renders are added later by
    // resetCameraScreen.
    fl_remote_camera?.removeAllViews()
    fl_local_camera?.removeAllViews()

    // Full screen also covers the status bar: a 1080x2340 display with a 75 px status bar gives a
    // 1080x2415 window at 0,0.
    pnasCallLayoutParams!!.width = windowManager!!.defaultDisplay.width
    pnasCallLayoutParams!!.height = windowManager!!.defaultDisplay.height + getStatusBarHeight(mContext)
    pnasCallLayoutParams!!.x = 0
    pnasCallLayoutParams!!.y = 0
    // The parent is null when the view was never added because overlay permission was missing, and
    // updateViewLayout throws for a view that is not attached.
    if (pnasCallFloatView?.parent != null) windowManager?.updateViewLayout(pnasCallFloatView, pnasCallLayoutParams)
}

/**
 * Switches the call window to the connected layout and starts the timer.
 */
internal fun showAccept(name: String, isVideo: Boolean) {
    // Read before iv_full is made visible below: a window that is not collapsed but has its
    // minimize button hidden is treated as minimized.
    val isMinimized = pnasCallLayoutParams!!.width != 1 && iv_full?.visibility == View.GONE
    tv_title?.text = name
    tv_title_tips?.text = if (isVideo) {
        "视频通话中"
    } else {
        "语音通话中"
    }
    iv_switch_camera?.isGone = !isVideo
    rtv_accept?.isGone = true
    setRealTimeTips(true)
    rl_waiting?.visibility = View.GONE
    rl_calling?.visibility = View.VISIBLE
    rl_video?.visibility = View.VISIBLE
    rl_option?.visibility = View.VISIBLE
    rtv_accept?.visibility = View.GONE
    iv_full?.visibility = View.VISIBLE
    ll_accept_hangup?.visibility = View.VISIBLE
    rl_hangup_dialog?.visibility = View.GONE

    // Video calls rebuild both renders with flag 0, which also resets the swap state to its
    // default.
    if (isVideo) {
        resetCameraScreen(0, pnasCallFloatView!!)
    }

    // Width 1 means the window is collapsed. It expands to full screen only for video calls or
    // outgoing calls, so a collapsed incoming voice call stays 1x1.
    if (pnasCallLayoutParams!!.width == 1) {
        if (isVideo || (callSession != null && !callSession!!.isIncoming())) {
            pnasCallLayoutParams!!.width = windowManager!!.defaultDisplay.width
            pnasCallLayoutParams!!.height = windowManager!!.defaultDisplay.height + getStatusBarHeight(mContext)
            pnasCallLayoutParams!!.x = 0
            pnasCallLayoutParams!!.y = 0
            if (pnasCallFloatView?.parent != null) windowManager?.updateViewLayout(pnasCallFloatView, pnasCallLayoutParams)
        }
    }
    // A window minimized while waiting is minimized again in its connected form.
    if (isMinimized) {
        // performClick reruns the minimize handler, which now sees the confirmed state and applies
        // the connected sizes.
        iv_full?.performClick()
    }
}

/**
 * The result always equals the session's isVideoCall flag: the first check can return true only
 * when that flag is true, and the second returns the flag on its own.
 */
private fun isVideoCall(callSession: TrunkingCallSession): Boolean {
    if ((!callSession.isIncoming || !callSession.isBeforeConfirmed) && callSession.isVideoCall) {
        return true
    }
    if (callSession.isVideoCall) {
        return true
    }
    return false
}

/**
 * The local frame's tag records the swap: true for the default order, false when swapped. Flag 1
 * fills only the remote frame, flag 2 refills both without touching the tag, and any other value,
 * 0 included, resets to the default order: render 1 in the large remote frame and render 0 in the
 * small local frame.
 */
internal fun resetCameraScreen(flag: Int, floatView: View) {
    val flRemoteCamera = floatView.findViewById<FrameLayout>(R.id.fl_remote_camera)
    val flLocalCamera = floatView.findViewById<FrameLayout>(R.id.fl_local_camera)
    when (flag) {
        1 -> {// minimized window: a single render, following the current swap
            flRemoteCamera.removeAllViews()
            // A null tag is handled like true, giving render 1.
            if (null != flLocalCamera.tag) {
                val tag = flLocalCamera.tag as Boolean
                if (tag) {
                    flRemoteCamera!!.addView(getRender(1), 0)
                } else {
                    flRemoteCamera!!.addView(getRender(0), 0)
                }
            } else {
                flRemoteCamera!!.addView(getRender(1), 0)
            }
        }
        2 -> {// keep the current swap of both renders
            if (null != flLocalCamera.tag) {
                val tag = flLocalCamera.tag as Boolean
                if (tag) {
                    flRemoteCamera.removeAllViews()
                    flRemoteCamera!!.addView(getRender(1), 0)
                    flLocalCamera.removeAllViews()
                    flLocalCamera.addView(getRender(0), 0)
                } else {
                    flRemoteCamera.removeAllViews()
                    flRemoteCamera!!.addView(getRender(0), 0)
                    flLocalCamera.removeAllViews()
                    flLocalCamera.addView(getRender(1), 0)
                }
            } else {
                flRemoteCamera.removeAllViews()
                flRemoteCamera!!.addView(getRender(1), 0)
                flLocalCamera.removeAllViews()
                flLocalCamera.addView(getRender(0), 0)
            }
        }
        else -> {
            // The click listener is replaced on each reset, so only one swap handler is attached
            // to the frame at a time.
            flLocalCamera.tag = true
            flRemoteCamera.removeAllViews()
            flRemoteCamera!!.addView(getRender(1), 0)
            flLocalCamera.removeAllViews()
            flLocalCamera!!.addView(getRender(0), 0)
            // tapping the small view swaps the two renders
            flLocalCamera.setOnClickListener {
                // Each tap flips the tag and exchanges the renders between the two frames; a null
                // tag is handled like true, so the first tap swaps.
                if (null != it.tag) {
                    val tag = it.tag as Boolean
                    if (tag) {
                        it.tag = false
                        flRemoteCamera.removeAllViews()
                        flRemoteCamera!!.addView(getRender(0), 0)
                        flLocalCamera.removeAllViews()
                        flLocalCamera!!.addView(getRender(1), 0)
                    } else {
                        it.tag = true
                        flRemoteCamera.removeAllViews()
                        flRemoteCamera!!.addView(getRender(1), 0)
                        flLocalCamera.removeAllViews()
                        flLocalCamera!!.addView(getRender(0), 0)
                    }
                } else {
                    it.tag = false
                    flRemoteCamera.removeAllViews()
                    flRemoteCamera!!.addView(getRender(0), 0)
                    flLocalCamera.removeAllViews()
                    flLocalCamera!!.addView(getRender(1), 0)
                }
            }
        }
    }

}

/**
 * Creates a new SurfaceView that fills its frame (-1 is MATCH_PARENT) and passes flag to a
 * VideoSurfaceCallback on its holder; every frame change builds new views rather than moving the
 * old ones.
 */
private fun getRender(flag: Int): SurfaceView {
    val renderView = SurfaceView(mContext)
    val renderLayoutParams = FrameLayout.LayoutParams(-1, -1)
    renderLayoutParams.gravity = Gravity.CENTER
    renderView.layoutParams = renderLayoutParams
    renderView.holder.addCallback(VideoSurfaceCallback(flag))
    return renderView
}

/**
 * Removes the renders, stops the timer and collapses the call window to 1x1 at the origin, then
 * reapplies the remembered PTT visibility.
 */
internal fun hangupDialog() {
    fl_remote_camera?.removeAllViews()
    fl_local_camera?.removeAllViews()
    setRealTimeTips(false)
    pnasCallLayoutParams!!.width = 1
    pnasCallLayoutParams!!.height = 1
    pnasCallLayoutParams!!.x = 0
    pnasCallLayoutParams!!.y = 0
    if (pnasCallFloatView?.parent != null) windowManager?.updateViewLayout(pnasCallFloatView, pnasCallLayoutParams)
    rl_waiting_zoom_in?.visibility = View.GONE
    rl_calling_voice_zoom_in?.visibility = View.GONE
    showPtt(isShowPtt)
}

/**
 * When shown, the PTT window is a 280x280 square at the right edge, 400 px above the bottom: on a
 * 1080x2340 display x = 800 and y = 1940. When hidden, it collapses to 1x1 at the origin.
 */
internal fun showPtt(isShow: Boolean) {
    isShowPtt = isShow
    if (isShow) {
        rl_ptt_root?.visibility = View.VISIBLE

        pttLayoutParams!!.width = windowManager!!.defaultDisplay.width
        pttLayoutParams!!.height = windowManager!!.defaultDisplay.height + getStatusBarHeight(mContext)

        pttLayoutParams!!.width = 280
        pttLayoutParams!!.height = 280
        pttLayoutParams!!.x = windowManager!!.defaultDisplay.width - pttLayoutParams!!.width
        pttLayoutParams!!.y = windowManager!!.defaultDisplay.height - 400
        if (pttFloatView?.parent != null) windowManager?.updateViewLayout(pttFloatView, pttLayoutParams)

    } else {
        rl_ptt_root?.visibility = View.GONE

        pttLayoutParams!!.width = 1
        pttLayoutParams!!.height = 1
        pttLayoutParams!!.x = 0
        pttLayoutParams!!.y = 0
        if (pttFloatView?.parent != null) windowManager?.updateViewLayout(pttFloatView, pttLayoutParams)
    }
}

/**
 * A null context returns a fixed 30 without caching. Otherwise the platform's internal
 * status_bar_height dimension is read once by reflection, and if that fails or yields 0 the result
 * falls back to 25dp.
 */
internal fun getStatusBarHeight(context: Context?): Int {
    if (null == context) {
        return 30
    }
    if (statusbarheight == 0) {
        try {
            val dimenClass = Class.forName("com.android.internal.R\$dimen")
            val dimenInstance = dimenClass.newInstance()
            val field = dimenClass.getField("status_bar_height")
            val resourceId = field[dimenInstance] as Int
            statusbarheight = context.resources.getDimensionPixelSize(resourceId)
        } catch (e: Exception) {
            // The exception is only printed, which leaves the value at 0 so the fallback below
            // applies.
            e.printStackTrace()
        }
    }
    if (statusbarheight == 0) {
        statusbarheight = dip2px(context, 25f)
    }
    return statusbarheight
}

/**
 * Rounds to the nearest pixel: at density 2.75, 25dp gives 25 * 2.75 + 0.5 = 69.25, so 69 px; at
 * density 3.0 it gives 75 px.
 */
private fun dip2px(context: Context, dpValue: Float): Int {
    val dm = context.applicationContext.resources.displayMetrics
    val scale = dm.density
    return (dpValue * scale + 0.5f).toInt()
}
