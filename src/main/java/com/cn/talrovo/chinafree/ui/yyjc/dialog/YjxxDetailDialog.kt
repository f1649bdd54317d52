/*
 * Bottom-anchored dialog that shows one Yjxx record: title, content, an optional ly line and a
 * fbsj line. The caller must assign data before the dialog is shown; if it is still null, initView
 * dismisses at once. The close button dismisses the dialog, throttled against repeated taps.
 */
package com.cn.talrovo.chinafree.ui.yyjc.dialog

import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import com.cn.talrovo.chinafree.base.BaseVBDialogFragment
import com.cn.talrovo.chinafree.databinding.DialogYjxxDetailBinding
import com.cn.talrovo.chinafree.exptensions.lastClickTime
import com.cn.talrovo.chinafree.exptensions.setVisibility
import com.vincent.abcl.library_core.entity.Yjxx

class YjxxDetailDialog : BaseVBDialogFragment<DialogYjxxDetailBinding>() {
    override fun initView(vb: DialogYjxxDetailBinding, savedInstanceState: Bundle?) {
        if(data == null){
            dismiss()
            return
        }
        vb.title.text = data!!.mc
        vb.content.text = data!!.yjnr
        // A null ly becomes an empty string, and the line below hides the view when ly is blank.
        val ly = data!!.ly ?: ""
        vb.ly.text = ly
        vb.ly.setVisibility(ly.isNotBlank())
        // The fbsj value is shown with a fixed suffix appended.
        vb.fbsj.text = "${data!!.fbsj}\u53d1\u5e03"
        vb.close.run {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Ignore repeated taps within 300 ms
                    if (SystemClock.elapsedRealtime() - lastClickTime >= 300) {
                        // lastClickTime is imported from the extensions package, not declared
                        // here, so this throttle may be shared with other callers of that
                        // property.
                        lastClickTime = SystemClock.elapsedRealtime()
                        dismiss()
                    }
                }
            })
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * Set by the caller before showing; initView reads it and dismisses when it is null.
     */
    var data: Yjxx? = null

    init {
        // Set in init, so the dialog opens at the bottom of the screen.
        gravity = Gravity.BOTTOM
    }
}
