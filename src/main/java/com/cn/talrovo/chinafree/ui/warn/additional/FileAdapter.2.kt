package com.cn.talrovo.chinafree.ui.warn.additional

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.FileBean

/**
 * Binds FileBean rows; the layout passed in must contain the type marker and icon image views.
 */
class FileAdapter(layoutResId: Int): BaseQuickAdapter<FileBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: FileBean) {
        // The file type marker is shown only for items of type 1
        helper.setGone(R.id.iv_item_form_file_type, item.type != 1)
        // Glide ties the load to the adapter's context.
        Glide.with(context).load(item.file).into(helper.getView<ImageView>(R.id.iv_item_form_file_icon))
    }
}
