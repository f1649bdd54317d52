/*
 * Helpers that re-assign a MutableLiveData's own value so observers fire again, and that reject
 * empty values.
 */
package com.cn.talrovo.chinafree.znzh.exptensions

import androidx.lifecycle.MutableLiveData

fun MutableLiveData<*>.notifyUpdate() {
    @Suppress("UNCHECKED_CAST")
    (this as MutableLiveData<Any?>).value = value
}
/** The same refresh called with the LiveData as argument. */
@JvmName("notifyUpdateOf")
fun notifyUpdate(liveData: MutableLiveData<*>) = liveData.notifyUpdate()

fun MutableLiveData<*>?.checkNull(toastText: String?=null) {
    // A null receiver, a null value or a whitespace-only String all throw, with toastText as the
    // message.
    if(this?.value == null || (value as? String)?.isBlank() == true) {
        throw NullPointerException(toastText)
    }
}
