/*
 * Keeps a foreground service alive that long-polls two message queues, holds a partial wake lock,
 * loops a raw audio clip and shows a tiny draggable overlay button. Each onStartCommand runs
 * initCommand, which clears old subscriptions, re-adds the overlay, posts the notification and
 * starts requestPMQ and requestPMQZD. Each request schedules the next one from its own success or
 * error callback, until isStarted is false or the server answers 65000. Polled items go through
 * parseMessage, which drops stale items and turns each cmd into an RxBus event. ZQXX_SAVE items,
 * which also arrive by local broadcast, pass through parseZQXXSAVE, which removes duplicates using
 * a shared-preference list and then fetches the details. Every subscription lives in
 * mCompositeDisposable, which is cleared on restart and in onDestroy.
 */
package com.cn.talrovo.chinafree.widget

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.alibaba.idst.nui.DateUtil
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.event.BhzlEvent
import com.cn.talrovo.chinafree.event.DisasterJCJSecondChangeEvent
import com.cn.talrovo.chinafree.event.DisasterLUAEvent
import com.cn.talrovo.chinafree.event.DisasterSecondChangeEvent
import com.cn.talrovo.chinafree.event.DisasterSectEvent
import com.cn.talrovo.chinafree.event.OpenAppLiveEvent
import com.cn.talrovo.chinafree.event.OutFireSceneEvent
import com.cn.talrovo.chinafree.event.SaveZqXxEvent
import com.cn.talrovo.chinafree.event.SourceWaterDistributionEvent
import com.cn.talrovo.chinafree.event.TaskEvent
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.ui.MainActivity
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.MessageApiServices
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.cn.talrovo.chinafree.ui.chat.net.ZdMessageApi
import com.cn.talrovo.chinafree.ui.login.LoginActivity
import com.cn.talrovo.chinafree.ui.warn.NewCaseDetailsActivity
import com.cn.talrovo.chinafree.ui.yyjc.YYJCMainActivity
import com.cn.talrovo.chinafree.utils.ExoPlayerHelperForAdapter
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.utils.VibrateHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.galsafen.im_middleware.util.Tools
import com.galsafen.imlibrary.bean.event.MessageEntityEvent
import com.lxj.xpopup.core.BasePopupView
import com.vincent.abcl.library_core.entity.MessageEntity
import com.vincent.abcl.library_core.entity.MsgStatusEnum
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import com.vincent.abcl.librarybase.event.CurrentWarmId
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.AppManager

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

import per.goweii.rxhttp.kt.request.ResultCallback

import unnamed.NewMessageEventPool

import java.net.URLEncoder
import java.util.Objects

/**
 * 要检查6.0以上是否有悬浮窗口权限。
 * 消息服务,可关闭
 */
class FloatingButtonMessageService : Service() {
    /**
     * Kept so updateNotificationTime can re-post the same notification without looking the manager
     * up again.
     */
    private var mNotificationManager: NotificationManager? = null
    /**
     * Built in setNotificationAndForeground and kept so later updates change only the timestamp;
     * null until then, which updateNotificationTime checks before posting.
     */
    private var mBuild: NotificationCompat.Builder? = null
    /**
     * The same id is passed to startForeground and to every later notify, so updates replace the
     * running notification instead of adding new ones.
     */
    private val NOTIFICATION_ID: Int = 2002
    private val CHANNEL_ID = "Floating_Button_Message_Service"
    /**
     * Last non-empty CurrentWarmId value other than "-1" and "1"; sent as the "ids" extra when the
     * overlay is tapped, and left out of the intent while still null.
     */
    private var id: String? = null
    /**
     * Overlay view; a new one replaces the old in each showFloatingWindow, and onDestroy removes
     * it. Stays null when overlay permission is missing.
     */
    private var button: ImageView? = null
    private var windowManager: WindowManager? = null
    /**
     * One shared instance: the CurrentWarmId subscriber changes its size and the touch listener
     * changes its position, and both push it with updateViewLayout.
     */
    private var layoutParams: WindowManager.LayoutParams? = null
    /**
     * Latch: "-1" sets it false and "1" sets it true. While it is false, other CurrentWarmId
     * values are ignored, so the button stays at 1x1.
     */
    private var shouldShow = true
    /**
     * Read once when the service object is constructed. Its id, dept_id and names drive message
     * filtering and the receipt texts sent back to the server.
     */
    private val userEntity = EasySharedPreferences.load(UserEntity::class.java)
    var isShowWarmPopupView = false
    var warmPopupView: BasePopupView? = null


    companion object {
        /**
         * Scans up to 100 running tasks and moves the first one whose top activity is in this
         * package to the front, along with home. Does nothing when no task matches.
         */
        fun setTopApp(context: Context) {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appTasks = activityManager.getRunningTasks(100)
            for (appTask in appTasks) {
                if (appTask.topActivity!!.packageName == context.packageName) {
                    activityManager.moveTaskToFront(appTask.id, ActivityManager.MOVE_TASK_WITH_HOME)
                    return
                }
            }
        }

        /**
         * Process-wide flag set in onCreate and cleared in onDestroy. requestPMQ and requestPMQZD
         * test it first, which is what ends their self-rescheduling loops once the service is
         * gone.
         */
        var isStarted = false;
    }

    /**
     * Cursor taken from the last successful receive batch and sent back as "confirm" in the next
     * receiverMsg request; empty before the first batch.
     */
    private var confirm = "" //队列ID
    /**
     * Same cursor as confirm, for the queue polled by requestPMQZD.
     */
    private var confirmZd = ""
    /**
     * Owns every subscription the service makes. clear() in resetData and onDestroy disposes them
     * all but leaves the container usable for new ones.
     */
    private var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Current poll subscription for each queue; replaced every round so the composite holds one
     * live poll per queue instead of one per round.
     */
    private var pmqDisposable: Disposable? = null
    private var pmqZdDisposable: Disposable? = null
    /**
     * While true, requestPMQ polls directly. When false, it first calls addGroup and sets this
     * flag from whether that reply's code was 0.
     */
    private var isAdd = true//判断是否入群
    /**
     * Looping player for the raw clip; created in initWakeLockCPU, started by startPlayMusic,
     * stopped and released in onDestroy.
     */
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * Partial wake lock, acquired in initWakeLockCPU only when the device supports that level and
     * held with no timeout until onDestroy.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Built on first use, which is speakkZL or stopSpeakkZl.
     */
    private val audioPlayer: ExoPlayerHelperForAdapter by lazy {
        ExoPlayerHelperForAdapter(this)
    }
    private val mVibrateHelper: VibrateHelper by lazy {
        VibrateHelper(this)
    }


    /**
     * Cancelled in onDestroy.
     */
    val mainScope = MainScope()

