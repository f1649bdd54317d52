/*
 * Binds FileBean items to item_file_layout rows and loads each item's url into the icon with
 * Glide, using one drawable as both placeholder and error image.
 */
package com.cn.talrovo.chinafree.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.FileBean

class FileShowAdapter(data: List<FileBean>?) : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_file_layout,data as MutableList<FileBean>?) {
    override fun convert(helper: BaseViewHolder, item: FileBean) {
        // The delete icon is hidden for every row, so rows here only display files.
        helper.setGone(R.id.iv_item_form_file_delete,true)
        // The type badge shows only for items whose type equals 1.
        helper.setGone(R.id.iv_item_form_file_type,item.type!=1)
        val imageView=helper.getView<ImageView>(R.id.iv_item_form_file_icon)
        // The url is stored as a tag keyed by the icon's own id, so each recycled view keeps the
        // url it was last bound to.
        imageView.setTag(R.id.iv_item_form_file_icon,item.url)
        Glide.with(context)
                .load(item.url).
                error(R.drawable.send_error_press)
                .placeholder(R.drawable.send_error_press)
                .into(imageView)
    }
}
