package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaRecorder
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton
import com.cn.talrovo.chinafree.utils.FileUtils
import java.io.File

/**
 * Hold to record a voice message (AAC in the app folder), release to finish; a touch shorter than
 * a second or moved off the button discards the recording.
 */
class AudioRecordButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {

    interface AudioFinishRecorderListener {
        fun onFinished(seconds: Float, filePath: String?)
    }

    private var listener: AudioFinishRecorderListener? = null
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startAt = 0L

    init {
        text = "按住 说话"
    }

    fun setAudioFinishRecorderListener(listener: AudioFinishRecorderListener?) {
        this.listener = listener
    }

    /** The same listener as a lambda (seconds, file path). */
    fun setMListener(listener: (Float, String?) -> Unit) {
        setAudioFinishRecorderListener(object : AudioFinishRecorderListener {
            override fun onFinished(seconds: Float, filePath: String?) = listener(seconds, filePath)
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> start()
            MotionEvent.ACTION_UP -> {
                val inside = event.x in 0f..width.toFloat() && event.y in 0f..height.toFloat()
                stop(inside)
            }
            MotionEvent.ACTION_CANCEL -> stop(false)
        }
        return true
    }

    private fun start() {
        val dir = File(FileUtils.getAppDir(context), "audio").apply { mkdirs() }
        val target = File(dir, "${System.currentTimeMillis()}.m4a")
        try {
            MediaRecorder().also { recorder = it }.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(target.absolutePath)
                prepare()
                start()
            }
            file = target
            startAt = SystemClock.elapsedRealtime()
            text = "松开 结束"
        } catch (e: Exception) {
            recorder?.release()
            recorder = null
        }
    }

    private fun stop(keep: Boolean) {
        val r = recorder ?: return
        recorder = null
        text = "按住 说话"
        val seconds = (SystemClock.elapsedRealtime() - startAt) / 1000f
        val ok = try {
            r.stop()
            true
        } catch (e: RuntimeException) {
            false
        } finally {
            r.release()
        }
        val recorded = file
        file = null
        if (ok && keep && seconds >= 1f && recorded != null) {
            listener?.onFinished(seconds, recorded.absolutePath)
        } else {
            recorded?.delete()
        }
    }
}
