/*
 * Deferred drag start: when run, it begins drag-and-drop of the given view with the prepared clip
 * data and shadow, passing the view itself as local state.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.content.ClipData
import android.view.View

internal class DragStartRunnable(
        private val v: View,
        private val clipData: ClipData,
        private val dragShadowBuilder: View.DragShadowBuilder
) : Runnable {
    override fun run() {
        v.startDragAndDrop(
                clipData,
                dragShadowBuilder,
                v,
                0
        )
    }
}
