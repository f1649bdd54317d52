/*
 * Builds the PanelSwitchHelper for EditMsgActivity as a function object, so the activity can hand
 * it straight to lazy and build the helper only on first use. Focus on the input field, a view
 * click seen by the helper, the keyboard opening and a panel opening each scroll the list to the
 * bottom, and the keyboard also switches back from voice to text input. The content measurer
 * scrolls refreshLayout by the default distance minus the list's blank space. iv_add opens a panel
 * 110dp high by default.
 */
package com.cn.talrovo.chinafree.ui.chat

import android.view.View

import com.talrovo.pnas.R
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener
import com.effective.android.panel.interfaces.listener.OnViewClickListener
import com.effective.android.panel.view.panel.IPanelView
import com.effective.android.panel.view.panel.PanelView
import com.haoge.easyandroid.easy.EasyDimension

class EditMsgPanelHelperInit(private val activity: EditMsgActivity): () -> PanelSwitchHelper {
    override fun invoke(): PanelSwitchHelper {
        return PanelSwitchHelper.Builder(activity)
            .addEditTextFocusChangeListener(object : OnEditFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    if (hasFocus) { // 编辑框获取焦点
                        activity.scrollToBottom()
                    }
                }
            })
            .addViewClickListener(object : OnViewClickListener {
                // The click callback can pass a null view, which is ignored.
                override fun onClickBefore(view: View?) {
                    if (view != null) {
                        activity.scrollToBottom()
                    }
                }
            })
            .addPanelChangeListener(object : OnPanelChangeListener {
                override fun onKeyboard() { // 键盘唤起
                    // Opening the keyboard returns the bar to text input so the field it types
                    // into is visible.
                    activity.toggleAudioInput(false)
                    activity.scrollToBottom()

                }

                override fun onNone() { // 所有面板都隐藏了

                }

                override fun onPanel(panel: IPanelView?) {

                    // Only a PanelView triggers the scroll; other IPanelView kinds do not.
                    if (panel is PanelView) {
                        activity.scrollToBottom()
                    }
                }

                override fun onPanelSizeChange(
                    panelView: IPanelView,
                    portrait: Boolean,
                    oldWidth: Int,
                    oldHeight: Int,
                    width: Int,
                    height: Int
                ) {
                }

            })
            .addContentScrollMeasurer {
                // The list's blank space absorbs part of the shift. For example, a default of 600
                // with an unfilledHeight of 280 scrolls 320, and a negative unfilledHeight scrolls
                // further than the default.
                getScrollDistance { defaultDistance ->
                    defaultDistance - activity.unfilledHeight
                }

                getScrollViewId {
                    R.id.refreshLayout
                }

            }
            .addPanelHeightMeasurer {
                getPanelTriggerId {
                    R.id.iv_add
                }

                getTargetPanelDefaultHeight {
                    // 110dp converted to pixels at the device's density.
                    EasyDimension.withDIP(110f).toPX().toInt()
                }

                synchronizeKeyboardHeight { // 是否所有的面板保持一致
                    false
                }
            }
            .build()
    }
}
