/*
 * An observer that posts the "backSjcjHome" bottom-sheet event on RxBus each time a value is
 * emitted. Unlike the click version, it attaches a one-element list containing true.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import androidx.lifecycle.Observer
import com.cn.talrovo.chinafree.event.SjcjBottomSheetOptionEvent
import com.vincent.abcl.librarybase.event.RxBus

internal object BackHomeObserver : Observer<Boolean?> {
    override fun onChanged(sureClick: Boolean?) {
        RxBus.post(SjcjBottomSheetOptionEvent("backSjcjHome", mutableListOf(true)))
    }
}
