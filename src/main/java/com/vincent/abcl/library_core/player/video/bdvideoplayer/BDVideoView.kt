package com.vincent.abcl.library_core.player.video.bdvideoplayer

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import com.vincent.abcl.library_core.player.video.bdvideoplayer.bean.IVideoInfo
import com.vincent.abcl.library_core.player.video.bdvideoplayer.listener.OnCompletionListener
import com.vincent.abcl.library_core.player.video.bdvideoplayer.listener.OnVideoControlListener

/**
 * Video player view: a VideoView with a small controller (back, title, play/pause, lock,
 * full screen) and a retry text when playing fails.
 */
class BDVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val ERROR_PLAY = 1
    }

    private val videoView = VideoView(context)
    private val title = TextView(context)
    private val playPause = TextView(context)
    private val lock = TextView(context)
    private val retry = TextView(context)
    private var controlListener: OnVideoControlListener? = null
    private var completionListener: OnCompletionListener? = null
    private var position = 0

    /** Locked: the controller ignores touches and back. */
    var isLock = false
        private set

    init {
        setBackgroundColor(Color.BLACK)
        addView(videoView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        val top = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundColor(0x66000000)
            addView(button("返回") { if (!isLock) controlListener?.onBack() })
            title.setTextColor(Color.WHITE)
            addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(top, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        val bottom = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundColor(0x66000000)
            addView(playPause.also { style(it, "暂停") { togglePlay() } })
            addView(lock.also { style(it, "锁定") { toggleLock() } })
            addView(button("全屏") { if (!isLock) controlListener?.onFullScreen() })
        }
        addView(bottom, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        style(retry, "播放失败，点击重试") {
            retry.visibility = GONE
            controlListener?.onRetry(ERROR_PLAY)
        }
        retry.visibility = GONE
        addView(retry, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        videoView.setOnCompletionListener { completionListener?.onCompletion() }
        videoView.setOnErrorListener { _, _, _ ->
            retry.visibility = VISIBLE
            true
        }
    }

    private fun button(text: String, click: () -> Unit) = TextView(context).also { style(it, text, click) }

    private fun style(view: TextView, text: String, click: () -> Unit) {
        view.text = text
        view.setTextColor(Color.WHITE)
        view.setPadding(24, 16, 24, 16)
        view.setOnClickListener { click() }
    }

    private fun togglePlay() {
        if (isLock) return
        if (videoView.isPlaying) {
            videoView.pause()
            playPause.text = "播放"
        } else {
            videoView.start()
            playPause.text = "暂停"
        }
    }

    private fun toggleLock() {
        isLock = !isLock
        lock.text = if (isLock) "解锁" else "锁定"
    }

    fun setOnVideoControlListener(listener: OnVideoControlListener?) {
        controlListener = listener
    }

    fun setOnCompletionListener(listener: OnCompletionListener?) {
        completionListener = listener
    }

    /** Plays [info] from the start. */
    fun startPlayVideo(info: IVideoInfo?) {
        val path = info?.getVideoPath()
        title.text = info?.getVideoTitle() ?: ""
        if (path.isNullOrEmpty()) {
            retry.visibility = VISIBLE
            return
        }
        retry.visibility = GONE
        videoView.setVideoURI(Uri.parse(path))
        videoView.start()
        playPause.text = "暂停"
    }

    fun onStart() {
        if (position > 0) {
            videoView.seekTo(position)
            videoView.start()
        }
    }

    fun onStop() {
        position = videoView.currentPosition
        videoView.pause()
    }

    fun onDestroy() {
        videoView.stopPlayback()
    }
}
