/*
 * Toggles a row's expanded flag, then refreshes the whole adapter so convert redraws the arrow and
 * nested list.
 */
package com.cn.talrovo.chinafree.ui.plotting.fragment.ext

import android.view.View

import com.vincent.abcl.library_core.entity.BhZzllEntity

class ZzllExpandClickListener (
    private val adapter: ZzllChildAdapter,
    private val item: BhZzllEntity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        item.isExpand = !item.isExpand
        adapter.notifyDataSetChanged()
    }

}
