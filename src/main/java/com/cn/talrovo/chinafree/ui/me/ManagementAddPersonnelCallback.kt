/*
 * Runs as the callback of the add-person form. It shows the loading indicator and hands the new
 * person to the view model's save call with its own key.
 */
package com.cn.talrovo.chinafree.ui.me

import com.vincent.abcl.library_core.entity.PersonnelBean

class ManagementAddPersonnelCallback(val outer: ManagementAddHost) : ((PersonnelBean) -> Unit) {
    override fun invoke(bean: PersonnelBean) {
        //添加人员信息
        outer.activity.mLoading.show()
        outer.activity.viewModel.savaDataItemInfo(bean, "cf_ryjbxx", 0)
    }

}