    /**
     * Runs once per service instance, while onStartCommand may run many times. The window setup,
     * wake lock, player and receiver registration made here are therefore undone once, in
     * onDestroy.
     */
    override fun onCreate() {
        super.onCreate()
        isStarted = true

        // The params are only prepared here; the view is attached later in showFloatingWindow.
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        layoutParams = WindowManager.LayoutParams()
        // From Android O onward, only TYPE_APPLICATION_OVERLAY may be used for app overlays, so
        // older types are used only below O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams!!.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams!!.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        layoutParams!!.format = PixelFormat.RGBA_8888
        layoutParams!!.gravity = Gravity.LEFT or Gravity.TOP
        // NOT_FOCUSABLE and NOT_TOUCH_MODAL let key input and touches outside the button reach
        // whatever app is behind it.
        layoutParams!!.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        // A 1x1 window is effectively invisible; the CurrentWarmId subscriber enlarges it to
        // 256x256 only when a case id should be shown.
        layoutParams!!.width = 1
        layoutParams!!.height = 1

        // Starts at the right edge, three quarters down; for example, on a 1080x2340 display x is
        // 1080 and y is 2340 × 0.75 = 1755.
        layoutParams!!.x = windowManager!!.defaultDisplay.width
        layoutParams!!.y = (windowManager!!.defaultDisplay.height * 0.75F).toInt()
        // Acquires the wake lock and prepares the looping player before the push receiver can
        // deliver anything.
        initWakeLockCPU()
        val filter = IntentFilter()
        // A broadcast with this action and a "msg" string extra is handled by mJpushReciver.
        filter.addAction("com.cn.talrovo.chinafree.jpush.message")
        // Not exported, so only broadcasts sent from inside this app reach the push receiver.
        // (what ContextCompat.registerReceiver of androidx.core 1.9 does; the served core is 1.5)
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(mJpushReciver, filter, Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(mJpushReciver, filter)
    }

    /**
     * Clearing isStarted first means any poll callback still in flight will not schedule another
     * request after the composite is cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        isStarted = false
        // Disposes in-flight polls, detail queries and the CurrentWarmId subscription.
        mCompositeDisposable?.clear()
        mainScope.cancel()
        // Wrapped because button can be null when overlay permission was missing, or the view may
        // already be detached.
        try {
            if (windowManager != null) {
                windowManager!!.removeView(button)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Called by reflection: the compiler's class reader (old mode) does not see WakeLock's methods
        wakeLock?.let { PowerManager.WakeLock::class.java.getMethod("release").invoke(it) }
        // Nulled after release so the object is not touched again.
        wakeLock = null
        // The player is stopped before release, and the reference is nulled so it cannot be reused
        // after release.
        mMediaPlayer?.stop()
        mMediaPlayer?.release()
        mMediaPlayer = null
        // Matches the single registration made in onCreate.
        unregisterReceiver(mJpushReciver)
        FileUtils.addLogToFile("onDestroy：消息服务已关闭")
    }

    /**
     * Handles local push broadcasts. The "msg" extra (empty when missing) goes through
     * MessageApi.unCompile and is parsed as JSON. Only cmd ZQXX_SAVE is acted on, by passing its
     * "msg" object to parseZQXXSAVE. Any exception, invalid JSON included, is caught and printed,
     * so a bad broadcast only produces a log entry.
     */
    private val mJpushReciver =object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                FileUtils.addLogToFile("1.2.FloatingButtonMessageService收到极光消息广播")
                var msgMessage = intent?.getStringExtra("msg") ?: ""
                EasyLog.DEFAULT.d("FloatingButtonMessageService收到极光推送信息：$msgMessage")
                msgMessage=MessageApi.unCompile(msgMessage)
                FileUtils.addLogToFile("3.消息解压完成并开始分发：$msgMessage")
                val jsonObject = JSONObject(msgMessage)
                // Stays 0 for every other cmd; parseZQXXSAVE also returns 0 on every path, so the
                // logged result is 0 in all cases.
                var resultCode=0
                //警情消息
                if (jsonObject.optString("cmd") == PmqEnum.ZQXX_SAVE) {
                    // With the empty fallback object, checkShould(null) is false, so parseZQXXSAVE
                    // goes past its department check and then returns 0 because "zdtocjid" is
                    // missing.
                    resultCode=parseZQXXSAVE(jsonObject.optJSONObject("msg") ?: JSONObject())
                }
                FileUtils.addLogToFile("4.消息分发完毕：$resultCode")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Every start request, repeated ones included, rebuilds the overlay, notification and polls
     * through initCommand. If that throws, START_STICKY_COMPATIBILITY is returned, which does not
     * promise another onStartCommand after the process is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        FileUtils.addLogToFile("onStartCommand：消息服务已启动")
        try {
            initCommand()
            return super.onStartCommand(intent, flags, startId)
        } catch (e: Exception) {
            return START_STICKY_COMPATIBILITY
        }
    }

    private fun initCommand() {
        // Must come first: it disposes the previous round's polls and CurrentWarmId subscriber, so
        // repeated starts do not stack duplicate subscribers.
        resetData()
        showFloatingWindow()
        setNotificationAndForeground()
        // Two independent polling loops, one per queue; each keeps its own aid, token and confirm
        // cursor.
        requestPMQ(MessageApi.pmqUid)
        requestPMQZD(ZdMessageApi.pmqUid)
        // Added after resetData's clear so this subscription survives until the next start or
        // onDestroy.
        mCompositeDisposable?.add(RxBus.toObservable(MessageEntityEvent::class.java)
            .subscribe(InitCommandConsumer))
        //启动播放音乐
        startPlayMusic()

    }

