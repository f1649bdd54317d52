/*
 * Confirm handler: when the config flag is set, saves via the view model using the first
 * CJXXData's id, then dismisses regardless.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.view.View
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.vincent.abcl.library_core.entity.CJXXData

/** 重要事项弹窗的"确定"按钮点击监听。 */
internal class ZysxConfirmClickListener(
    private val popup: ZysxNoticePopupView,
) : View.OnClickListener {
    override fun onClick(v: View) {
        //保存重要事项
        if (FunConfigConstant.SFXSZYSX) {
            val data: CJXXData? = popup.activity.viewModel.mCjXxData.getValue()?.firstOrNull()
            // No data yields an empty-string id rather than skipping the save.
            popup.activity.viewModel.saveZysx(data?.id.orEmpty())
        }
        popup.dismiss()
    }
}
