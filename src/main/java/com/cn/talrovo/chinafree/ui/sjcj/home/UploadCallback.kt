/*
 * Handles an upload result by first dismissing the fragment's progress view. The literal string
 * "false" means failure and shows an error toast. Any other value is treated as the URL: it is
 * stored in the current field bean, the current picture adapter is refreshed, and a success toast
 * is shown.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import com.aries.library.fast.util.ToastUtil

internal class UploadCallback(private val outer: CompressCallback) : (String) -> Unit {
    override fun invoke(url: String) {
        outer.fragment.uiProgressView?.dismiss()
        if (url == "false") {
            ToastUtil.show("${outer.currentName}上传失败，请重新选择")
        } else {
            // Both the field bean and the adapter must be set. If either is null, the URL is not
            // stored, but the success toast still appears.
            if (null != outer.fragment.currentSjcjTcFieldBean && null != outer.fragment.currentTpAdapter) {
                outer.fragment.currentSjcjTcFieldBean?.inputValue = url
                outer.fragment.currentTpAdapter?.notifyDataSetChanged()

            }
            ToastUtil.show("${outer.currentName}上传成功")
        }
    }
}
