/*
 * Switches the camera of the active call through PnasCallUtil when clicked.
 */
package com.talrovo.pnas

import android.view.View
import com.syvivel.pnaslibraryapi.PnasCallUtil

object SwitchCameraClickListener : View.OnClickListener {
    override fun onClick(it: View?) {
        PnasCallUtil.getInstance().switchCamera()
    }
}
