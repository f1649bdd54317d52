/*
 * Bottom sheet that inflates the audio record layout and attaches a finish listener to its
 * AudioRecordButton. The listener receives the recorded length in seconds and a file path that may
 * be null.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context

import com.cn.talrovo.chinafree.R
import com.galsafen.imlibrary.function.audiorecoder.widget.AudioRecordButton
import com.lxj.xpopup.core.BottomPopupView

/**
 * @desc 语音录制弹窗
 */
@SuppressLint("ViewConstructor")
class AudioRecordXPopupView(context: Context) :BottomPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_audio_record
    }

    override fun initPopupContent() {
        super.initPopupContent()

        // The layout must contain an AudioRecordButton with id audioRecord.
        findViewById<AudioRecordButton>(R.id.audioRecord).setAudioFinishRecorderListener(object :AudioRecordButton.AudioFinishRecorderListener{
            override fun onFinished(seconds: Float, filePath: String?) {
            }
        })
    }
}
