/*
 * Handles a row tap in the contact list built by CallClickListener. The position indexes lxdhList
 * directly, so the list must be in label order. An entry without a number only gets a toast;
 * otherwise a confirm dialog shows the name and number and dials through PhoneUtils on
 * confirmation.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import com.cn.talrovo.chinafree.utils.PhoneUtils
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.entity.Hblxxx

internal class PhoneSelectListener(
    private val activity: NewCaseDetailsActivity,
    private val context: Context,
    private val lxdhList: MutableList<Hblxxx>
) :
    OnSelectListener {
    override fun onSelect(position: Int, text: String?) {
        val lxr = lxdhList[position]
        val lxdh = lxr.lxdh
        if (lxdh.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("此人无电话号码")
        } else {
            XPopup.Builder(context)
                .asConfirm(
                    "温馨提示",
                    "您即将向${lxr.xm}（${lxr.lxdh}）拨打电话，如需录音请开启手机录音。",
                    OnConfirmListener { PhoneUtils.callPhone(activity, lxr.lxdh) })
                .show()
        }
    }
}
