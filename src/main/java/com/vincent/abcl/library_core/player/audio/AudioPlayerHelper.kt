/*
 * Wraps one MediaPlayer to play a local path or URL, keeping its own State and reporting each
 * change through the PlayBuild listener. init() must run before play, pause or stop, because it
 * sets the lateinit build and mode manager and installs the player callbacks. play() moves to
 * PREPARING and prepares asynchronously. The prepared callback then starts playback, or stops if
 * stop() arrived in the meantime. A one-second ticker, started at construction, counts playback
 * seconds for progressCallback.
 */
package com.vincent.abcl.library_core.player.audio

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.IDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 描述：音频自定义播放器
 */

open class AudioPlayerHelper : IDisposable{

    /**
     * 播放器状态
     */
    enum class State {
        PREPARING,
        PLAYING,
        PAUSE,
        STOP,
        ERROR
    }

    /**
     * 播放类型
     */
    enum class PlayType {
        PATH,
        URL
    }

    /**
     * The listener receives the new State plus an Int: the duration in seconds on prepare, -1 on
     * pause and 0 otherwise.
     */
    data class PlayBuild(
        var context: Context,
        var type: PlayType,
        var value: String,
        var listener: ((State, Int) -> Unit)? = null,
        var errorCallback: (() -> Unit)? = null,
        var progressCallback: ((Int) -> Unit)? = null
    )

    private lateinit var mBuild: PlayBuild
    /**
     * Set by stop() during PREPARING so the prepared callback stops instead of starting; cleared
     * each time a new prepare begins.
     */
    private var hasStop = false
    private val mMediaPlayer = MediaPlayer()
    private var currentState = State.STOP


    /**
     * 计时器
     */
    private var progress = 0




    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    /**
     * Disposing also ends the progress ticker, since it is held in this composite.
     */
    override fun dispose() {
        mCompositeDisposable?.dispose()
    }

    private lateinit var mPlayerModeManager: PlayerModeManager


    init {
        // Ticks while PAUSE leave progress unchanged; any other non-playing state resets it to 0.
        addDispose(Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            when (currentState) {
                State.PLAYING -> {
                    EasyLog.DEFAULT.e("更新进度：${progress}")
                    // The post-increment means the callback gets the value from before the
                    // increment.
                    mBuild.progressCallback?.invoke(progress++)
                }
                State.PAUSE -> {

                }
                else -> {
                    progress = 0
                }
            }
        })
    }

    /**
     * 初始化
     */
    open fun init(build: PlayBuild): AudioPlayerHelper {
        mBuild = build
        mPlayerModeManager = PlayerModeManager()
        mPlayerModeManager.init(build.context)
        mPlayerModeManager.setSpeakerOn(true)
        mPlayerModeManager.onStop()
        currentState = State.STOP
        setOnListener()
        return this
    }

    internal fun initPlayBuildListener(listener: (State, Int) -> Unit, error: (() -> Unit)? = null) {
        mBuild.listener = listener
        mBuild.errorCallback = error
    }

    /**
     * 设置播放监听
     */
    private fun setOnListener() {
        mMediaPlayer.setOnPreparedListener {
            currentState = if (hasStop) {
                mMediaPlayer.stop()
                State.STOP
            } else {
                mMediaPlayer.start()
                State.PLAYING
            }
            // Converts milliseconds to whole seconds, so 125400 ms is reported as 125.
            mBuild.listener?.invoke(currentState, it.duration / 1000)
        }
        mMediaPlayer.setOnCompletionListener {
            currentState = State.STOP
            mPlayerModeManager.onStop()
            mBuild.listener?.invoke(currentState, 0)
        }
        mMediaPlayer.setOnErrorListener { _, _, _ ->
            currentState = State.ERROR
            mPlayerModeManager.onStop()
            mBuild.listener?.invoke(currentState, 0)
            mBuild.errorCallback?.invoke()
            // Returning false makes MediaPlayer also call the completion listener, so ERROR is
            // followed by a STOP report.
            false
        }
    }

    /**
     * 开始播放
     */
    @SuppressLint("CheckResult")
    open fun play(isPaused: Boolean = false) {
        // Resumes in place only when the caller asks for it and the player is paused; every other
        // call restarts from the source.
        if (isPaused && currentState == State.PAUSE) {
            currentState = State.PLAYING
            mBuild.listener?.invoke(currentState, 0)
            mPlayerModeManager.onPlay()
            mMediaPlayer.start()
        } else {
            if (mBuild.value.isEmpty()) return
            // A repeated play during PREPARING is ignored, so two prepares never overlap.
            if (currentState == State.PREPARING) return
            if (currentState == State.PLAYING) mMediaPlayer.stop()
            currentState = State.PREPARING
            mBuild.listener?.invoke(currentState, 0)
            mPlayerModeManager.onPlay()
            try {
                if (mPlayerModeManager.isReceiver()) {
                    Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({
                        // Re-checks the state after the 500 ms delay so a stop() in between
                        // cancels the start.
                        if (currentState == State.PREPARING) startPlay(mBuild)
                    }, { onStartError(it) })
                } else {
                    startPlay(mBuild)
                }
            } catch (e: Exception) {
                onStartError(e)
            }
        }
    }

    private fun startPlay(build: PlayBuild) {
        // Reset returns the player to idle, the only state in which setDataSource is accepted.
        mMediaPlayer.reset()
        when (build.type) {
            PlayType.PATH -> {
                mMediaPlayer.setDataSource(build.value)
            }
            PlayType.URL -> {
                mMediaPlayer.setDataSource(build.value)
            }
            else -> {

            }
        }
        mMediaPlayer.prepareAsync()
        hasStop = false
    }

    private fun onStartError(e: Throwable) {
        currentState = State.ERROR
        mPlayerModeManager.onStop()
        mBuild.listener?.invoke(currentState, 0)
        EasyToast.DEFAULT.show("播放出错了 " + e)
    }

    /**
     * 暂停播放
     */
    open fun pause() {
        currentState = State.PAUSE
        mMediaPlayer.pause()
        mBuild.listener?.invoke(currentState, -1)
        mPlayerModeManager.onStop()
    }

    /**
     * 停止播放
     */
    fun stop() {
        // Progress is cleared even when the state is already STOP or ERROR.
        progress = 0
        if (currentState == State.STOP || currentState == State.ERROR) {
            return
        }
        if (currentState == State.PREPARING) {
            // A preparing player is not stopped here; the prepared callback handles it through
            // hasStop.
            hasStop = true
        } else if (currentState == State.PLAYING) {
            mMediaPlayer.stop()
        }
        mPlayerModeManager.onStop()
        // Runs before the state becomes STOP, so its own guard still sees PLAYING, PAUSE or
        // PREPARING and proceeds.
        destroy()
        currentState = State.STOP
        mBuild.listener?.invoke(currentState, 0)

    }

    /**
     * Disposes the ticker and releases the MediaPlayer, so progress updates end with it.
     */
    private fun destroy() {
        if (currentState == State.STOP || currentState == State.ERROR) {
            return
        }
        dispose()
        mMediaPlayer.reset()
        mMediaPlayer.release()
    }
}
