/*
 * Centered progress popup with an elevated panel and an optional title that can animate in.
 * setTitle records the text and runs setup, and initPopupContent runs setup again once the content
 * is prepared. setup moves its view changes into a posted runnable, so they run later on the UI
 * thread.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import android.widget.TextView

import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class CustomProgressPopupView(context: Context):CenterPopupView(context) {
    private var title:CharSequence? = null
    override fun getImplLayoutId(): Int = R.layout._xpopup_custom_loading

    override fun initPopupContent() {
        super.initPopupContent()
        if (Build.VERSION.SDK_INT >= 21) {
            // Elevation is only available from API 21, so older devices keep a flat panel.
            popupImplView.elevation = 10f
        }
        setup()
    }

    private fun setup(){
        // A null or empty title leaves the title view as it was, so it cannot be used to hide a
        // title already shown.
        if (title != null && title!!.isNotEmpty()) {
            post {
                // The bounds transition runs only when text is already shown. Replacing one title
                // with another animates the size change, while a first title simply appears.
                if(findViewById<TextView>(R.id.tv_title).text.length > 0){
                    TransitionManager.beginDelayedTransition(
                        findViewById<TextView>(R.id.tv_title).parent as ViewGroup,
                        TransitionSet().setDuration(XPopup.getAnimationDuration()).addTransition(ChangeBounds())
                    )
                }
                findViewById<TextView>(R.id.tv_title).visibility = VISIBLE
                findViewById<TextView>(R.id.tv_title).text = title
            }

        }
    }

    fun setTitle(title: CharSequence?): CustomProgressPopupView {
        this.title = title
        setup()
        return this
    }


}
