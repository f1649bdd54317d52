/*
 * Shows each File in a list row by putting only its name, not its path, into tvName.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import java.io.File

class FeedbackAudioAdapter(layoutResId: Int) : BaseQuickAdapter<File, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: File) {
        helper.setText(R.id.tvName, item.name)
    }
}
