/*
 * Formats elapsed seconds as zero-padded minutes:seconds and writes the text to both the real-time
 * and zoomed-in call text views.
 */
package com.talrovo.pnas

import kotlin.jvm.internal.Ref

/**
 * 更新通话实时时间
 */
fun updateRealTimeTips(realTime: Ref.IntRef) {
    // Example: 125 gives 2 and 5, shown as "02:05"; minutes are not capped, so 6000 shows
    // "100:00".
    val minute = realTime.element / 60
    val second = realTime.element % 60
    val tips = StringBuilder()
    if (minute < 10) {
        tips.append("0")
    }
    tips.append("$minute:")
    if (second < 10) {
        tips.append("0")
    }
    tips.append(second)
    tv_real_time?.text = tips.toString()
    tv_calling_voice_zoom_in?.text = tips.toString()
}
