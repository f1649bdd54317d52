package com.cn.talrovo.chinafree.ui.majorevents.details

import android.content.Context
import android.view.View

/**
 * Callbacks of a status-feedback form for one item: text changes, automatic fills and results.
 * The handle is made on first use, from the given one or by create().
 */
abstract class RxHandlerCallback<T, H>(val context: Context, val item: T, private val handler: H?) {

    val handle: H by lazy { handler ?: create(item) }

    abstract fun create(item: T): H

    abstract fun textViewListener(view: View, item: T?, charSequence: CharSequence?)

    abstract fun autoListener(view: View, item: T?, charSequence: CharSequence?)

    abstract fun callbackListener(view: View, item: T, tag: String?, position: Int, data: Any?)
}
