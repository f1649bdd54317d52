/*
 * Lets the user pick a vehicle status from a bottom list at most 80% of the screen high. The
 * chosen index reads two parallel arrays on the activity, carZt for status values and carZtStr for
 * their labels, so they must match in length and order. Choosing the status the vehicle already
 * has only shows a toast. Any other choice changes the item in place and asks the view model to
 * save it.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.ProviderMultiEntity

class CarStatusClickListener(private val provider: ManagementActivity.CarItemProvider, private val item: EquipmentVehicleBean,
                         private val data: ProviderMultiEntity, private val helper: BaseViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        //选择车辆状态
        XPopup.Builder(provider.context)
            .maxHeight((XPopupUtils.getScreenHeight(provider.activity).toFloat() * 0.8f).toInt())
            .asBottomList("请选择车辆状态", provider.activity.carZtStr, null
            ) { position, _ ->
                //刷新状态
                if (item.clzzzt == provider.activity.carZt[position]) {
                    EasyToast.DEFAULT
                        .show("当前已是" + provider.activity.carZtStr[position] + "状态")
                } else {
                    //更新此车辆的状态,
                    item.clzzzt = provider.activity.carZt[position]
                    item.clzzztmc = provider.activity.carZtStr[position]
                    // The item is changed before the request is sent, and the row's data entity
                    // goes out with the row's position.
                    provider.activity.viewModel.updateCarZT(data as EquipmentVehicleBean, helper.adapterPosition)
                }
            }
            .show()
    }
}
