/*
 * Accepts the current call through PnasManager when the bound view is clicked.
 */
package com.talrovo.pnas

import android.view.View

object AcceptCallClickListener : View.OnClickListener {
    override fun onClick(it: View?) {
        PnasManager.acceptCall()
    }
}
