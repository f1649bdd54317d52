/*
 * Builds, on each invoke, a PanelSwitchHelper that connects the fragment's input area to its
 * message list. Focusing the input, clicking a watched view, opening the keyboard or opening a
 * PanelView each call fragment.scrollToBottom. Opening the keyboard also passes false to
 * toggleAudioInput first. The content scroll measurer targets refreshLayout and shortens the
 * default scroll by fragment.unfilledHeight. The panel triggered by iv_add gets a fixed default
 * height of 110 dip.
 */
package com.cn.talrovo.chinafree.ui.yyjc.conversation

import android.view.View

import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener
import com.effective.android.panel.interfaces.listener.OnViewClickListener
import com.effective.android.panel.view.panel.IPanelView
import com.effective.android.panel.view.panel.PanelView
import com.haoge.easyandroid.easy.EasyDimension

internal class ConversationDetailPanelHelperProvider(private val fragment: ConversationDetailFragment) : () -> PanelSwitchHelper {

    override fun invoke(): PanelSwitchHelper {
        return PanelSwitchHelper.Builder(fragment)
            .addEditTextFocusChangeListener(object : OnEditFocusChangeListener {
                override fun onFocusChange(view: View, hasFocus: Boolean) {
                    if (hasFocus) {
                        fragment.scrollToBottom()
                    }
                }
            })
            .addViewClickListener(object : OnViewClickListener {
                override fun onClickBefore(view: View?) {
                    // Clicks that report a null view do not scroll.
                    view?.also {
                        fragment.scrollToBottom()
                    }
                }
            })
            .addPanelChangeListener(object : OnPanelChangeListener {
                override fun onKeyboard() {
                    // Audio input is turned off before scrolling, whenever the keyboard takes
                    // over.
                    fragment.toggleAudioInput(false)
                    fragment.scrollToBottom()
                }

                // Closing every panel and the keyboard triggers nothing.
                override fun onNone() {
                }

                override fun onPanel(panel: IPanelView) {
                    // Only PanelView instances scroll the list. Other IPanelView types are
                    // ignored.
                    when (panel) {
                        is PanelView -> {
                            fragment.scrollToBottom()
                        }
                    }
                }

                // Size changes of a panel are ignored.
                override fun onPanelSizeChange(panel: IPanelView, portrait: Boolean, oldWidth: Int, oldHeight: Int, width: Int, height: Int) {
                }
            })
            .addContentScrollMeasurer {
                // Example: a default distance of 600 px with unfilledHeight 200 scrolls 400 px. An
                // unfilledHeight larger than the default gives a negative distance.
                getScrollDistance { defaultDistance ->
                    return@getScrollDistance (defaultDistance - fragment.unfilledHeight)
                }
                getScrollViewId {
                    com.cn.talrovo.chinafree.yyjc.R.id.refreshLayout
                }
            }
            .addPanelHeightMeasurer {
                getPanelTriggerId {
                    com.galsafen.imlibrary.R.id.iv_add
                }
                getTargetPanelDefaultHeight {
                    EasyDimension.withDIP(110f).toPX().toInt()
                }
                // Returning false keeps the panel at its 110 dip default instead of matching the
                // keyboard's measured height.
                synchronizeKeyboardHeight {
                    false
                }
            }
            .build()
    }
}
