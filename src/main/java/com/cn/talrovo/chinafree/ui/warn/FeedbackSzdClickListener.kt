/*
 * Shows a bottom-list popup of activity.szdText, capped at 80% of the screen height. It writes the
 * choice back to stv_szd: the text as its right string and the matching szdList element as its
 * tag.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils

internal class FeedbackSzdClickListener(private val activity: FeedbackActivity) : SuperTextView.OnSuperTextViewClickListener {

    override fun onClickListener(it: SuperTextView) {
        XPopup.Builder(activity)
            .maxHeight((XPopupUtils.getScreenHeight(activity) * .8f).toInt())
            .asBottomList("请选择受灾点", activity.szdText
            ) { position: Int, text: String ->
                activity.findViewById<SuperTextView>(R.id.stv_szd).rightString = text
                // Entry 0 of szdText has no szdList counterpart, so the tag is cleared. Later
                // entries shift by one: position 2 maps to szdList[1].
                if (position == 0) {
                    activity.findViewById<SuperTextView>(R.id.stv_szd).tag = null
                } else {
                    activity.findViewById<SuperTextView>(R.id.stv_szd).tag = activity.szdList[position - 1]
                }
            }
            .show()
    }
}
