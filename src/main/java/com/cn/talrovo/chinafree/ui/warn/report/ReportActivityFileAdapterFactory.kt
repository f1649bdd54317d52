/*
 * Builds the attachment grid adapter; a row with type -1 is the "add" placeholder and shows only
 * the add button, while other rows show a thumbnail loaded with Glide.
 */
package com.cn.talrovo.chinafree.ui.warn.report

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.FileBean

/**
 * 创建附件列表适配器。type 为 -1 的项只显示“添加”按钮，其余项显示缩略图，
 * type 为 1 时显示类型标记，本地文件可删除。
 */
internal object ReportActivityFileAdapterFactory :
    () -> BaseQuickAdapter<FileBean, BaseViewHolder> {
    override fun invoke(): BaseQuickAdapter<FileBean, BaseViewHolder> =
        object : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_report_file_layout) {
            override fun convert(helper: BaseViewHolder, item: FileBean) {
                // Both branches set the visibility of all four views, because a recycled holder
                // keeps whatever state the previous item left.
                if (item.type == -1) {
                    helper.setGone(R.id.iv_item_form_file_icon, true)
                    helper.setGone(R.id.iv_item_form_file_delete, true)
                    helper.setGone(R.id.iv_item_form_file_type, true)
                    helper.setGone(R.id.iv_item_form_file_add, false)

                } else {
                    // The type mark is hidden unless type is 1, so a row with type 0 shows no
                    // mark.
                    helper.setGone(
                        R.id.iv_item_form_file_type,
                        item.type != 1
                    )
                    helper.setGone(R.id.iv_item_form_file_icon, false)
                    // Only rows that hold a local file get a delete icon; a row that carries only
                    // a url has none.
                    helper.setGone(R.id.iv_item_form_file_delete, item.file == null)
                    helper.setGone(R.id.iv_item_form_file_add, true)
                    // Loads the local file if there is one, otherwise the url, otherwise an empty
                    // string.
                    Glide.with(context).load(item.file ?: item.url ?: "")
                        .into(helper.getView<ImageView>(R.id.iv_item_form_file_icon))
                }
            }
        }
}
