/*
 * Adapter for an attachment picker. An isAdd entry shows only the add control. Every other entry
 * shows a preview and a delete button, and in file mode it also shows the file name with an icon
 * for its type.
 */
package com.cn.talrovo.chinafree.helper

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R

class ShareFileAdapter : BaseQuickAdapter<FileEntity, BaseViewHolder>(R.layout.item_add_share_file) {
    /**
     * Any value other than "file" is treated as image mode.
     */
    var type = "image"   //image：图片   file：文件
    override fun convert(helper: BaseViewHolder, item: FileEntity) {
        // Sets visibility on all four views up front because holders are reused, so no stale state
        // carries over.
        helper.setGone(R.id.iv_file_delete, item.isAdd)
                .setGone(R.id.iv_file_preview, item.isAdd)
                .setGone(R.id.rrlAdd, !item.isAdd)
                .setGone(R.id.iv_file_name, true)
        val context = helper.itemView.context
        if (!item.isAdd) {
            val fileName = item.file?.name
            if (TextUtils.equals("file", type)) {
                helper.setGone(R.id.iv_file_name, false).setText(R.id.iv_file_name, fileName)
                // Takes the text after the last dot, or the whole name if there is no dot, in
                // upper case. For example, report.docx gives DOCX and the Word icon, and unknown
                // extensions get the PDF icon.
                val drawableId = when (fileName?.substring(fileName.lastIndexOf(".") + 1)?.toUpperCase()) {
                    "DOC" -> R.drawable.ic_word
                    "DOCX" -> R.drawable.ic_word
                    "XLS" -> R.drawable.ic_excel
                    "XLSX" -> R.drawable.ic_excel
                    "PPT" -> R.drawable.ic_ppt
                    "PDF" -> R.drawable.ic_pdf
                    else -> R.drawable.ic_pdf
                }
                Glide.with(context).load(drawableId).into(helper.getView<ImageView>(R.id.iv_file_preview))
            } else {
                helper.setGone(R.id.iv_file_name, true)
                Glide.with(context).load(item.file).into(helper.getView<ImageView>(R.id.iv_file_preview))
            }
        }
    }
}
