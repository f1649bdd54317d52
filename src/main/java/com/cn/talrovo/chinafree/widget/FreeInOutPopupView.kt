/*
 * Centered popup for picking people from a list, with its title chosen by isOut. Each row click
 * toggles the isCheck flag on the PersonMonitoring object itself, so the selection lives in the
 * data items and not in the adapter. The submit button then filters data by that flag and passes
 * the picks to callback before dismissing. The flags are not reset here, so reopening with the
 * same objects shows the earlier picks.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.PersonMonitoring

class FreeInOutPopupView(
    private val isOut: Boolean,
    val data: List<PersonMonitoring>,
    val callback: (List<PersonMonitoring>) -> Unit,
    context: Context
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_free_io_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_title).text = if (isOut) "离开火场" else "进入火场"
        findViewById<TextView>(R.id.tv_tip).text = "当前有${data.size}人可选"
        findViewById<RecyclerView>(R.id.rv_list).adapter =
            object : BaseQuickAdapter<PersonMonitoring, BaseViewHolder>(
                R.layout._xpopup_car_operate_new,
                data.toMutableList()
            ) {
                override fun convert(helper: BaseViewHolder, item: PersonMonitoring) {
                    helper.setText(R.id.rtv_car_name, item.mc)
                        .setText(R.id.tv_duty, if (item.gw.isNullOrEmpty()) "" else item.gw)
                        .setGone(R.id.rtv_car_zt, true)
                        .setText(R.id.rtv_car_id, item.dept_name)
                        .setGone(R.id.tv_tip, true)
                        .getView<ImageView>(R.id.iv_check).isSelected = item.isCheck
                    helper.getView<TextView>(R.id.rtv_car_name).isSelected = true
                    helper.itemView.setOnClickListener {
                        // Flips the flag and updates only this row's check icon; no notify call is
                        // made, so the row is not rebound.
                        item.isCheck = !item.isCheck
                        helper.getView<ImageView>(R.id.iv_check).isSelected = item.isCheck
                    }
                }

            }
        findViewById<SuperButton>(R.id.stv_submit).setOnClickListener {
            val list = data.filter { it.isCheck }
            // With nothing checked, a toast is shown and the popup stays open without invoking
            // callback.
            if (list.isEmpty()) {
                EasyToast.DEFAULT.show("请选择人员")
                return@setOnClickListener
            }
            this.callback.invoke(list)
            dismiss()
        }
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 80% of the screen height; for example, a 1600 px screen gives 1280.
        return (XPopupUtils.getScreenHeight(context) * 0.8F).toInt()
    }
}
