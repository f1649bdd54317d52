/*
 * Builds a list adapter over recorded audio files; each row inflates item_audio_layout and shows
 * only the file's name, not its path.
 */
package com.cn.talrovo.chinafree.ui.warn.report

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import java.io.File

/**
 * 创建录音文件列表适配器，每项显示文件名。
 */
internal object ReportActivityAudioAdapterFactory : () -> BaseQuickAdapter<File, BaseViewHolder> {
    override fun invoke(): BaseQuickAdapter<File, BaseViewHolder> =
        object : BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_audio_layout) {
            override fun convert(helper: BaseViewHolder, item: File) {
                // File.name is the last path segment, so "/a/b/rec1.amr" shows as "rec1.amr".
                helper.setText(R.id.tvName, item.name)
            }
        }
}
