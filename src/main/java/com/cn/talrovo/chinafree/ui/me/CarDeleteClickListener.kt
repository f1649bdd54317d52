/*
 * Forwards a tap on a vehicle row's delete control to the owning activity. It passes the vehicle's
 * id, or an empty string when the id is null, and the row's current adapter position.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean

class CarDeleteClickListener(private val provider: ManagementActivity.CarItemProvider, private val item: EquipmentVehicleBean,
                         private val helper: BaseViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        //删除车辆信息
        provider.activity.delItemData(item.id ?: "", helper.adapterPosition)
    }
}
