/*
 * Runs as the callback of the add-medicament form. It shows the loading indicator and hands the
 * new entry to the same save call with its own key.
 */
package com.cn.talrovo.chinafree.ui.me

import com.vincent.abcl.library_core.entity.MedicamentBean

class ManagementAddMedicamentCallback(val outer: ManagementAddHost) :  ((MedicamentBean) -> Unit)
{
    override fun invoke(bean: MedicamentBean) {
        //添加药剂信息
        outer.activity.mLoading.show()
        outer.activity.viewModel.savaDataItemInfo(bean, "cf_zbqcxx", 0)
    }

}
