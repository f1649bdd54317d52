package com.cn.talrovo.chinafree.manager

import android.Manifest
import android.content.Context
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.cn.talrovo.chinafree.databinding.LayoutFloatWindowLiveBinding
import com.cn.talrovo.chinafree.event.DisasterJCJSecondChangeEvent
import com.cn.talrovo.chinafree.event.DisasterLUAEvent
import com.cn.talrovo.chinafree.event.DisasterSecondChangeEvent
import com.cn.talrovo.chinafree.event.DisasterSectEvent
import com.cn.talrovo.chinafree.event.OpenAppLiveEvent
import com.cn.talrovo.chinafree.event.OutFireSceneEvent
import com.cn.talrovo.chinafree.event.SourceWaterDistributionEvent
import com.cn.talrovo.chinafree.event.TaskEvent
import com.cn.talrovo.chinafree.exptensions.dp2px
import com.cn.talrovo.chinafree.listener.FloatingLiveOnTouchListener
import com.cn.talrovo.chinafree.ui.warn.ExamineApproveViewModel
import com.cn.talrovo.chinafree.utils.EasyPermissionsUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.vincent.abcl.library_core.entity.TaskInstruction
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.AppManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import me.lake.librestreaming.core.listener.RESConnectionListener
import me.lake.librestreaming.ws.StreamAVOption
import org.json.JSONObject

/**
 * The command-centre (支队) messages of the main screen: turns the pushed events (dispatch,
 * position changes, leaving the scene, water allocation, examine results, tasks, live-stream
 * invitations) into popups over [activity]. One popup per kind is kept, a newer one replaces it.
 * A live invitation asks on the screen in front and goes live in a floating window over the app.
 * init() in onCreate, release() in onDestroy.
 */
class ZhiDuiCMDMessageCenter(val activity: FragmentActivity) {

    /** The examine query and the timers of the popups live in this view model of the activity. */
    val viewModel: ExamineApproveViewModel by lazy {
        ViewModelProvider(activity).get(ExamineApproveViewModel::class.java)
    }

    var zqxpPopupView: BasePopupView? = null
    var crhcPopupView: BasePopupView? = null
    var shxxPopupView: BasePopupView? = null
    var syfpPopupView: BasePopupView? = null
    private var taskPopupView: BasePopupView? = null
    private var livePopupView: BasePopupView? = null
    private var liveWindow: LayoutFloatWindowLiveBinding? = null
    private val liveTimer = Handler(Looper.getMainLooper())

    private val disposables = CompositeDisposable()

    fun init() {
        disposables.add(on(DisasterSectEvent::class.java).subscribe(ZqxpConsumer(this)))
        disposables.add(on(DisasterSecondChangeEvent::class.java).subscribe(ZqxpSecondChangeConsumer(this)))
        disposables.add(on(DisasterJCJSecondChangeEvent::class.java).subscribe(DisasterJcjChangeConsumer(this)))
        disposables.add(on(OutFireSceneEvent::class.java).subscribe(CrhcConsumer(this)))
        disposables.add(on(SourceWaterDistributionEvent::class.java).subscribe(SyfpConsumer(this)))
        // an examine result: fetch that examine record, ShxxObserver shows it
        disposables.add(on(DisasterLUAEvent::class.java).subscribe {
            viewModel.queryAllSpxx(it.zqId, id = it.spId, isOwn = false)
        })
        viewModel.mSpxxData.observe(activity, ShxxObserver(this))
        disposables.add(on(TaskEvent::class.java).subscribe { showTask(it.task) })
        disposables.add(on(OpenAppLiveEvent::class.java).subscribe { askLive(it) })
    }

    fun release() {
        disposables.clear()
        listOf(zqxpPopupView, crhcPopupView, shxxPopupView, syfpPopupView, taskPopupView, livePopupView)
            .forEach { it?.dismiss() }
        zqxpPopupView = null
        crhcPopupView = null
        shxxPopupView = null
        syfpPopupView = null
        taskPopupView = null
        livePopupView = null
        closeLive()
    }

