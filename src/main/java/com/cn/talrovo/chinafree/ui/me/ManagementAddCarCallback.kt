/*
 * Runs as the callback of the add-vehicle form. It shows the activity's loading indicator, then
 * hands the new vehicle to the view model's save call.
 */
package com.cn.talrovo.chinafree.ui.me

import com.vincent.abcl.library_core.entity.EquipmentVehicleBean

class ManagementAddCarCallback(val outer: ManagementAddHost) : ((EquipmentVehicleBean) -> Unit) {
    override fun invoke(entity: EquipmentVehicleBean) {
        //添加车辆信息
        outer.activity.mLoading.show()
        outer.activity.viewModel.savaDataItemInfo(entity, "cf_zbclxx", 0)
    }

}
