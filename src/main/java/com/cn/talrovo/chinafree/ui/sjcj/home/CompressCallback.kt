/*
 * Handles the result of compressing a picked file. A null file shows a failure toast naming
 * currentName; otherwise the file is uploaded through the fragment's view model with
 * UploadCallback.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import com.aries.library.fast.util.ToastUtil
import java.io.File

internal class CompressCallback(val fragment: AddSjcjFragment, val currentName: String) :
    (File?, Throwable?) -> Unit {
    override fun invoke(selectFileFile: File?, p2: Throwable?) {
        if (null == selectFileFile) {
            ToastUtil.show("${currentName}压缩失败，请重新选择")
        } else {
            fragment.mVM.upLoadFile(selectFileFile, UploadCallback(this))
        }
    }
}
