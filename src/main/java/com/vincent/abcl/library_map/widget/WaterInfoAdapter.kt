/*
 * Binds each WaterInfoBean to a row in the popup's list, showing the name and a distance joined
 * with the address. The navigation button opens MapActivity with the item's coordinates and
 * address. A row tap reports the position to the popup's callback. Both actions dismiss the popup
 * afterward.
 */
package com.vincent.abcl.library_map.widget

import android.content.Intent
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haoge.easyandroid.easy.EasyLog
import com.vincent.abcl.library_core.entity.WaterInfoBean
import com.vincent.abcl.library_map.R
import com.vincent.abcl.library_map.ui.MapActivity
import kotlin.math.floor

class WaterInfoAdapter(
    layoutResId: Int, data: MutableList<WaterInfoBean>?, private val popup: WaterInfoResourcePopupView
) : BaseQuickAdapter<WaterInfoBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: WaterInfoBean) {
        helper.setVisible(R.id.tv_type, false)
            .setText(R.id.tv_name, item.symc)
            .setText(R.id.tv_address, "" + floor(item.lineDistance)+ "m|" +item.sydz)
        helper.itemView.findViewById<TextView>(R.id.tv_nav).setOnClickListener {
            context.startActivity(Intent(context,MapActivity::class.java).apply {
                putExtra("gis_x", item.gisX)
                putExtra("gis_y", item.gisY)
                putExtra("addr", item.sydz)
            })
            popup.dismiss()

        }
        helper.itemView.setOnClickListener {
            EasyLog.DEFAULT.e("地图显示marker")
            // The position is stored on the bean before the callback runs, so the receiver can
            // read it either from the argument or from the item.
            item.position = helper.adapterPosition
            popup.callback?.invoke(helper.adapterPosition)
            popup.dismiss()
        }
    }
}
