package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.FileBean

/**
 * The picked pictures and videos of a report: a thumbnail each, a video mark on videos (type 1)
 * and a delete button on local files (child id iv_item_form_file_delete).
 */
class ImgFileAdapter(private val ctx: Context) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_report_file_layout) {

    override fun convert(holder: BaseViewHolder, item: FileBean) {
        holder.setGone(R.id.iv_item_form_file_add, true)
        holder.setGone(R.id.iv_item_form_file_icon, false)
        holder.setGone(R.id.iv_item_form_file_type, item.type != 1)
        holder.setGone(R.id.iv_item_form_file_delete, item.file == null)
        Glide.with(ctx).load(item.file ?: item.url ?: "")
            .into(holder.getView<ImageView>(R.id.iv_item_form_file_icon))
    }
}
