package com.cn.talrovo.chinafree.utils

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * One audio player shared by the rows of a list (voice messages) or by a service (alarm speech).
 * Starting a source stops the previous one and refreshes the row that was playing.
 */
class ExoPlayerHelperForAdapter @JvmOverloads constructor(
    context: Context,
    private val adapter: RecyclerView.Adapter<*>? = null
) {
    private val appContext = context.applicationContext ?: context
    private var player: SimpleExoPlayer? = null
    private var repeatMode = Player.REPEAT_MODE_OFF
    private var onComplete: (() -> Unit)? = null
    private var playingPosition = -1

    val isPlaying: Boolean
        get() = player?.let { it.isPlaying || it.playbackState == Player.STATE_BUFFERING } ?: false

    /** 0 plays once, 1 repeats the source until stopped. */
    fun setRpeateMode(mode: Int) {
        repeatMode = if (mode == 1) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        player?.repeatMode = repeatMode
    }

    /** Plays [url]; [onComplete] runs when it ends, fails or is replaced by another source. */
    fun playSource(url: String, position: Int, onComplete: () -> Unit) {
        finishCurrent()
        val p = player ?: SimpleExoPlayer.Builder(appContext).build().also { created ->
            created.addListener(object : Player.EventListener {
                override fun onPlaybackStateChanged(state: Int) {
                    if (state == Player.STATE_ENDED) finishCurrent()
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                    finishCurrent()
                }
            })
            player = created
        }
        this.onComplete = onComplete
        playingPosition = position
        p.repeatMode = repeatMode
        p.setMediaItem(MediaItem.fromUri(url))
        p.prepare()
        p.play()
    }

    fun stop() {
        player?.stop()
        finishCurrent()
    }

    fun release() {
        stop()
        player?.release()
        player = null
    }

    private fun finishCurrent() {
        val callback = onComplete
        onComplete = null
        val position = playingPosition
        playingPosition = -1
        callback?.invoke()
        if (position >= 0 && adapter != null && position < adapter.itemCount) {
            adapter.notifyItemChanged(position)
        }
    }
}
