/*
 * Feeds a FlowLayout tag list, inflating one TextView per template and showing its mc text.
 */
package com.cn.talrovo.chinafree.ui.warn.report

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.Template
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * 模板标签适配器，每个标签显示模板名称。
 */
internal class ReportActivityTagAdapter(
    private val inflater: LayoutInflater,
    private val list: MutableList<Template>,
    data: MutableList<Template>
) : TagAdapter<Template>(data) {
    override fun getView(parent: FlowLayout, position: Int, t: Template): View {
        // attachToRoot is false because the returned view is added by the layout, not by inflate;
        // the cast requires the root of item_tag_layout to be a TextView.
        val tv = inflater.inflate(R.layout.item_tag_layout, parent, false) as TextView
        tv.text = t.mc
        return tv
    }
}