    /**
     * Shows the floating live window over the app: the camera pushes to [liveUrl], the invitation's
     * [remoteUrl] plays in its corner; it can be dragged, made full size, and closed.
     */
    fun openLive(liveUrl: String, remoteUrl: String, liveType: String) {
        if (liveUrl.isEmpty()) {
            EasyToast.DEFAULT.show("直播地址为空")
            return
        }
        val context = activity.applicationContext
        // the window draws over other apps, as the splash asked the user to allow
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            EasyToast.DEFAULT.show("请打开悬浮窗权限")
            return
        }
        closeLive()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val binding = LayoutFloatWindowLiveBinding.inflate(LayoutInflater.from(context))
        val params = WindowManager.LayoutParams()
        params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        params.format = PixelFormat.RGBA_8888
        params.gravity = Gravity.LEFT or Gravity.TOP
        smallLive(params, windowManager)
        binding.tvLiveUrl.text = liveUrl
        val preview = binding.streamPreviewView
        preview.init(context, StreamAVOption().apply { streamUrl = liveUrl })
        preview.addStreamStateListener(object : RESConnectionListener {
            override fun onOpenConnectionResult(result: Int) {
                if (result == 0) {
                    binding.tvLiveStatus.text = "直播中"
                    binding.tvLiveError.visibility = View.GONE
                    binding.rtvConfirm.text = "结束直播"
                    startLiveTime(binding)
                } else {
                    onWriteError(result)
                }
            }

            override fun onWriteError(errno: Int) {
                binding.tvLiveStatus.text = "直播失败"
                binding.tvLiveError.text = "推流出错，点击重试"
                binding.tvLiveError.visibility = View.VISIBLE
                binding.rtvConfirm.text = "开始直播"
            }

            override fun onCloseConnectionResult(result: Int) {
                binding.tvLiveStatus.text = "直播已结束"
                binding.rtvConfirm.text = "开始直播"
                liveTimer.removeCallbacksAndMessages(null)
            }
        })
        if (remoteUrl.isNotEmpty()) {
            binding.videoView.visibility = View.VISIBLE
            binding.videoView.setVideoURI(Uri.parse(remoteUrl))
            binding.videoView.start()
        }
        binding.ivSwitchCamera.setOnClickListener { preview.swapCamera() }
        binding.ivFull.setOnClickListener {
            if (params.width == WindowManager.LayoutParams.MATCH_PARENT) {
                smallLive(params, windowManager)
            } else {
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                params.x = 0
                params.y = 0
            }
            windowManager.updateViewLayout(binding.root, params)
        }
        binding.tvLiveError.setOnClickListener { preview.startStreaming(liveUrl) }
        binding.rtvConfirm.setOnClickListener {
            if (preview.isStreaming) preview.stopStreaming() else preview.startStreaming(liveUrl)
        }
        binding.rtvCancel.setOnClickListener { closeLive() }
        binding.root.setOnTouchListener(FloatingLiveOnTouchListener(params, windowManager))
        windowManager.addView(binding.root, params)
        liveWindow = binding
        preview.startStreaming(liveUrl)
    }

    // the small window at the right edge, as the call window sits
    private fun smallLive(params: WindowManager.LayoutParams, windowManager: WindowManager) {
        params.width = 180.dp2px()
        params.height = 300.dp2px()
        params.x = windowManager.defaultDisplay.width - params.width
        params.y = (windowManager.defaultDisplay.height * 0.122f).toInt()
    }

    // the time since the push started, mm:ss, each second
    private fun startLiveTime(binding: LayoutFloatWindowLiveBinding) {
        liveTimer.removeCallbacksAndMessages(null)
        val start = SystemClock.uptimeMillis()
        liveTimer.post(object : Runnable {
            override fun run() {
                val time = (SystemClock.uptimeMillis() - start) / 1000
                binding.tvTime.text = String.format("%02d:%02d", time / 60, time % 60)
                liveTimer.postDelayed(this, 1000)
            }
        })
    }

    private fun closeLive() {
        val binding = liveWindow ?: return
        liveWindow = null
        liveTimer.removeCallbacksAndMessages(null)
        binding.streamPreviewView.destroy()
        binding.videoView.stopPlayback()
        (activity.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .removeView(binding.root)
    }

    private fun <T> on(type: Class<T>) = RxBus.toObservable(type).observeOn(AndroidSchedulers.mainThread())

    // a task (type 2) or instruction (type 1); an important one counts down and opens itself
    private fun showTask(data: Any) {
        val task = try {
            val json = if (data is JSONObject) data.toString() else Gson().toJson(data)
            Gson().fromJson(json, TaskInstruction::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        taskPopupView?.dismiss()
        taskPopupView = XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .asCustom(
                TaskPopupView(
                    this, task.type, task.id, task.title, task.zqid, task.content, task.importance, activity
                )
            )
            .show()
    }

    // the invitation asks first; going live needs camera, microphone and storage
    private fun askLive(event: OpenAppLiveEvent) {
        val title = event.data.optString("title").ifEmpty { "确定要现在开启直播吗？" }
        livePopupView?.dismiss()
        // on the screen in front (the JCJ screen's tools post this too), not under it
        val front = AppManager.currentActivity()
        livePopupView = XPopup.Builder(front)
            .dismissOnTouchOutside(false)
            .asConfirm("直播", title) {
                EasyPermissionsUtils.checkPermissions(
                    front,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    LivePermissionResult(
                        this, event.liveUrl,
                        event.data.optString("remoteUrl"),
                        event.data.optString("liveType")
                    )
                )
            }
            .show()
    }
}
