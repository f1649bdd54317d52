package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.RecordData
import com.cn.talrovo.chinafree.znzh.utils.ExoPlayer
import com.google.android.exoplayer2.ExoPlaybackException
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * Plays call recordings and voice attachments full screen: name, progress, play/pause and, unless
 * [isSingle], previous/next through the list given to initData.
 */
@SuppressLint("ViewConstructor")
class RecordPopupWindow @JvmOverloads constructor(context: Context, private val isSingle: Boolean = false) :
    FullScreenPopupView(context), ExoPlayer.AudioControlListener {

    var position: Int = 0
    val data = mutableListOf<RecordData>()
    private var exoPlayer: ExoPlayer? = null

    override fun getImplLayoutId(): Int = R.layout.pop_play_layout

    /** The records to play and the one to start with. */
    fun initData(data: MutableList<RecordData>, index: Int = 0) {
        this.data.clear()
        this.data.addAll(data)
        position = index
    }

    override fun initPopupContent() {
        super.initPopupContent()
        if (data.isNotEmpty()) play(position.coerceIn(0, data.size - 1))
        findViewById<ImageView>(R.id.iv_play).setOnClickListener {
            if (exoPlayer?.isPlay() == true) exoPlayer?.onPause() else exoPlayer?.onStart(position)
        }
        if (isSingle) {
            findViewById<ImageView>(R.id.iv_previous).visibility = GONE
            findViewById<ImageView>(R.id.iv_next).visibility = GONE
        } else {
            findViewById<ImageView>(R.id.iv_previous).setOnClickListener { if (position > 0) play(position - 1) }
            findViewById<ImageView>(R.id.iv_next).setOnClickListener { if (position + 1 < data.size) play(position + 1) }
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    private fun play(index: Int) {
        position = index
        findViewById<ImageView>(R.id.iv_previous).isEnabled = index > 0
        findViewById<ImageView>(R.id.iv_next).isEnabled = index + 1 < data.size
        findViewById<TextView>(R.id.tv_name).text = data[index].name
        findViewById<TextView>(R.id.tv_length).text = "00:00"
        findViewById<TextView>(R.id.tv_current).text = "00:00"
        findViewById<DragProgress>(R.id.progress_bar).progress = 0
        exoPlayer?.release()
        exoPlayer = ExoPlayer(context).also {
            it.setListener(this)
            it.onPrepare(data[index].url)
            it.onStart(index)
        }
    }

    override fun setCurPositionTime(position: Int, curPositionTime: Long) {
        findViewById<DragProgress>(R.id.progress_bar).progress = curPositionTime.toInt()
    }

    override fun setDurationTime(position: Int, durationTime: Long) {
        if (durationTime != Long.MAX_VALUE) findViewById<DragProgress>(R.id.progress_bar).setRate(durationTime.toInt())
    }

    override fun setBufferedPositionTime(position: Int, bufferedPosition: Long) {
        findViewById<DragProgress>(R.id.progress_bar).secondaryProgress = bufferedPosition.toInt()
    }

    override fun setCurTimeString(position: Int, curTimeString: String) {
        findViewById<TextView>(R.id.tv_current).text = curTimeString
    }

    override fun isPlay(position: Int, isPlay: Boolean) {
        findViewById<ImageView>(R.id.iv_play).isSelected = isPlay
    }

    override fun setDurationTimeString(position: Int, durationTimeString: String) {
        findViewById<TextView>(R.id.tv_length).text = durationTimeString
    }

    override fun onPlayError(e: ExoPlaybackException) {
        EasyToast.DEFAULT.show("音频播放失败")
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        exoPlayer?.release()
        exoPlayer = null
    }
}
