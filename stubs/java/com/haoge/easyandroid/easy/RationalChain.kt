// Stand-in for EasyAndroid (com.haoge.easyandroid), which no registry serves: only the members this app calls.
package com.haoge.easyandroid.easy

/** Given to the rational callback: process() goes on with the request, cancel() ends it as denied. */
class RationalChain internal constructor(private val onProcess: () -> Unit, private val onCancel: () -> Unit) {
    private var done = false

    fun process() {
        if (done) return
        done = true
        onProcess()
    }

    fun cancel() {
        if (done) return
        done = true
        onCancel()
    }
}
