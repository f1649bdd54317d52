/*
 * Shows a full-screen audio player over a list of RecordData and drives one ExoPlayer wrapper at a
 * time. Callers fill the list with initData before the popup content is set up, because
 * initPopupContent starts the track at position only when the list is non-empty. The player
 * reports back through the AudioControlListener callbacks, which refresh the progress bar, time
 * labels and play icon. Closing or dismissing the popup releases the player.
 */
package com.cn.talrovo.chinafree.znzh.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.bean.RecordData
import com.cn.talrovo.chinafree.znzh.utils.ExoPlayer
import com.google.android.exoplayer2.ExoPlaybackException
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.impl.FullScreenPopupView

@SuppressLint("ViewConstructor")
class RecordPopupWindow(context: Context, private val isSingle: Boolean = false) : FullScreenPopupView(context),
    ExoPlayer.AudioControlListener {
    /**
     * Index into data of the track being played; the previous and next buttons change it by one
     * before reloading.
     */
    var position: Int = 0
    val data = mutableListOf<RecordData>()
    private var exoPlayer: ExoPlayer? = null

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_play_layout
    }


    @SuppressLint("SetTextI18n")
    override fun initPopupContent() {
        super.initPopupContent()
        // With an empty list no player is created, so exoPlayer stays null and the play button's
        // handler does nothing.
        if (data.isNotEmpty()) initMusic(position)
        findViewById<ImageView>(R.id.iv_play).setOnClickListener {
            if (exoPlayer?.isPlay() == true) {
                exoPlayer?.onPause()
            } else {
                exoPlayer?.onStart(position)
            }
        }
        // In single mode the skip buttons are hidden and their listeners are never attached.
        if (isSingle) {
            findViewById<ImageView>(R.id.iv_previous).visibility = GONE
            findViewById<ImageView>(R.id.iv_next).visibility = GONE
        } else {
            findViewById<ImageView>(R.id.iv_previous).setOnClickListener {
                position--
                initMusic(position)
                // Resets the labels and bar so the previous track's times are not shown for the
                // new one.
                findViewById<TextView>(R.id.tv_length).text = "00:00"
                findViewById<TextView>(R.id.tv_current).text = "00:00"
                findViewById<DragProgress>(R.id.progress_bar).setProgress(0)

            }
            findViewById<ImageView>(R.id.iv_next).setOnClickListener {
                position++
                initMusic(position)
                findViewById<TextView>(R.id.tv_length).text = "00:00"
                findViewById<TextView>(R.id.tv_current).text = "00:00"
                findViewById<DragProgress>(R.id.progress_bar).setProgress(0)

            }

        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            exoPlayer?.release()
            dismiss()
        }

    }

    @SuppressLint("SetTextI18n")
    private fun initMusic(index: Int) {
        // Disabling the buttons at the list ends keeps position inside data. With three items,
        // index 0 disables previous, and index 2 disables next because 2 + 1 equals the size.
        findViewById<ImageView>(R.id.iv_previous).isEnabled = index != 0
        findViewById<ImageView>(R.id.iv_next).isEnabled = index + 1 != data.size
        findViewById<TextView>(R.id.tv_name).text = data[index].name
        findViewById<TextView>(R.id.tv_name).isSelected = true
        // A new player is created on every track change after releasing the previous one, so
        // only one instance plays at a time.
        exoPlayer?.release()
        exoPlayer = ExoPlayer(context)
        exoPlayer?.setListener(this)
        exoPlayer?.onPrepare(data[index].url)
        exoPlayer?.onStart(index)
    }

    @SuppressLint("CheckResult")
    fun initData(data: MutableList<RecordData>, index: Int = 0) {
        // Items are appended rather than replaced, so a second call keeps the earlier entries in
        // front, and index then counts from the start of the combined list.
        this.data.addAll(data)
        position = index
        // Before the popup content is built, exoPlayer is still null, so this call does nothing;
        // playback begins in initMusic.
        exoPlayer?.onStart(index)
    }

    override fun setCurPositionTime(position: Int, curPositionTime: Long) {
        // The bar's rate holds the duration set in setDurationTime, and its progress is the
        // current position, both narrowed from Long to Int.
        findViewById<DragProgress>(R.id.progress_bar).setProgress(curPositionTime.toInt())

    }

    override fun setDurationTime(position: Int, durationTime: Long) {
        // A duration of Long.MAX_VALUE is skipped, which leaves the bar's previous rate in place.
        if (durationTime != Long.MAX_VALUE) {
            findViewById<DragProgress>(R.id.progress_bar).rate = durationTime.toInt()
        }
    }

    override fun setBufferedPositionTime(position: Int, bufferedPosition: Long) {

    }

    override fun setCurTimeString(position: Int, curTimeString: String) {
        findViewById<TextView>(R.id.tv_current).text = curTimeString
    }

    override fun isPlay(position: Int, isPlay: Boolean) {
        if (isPlay) {
            findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_play_pause)
        } else {
            findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_play_play)

        }

    }

    override fun setDurationTimeString(position: Int, durationTimeString: String) {
        findViewById<TextView>(R.id.tv_length).text = durationTimeString
    }

    /**
     * On a playback failure the popup closes, which also releases the player through onDismiss,
     * and a toast reports the error.
     */
    override fun onPlayError(e: ExoPlaybackException) {
        dismiss()
        EasyToast.DEFAULT.show("音频播放失败")
    }

    override fun onDismiss() {
        super.onDismiss()
        // Releasing here as well covers ways of dismissing other than the close button, such as
        // the error handler.
        exoPlayer?.release()
    }
}
