/*
 * Binds each CarMonitoring row to its text views and a check icon, and turns a row click into a
 * toggle of the item's isCheck flag. Each toggle is reported to the owning NewCommandCarFragment
 * through its checkedCount field and showButton method.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.CarMonitoring

class CarAdapter(
    private val fragment: NewCommandCarFragment,
    layoutresId: Int
) : BaseQuickAdapter<CarMonitoring, BaseViewHolder>(layoutresId, null) {
    override fun convert(helper: BaseViewHolder, item: CarMonitoring) {
        helper.setText(R.id.rtv_car_name, item.clmc)
            .setText(R.id.rtv_car_zt, item.clzzztmc)
            .setText(R.id.rtv_car_id, item.cphm)
            .setText(com.talrovo.pnas.R.id.tv_tip, item.ztms)
        // The tip shows only for these two statuses, and only when ztms has text; any other status
        // removes it.
        if (item.clzzztmc == "通知" || item.clzzztmc == "出动") {
                helper.setVisible(com.talrovo.pnas.R.id.tv_tip, !item.ztms.isNullOrEmpty())
        } else {
                helper.setGone(com.talrovo.pnas.R.id.tv_tip,true)
        }
        helper.getView<ImageView>(R.id.iv_check).isSelected = item.isCheck
        helper.getView<TextView>(R.id.rtv_car_name).isSelected = true

        helper.itemView.setOnClickListener {
            // Cars without a user_id cannot be checked: the toast shows and neither the flag nor
            // the counter changes.
            if (item.user_id.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("该车没有账户，无法勾选")
                return@setOnClickListener
            }

            // The flag is stored on the data item itself, which is what the fragment's submit
            // handler filters on.
            item.isCheck = !item.isCheck
            helper.getView<ImageView>(R.id.iv_check).isSelected = item.isCheck
            if (item.isCheck) {
                fragment.checkedCount++
            } else {
                fragment.checkedCount--
            }
            fragment.showButton()
        }
    }
}
