/*
 * Opens the vehicle edit form as an XPopup dialog, at most 90% of the window wide, filled from the
 * bound item. When the form reports back, the activity's loading indicator is shown and the view
 * model is asked to update the car at the row's position.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.widget.AddCarPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.ProviderMultiEntity

class CarEditClickListener(private val provider: ManagementActivity.CarItemProvider, private val item: EquipmentVehicleBean,
                         private val data: ProviderMultiEntity, private val helper: BaseViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        //编辑车辆信息
        XPopup.Builder(provider.context)
            .maxWidth((XPopupUtils.getWindowWidth(provider.context).toFloat() * 0.9f).toInt())
            .asCustom(AddCarPopupView(provider.context, item) {
                provider.activity.mLoading.show()
                // The cast throws if data is not an EquipmentVehicleBean. adapterPosition is read
                // when the form reports back, so it reflects the row's position at that moment.
                provider.activity.viewModel.updateCarInfo(data as EquipmentVehicleBean, helper.adapterPosition)
            }).show()
    }
}
