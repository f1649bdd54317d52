package com.cn.talrovo.chinafree.ui.warn

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import java.io.File
import java.io.RandomAccessFile

/**
 * 录音: records 16 kHz mono 16-bit PCM into the WAV file named by the "filePath" extra and returns
 * RESULT_OK once a recording has been written.
 */
class AudioRecorderActivity : CoreBaseActivity() {

    private lateinit var filePath: String
    private var recorder: AudioRecord? = null
    @Volatile private var recording = false
    private var worker: Thread? = null

    override fun initContentView(savedInstanceState: Bundle?): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filePath = intent.getStringExtra("filePath") ?: ""
        val status = TextView(this).apply { text = "点击开始录音"; gravity = Gravity.CENTER }
        val button = Button(this).apply { text = "开始" }
        button.setOnClickListener {
            if (recording) {
                stop()
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                checkPermissions(arrayOf(Manifest.permission.RECORD_AUDIO)) { granted ->
                    if (granted && start()) {
                        status.text = "正在录音…"
                        button.text = "停止"
                    } else if (!granted) {
                        EasyToast.DEFAULT.show("请打开录音权限")
                    }
                }
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(status)
            addView(button)
        })
    }

    override fun initView() {}

    private fun start(): Boolean {
        val size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val rec = try {
            AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size)
        } catch (e: Exception) {
            null
        }
        if (rec == null || rec.state != AudioRecord.STATE_INITIALIZED) {
            rec?.release()
            EasyToast.DEFAULT.show("录音启动失败")
            return false
        }
        recorder = rec
        recording = true
        rec.startRecording()
        worker = Thread {
            File(filePath).parentFile?.mkdirs()
            RandomAccessFile(filePath, "rw").use { out ->
                out.setLength(0)
                out.write(ByteArray(44))
                val buf = ByteArray(size)
                while (recording) {
                    val n = rec.read(buf, 0, buf.size)
                    if (n > 0) out.write(buf, 0, n)
                }
                writeHeader(out, (out.length() - 44).toInt())
            }
        }.apply { start() }
        return true
    }

    private fun stop() {
        recording = false
        worker?.join()
        recorder?.run { stop(); release() }
        recorder = null
    }

    /** The 44-byte RIFF/WAVE header for PCM data of the given length. */
    private fun writeHeader(out: RandomAccessFile, dataLen: Int) {
        fun le32(v: Int) = byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte())
        fun le16(v: Int) = byteArrayOf(v.toByte(), (v shr 8).toByte())
        out.seek(0)
        out.write("RIFF".toByteArray()); out.write(le32(36 + dataLen)); out.write("WAVE".toByteArray())
        out.write("fmt ".toByteArray()); out.write(le32(16)); out.write(le16(1)); out.write(le16(1))
        out.write(le32(RATE)); out.write(le32(RATE * 2)); out.write(le16(2)); out.write(le16(16))
        out.write("data".toByteArray()); out.write(le32(dataLen))
    }

    override fun onDestroy() {
        if (recording) stop()
        super.onDestroy()
    }

    companion object {
        private const val RATE = 16000

        fun start(filePath: String, requestCode: Int, activity: Activity) {
            activity.startActivityForResult(
                Intent(activity, AudioRecorderActivity::class.java).putExtra("filePath", filePath), requestCode
            )
        }
    }
}
