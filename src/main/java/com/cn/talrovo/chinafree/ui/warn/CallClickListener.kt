/*
 * Lets the user pick a contact to phone for the current incident. After checking that incident
 * data exists, it gathers the reporter number, the trapped-person number and any extra contacts
 * into one list, builds a label for each entry, and hands that same list to PhoneSelectListener so
 * a tapped row maps back to its contact.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import android.view.View
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.Hblxxx

internal class CallClickListener(
    private val activity: NewCaseDetailsActivity,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!activity.viewModel.mCjXxData.let { it != null && it.value != null }) {
            EasyToast.DEFAULT.show("警情数据解析错误")
            return
        }
        val data = activity.viewModel.mCjXxData.value!![0]
        // This bails out only when all three sources are empty, so one usable number is enough to
        // show the list.
        if (
            data.lxdh.isNullOrEmpty() &&
            data.byhm.isNullOrEmpty() &&
            (data.hblxxx == null || data.hblxxx.isEmpty())
        ) {
            EasyToast.DEFAULT.show("当前暂无有效联系电话")
            return
        }
        val lxdhList = ArrayList<Hblxxx>()
        lxdhList.add(Hblxxx("报警人", data.lxdh))
        if (!data.byhm.isNullOrEmpty()) {
            lxdhList.add(Hblxxx("被困报警人", data.byhm))
        }
        if (data.hblxxx != null && data.hblxxx.isNotEmpty()) {
            lxdhList.addAll(data.hblxxx)
        }
        val nameArray = ArrayList<String>()
        lxdhList.forEach {
            val name = it.xm ?: "无姓名"
            val phone = if (it.lxdh.isNullOrEmpty()) "无电话" else it.lxdh
            nameArray.add("${name}(${phone})")
        }
        XPopup.Builder(activity)
            .asBottomList(
                "选择拨打电话",
                nameArray.toTypedArray(),
                PhoneSelectListener(activity, context, lxdhList)
            )
            .show()
    }
}
