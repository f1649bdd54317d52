/*
 * Binds FileBean items to rows. A type marker view is shown only when the item's type is 1, and
 * the item's file is loaded into the icon view with Glide.
 */
package com.cn.talrovo.chinafree.widget

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.FileBean

internal class ImageFileAdapter(private val factory: ImageAdapterFactory,layoutId:Int) : BaseQuickAdapter<FileBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, item: FileBean) {
        helper.setGone(R.id.iv_item_form_file_type,item.type!=1)
        // Glide is bound to the factory's Context, so the adapter needs no Context of its own.
        Glide.with(factory.context).load(item.file).into(helper.getView<ImageView>(R.id.iv_item_form_file_icon))
    }
}
