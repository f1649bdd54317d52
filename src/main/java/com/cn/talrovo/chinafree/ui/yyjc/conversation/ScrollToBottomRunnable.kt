/*
 * Runs the fragment's scrollToBottom through the observer that posted it.
 */
package com.cn.talrovo.chinafree.ui.yyjc.conversation

class ScrollToBottomRunnable(private val observer: ListChangeObserver) : Runnable {
    override fun run() {
        observer.fragment.scrollToBottom()
    }
}
