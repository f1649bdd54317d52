/*
 * Binds FileBean items to list rows, showing a type marker and loading a thumbnail with Glide.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.FileBean

class FileAdapter(layoutId: Int) : BaseQuickAdapter<FileBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, item: FileBean) {
        // The marker stays visible only when type equals 1.
        helper.setGone(R.id.iv_item_form_file_type, item.type != 1)
        // The local file takes precedence; url is used only when file is null.
        Glide.with(context)
            .load(item.file ?: item.url)
            .into(helper.getView<ImageView>(R.id.iv_item_form_file_icon))
    }
}
