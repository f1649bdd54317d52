/*
 * Records microphone audio to WAV files through one OmRecorder kept in shared object state.
 * Callers set mDirString, call prepareAudio to create the directory, a UUID-named file and the
 * recorder, then call start. release stops and drops the recorder, and cancel also deletes the
 * file and clears its path. While the recorder runs, each pulled audio chunk stores its peak in
 * maxAmplitude, and getVoiceLevel scales that peak into a level.
 */
package com.cn.talrovo.chinafree.utils

import android.media.AudioFormat
import android.media.MediaRecorder

import java.io.File
import java.util.UUID

import omrecorder.AudioSource
import omrecorder.OmRecorder
import omrecorder.PullTransport
import omrecorder.Recorder

/**
 * @class desc: 音频录制工具
 */
object AudioManager {
    var recorder: Recorder? = null

    var mDirString: String = ""

    private var isRecording: Boolean = false

    private var mCurrentFilePathString: String = ""

    private var maxAmplitude = 0.0

    /**
     * prepare
     */
    fun prepareAudio() {
        isRecording = true
        val dir = File(mDirString)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val fileNameString = UUID.randomUUID().toString() + "." + "wav"
        val file = File(mDirString, fileNameString)
        if (recorder == null) {
            recorder = OmRecorder.wav(//formatType:wav;
                PullTransport.Default(
                    AudioSource.Smart(MediaRecorder.AudioSource.MIC, AudioFormat.ENCODING_PCM_16BIT, AudioFormat.CHANNEL_IN_MONO, 44100), PullTransport.OnAudioChunkPulledListener { audioChunk -> maxAmplitude = audioChunk.maxAmplitude() }
                ), file
            )
            mCurrentFilePathString = file.absolutePath
        }
    }

    /**
     * 释放
     */
    fun release() {
        isRecording = false
        if (recorder != null) {
            recorder?.stopRecording()
            recorder = null
        }
    }

    /**
     * 调用这个方法开始录音
     */
    fun start() {
        if (recorder != null)
            recorder!!.startRecording()
    }

    /**
     * 获取当前音量
     */
    fun getVoiceLevel(maxLevel: Int): Int {
        if (isRecording && recorder != null) {
            // Example: amplitude 16384 with maxLevel 7 gives 16384*7/32768 = 3 in integer
            // division, plus 1, so 4. Because 16-bit samples peak at 32767, the result runs from 1
            // to maxLevel.
            return maxAmplitude.toInt() * maxLevel / 32768 + 1
        }
        return 1
    }

    /**
     * @return the path of the current audio file
     */
    fun getCurrentFilePath(): String {
        return mCurrentFilePathString
    }

    /**
     * 重置
     */
    fun cancel() {
        release()
        // An empty path means no file is pending, so nothing is deleted.
        if (mCurrentFilePathString!!.isNotEmpty()) {
            val file = File(mCurrentFilePathString)
            file.delete()
            mCurrentFilePathString = ""
        }
    }

}
