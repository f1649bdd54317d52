/*
 * Click handler for the dialog's save button. It calls saveZysx with the activity's mDetailsId
 * only when FunConfigConstant.SFXSZYSX is true, and always dismisses the dialog.
 */
package com.cn.talrovo.chinafree.ui.majorevents.details

import android.view.View

import com.cn.talrovo.chinafree.base.FunConfigConstant

internal class MajoEventsDetailsActivityZysxSaveClickListener(private val dialog: MajoEventsDetailsActivityZysxDialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (FunConfigConstant.SFXSZYSX) {
            dialog.activity.viewModel
                .saveZysx(
                    dialog.activity.mDetailsId
                )
        }
        dialog.dismiss()
    }
}
