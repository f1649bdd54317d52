/*
 * A single shared click listener whose onClick does nothing.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.view.View

internal object CaseDetailsTaskClickListener: View.OnClickListener{


    override fun onClick(p0: View) {

    }
}
