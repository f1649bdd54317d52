/*
 * Binds each FileBean to a thumbnail row: Glide loads item.file into the icon view, and a type
 * badge is shown only for type 1.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.FileBean

class FeedbackImgAdapter(layoutResId: Int) : BaseQuickAdapter<FileBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: FileBean) {
        // Passing true to setGone hides the badge, so every type other than 1 leaves it hidden.
        helper.setGone(R.id.iv_item_form_file_type, item.type != 1)
        Glide.with(context).load(item.file).into(helper.getView<ImageView>(R.id.iv_item_form_file_icon))
    }
}
