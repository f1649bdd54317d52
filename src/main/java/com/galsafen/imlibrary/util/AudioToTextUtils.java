/*
 * Runs iFlytek cloud dictation on a caller-supplied SpeechRecognizer and collects the recognized
 * text. A lazily created singleton owns one StringBuffer. startConversion resets that buffer,
 * configures the recognizer for Mandarin plain-text results and starts listening. The listener
 * then appends each result to the buffer as it arrives. Because the buffer is shared, starting a
 * new conversion discards the text from the one before.
 */
package com.galsafen.imlibrary.util;

import android.os.Bundle;
import android.util.Log;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 语音转文字
 */
public class AudioToTextUtils {

    private static AudioToTextUtils mInstance;

    private StringBuffer buffer = new StringBuffer();

    /**
     * Double-checked locking creates the instance once; later calls skip the lock.
     */
    public static AudioToTextUtils getInstance() {
        if (mInstance == null) {
            synchronized (AudioToTextUtils.class) {
                if (mInstance == null) {
                    mInstance = new AudioToTextUtils();
                }
            }
        }
        return mInstance;
    }

    private HashMap<String, String> mIatResults = new LinkedHashMap<>();

    /**
     * audioPath is the path where the recorded audio is saved as WAV. Each call clears text
     * collected by the previous one.
     */
    public void startConversion(SpeechRecognizer mIat, String audioPath) {
        buffer.setLength(0);
        mIatResults.clear();
        // 清空参数
        mIat.setParameter("params", null);
        // 设置听写引擎
        mIat.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        mIat.setParameter("result_type", "plain");
        // 设置语言
        mIat.setParameter("language", "zh_cn");
        // 设置语言区域
        mIat.setParameter("accent", "mandarin");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "10000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "10000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");
        // 设置音频保存格式和路径
        mIat.setParameter("audio_format", "wav");
        mIat.setParameter("asr_audio_path", audioPath);
        // The caller must pass a created recognizer; the listener below is bound to this single
        // session.
        mIat.startListening(new RecognizerListener() {
            @Override
            public void onVolumeChanged(int volume, byte[] bytes) {
                Log.e("TAG1", "onVolumeChanged: " + volume + bytes);
            }

            @Override
            public void onBeginOfSpeech() {
                Log.e("TAG1", "onBeginOfSpeech: ");
            }

            @Override
            public void onEndOfSpeech() {
                Log.e("TAG1", "onEndOfSpeech: ");
            }

            @Override
            public void onResult(RecognizerResult recognizerResult, boolean b) {
                if (recognizerResult==null){
                    return;
                }else {
                    // With plain result_type, each result is raw text appended in arrival order.
                    // The last-result flag is ignored, and a null result is skipped.
                    buffer.append(recognizerResult.getResultString());
                }
            }

            @Override
            public void onError(SpeechError speechError) {
                // Errors are only logged, and whatever text was already buffered stays.
                Log.e("TAG1", "onError: " + speechError.getErrorDescription());

            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {
                Log.e("TAG1", "onError: " + bundle.toString());
            }
        });

    }

}
