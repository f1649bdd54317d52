/*
 * Receives the three counts chosen in the troops popup, shows them as the troops row's right-hand
 * text and copies them into the activity's numberData.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R

class TroopsResultCallback(private val listener: TroopsClickListener) :
    (IntArray) -> Unit {
    /**
     * Reads only indices 0 to 2, so a shorter array throws.
     */
    override fun invoke(data: IntArray) {
        listener.activity.findViewById<SuperTextView>(R.id.stv_troops).rightString =
            "到场${data[0]}人 受伤${data[1]}人 死亡${data[2]}人"
        // Slots 3..5 hold the present, injured and dead counts
        listener.activity.numberData[3] = data[0]
        listener.activity.numberData[4] = data[1]
        listener.activity.numberData[5] = data[2]
    }
}
