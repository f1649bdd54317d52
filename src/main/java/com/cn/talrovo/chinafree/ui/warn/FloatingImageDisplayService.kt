/*
 * Shows a draggable "处置中" bubble as an overlay window above other apps, opened from MainActivity
 * and closed through an RxBus event. The companion's isShow either checks overlay permission and
 * starts the service, or posts a StopBean. onCreate marks the service started, builds window
 * params anchored bottom-right and subscribes to StopBean. onStartCommand creates and adds the
 * view once, and the touch listener moves it. The companion's jqId and isStarted are static state
 * shared between the caller and the running service, and jqId is read when the bubble is clicked.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.MainActivity
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.library_core.widget.radius.RadiusTextView
import com.vincent.abcl.librarybase.base.BaseApplication
import com.vincent.abcl.librarybase.event.RxBus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Request code sent with the overlay-permission settings screen, so its result can be matched back
 * to this request.
 */
internal const val REQ_MANAGE_OVERLAY_PERMISSION = 1

class FloatingImageDisplayService : Service(), IDisposable {

    companion object {
        /**
         * Set by show and read by the bubble's click handler; it keeps its value until the next
         * show.
         */
        private var jqId: String = ""

        /**
         * When isShow is false, id is ignored and only stop runs.
         */
        fun isShow(isShow: Boolean, activity: MainActivity, id: String = "") {
            if (isShow) {
                show(activity, id)
            } else {
                stop()
            }
        }

        /**
         * Set true in onCreate and false in stop; show returns early while it is true and stop
         * while it is false, so a repeated call in the same state does nothing.
         */
        private var isStarted: Boolean = false

        private fun show(
            activity: MainActivity,
            id: String
        ) {
            if (isStarted) {
                return
            }
            jqId = id
            // Without overlay permission this call starts nothing; it only opens the system
            // settings page for this package.
            if (!Settings.canDrawOverlays(activity)) {
                // 无权限 请求权限
                EasyToast.DEFAULT.show("当前无权限，请授权")
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + BaseApplication.getInstance().getPackageName()));
                activity.startActivityForResult(intent, REQ_MANAGE_OVERLAY_PERMISSION);
            } else {
                activity.startService(Intent(activity, FloatingImageDisplayService::class.java))
            }
        }

        private fun stop() {
            if (!isStarted) {
                return
            }
            // Cleared before posting, so a second stop posts nothing.
            isStarted = false
            // Id "0" makes the subscriber in onCreate hide the view, remove it from the window and
            // stop the service.
            RxBus.post(StopBean("0"))
        }
    }

    private lateinit var view: RadiusTextView
    private lateinit var windowManager: WindowManager
    private lateinit var layoutParams: WindowManager.LayoutParams
    /**
     * Time of the last ACTION_DOWN, which the touch listener uses to tell a quick tap from a long
     * press.
     */
    private var mDownTime: Long = 0

    override fun onCreate() {
        super.onCreate()
        // 获取 WindowManager
        isStarted = true
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        layoutParams = WindowManager.LayoutParams()
        // TYPE_APPLICATION_OVERLAY is required from Android O; older versions use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        layoutParams.format = PixelFormat.RGBA_8888
        layoutParams.gravity = Gravity.END or Gravity.BOTTOM
        // 设置不可获取焦点
        layoutParams.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        // With END|BOTTOM gravity, the x and y offsets of 300 px count inward from the right and
        // bottom edges.
        layoutParams.width = 360
        layoutParams.height = 360
        layoutParams.x = 300
        layoutParams.y = 300
        // Any StopBean removes the view and stops the service; the id only sets visibility just
        // before removal. toInt() throws on a non-numeric id.
        mCompositeDisposable?.add(
            (RxBus.toObservable(StopBean::class.java)).subscribe {
                // id 为 1 时显示
                if (it.id.toInt() == 1) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
                windowManager.removeView(view)
                stopSelf()
            }
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 获取当前是否有显示权限
        if (Settings.canDrawOverlays(this) && !::view.isInitialized) {
            // 创建悬浮框视图
            view = RadiusTextView(applicationContext)
            view.text = "处置中"
            view.setTextColor(ContextCompat.getColor(this, R.color.white))
            view.textSize = 16f
            view.gravity = Gravity.CENTER
            // If delegate is null, both background calls are skipped.
            view.delegate?.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color))
                ?.setRadiusHalfHeightEnable(true)
            view.requestLayout()

            // onStartCommand runs for each startService call; only the first adds the view, later
            // calls keep that one bubble.
            windowManager.addView(view, layoutParams)
            // 设置拖动监听器
            view.setOnTouchListener(FloatingOnTouchListener())
            // The click fires only when the touch listener returns false on ACTION_UP, that is,
            // within 200 ms of the press.
            view.setOnClickListener {
                NewCaseDetailsActivity.start(jqId, this)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Holds the StopBean subscription made in onCreate until onDestroy clears it.
     */
    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    override fun addDispose(disposable: Disposable) {
    }

    override fun dispose() {
    }

    /**
     * Binding is refused; returning null leaves startService as the only entry point.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        EasyLog.DEFAULT.e("被消耗了")
        // Clearing disposes the subscription, so later StopBean posts no longer reach this
        // destroyed instance.
        mCompositeDisposable.let {
            mCompositeDisposable?.clear()
        }
    }

    inner class FloatingOnTouchListener : View.OnTouchListener {
        /**
         * Last raw finger position, updated on every move so each delta is measured from the
         * previous event.
         */
        private var x = 0
        private var y = 0

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    x = event.rawX.toInt()
                    y = event.rawY.toInt()
                    mDownTime = System.currentTimeMillis()
                }
                MotionEvent.ACTION_MOVE -> {
                    val nowX = event.rawX.toInt()
                    val nowY = event.rawY.toInt()
                    // Example: rawX going from 500 to 520 gives movedX 20, so layoutParams.x drops
                    // from 300 to 280 and the bubble moves 20 px right.
                    val movedX = nowX - x
                    val movedY = nowY - y
                    x = nowX
                    y = nowY
                    // Because gravity is END|BOTTOM, x and y count from the right and bottom
                    // edges, so the raw delta is subtracted to follow the finger.
                    layoutParams.x = layoutParams.x - movedX
                    layoutParams.y = layoutParams.y - movedY
                    // 更新悬浮窗控件布局
                    windowManager.updateViewLayout(view, layoutParams)
                }
                MotionEvent.ACTION_UP -> {
                    val now = System.currentTimeMillis()
                    // Example: a press at 1000 ms released at 1150 falls through to false, so the
                    // click runs; a release at 1300 returns true and suppresses it.
                    if (now - mDownTime > 200) {
                        return true
                    }
                }
            }
            // Returning false lets the view's own handling receive each event, which the click
            // listener depends on.
            return false
        }
    }
}
