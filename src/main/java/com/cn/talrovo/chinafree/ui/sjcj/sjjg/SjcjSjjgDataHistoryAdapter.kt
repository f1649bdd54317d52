/*
 * Binds one history record per row. The title joins the creator name, a verb chosen from the
 * operation type and the creation time. The body is the content text with each full-width or ASCII
 * semicolon turned into a line break.
 */
package com.cn.talrovo.chinafree.ui.sjcj.sjjg

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjSjjgDataHistoryBean
import com.cn.talrovo.chinafree.utils.StringUtils
import com.galsafen.imlibrary.R

class SjcjSjjgDataHistoryAdapter(layoutResId: Int) :
    BaseQuickAdapter<SjcjSjjgDataHistoryBean, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SjcjSjjgDataHistoryBean) {

        // Any operation type other than add, update or delete gives an empty verb, so the title
        // shows only the name and time.
        var operationVerb = when (item.czlx) {
            "add" -> "创建"
            "update" -> "编辑"
            "delete" -> "删除"
            else -> ""
        }

        holder.setText(
            R.id.tv_title,
            "${item.create_name} ${operationVerb}于 ${item.create_time}"
        )

        holder.setText(R.id.tv_content, StringUtils.getNoNullString(item.content).replace("；", "\n").replace(";", "\n"))
    }
}
