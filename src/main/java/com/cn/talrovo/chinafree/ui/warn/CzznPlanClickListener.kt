/*
 * Shows a centred dialog of disposal-plan text when its view is clicked, built from the activity
 * view model's mCzznData list. The click keeps only entries whose mc equals "处置要点" and joins their
 * znnr text. If nothing matches, it shows a toast; otherwise it opens an XPopup dialog with that
 * text and one dismiss button.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.cn.talrovo.chinafree.R

class CzznPlanClickListener(private val activity: NewCaseDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null LiveData and a null value both end the click with the same toast that is shown
        // when no entry matches.
        if (activity.viewModel.mCzznData == null || activity.viewModel.mCzznData.value == null) {
            EasyToast.DEFAULT.show("暂无处置方案信息")
            return
        }
        // Matching znnr strings are appended with no separator, so entries "A" and "B" give "AB".
        val sb = StringBuilder()
        activity.viewModel.mCzznData.value?.let {
            for (zn in it) {
                if (zn.mc.equals("处置要点")) {
                    sb.append(zn.znnr)
                }
            }
        }
        if (sb.isEmpty()) {
            EasyToast.DEFAULT.show("暂无处置方案信息")
        } else {
            // The dialog is capped at 80% of screen height and 90% of window width, so a 2000 px
            // screen gives a 1600 px height cap.
            XPopup.Builder(activity).maxHeight((XPopupUtils.getScreenHeight(activity) * .8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(activity) * .9f).toInt())
                .asCustom(object : CenterPopupView(activity) {

                    override fun getImplLayoutId(): Int {
                        return R.layout._xpopup_center_impl_confirm_custom
                    }

                    override fun initPopupContent() {
                        super.initPopupContent()
                        findViewById<TextView>(R.id.tv_title).text = "处置方案"
                        findViewById<TextView>(R.id.tv_content).text = sb.toString()
                        findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
                        // Scrolling lets long text move inside the capped height instead of being
                        // cut off.
                        findViewById<TextView>(R.id.tv_content).movementMethod =
                            ScrollingMovementMethod.getInstance()
                        // Hiding the cancel button and its divider leaves the confirm button as
                        // the only action, and it closes the dialog.
                        findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
                        findViewById<View>(R.id.xpopup_divider2).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_confirm).text = "确定"
                        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss() }
                    }
                })
                .show()
        }
    }
}
