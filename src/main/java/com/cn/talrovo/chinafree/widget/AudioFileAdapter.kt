/*
 * Binds a list of File objects to rows built from the given layout, showing only each file's name
 * in the tvName view.
 */
package com.cn.talrovo.chinafree.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import java.io.File

class AudioFileAdapter(layoutResId: Int) :
    BaseQuickAdapter<File, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: File) {
        helper.setText(R.id.tvName, item.getName())
    }
}
