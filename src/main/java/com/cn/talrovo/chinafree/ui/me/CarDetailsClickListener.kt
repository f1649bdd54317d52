/*
 * Opens a details popup for the bound vehicle when its row control is tapped, built with XPopup
 * from the provider's context.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View
import com.cn.talrovo.chinafree.widget.DetailsCarPopupView
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean

class CarDetailsClickListener(private val provider: ManagementActivity.CarItemProvider, private val item: EquipmentVehicleBean) : View.OnClickListener {
    override fun onClick(view: View?) {
        //车辆详细信息
        XPopup.Builder(provider.context)
            .asCustom(DetailsCarPopupView(provider.context, item)).show()

    }
}
