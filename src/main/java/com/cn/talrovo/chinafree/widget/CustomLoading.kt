/*
 * Centered loading popup built on XPopup's CenterPopupView that can show an optional title.
 * setTitle stores the text and calls setup, and initPopupContent calls setup again when the popup
 * content is prepared. Because of this, the title can be set either before or after the popup is
 * built.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.get

import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyLog
import com.lxj.xpopup.core.CenterPopupView

class CustomLoading(context: Context):CenterPopupView(context) {
    private var title:CharSequence? = null

    override fun getImplLayoutId(): Int = R.layout._xpopup_center_impl_loading

    override fun initPopupContent() {
        super.initPopupContent()
        setup()
    }

    private fun setup(){
        // Before the layout exists, findViewById returns null, so the title is only stored;
        // initPopupContent applies it later.
        if (title != null && findViewById<View>(com.galsafen.imlibrary.R.id.tv_title) != null) {
            findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_title).visibility = View.VISIBLE
            findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_title).text = title
        }
    }

    fun setTitle(title: CharSequence?): CustomLoading {
        this.title = title
        setup()
        return this
    }




    override fun doAfterShow() {
        super.doAfterShow()
        val view:FrameLayout =  popupInfo.decorView[popupInfo.decorView.childCount - 1] as FrameLayout
        EasyLog.DEFAULT.e(popupInfo.decorView.childCount.toString())
    }
}
