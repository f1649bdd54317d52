/*
 * Binds layer rows given as maps. The Int icon and the String name fill the row, and the Boolean
 * isSelected switches iv_selected between the open and close images. Other value types make the
 * casts throw. The ids come from three R classes, so each id must exist where it is read.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.yyjc.R

class SjcjHomeFragmentTcAdapter constructor(layoutResId: Int) :
    BaseQuickAdapter<HashMap<String, Any>, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: HashMap<String, Any>) {
        holder.setImageResource(R.id.iv_icon, item["icon"] as Int)
        holder.setText(com.galsafen.imlibrary.R.id.tv_name, item["name"] as String)
        if (item["isSelected"] as Boolean) {
            holder.setImageResource(com.cn.talrovo.chinafree.R.id.iv_selected, com.cn.talrovo.chinafree.R.mipmap.ic_sjcj_sjtc_open)
        } else {
            holder.setImageResource(com.cn.talrovo.chinafree.R.id.iv_selected, com.cn.talrovo.chinafree.R.mipmap.ic_sjcj_sjtc_close)
        }
    }

}
