/*
 * Places a phone call to a person only after confirmation. A null or empty mobile number just
 * shows a toast. Otherwise an AlertDialogUtil dialog asks first, with PersonnelCallCancelAction as
 * its cancel branch and PhoneUtils.callPhone as its confirm branch.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.utils.PhoneUtils
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.PersonnelBean

class PersonnelCallClickListener(private val provider: ManagementActivity.PersonnelProvider, private val item: PersonnelBean) : View.OnClickListener {
    override fun onClick(view: View?) {
        //电话呼叫
        val phoneNum = item.yddh ?: ""
        if (phoneNum.isEmpty()) {
            EasyToast.DEFAULT.show("未获取到电话号码")
        } else {
            AlertDialogUtil.alertTips(provider.context, "温馨提示", "确定要拨打电话$phoneNum？", PersonnelCallCancelAction, {
                PhoneUtils.callPhone(provider.context, phoneNum);
            })
        }
    }
}