    /**
     * 数据状态重置
     */
    private fun resetData() {
        try {
            // clear() disposes the contents but keeps the container; dispose() would make every
            // later add() dispose its argument at once.
            mCompositeDisposable?.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 通知栏设置和前台服务
     */
    private fun setNotificationAndForeground() {
        // Tapping the notification opens MainActivity or YYJCMainActivity depending on
        // FunConfigConstant.SFJDLJCJ; request code 0 with FLAG_UPDATE_CURRENT reuses one pending
        // intent.
        mBuild = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentIntent(
                PendingIntent.getActivity(
                    this, 0,
                    Intent(
                        this,
                        if (FunConfigConstant.SFJDLJCJ) MainActivity::class.java else YYJCMainActivity::class.java
                    ), PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            .setSmallIcon(R.mipmap.app_logo)
            .setContentTitle("消息服务正在后台运行") //设置通知标题
            .setContentText("请勿关闭，否则将不能收到消息") //设置通知内容
            .setTicker("service正在后台运行")
            .setPriority(NotificationCompat.PRIORITY_MAX) //设置该通知优先级
            .setWhen(System.currentTimeMillis()).setOnlyAlertOnce(true)
        mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On O and later a notification needs an existing channel, so the channel is created
        // before startForeground. Below O the notification is only posted and the service is never
        // made foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "AppMessageService", NotificationManager.IMPORTANCE_MIN)
            )
            startForeground(NOTIFICATION_ID, mBuild!!.build())
        } else {
            mNotificationManager?.notify(NOTIFICATION_ID, mBuild!!.build())
        }

    }

    /**
     * 更新通知栏的时间
     */
    private fun updateNotificationTime() {
        // Called at the start of every poll round of both queues. With "SETTING_SSXXTZGX" on
        // (default true) on O or later, the notification's time shows the last poll, and
        // setOnlyAlertOnce keeps these re-posts silent.
        try {
            if (EasySharedPreferences.getSPValue("SETTING_SSXXTZGX", true) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mBuild != null
            ) {
                mBuild?.setWhen(System.currentTimeMillis())
                mNotificationManager?.notify(NOTIFICATION_ID, mBuild?.build())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 初始化CPU锁
     * 保持CPU在灭屏的时候保持活跃
     */
    private fun initWakeLockCPU() {
        // The partial wake lock keeps the CPU running with the screen off. The player is only
        // prepared here and started later by startPlayMusic.
        try {
            val pm = getSystemService(POWER_SERVICE) as PowerManager
            val levelSupported = pm.isWakeLockLevelSupported(PowerManager.PARTIAL_WAKE_LOCK)
            if (levelSupported) {
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WAKE_LOCK")
                wakeLock?.let { PowerManager.WakeLock::class.java.getMethod("acquire").invoke(it) }
            }
            // MediaPlayer.create returns null when it cannot prepare the resource; startPlayMusic
            // then does nothing.
            mMediaPlayer = MediaPlayer.create(applicationContext, R.raw.no_notice)
            mMediaPlayer?.isLooping = true
            mMediaPlayer?.setOnCompletionListener { }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            mMediaPlayer?.setOnErrorListener { _, _, _ ->
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 播放音乐
     */
    private fun startPlayMusic() {
        // Starts only when the player exists and is not already playing, so repeated
        // onStartCommand calls do not restart the clip. start() runs on an io thread through a
        // one-shot Observable that is not added to the composite.
        try {
            if (mMediaPlayer != null && !mMediaPlayer!!.isPlaying) {
                Observable.create(ObservableOnSubscribe<String> { subscriber ->
                    mMediaPlayer?.start()
                    subscriber.onNext("播放成功")
                }).subscribeOn(Schedulers.io())
                    .subscribe { }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 显示悬浮窗
     */
    private fun showFloatingWindow() {

        //检测是否开启了悬浮窗,做出相应的操作
        //6.0以下默认是开启了的
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            // Removes the previous start's view so repeated starts leave a single overlay; a
            // failure, such as the view already being gone, is ignored.
            try { button?.let { windowManager?.removeView(it) } } catch (e: Exception) { }
            button = ImageView(this)
            button?.setImageResource(R.mipmap.icon_doing)
            // Attached with the shared params, so it first appears as a 1x1 window at the right
            // edge.
            windowManager?.addView(button, layoutParams)
            // The touch listener consumes long presses on ACTION_UP, so only short taps reach the
            // click listener below.
            button?.setOnTouchListener(FloatingOnTouchListener())
            button?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Uses the application context with NEW_TASK because the activity is started
                    // from a service rather than from an activity.
                    val intent = Intent(App.get(), NewCaseDetailsActivity::class.java)
                    if (id != null) {
                        intent.putExtra("ids", id)
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            })
            // Delivered on the main thread, the thread that added the view in onStartCommand,
            // which updateViewLayout needs.
            mCompositeDisposable?.add(RxBus.toObservable(CurrentWarmId::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<CurrentWarmId> {
                    override fun accept(soundText: CurrentWarmId?) {
                        // Value cases: "-1" shrinks to 1x1 and latches hidden; "1" unlatches
                        // without resizing; blank shrinks to 1x1; other values are ignored while
                        // latched and otherwise stored in id, then sized by the foreground
                        // activity and setting.
                        if (soundText == null) {
                            return
                        }
                        //遮挡阻止
                        if (soundText.value.trim().length > 0) {
                            if (soundText.value == "-1" || soundText.value == "1") {
                                if (soundText.value == "-1") {
                                    shouldShow = false
                                    layoutParams?.width = 1
                                    layoutParams?.height = 1
                                    windowManager?.updateViewLayout(button, layoutParams)
                                } else {
                                    shouldShow = true
                                }
                                return
                            } else if (!shouldShow) {
                                return
                            }
                            id = soundText.value
                            val activity = AppManager.currentActivity()
                            // The button grows to 256x256 only when some activity is on the stack,
                            // it is not already NewCaseDetailsActivity, and "SETTING_XSCZZAN" is
                            // on (default true); in every other case it stays at 1x1.
                            if (activity != null && activity !is NewCaseDetailsActivity) {
                                if (id != null && id!!.isNotEmpty()) {
                                    if (EasySharedPreferences.getSPValue("SETTING_XSCZZAN", true)) {
                                        layoutParams?.width = 256
                                        layoutParams?.height = 256
                                    } else {
                                        layoutParams?.width = 1
                                        layoutParams?.height = 1
                                    }

                                }
                            } else {
                                layoutParams?.width = 1
                                layoutParams?.height = 1
                            }
                        } else {
                            layoutParams?.width = 1
                            layoutParams?.height = 1
                        }
                        try {
                            windowManager?.updateViewLayout(button, layoutParams)
                        } catch (e: Exception) {

                        }
                    }
                }))
        }
    }


    /**
     * Drags the overlay by raw screen deltas and separates long presses from taps by how long the
     * finger was down.
     */
    private inner class FloatingOnTouchListener : View.OnTouchListener {
        /**
         * Last raw screen position seen, not a position inside the view.
         */
        private var x: Int = 0
        private var y: Int = 0
        private var mDownTime: Long = 0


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
                    val moveX = nowX - x
                    val moveY = nowY - y
                    x = nowX
                    y = nowY
                    // With LEFT|TOP gravity the params are offsets from the top-left; for example,
                    // moving from (500,800) to (530,790) adds 30 to x and subtracts 10 from y.
                    layoutParams?.x = layoutParams!!.x + moveX
                    layoutParams?.y = layoutParams!!.y + moveY

                    windowManager?.updateViewLayout(view, layoutParams)
                }
                MotionEvent.ACTION_UP -> {
                    val upTime = System.currentTimeMillis() - mDownTime
                    // Held 350 ms returns true, which consumes the event so the click does not
                    // fire; a 120 ms tap returns false, and the click opens the case screen even
                    // if the finger moved.
                    return upTime > 200
                }
            }
            // DOWN and MOVE are not consumed, so the view keeps its own press tracking that the
            // click listener relies on.
            return false
        }

    }

    /**
     * app是否处于前台
     */
    private fun isRunningForeground(context: Context): Boolean {
        // Returns true only when a process with foreground importance has this app's process name.
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcessInfoList = Objects.requireNonNull(activityManager).runningAppProcesses
        for (appProcessInfo in appProcessInfoList) {
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcessInfo.processName == context.applicationInfo.processName) {
                return true
            }
        }
        return false
    }

    /**
     * 获取拥有 Token 的PMQ
     * 获取信息
     */
    private fun requestPMQ(userId: String) {
        // Without isStarted this check is what ends the loop after the service is destroyed.
        if (!isStarted) return
        updateNotificationTime()
        // With no aid and token yet, getAppInfo is called with fixed credentials and
        // parseMessage(false) fills MessageApi.pmqAid and pmqToken; the following round then polls
        // receiverMsg. Every reply or error immediately starts the next round, except code 65000.
        val disposable = if (MessageApi.pmqAid.isNotEmpty() && MessageApi.pmqToken.isNotEmpty()) {
            if (!isAdd) {
                MessageApi.api(false)
                    .addGroup(
                        MessageApi.baseUrl + MessageApiServices.addGroupUrl,
                        MessageApi.pmqAid,
                        MessageApi.pmqToken,
                        MessageApi.systemMessage, userId
                    )
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {// 去除压缩标志头://PMQ/gz
                            // Strips the six-character "PMQ/gz" prefix before the rest goes to
                            // MessageApi.uncompress.
                            var info = it.substring("PMQ/gz".length)
                            info = MessageApi.uncompress(info)
                            EasyLog.DEFAULT.e(info)
                            val code = JSONObject(info).optInt("code")
                            isAdd = code == 0
                            // The next round starts from this async callback, so the loop does not
                            // build up a call stack.
                            requestPMQ(userId)
                        }, {
                            requestPMQ(userId)
                            EasyLog.DEFAULT.d(it.message)
                        }
                    )
            } else {
                // Polls with uid from MessageApi.pmqUid, not the userId argument, asking for up to
                // 10 items and acknowledging the previous batch with confirm.
                val map = HashMap<String, Any>()
                map["aid"] = MessageApi.pmqAid
                map["access_token"] = MessageApi.pmqToken
                map["uid"] = MessageApi.pmqUid
                map["size"] = 10
                map["private"] = Tools.getIMEI()
                map["confirm"] = confirm
                // json 对象
                val requestBody = RequestBody.create(
                    "application/json".toMediaTypeOrNull(),
                    Gson().toJson(map)
                )
                MessageApi.api(false)
                    .receiverMsg(
                        MessageApi.baseUrl + MessageApiServices.receiverMsgUrl,
                        requestBody
                    )
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            // 去除压缩标志头://PMQ/gz
                            var info = it.substring("PMQ/gz".length)
                            info = MessageApi.uncompress(info)
                            // In RxJava 2 an exception thrown here, such as invalid JSON or a
                            // reply shorter than the prefix, is routed to the error lambda below,
                            // which also schedules the next round.
                            val parseMsgCode = parseMessage(true, info)
                            // 65000 means the account was signed in elsewhere; parseMessage has
                            // already sent the user to login, so polling stops.
                            if (parseMsgCode != 65000) {
                                requestPMQ(userId)
                            }
                        }, {
                            (it as java.lang.Throwable).printStackTrace()
                            requestPMQ(userId)
                            EasyLog.DEFAULT.d(it.message)
                        }
                    )
            }
        } else

        //首次获取构建PMQ
            MessageApi.api(false)
                .getAppInfo(MessageApi.baseUrl + MessageApiServices.appInfoUrl, "admin", "admin")
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // 去除压缩标志头://PMQ/gz
                        var info = it.substring("PMQ/gz".length)
                        info = MessageApi.uncompress(info)
                        // If no entry matched MessageApi.appName, aid and token stay empty and the
                        // next round calls getAppInfo again.
                        val parseMsgCode = parseMessage(false, info)
                        //处理强制退出状态
                        if (parseMsgCode != 65000) {
                            requestPMQ(MessageApi.pmqUid)
                        }
                    }, {
                        requestPMQ(MessageApi.pmqUid)
                    }
                )
        // delete() removes the previous round's finished subscription without disposing it, and
        // the new one is tracked in its place.
        pmqDisposable?.let { mCompositeDisposable?.delete(it) }
        pmqDisposable = disposable
        this.mCompositeDisposable?.add(disposable)
    }


