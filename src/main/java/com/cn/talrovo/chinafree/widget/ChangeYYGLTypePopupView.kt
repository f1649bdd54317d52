/*
 * A bottom sheet whose two options set CyyyManager's sort type to automatic or non-automatic, then
 * close. The close button just dismisses it without changing anything.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.PopupChangeYyglTypeBinding
import com.cn.talrovo.chinafree.ui.yyjc.manager.CyyyManager
import com.lxj.xpopup.core.BottomPopupView

class ChangeYYGLTypePopupView(context: Context) : BottomPopupView(context) {
    private lateinit var mVB: PopupChangeYyglTypeBinding
    override fun getImplLayoutId(): Int {
        return R.layout._popup_change_yygl_type
    }

    override fun onCreate() {
        super.onCreate()
        // The binding can only be made once the layout is inflated, which is why it is done in
        // onCreate before the listeners are attached.
        mVB = PopupChangeYyglTypeBinding.bind(findViewById(R.id.root))

        mVB.auto.setOnClickListener {
            CyyyManager.changeSortTypeToAuto()
            dismiss()
        }

        mVB.noAuto.setOnClickListener {
            CyyyManager.changeSortTypeToNoAuto()
            dismiss()
        }

        mVB.close.setOnClickListener {
            dismiss()
        }
    }
}
