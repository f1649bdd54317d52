/*
 * A shared click listener that posts a FileSelectEvent with "1" and a null second argument on
 * RxBus, whichever view was tapped.
 */
package com.cn.talrovo.chinafree.widget

import android.view.View
import com.cn.talrovo.chinafree.event.FileSelectEvent
import com.vincent.abcl.librarybase.event.RxBus

internal object SelectFileClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        RxBus.post(FileSelectEvent("1", null))
    }
}
