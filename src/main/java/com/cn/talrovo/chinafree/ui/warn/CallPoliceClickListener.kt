/*
 * Turns the first record of the activity's view model data into a bottom-sheet list of callable
 * contacts. Labels are built from the list in the same order and shown together with
 * PhoneCallSelectListener, which receives that same list; a toast is shown instead when the data
 * is missing or has no numbers.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import android.view.View

import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.Hblxxx

class CallPoliceClickListener internal constructor(val activity: NewCaseDetailsV2Activity, val context: Context) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.viewModel.mCjXxData != null && activity.viewModel.mCjXxData.value != null) {
            val data = activity.viewModel.mCjXxData.value!![0]
            // The reporter entry is added once this check passes, even when lxdh is empty but byhm
            // or hblxxx is not; that row then reads 无电话.
            if (data.lxdh.isNullOrEmpty() && data.byhm.isNullOrEmpty() && data.hblxxx.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("当前暂无有效联系电话")
                return
            }
            val janbds: MutableList<Hblxxx> = mutableListOf()
            janbds.add(Hblxxx("报警人", data.lxdh))
            if (!data.byhm.isNullOrEmpty()) {
                janbds.add(Hblxxx("被困报警人", data.byhm))
            }
            if (!data.hblxxx.isNullOrEmpty()) {
                janbds.addAll(data.hblxxx)
            }
            val arrayJanbds: MutableList<String> = mutableListOf()
            for (hb in janbds) {
                // Each label is name(phone) with fallbacks, so a contact with a null name and
                // phone 12345 shows 无姓名(12345).
                arrayJanbds.add("${hb.xm ?: "无姓名"}(${if (hb.lxdh.isNullOrEmpty()) "无电话" else hb.lxdh})")
            }
            XPopup.Builder(activity)
                    .asBottomList("选择拨打电话", arrayJanbds.toTypedArray(), PhoneCallSelectListener(this, janbds))
                    .show()
        } else {
            EasyToast.DEFAULT.show("警情数据解析错误")
        }
    }

}
