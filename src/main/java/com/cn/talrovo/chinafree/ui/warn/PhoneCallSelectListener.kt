/*
 * Turns a selection in a contact list into a confirmed phone call, using the same lxdhList order
 * as the displayed items.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.cn.talrovo.chinafree.utils.PhoneUtils
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.entity.Hblxxx

/**
 * 电话选择器
 */
class PhoneCallSelectListener(private val owner: CallPoliceClickListener, private val lxdhList: List<Hblxxx>) : OnSelectListener {

    override fun onSelect(position: Int, text: String) {
        // position indexes lxdhList directly, so the list must match the shown items one for one.
        val lxr = lxdhList[position]
        if (lxr.lxdh.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("此人无电话号码")
        } else {
            XPopup.Builder(owner.context).asConfirm(
                "温馨提示", "您即将向${lxr.xm}（${lxr.lxdh}）拨打电话，如需录音请开启手机录音。",
            ) {
                // The call is placed only after the dialog's confirm button is pressed.
                PhoneUtils.callPhone(owner.activity, lxr.lxdh)
            }.show()
        }
    }
}
