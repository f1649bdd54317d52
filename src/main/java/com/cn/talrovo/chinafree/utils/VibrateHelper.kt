package com.cn.talrovo.chinafree.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Vibration patterns for the alarm of a new incident.
 */
class VibrateHelper(context: Context) {

    private val vibrator = context.applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

    /**
     * Vibrates [timings] (ms) with [amplitudes] (0-255, 0 = pause); [repeat] is the index to loop
     * from, or -1 to play once.
     */
    fun vComplicated(timings: LongArray, amplitudes: IntArray, repeat: Int) {
        val v = vibrator ?: return
        if (!v.hasVibrator()) return
        v.cancel()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (v.hasAmplitudeControl()) {
                v.vibrate(VibrationEffect.createWaveform(timings, amplitudes, repeat))
            } else {
                v.vibrate(VibrationEffect.createWaveform(timings, repeat))
            }
        } else {
            @Suppress("DEPRECATION")
            v.vibrate(timings, repeat)
        }
    }

    fun stop() {
        vibrator?.cancel()
    }
}
