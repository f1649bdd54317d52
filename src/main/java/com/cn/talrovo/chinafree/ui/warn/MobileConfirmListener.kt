package com.cn.talrovo.chinafree.ui.warn

import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.utils.PhoneUtils
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.vincent.abcl.library_core.entity.CJXXData

/** "确认是否拨打联系电话": calls the incident's contact phone. */
internal class MobileConfirmListener(
    private val listener: CaseDetailsInitAdapterListener,
    private val item: CJXXData
) : OnConfirmListener {
    override fun onConfirm() {
        PhoneUtils.callPhone(App.get(), item.lxdh)
    }
}