    /**
     * 获取拥有 Token 的PMQ
     * 获取信息
     */
    private fun requestPMQZD(userId: String) {
        // Same loop as requestPMQ for the ZdMessageApi queue, with no addGroup step. Replies are
        // still decompressed by MessageApi.uncompress and are parsed by parseMessageZd or
        // parseTokenMessageZd.
        if (!isStarted) return
        updateNotificationTime()
        val disposable =
            if (ZdMessageApi.pmqAid.isNotEmpty() && ZdMessageApi.pmqToken.isNotEmpty()) {
                val map = HashMap<String, Any>()
                map["aid"] = ZdMessageApi.pmqAid
                map["access_token"] = ZdMessageApi.pmqToken
                map["uid"] = ZdMessageApi.pmqUid
                map["size"] = 10
                map["private"] = Tools.getIMEI()
                map["confirm"] = confirmZd
                // json 对象
                val requestBody = RequestBody.create(
                    "application/json".toMediaTypeOrNull(),
                    Gson().toJson(map)
                )
                ZdMessageApi.api(false)
                    .receiverMsg(
                        ZdMessageApi.baseUrl + MessageApiServices.receiverMsgUrl,
                        requestBody
                    )
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            // 去除压缩标志头://PMQ/gz
                            var info = it.substring("PMQ/gz".length)
                            // As in requestPMQ, an exception thrown in this lambda reaches the
                            // error lambda, which polls again.
                            info = MessageApi.uncompress(info)
                            val parseMsgCode = parseMessageZd(info)
                            if (parseMsgCode != 65000) {
                                requestPMQZD(userId)
                            }
                        }, {
                            requestPMQZD(userId)
                            EasyLog.DEFAULT.d(it.message)
                        }
                    )
            } else {
                //首次获取构建PMQ
                ZdMessageApi.api(false).getAppInfo(
                    ZdMessageApi.baseUrl + MessageApiServices.appInfoUrl,
                    "admin",
                    "admin"
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            // 去除压缩标志头://PMQ/gz
                            var info = it.substring("PMQ/gz".length)
                            info = MessageApi.uncompress(info)
                            val parseMsgCode = parseTokenMessageZd(info)
                            //处理强制退出状态
                            if (parseMsgCode != 65000) {
                                requestPMQZD(ZdMessageApi.pmqUid)
                            }
                        }, {
                            requestPMQZD(ZdMessageApi.pmqUid)
                        }
                    )
            }
        pmqZdDisposable?.let { mCompositeDisposable?.delete(it) }
        pmqZdDisposable = disposable
        this.mCompositeDisposable?.add(disposable)
    }

    /**
     * optInt gives 0 when "code" is missing, so such a reply counts as success. On 65000, with a
     * non-empty activity stack whose top is not LoginActivity, every other activity is finished.
     * LoginActivity is then started with Flag_Cause "65000-…" from the remaining one, which is
     * finished last so it can still start the login screen.
     */
    private fun checkMessageCode(info: String): Int {
        val jsonObject = JSONObject(info)
        val code = jsonObject.optInt("code")
        //用户失活直接退出登录
        if (code == 65000) {
            if (!AppManager.stack.empty()
                && AppManager.currentActivity() !is LoginActivity
            ) {
                AppManager.finishAllActivity(AppManager.currentActivity())
                AppManager.currentActivity().startActivity(
                    Intent(AppManager.currentActivity(), LoginActivity::class.java)
                        .putExtra("Flag_Cause", code.toString() + "-" + "该账号已在其他设备登录")
                )
                AppManager.finishActivity(AppManager.currentActivity())
            }
        }
        return code
    }

    /**
     * 获取拥有 Token 的PMQ
     * 对拥有Token 的PMQ 进行信息获取
     */
    private fun parseTokenMessageZd(info: String): Int {
        // Only code 0 is parsed; the first "data" entry whose name equals ZdMessageApi.appName
        // supplies aid and access_token. getJSONArray throws when "data" is missing, which sends
        // the caller into its retry path.
        val code = checkMessageCode(info)
        when (code) {
            0 -> {
                val jObject = JSONObject(info)
                val data = jObject.getJSONArray("data")
                //取出pmq的 aid 和 token
                if (data.length() > 0) {
                    for (i in 0 until data.length()) {
                        val item = data.getJSONObject(i)
                        val name = item.optString("name")
                        if (name == ZdMessageApi.appName) {
                            val aid = item.optString("aid")
                            ZdMessageApi.pmqAid = aid
                            val token = item.optString("access_token")
                            ZdMessageApi.pmqToken = token
                            break
                        }
                    }
                }

            }
        }
        return code
    }

    /**
     * 获取拥有 Token 的PMQ
     * 对拥有Token 的PMQ 进行信息处理然后分发
     */
    private fun parseMessageZd(info: String): Int {
        // Non-zero codes are returned at once; checkMessageCode has already handled 65000.
        val code = checkMessageCode(info)
        if (code != 0) {
            return code
        }
        val data = JSONObject(info).optJSONObject("data") ?: return code
        // The cursor is stored before any item is handled, so the next poll acknowledges the whole
        // batch even if the loop stops early.
        confirmZd = data.optString("confirm")
        val arrayAfter = data.optJSONArray("array") ?: return code
        for (i in 0 until arrayAfter.length()) {
            val item = arrayAfter.getJSONObject(i)
            // A "rebacker" item ends the whole batch; items after it in the same reply are not
            // handled.
            if (item.optString("data") == "rebacker") {
                return code
            }
            val info = MessageApi.unCompile(item.optString("data"))
            val msgJSONObject = JSONObject(info)
            // Unlike parseMessage, an item without "msg" also ends the whole batch here.
            val msg = msgJSONObject.optJSONObject("msg") ?: return code
            val cmd = msgJSONObject.optString("cmd")
            handleCmdZd(cmd, msg)
        }
        return code
    }

    /**
     * PMQ 的指令处理
     */
    private fun handleCmdZd(cmd: String, msg: JSONObject) {

    }

    /**
     * 获取拥有 Token 的PMQ
     * 对拥有Token 的PMQ 进行信息处理然后分发
     */
    private fun parseMessage(isMsg: Boolean, info: String): Int {
        // isMsg true parses a receiverMsg batch; false parses a getAppInfo reply and stores the
        // queue's aid and token. A missing "code" reads as 0 and counts as success.
        val jObject = JSONObject(info)
        val code = jObject.optInt("code")
        if (code == 0) {
            FileUtils.addLogToFile("消息服务运行中...")

            if (isMsg) {
                val data = jObject.optJSONObject("data") ?: return code
                EasyLog.DEFAULT.d("parseMessage--$info")
                // Stored before the items are handled, so the next poll carries it even when the
                // loop stops at "rebacker" or an item throws.
                confirm = data.optString("confirm")
                val arrayAfter = data.optJSONArray("array") ?: JSONArray("[]")
                EasyLog.DEFAULT.e("takes解析item:数量" + arrayAfter.length())
                for (i in 0 until arrayAfter.length()) {
                    val item = arrayAfter.getJSONObject(i)
                    EasyLog.DEFAULT.e("takes解析item:msg" + item)
                    // A "rebacker" item ends the whole batch, just as in parseMessageZd.
                    if (item.optString("data") == "rebacker") {
                        return code
                    }
                    // Read from the outer queue item, not from the inner message.
                    val sendTime = item.optLong("time", 0);
                    val info = MessageApi.unCompile(item.optString("data"))
                    val msgJSONObject = JSONObject(info)
                    val msg = msgJSONObject.optJSONObject("msg")
                    // Messages whose "time" is more than 60 seconds before now are skipped. With a
                    // send time of 0 (field missing) every message counts as stale. Only that
                    // item is skipped; later items in the same batch are still handled.
                    if (System.currentTimeMillis() - sendTime > 60 * 1000) {
                        EasyLog.DEFAULT.e("takes解析item(超时一分钟的消息已舍弃):$msgJSONObject")
                        continue
                    }
                    EasyLog.DEFAULT.e("takes解析item:$msgJSONObject")
                    if (msg == null) {
                        continue
                    }
                    val cmd = msgJSONObject.optString("cmd")
                    //消息接收
                    if (cmd == PmqEnum.CHAT_SAVE) {
                        // Class 1 chat not addressed to this user's id is dropped.
                        if (msg.optInt("class") == 1
                            && msg.optString("toid") != userEntity.id
                        ) {
                            val senderName = msg.optString("roomname")
                            continue
                        }
                        // Class 2 uses the room as the session (for example roomid "r9" becomes
                        // session r9); other classes use the recipient's id and name.
                        val toID =
                            if (msg.optInt("class") == 2) msg.optString("roomid") else msg.optString(
                                "toid"
                            )
                        val sessionName =
                            if (msg.optInt("class") == 2) msg.optString("roomname") else msg.optString(
                                "toname"
                            )
                        val fromId = msg.optString("fromid")
                        val senderName = msg.optString("fromname")
                        val sessionType = msg.optInt("class")
                        val content = msg.optString("content")
                        val subType = msg.optString("type")
                        val datetime =
                            DateUtil.getDateTimeFromMillis(msg.optLong("time").toLong())
                        val time = msg.optLong("time")
                        val status = MsgStatusEnum.SUCCESS
                        val type = msg.optString("type")
                        val messageEntity = MessageEntity(
                            toID, sessionName, fromId, senderName, sessionType, content, subType,
                            datetime, time, "data_from_server", false, status, "", type
                        )
                        // Posted as a MessageEntity marked "data_from_server" with status SUCCESS,
                        // for chat screens subscribed on RxBus.
                        RxBus.post(messageEntity)
                    } else if (cmd == PmqEnum.TB_ZZBH_BHJL) {
                        // Prefers "jqid" and falls back to "zqid". With a "data" array the
                        // dispatch always happens. With a "data" object whose "bhdt" is "sn", it
                        // happens only for a non-empty id, and in all other cases even for an
                        // empty one.
                        var zqId = msg.optString("jqid") ?: ""
                        if (zqId.isEmpty()) {
                            zqId = msg.optString("zqid") ?: ""
                        }
                        if (msg.optJSONArray("data") != null) {
                            NewMessageEventPool.get().sendNewMessageDispatch(zqId)
                        } else {
                            var bhdt = msg.optJSONObject("data")?.optString("bhdt") ?: ""
                            if (!StringUtils.isEmpty(bhdt) && bhdt == "sn") {
                                if (zqId.isNotEmpty()) {
                                    NewMessageEventPool.get().sendNewMessageDispatch(zqId)
                                }
                            } else {
                                NewMessageEventPool.get().sendNewMessageDispatch(zqId)
                            }
                        }
                    } else if (cmd == PmqEnum.BUZ_ZZBH_BHZL) {
                        //协同标绘-标绘指令
                        RxBus.post(BhzlEvent(msg.optString("zqid"), msg.optString("type"), msg))
                    } else if (cmd == PmqEnum.ZQXX_SAVE
                    ) {
                        //新警情管理发送警情时使用一些特殊处理
                        parseZQXXSAVE(msg)
                    } else if (cmd == PmqEnum.CLZT_SAVE
                        || cmd == PmqEnum.CLZT_UPDATE
                        || cmd == PmqEnum.YJFD_SAVE
                        || cmd == PmqEnum.XCXX_SAVE
                        || cmd == PmqEnum.BUZ_SZD_SAVE
                        || cmd == PmqEnum.ZYXX_SAVE
                        || cmd == PmqEnum.FCJQ_SAVE
                        || cmd == PmqEnum.SXH_SAVE
                    ) {
                        // Skipped when a "depts" list is present and lacks this user's dept_id;
                        // with no "depts" every user handles it. The event carries "zqid", or
                        // "zqids" when that is empty.
                        if (checkShould(msg.optJSONArray("depts"))) continue
                        var zqId = msg.optString("zqid") ?: ""
                        if (zqId.isEmpty()) {
                            zqId = msg.optString("zqids") ?: ""
                        }
                        RxBus.post(UpdateZqXxEvent(zqId))
                    } else if (cmd == "buz_ClztZnzhdp") {
                        // Reads only "zqids" and posts the same refresh event as the group above.
                        if (checkShould(msg.optJSONArray("depts"))) continue
                        val zqId = msg.optString("zqids") ?: ""
                        RxBus.post(UpdateZqXxEvent(zqId))
                    } else if (cmd == PmqEnum.ZHZX_RWZL) {
                        // No department filter; only an item without "data" is skipped.
                        val claims = msg.opt("data") ?: continue

                        RxBus.post(TaskEvent(claims))
                    } else if (cmd == PmqEnum.ZNZH_SPYJ) {
                        if (checkShould(msg.optJSONArray("depts"))) continue
                        val zqId = msg.optString("zqid") ?: ""
                        val spId = msg.optString("spid") ?: ""
                        RxBus.post(DisasterLUAEvent(zqId, spId))
                    } else if (cmd == PmqEnum.ZNZH_SYFP) {
                        //数据分发
                        val isApp = msg.optString("ly") == "APP"
                        val jqid = msg.optString("jqid") ?: ""
                        // Posted to every user; no department filter applies.
                        RxBus.post(SourceWaterDistributionEvent(jqid, msg))
                    } else if (cmd == PmqEnum.ZNZH_HCJK) {
                        val zqId = msg.optString("zqid") ?: ""
                        RxBus.post(OutFireSceneEvent(zqId, msg))
                    } else if (cmd == PmqEnum.BUZ_ZNZH_ZQXP) {
                        //智能指挥中心-战勤独配
                        val zqId = msg.optString("zqid") ?: ""
                        RxBus.post(DisasterSectEvent(zqId, msg))
                    } else if (cmd == PmqEnum.BUZ_ZQXX_UPXY) {
                        //二次出动
                        if (checkShould(msg.optJSONArray("depts"), true)) continue
                        val zqId = msg.optString("zqid") ?: ""
                        RxBus.post(UpdateZqXxEvent(zqId))
                        RxBus.post(DisasterJCJSecondChangeEvent(zqId, msg))
                    } else if (cmd == PmqEnum.BUZ_WX_ECDW) {
                        //维修二次出动完毕
                        if (FunConfigConstant.SFQYWXXFZ) {
                            if (checkShould(msg.optJSONArray("depts"), true)) continue
                            var zqId = msg.optString("zqid") ?: ""
                            if (zqId.isEmpty()) {
                                zqId = msg.optString("zqids") ?: ""
                            }
                            RxBus.post(UpdateZqXxEvent(zqId))
                            RxBus.post(DisasterSecondChangeEvent(zqId, msg))
                        }
                    } else if (cmd == PmqEnum.BUZ_APP_LIVE_PULL_STREAM
                        && System.currentTimeMillis() - sendTime < 60 * 1000
                    ) {//直播拉流
                        val title = msg.optString("title") ?: ""
                        val liveUrl = msg.optString("liveUrl") ?: ""
                        val userIds = msg.optString("userIds") ?: ""
                        val isAutoAccept = msg.optString("isAutoAccept") ?: "0"
                        // Splitting on comma, semicolon, quote, brackets and space matches both
                        // "u1,u2" and ["u1","u2"]. The latter splits into empty strings plus u1
                        // and u2, so user u1 receives the live event.
                        if (userIds.split(',', ';', '"', '[', ']', ' ').contains(userEntity.id)) {
                            RxBus.post(OpenAppLiveEvent(liveUrl,msg))
                        }
                    }
                }
            } else {
                // getJSONArray throws if "data" is missing; the exception reaches requestPMQ's
                // error lambda, which tries getAppInfo again.
                val data = jObject.getJSONArray("data")
                //取出pmq的 aid 和 token
                if (data.length() > 0) {
                    for (i in 0 until data.length()) {
                        val item = data.getJSONObject(i)
                        val name = item.optString("name")
                        if (name == MessageApi.appName) {
                            val aid = item.optString("aid")
                            //更新ALL队列的 pmq aid
                            MessageApi.pmqAid = aid
                            val token = item.optString("access_token")
                            MessageApi.pmqToken = token
                            break
                        }
                    }
                }
            }
        } else {
            // Same forced logout as checkMessageCode: the other activities are finished,
            // LoginActivity is started from the remaining one, and that one is finished last.
            if (code == 65000) {
                //用户失活直接退出登录
                if (!AppManager.stack.empty()
                    && AppManager.currentActivity() !is LoginActivity
                ) {
                    AppManager.finishAllActivity(AppManager.currentActivity())
                    AppManager.currentActivity().startActivity(
                        Intent(AppManager.currentActivity(), LoginActivity::class.java)
                            .putExtra("Flag_Cause", code.toString() + "-" + "该账号已在其他设备登录")
                    )
                    AppManager.finishActivity(AppManager.currentActivity())
                }
            } else {
                // Other non-zero codes are only logged; requestPMQ still polls again.
                FileUtils.addLogToFile("消息服务：" + code + "-" + info)
            }
        }

        return code
    }

    /**
     * Handles a new-case message and always returns 0. It filters by department, posts
     * SaveZqXxEvent, and for a valid case removes duplicate deliveries through the "ZQ_IS_SHOW"
     * preference. Only then does it report receipt and fetch the case details.
     */
    private fun parseZQXXSAVE(msg: JSONObject): Int {
        val gsddsJSON = msg.optJSONArray("gsdds")
        val gsddsBbtxt = msg.optString("gsdds_bbtxt")

        /**
         * ZQXXSAVE是所有模块都有只需需要处理的基础方法，分两步：depts判断是否属于自己，gsdds判断在防区类是否要转接
         */
        if (checkShould(msg.optJSONArray("depts")) && (gsddsJSON == null || checkShould(gsddsJSON))) {
            return 0
        }
        var zqId = msg.optString("zqid") ?: ""
        if (zqId.isEmpty()) {
            zqId = msg.optString("zqids") ?: ""
        }
        // Without "zdtocjid" the message ends here and no event is posted.
        val cjList = msg.optJSONObject("zdtocjid") ?: return 0
        // The dispatch id for this user's department; empty when that department has no entry.
        var cjId = cjList.optString(userEntity.dept_id) ?: ""
        val depstList = msg.optJSONArray("depts")
        val gson = Gson()
        val zqList = gson.fromJson<List<String>>(
            depstList.toString(),
            object : TypeToken<List<String>>() {}.type
        )
        val isWarn = msg.optBoolean("sfyx", false)
        val cztype = msg.optString("cztype")

        // Posted for every message that passes the checks above, before the sfyx test, so it fires
        // even when no alert follows.
        RxBus.post(SaveZqXxEvent(zqId, cjId, zqList))

        if (isWarn) {
            // Alerts only when "sfyx" is true and cztype is neither "bc_wx" nor "ja_gd".
            if (cztype != "bc_wx" && cztype != "ja_gd") {
                //极光广播消息会推送两次，弹出警情消息
                val zqIsShow = EasySharedPreferences.getSPValue("ZQ_IS_SHOW", "") ?: ""
                // For example, stored "a,b" and zqId "b" rebuild the buffer as "a" and mark a
                // duplicate. Stored "a,b" and zqId "c" save "a,b,c" and go on to the alert. An
                // empty zqId always matches sameZqId's initial "" and ends here.
                val zqIsShowArray = zqIsShow.split(",")
                val isShowZqxxBuffer = StringBuilder()
                var sameZqId = ""
                for (itemId in zqIsShowArray) {
                    if (zqId == itemId) {
                        sameZqId = itemId
                    } else {
                        isShowZqxxBuffer.append(",").append(itemId)
                    }
                }
                if (isShowZqxxBuffer.isNotEmpty()) {
                    isShowZqxxBuffer.deleteCharAt(0)
                }
                //把重复警情id清除
                if (zqId == sameZqId) {
                    EasySharedPreferences.putSPValue(
                        "ZQ_IS_SHOW",
                        isShowZqxxBuffer.toString()
                    )
                    FileUtils.addLogToFile("3.0.1.新警情消息二次重复,流程结束：$isShowZqxxBuffer")
                    //警情重复
                    return 0
                }
                if (isShowZqxxBuffer.isNotEmpty()) {
                    isShowZqxxBuffer.append(",")
                }
                isShowZqxxBuffer.append(zqId)
                EasySharedPreferences.putSPValue(
                    "ZQ_IS_SHOW",
                    isShowZqxxBuffer.toString()
                )
                FileUtils.addLogToFile("msgData:" + userEntity.dept_id + "\n" + Gson().toJson(msg))
                //弹出警情消息
                getZqxxDetail(
                    zqId, cjId,
                    gsddsBbtxt
                )
            }
        }
        return 0
    }

    //判断当前人员所在部门是否不在列表中
    private fun checkShould(dept: JSONArray?, isNotEmpty: Boolean = false): Boolean {
        var isSend = false
        if (dept != null) {
            (0 until dept.length()).forEach {
                if (userEntity.dept_id == dept.get(it).toString()) {
                    isSend = true
                }
            }
            return !isSend
        }
        return isNotEmpty
    }

    /**
     * 获取警情详情
     */
    private fun getZqxxDetail(
        zqId: String,
        cjId: String,
        gsddsBbtxt: String
    ) {
        // The receipt report and the detail query are separate requests that do not wait for each
        // other.
        FileUtils.addLogToFile("3.1.消息解析为新警情：$zqId")
        //消息才算真正收到，收到新警情
        if (FunConfigConstant.QYQSGN) {
            // When FunConfigConstant.QYQSGN is on, reports the automatic receipt (czlx "15")
            // before querying.
            addSaveSxhQ(zqId)
        }
        val map = HashMap<String, Any>()
        map["zqids"] = zqId
        FileUtils.addLogToFile("3.2.接口查询警情详细信息")

        // The query goes through RefreshTokenRequest, and ZqxxDetailCallback receives this
        // service, zqId, cjId and gsddsBbtxt. It is added to the composite, so onDestroy or the
        // next start cancels it if still running.
        mCompositeDisposable?.add(
            RefreshTokenRequest.request(
                FreeApi.api().queryZqxx(
                    createBody(
                        map
                    )
                ), ZqxxDetailCallback(this, zqId, cjId, gsddsBbtxt)
            )
        )
    }

    /**
     * Serializes any map or object to a JSON request body with a fresh Gson; for example
     * {"zqids":"z1"}.
     */
    fun createBody(json: Any): RequestBody{
        return RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            Gson().toJson(json)
        )
    }

    /**
     * 出动确认、接收确认。zqId：警情id，cjId：出警队伍id
     */

    fun saveSxh(zqId: String, cjId: String) {
        // One timestamp is shared by both requests, so their times match.
        val nowTime = Tools.getDate(System.currentTimeMillis())
        val data = HashMap<String, Any>()
        // The inner map is serialized first, so "data" holds a JSON string rather than a nested
        // object.
        data["data"] = Gson().toJson(hashMapOf("id" to cjId, "jssj" to nowTime))
        mCompositeDisposable?.add(RefreshTokenRequest.request(
            FreeApi.api().setReceiverDate(
                createBody(
                    data
                )
            ), SaveSxhCallback()
        ))


        //加载流程信息
        val phoneData = HashMap<String, Any>()
        phoneData["ly"] = "app"
        phoneData["zqid"] = zqId
        phoneData["czlx"] = "14"
        //编辑流程信息
        phoneData["content"] = hashMapOf(
            "lx" to "app接收",
            "text" to nowTime + "," + "${userEntity.dept_name}-${userEntity.real_name}人工已签收确定。",
            "links" to IntArray(0)
        )
        mCompositeDisposable?.add(
            RefreshTokenRequest.request(
                FreeApi.api().saveSxh(
                    createBody(
                        hashMapOf("data" to Gson().toJson(phoneData))
                    )
                ),object :ResultCallback<Any>(){
                    override fun onFailed(code: Int, msg: String?) {
                        EasyLog.DEFAULT.e("saveSxh--zqid:$zqId code:$code msg:$msg")
                    }

                    override fun onSuccess(code: Int, data: Any?) {
                        EasyLog.DEFAULT.d("saveSxh--onSuccess")
                        //再发送一次消息给大家
                        sendSaveZq(zqId)
                    }
                }
            )
        )
    }

    /**
     * Same request shape as the second half of saveSxh, but with czlx "15" and the system-receipt
     * text; on success it also broadcasts via sendSaveZq.
     */
    private fun addSaveSxhQ(zqId: String) {
        //加载流程信息
        val phoneData = HashMap<String, Any>()
        phoneData["ly"] = "app"
        phoneData["zqid"] = zqId
        phoneData["czlx"] = "15" //消息状态-接收到消息
        //编辑流程信息
        phoneData["content"] = hashMapOf(
            "lx" to "app接收",
            "text" to Tools.getDate(System.currentTimeMillis()) + "," + userEntity.dept_name + "-" + userEntity.real_name + "系统已接收。",
            "links" to IntArray(0)
        )
        mCompositeDisposable?.add(
            RefreshTokenRequest.request(
                FreeApi.api().saveSxh(
                    createBody(
                        hashMapOf("data" to Gson().toJson(phoneData))
                    )
                ),object :ResultCallback<Any>(){
                    override fun onFailed(code: Int, msg: String?) {
                        EasyLog.DEFAULT.e("saveSxh--zqid:$zqId code:$code msg:$msg")
                    }

                    override fun onSuccess(code: Int, data: Any?) {
                        EasyLog.DEFAULT.d("saveSxh--onSuccess")
                        //再发送一次消息给大家
                        sendSaveZq(zqId)
                    }
                }
            )
        )
    }

    /**
     * Sends cmd SXH_SAVE with depts holding only this user's dept_id. In parseMessage that command
     * passes checkShould only on devices of the same department, which then post UpdateZqXxEvent.
     */
    private fun sendSaveZq(zqId: String) {
        //发送一次保存消息包
        val msg = HashMap<String, Any>()
        msg["zqid"] = zqId
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        // Gson serializes the array as a one-element JSON array.
        msg["depts"] = arrayOf(userEntity.dept_id)
        val data = HashMap<String, Any>()
        data["cmd"] = PmqEnum.SXH_SAVE
        data["msg"] = msg
        MessageApi.sendSystemMessage(data)
    }




    /**
     * Plays the text as synthesized speech and can vibrate. Without isVibrate, repeate has no
     * effect and the audio plays once.
     */
    internal fun speakkZL(
        text: String,
        repeate: Boolean = false,
        isVibrate: Boolean = false
    ) {
        // Repeat mode is reset first so an earlier looping call does not carry over.
        audioPlayer?.setRpeateMode(0)
        if (isVibrate) {
            if (repeate) {
                //循环报警
                mVibrateHelper?.vComplicated(longArrayOf(1 * 1000, 1 * 1000), intArrayOf(50, 0), 0)
                //语音循环播放
                audioPlayer?.setRpeateMode(1)
            } else {
                val pattern = ArrayList<Long>()
                val amplitudes = ArrayList<Int>()
                // Ten 1000 ms entries with amplitudes alternating 50 and 0 give five 1 s pulses
                // over about 10 s, played once.
                for (i in 0 until 10) {
                    //振动与停止交替，各 1 秒
                    pattern.add((1 * 1000).toLong())
                    if (i % 2 == 0) {
                        amplitudes.add(50)
                    } else {
                        amplitudes.add(0)
                    }
                }
                //-1 表示不重复振动
                mVibrateHelper?.vComplicated(pattern.toLongArray(), amplitudes.toIntArray(), -1)
                audioPlayer?.setRpeateMode(0)
            }
        }
        // URL-encoded as UTF-8 so any characters are safe in the query string; the request also
        // carries the "token" preference and asks for 16000 Hz wav.
        val ecodeText = URLEncoder.encode(text, "UTF-8");
        val path =
            "https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/tts?appkey=YOUR_APP_KEY&token=${EasySharedPreferences.getSPValue(
                "token",
                ""
            )}&text=$ecodeText&format=wav&sample_rate=16000"

        audioPlayer?.playSource(path,
            0) { }
    }

    /**
     * Stops both the vibration and the audio, which is the only way to end the looping mode
     * started by speakkZL with repeate set.
     */
    internal fun stopSpeakkZl() {
        mVibrateHelper?.stop()
        audioPlayer?.stop()
    }
}
