/*
 * Plays a video onto a SurfaceView through a MediaPlayer and keeps an optional SeekBar in step
 * with playback. The player exists only between surfaceCreated and surfaceDestroyed or stop, so
 * playUrl, play and pause act on a player only while the surface is alive. playUrl prepares a
 * source and starts a one-second RxJava poll that moves the seek bar, while buffering callbacks
 * fill its secondary progress. currentStatus is changed only by onPrepared, playUrl, getPlayStatus
 * and stop, not by play or pause.
 */
package com.vincent.abcl.library_core.player.video

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.SeekBar
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.util.concurrent.TimeUnit

class PlayHelper @JvmOverloads constructor(
  surfaceView: SurfaceView, private val listener: PlayHelpListener? = null,
  private val skbProgress: SeekBar? = null
) : MediaPlayer.OnBufferingUpdateListener,
  MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
  SurfaceHolder.Callback {

  // 1 prepared 2 playing 3 paused 0 idle
  private var currentStatus = 0
  private var videoWidth = 0
  private var videoHeight = 0

  private var disposable: Disposable? = null

  private var mediaPlayer: MediaPlayer? = null
  private val surfaceHolder: SurfaceHolder = surfaceView.holder

  /**
   * Registering the callback is what later creates the player in surfaceCreated.
   */
  init {
    surfaceHolder.addCallback(this)
    surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
  }

  override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
    skbProgress?.secondaryProgress = percent
    if (this.skbProgress != null && this.mediaPlayer != null) {
      // With max 1000, position 30000 and duration 120000, this gives 250.
      val currentProgress = skbProgress.max * mediaPlayer!!.currentPosition / this.mediaPlayer!!.duration
      Log.e("$currentProgress% play", "$percent% buffer")
    }
  }

  override fun onCompletion(mp: MediaPlayer?) {
    Log.e("mediaPlayer", "onCompletion")
    listener?.onCompletion()
  }

  override fun onPrepared(mp: MediaPlayer?) {
    videoWidth = mediaPlayer?.videoWidth ?: 0
    videoHeight = mediaPlayer?.videoHeight ?: 0
    // A zero size leaves currentStatus unchanged and skips both starting playback and notifying
    // the listener.
    if (videoHeight == 0 || videoWidth == 0) {
      Log.e("mediaPlayer", "onPrepared error")
      return
    }
    currentStatus = 1
    Log.e("mediaPlayer", "onPrepared")

    // With a listener it decides when to start, without one playback starts at once.
    if (listener == null) {
      mp?.start()
    } else {
      listener.onPrepared()
    }
  }

  override fun surfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {

  }

  override fun surfaceDestroyed(holder: SurfaceHolder?) {
    // The player is released and dropped along with its poll, so later calls find no player.
    mediaPlayer?.release()
    mediaPlayer = null
    disposable?.dispose()
  }

  override fun surfaceCreated(holder: SurfaceHolder?) {
    try {
      mediaPlayer = MediaPlayer()
      mediaPlayer?.setDisplay(surfaceHolder)
      mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
      mediaPlayer?.setOnBufferingUpdateListener(this)
      mediaPlayer?.setOnPreparedListener(this)
      mediaPlayer?.setOnCompletionListener(this)
      listener?.surfaceCreated()
    } catch (e: Exception) {
      Log.e("mediaPlayer", "error", e)
    }

    Log.e("mediaPlayer", "surface created")
  }

  fun playUrl(videoUrl: String? = null, uri: Uri? = null, context: Context? = null) {
    try {
      // Resetting lets the same player accept a new data source after an earlier one.
      mediaPlayer?.reset()
      if (videoUrl == null) {
        // When videoUrl is null, both context and uri must be non-null, and a NullPointerException
        // here is not among the caught types.
        mediaPlayer?.setDataSource(context!!, uri!!)
      } else {
        mediaPlayer?.setDataSource(videoUrl)
      }
      mediaPlayer?.prepare()
      Log.e("mediaPlayer", "start prepare")
      // Each call starts a new one-second poll and disposes the previous one.
      disposable?.dispose()
      disposable = Observable.interval(1000, TimeUnit.MILLISECONDS).subscribe {
        try {
          // The bar is skipped while pressed so the poll does not override the user's drag.
          if (null != mediaPlayer && mediaPlayer!!.isPlaying && skbProgress?.isPressed == false) {
            val position = if (null != mediaPlayer) mediaPlayer!!.currentPosition else 0
            val duration = if (null != mediaPlayer) mediaPlayer!!.duration else 0
            if (duration > 0) {
              // Long math, for example max 100, position 45000, duration 90000, gives 50.
              val pos = skbProgress.max * position.toLong() / duration
              skbProgress.progress = pos.toInt()
            }
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      currentStatus = 2
    } catch (e: IllegalArgumentException) {
      e.printStackTrace()
    } catch (e: IllegalStateException) {
      e.printStackTrace()
    } catch (e: IOException) {
      e.printStackTrace()
    }
  }

  fun play() {
    mediaPlayer?.start()
  }

  /**
   * Each call flips the stored status and returns a code: from 1 it returns 3 and stores 2, then
   * returns 2 and stores 3, then returns 3 and stores 2.
   */
  fun getPlayStatus(): Int {
    return when (currentStatus) {
      1 -> {
        currentStatus = 2
        3
      }
      2 -> {
        currentStatus = 3
        2
      }
      3 -> {
        currentStatus = 2
        3
      }
      else -> 0
    }
  }

  fun pause() {
    mediaPlayer?.pause()
  }

  /**
   * After this, the player is only recreated by a new surfaceCreated.
   */
  fun stop() {
    currentStatus = 0
    mediaPlayer?.release()
    mediaPlayer = null
    disposable?.dispose()
  }
}
