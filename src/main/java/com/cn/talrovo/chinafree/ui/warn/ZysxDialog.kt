/*
 * Centre popup that shows the case precautions text. It hides the cancel button and its divider so
 * that only a single confirm button remains. Confirming saves the precaution record through the
 * activity's view model when the SFXSZYSX feature flag is on, and always dismisses the popup.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.lxj.xpopup.core.CenterPopupView

/**
 * 警示注意事项
 */
class ZysxDialog(private val activity: NewCaseDetailsActivity, private val sb: StringBuilder, context: Context) : CenterPopupView(context) {

    /**
     * The shared confirm layout is reused, so every view id looked up below must be present in it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_center_impl_confirm_custom
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // The title and content ids come from com.galsafen.imlibrary.R, while the buttons come from
        // com.talrovo.pnas.R, so all of them must exist in the shared layout.
        findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_title).text = "注意事项"
        findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_content).also {
            // The builder is read once here, when the popup content is set up. Later appends are
            // not shown.
            it.text = sb.toString()
            it.visibility = View.VISIBLE
            // Lets text longer than the content area scroll inside the TextView.
            it.movementMethod = ScrollingMovementMethod.getInstance()
        }
        // Hiding the cancel button together with xpopup_divider2 leaves the confirm button as the
        // only action.
        findViewById<TextView>(com.talrovo.pnas.R.id.tv_cancel).visibility = View.GONE
        findViewById<View>(R.id.xpopup_divider2).visibility = View.GONE
        findViewById<TextView>(com.talrovo.pnas.R.id.tv_confirm).also {
            it.text = "确定"
            it.setOnClickListener {
                // With the flag off, confirming only dismisses the popup and nothing is saved.
                if (FunConfigConstant.SFXSZYSX) {
                    val cjxxList = activity.viewModel.mCjXxData.value
                    // Only the first record's id is used. A null or empty list, a null first
                    // element or a null id all pass "" to saveZysx.
                    val cfZqxxId = if (cjxxList != null && cjxxList.isNotEmpty()) {
                        cjxxList[0]?.id ?: ""
                    } else {
                        ""
                    }
                    activity.viewModel.saveZysx(cfZqxxId)
                }
                // Runs after saveZysx is called, so the save is started before the popup closes.
                dismiss()
            }
        }
    }
}
