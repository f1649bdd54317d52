/*
 * Binds each VideoData row: the tv_online label shows online text in green when online is true, or
 * offline text in red otherwise, and tv_mc shows the name followed by spid, which goes through
 * StringUtils.getNoNullString with a fallback text.
 */
package com.cn.talrovo.chinafree.ui.maintain

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.StringUtils
import com.vincent.abcl.library_core.entity.VideoData

class RealTimeVideoAdapter(layoutResId: Int):BaseQuickAdapter<VideoData,BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: VideoData) {
        // online is nullable, so a null value takes the offline branch.
        if (item.online == true){
            helper.itemView.findViewById<TextView>(R.id.tv_online).text="在线"
            helper.itemView.findViewById<TextView>(R.id.tv_online).setTextColor(Color.parseColor("#2cff1c"))
        }else{
            helper.itemView.findViewById<TextView>(R.id.tv_online).text="离线"
            helper.itemView.findViewById<TextView>(R.id.tv_online).setTextColor(Color.parseColor("#f64a4a"))
        }
        helper.itemView.findViewById<TextView>(R.id.tv_mc).text = "【】${item.mc}" + "-" + StringUtils.getNoNullString(item.spid, "无设备号") + "-" + StringUtils.getNoNullString(item.spid, "无设备号")


    }


}
