/*
 * Binds each ZlSxhBean feedback entry to one row of the instruction-detail popup, filling its
 * time, a title made of the responder and unit, and the content.
 */
package com.cn.talrovo.chinafree.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.ui.yyjc.bean.ZlSxhBean
import com.cn.talrovo.chinafree.utils.StringUtils
import com.galsafen.imlibrary.R

/**
 * 指令反馈列表
 *
 */
class ZlSxhAdapter(layoutId: Int) : BaseQuickAdapter<ZlSxhBean, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: ZlSxhBean) {
        // Time and content go through getNoNullString, while the title joins fkr and fkdw
        // directly, e.g. "X（Y）".
        holder.setText(R.id.tv_time, StringUtils.getNoNullString(item.fksj))
            .setText(
                R.id.tv_title,
                item.fkr + "（" + item.fkdw + "）"
            )

            .setText(R.id.tv_content, StringUtils.getNoNullString(item.fknr))

    }
}
