package com.cn.talrovo.chinafree.znzh.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import java.util.Locale

/**
 * Audio player of the recording popup: plays one source and reports position, duration and
 * play state to its listener twice a second.
 */
class ExoPlayer(context: Context) {

    interface AudioControlListener {
        fun setCurPositionTime(position: Int, curPositionTime: Long)
        fun setDurationTime(position: Int, durationTime: Long)
        fun setBufferedPositionTime(position: Int, bufferedPosition: Long)
        fun setCurTimeString(position: Int, curTimeString: String)
        fun isPlay(position: Int, isPlay: Boolean)
        fun setDurationTimeString(position: Int, durationTimeString: String)
        fun onPlayError(e: ExoPlaybackException)
    }

    private val player: SimpleExoPlayer = SimpleExoPlayer.Builder(context.applicationContext ?: context).build()
    private val handler = Handler(Looper.getMainLooper())
    private var listener: AudioControlListener? = null
    private var position = 0

    private val ticker = object : Runnable {
        override fun run() {
            report()
            if (player.isPlaying) handler.postDelayed(this, 500)
        }
    }

    init {
        player.addListener(object : Player.EventListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                listener?.isPlay(position, isPlaying)
                handler.removeCallbacks(ticker)
                if (isPlaying) handler.post(ticker) else report()
            }

            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY) {
                    val duration = player.duration
                    listener?.setDurationTime(position, if (duration < 0) Long.MAX_VALUE else duration)
                    listener?.setDurationTimeString(position, format(duration))
                } else if (state == Player.STATE_ENDED) {
                    player.pause()
                    player.seekTo(0)
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                listener?.onPlayError(error)
            }
        })
    }

    fun setListener(listener: AudioControlListener?) {
        this.listener = listener
    }

    fun onPrepare(url: String?) {
        player.setMediaItem(MediaItem.fromUri(url ?: ""))
        player.prepare()
    }

    /** Plays (or resumes) the source; [position] is the list index reported back to the listener. */
    fun onStart(position: Int) {
        this.position = position
        player.play()
    }

    fun onPause() {
        player.pause()
    }

    fun isPlay(): Boolean = player.isPlaying

    fun release() {
        handler.removeCallbacks(ticker)
        player.release()
    }

    private fun report() {
        val l = listener ?: return
        l.setCurPositionTime(position, player.currentPosition)
        l.setBufferedPositionTime(position, player.bufferedPosition)
        l.setCurTimeString(position, format(player.currentPosition))
    }

    // mm:ss
    private fun format(ms: Long): String {
        if (ms < 0) return "00:00"
        val seconds = ms / 1000
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
