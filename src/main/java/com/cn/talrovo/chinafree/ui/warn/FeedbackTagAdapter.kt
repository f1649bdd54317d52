/*
 * Renders each Template as a tag in a FlowLayout, inflating item_tag_layout for each position and
 * showing the template's mc text.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.Template
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class FeedbackTagAdapter(private val inflater: LayoutInflater, private val list: MutableList<Template>,
                         data: MutableList<Template>) : TagAdapter<Template>(data) {

    override fun getView(parent: FlowLayout, position: Int, t: Template): View {
        // The layout's root must be a TextView or the cast throws. attachToRoot is false, so
        // FlowLayout adds the returned view itself.
        return (inflater.inflate(R.layout.item_tag_layout, parent, false) as TextView).apply {
            text = t.mc
        }
    }
}
