/*
 * Binds the same row content as PlotToolAdapter: title and content text, one selection flag shared
 * by the root, texts and icon, and a checkbox icon chosen by plot type. It adds no touch, drag or
 * click handling and needs no owner. The two text view ids come from the imported library R, and
 * the root, icon and drawables come from the app's R.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.view.View
import android.widget.CheckBox

import com.aries.ui.view.radius.RadiusLinearLayout
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.utils.StringUtils
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_core.entity.BhToolBean

internal class PlotToolAllAdapter(layoutResId: Int) :
    BaseQuickAdapter<BhToolBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: BhToolBean) {
        helper
            .setText(R.id.tv_title, StringUtils.getNoNullString(item.title))
            .setText(R.id.tv_content, StringUtils.getNoNullString(item.content))
        val rll_root: RadiusLinearLayout = helper.getView(com.cn.talrovo.chinafree.R.id.rll_root)
        val cb_icon: CheckBox = helper.getView(com.cn.talrovo.chinafree.R.id.cb_icon)
        val tv_title: RadiusTextView = helper.getView(R.id.tv_title)
        val tv_content: RadiusTextView = helper.getView(R.id.tv_content)
        // A null flag is treated as unselected, so a row never shows a stale selected state.
        val isSelected = item.isSelected ?: false
        rll_root.isSelected = isSelected
        tv_title.isSelected = isSelected
        tv_content.isSelected = isSelected
        // Visibility is restored on every bind because recycled rows may have been hidden for an
        // earlier type -1 item.
        rll_root.visibility = View.VISIBLE
        // Type 7, for example, is not listed and gets select_plotting_tool_bd_szd; -1 gets the
        // same drawable, but its row is gone, leaving a hidden slot.
        val buttonDrawable = when (item.plotType) {
            3 -> com.cn.talrovo.chinafree.R.drawable.select_plotting_tool_bd_szd
            5 -> com.cn.talrovo.chinafree.R.drawable.select_plotting_tool_bd_jtgz
            6 -> com.cn.talrovo.chinafree.R.drawable.select_plotting_tool_bwz_bwz
            42 -> com.cn.talrovo.chinafree.R.drawable.select_plotting_tool_bx_jgjt
            4 -> com.cn.talrovo.chinafree.R.drawable.select_plotting_tool_bx_bx
            43 -> com.cn.talrovo.chinafree.R.drawable.select_plotting_tool_bm_bm
            44 -> com.cn.talrovo.chinafree.R.drawable.select_plotting_tool_bm_szm
            2 -> com.cn.talrovo.chinafree.R.drawable.select_plotting_tool_cdll_ry
            1 -> com.cn.talrovo.chinafree.R.drawable.select_plotting_tool_cdll_cl
            41 -> com.cn.talrovo.chinafree.R.drawable.select_plotting_tool_bx_zxjt
            else -> {
                // 图层实际使用时，Bean 多传递一个值为 -1 的 PlotType ，预留一个紧挨着标题栏的 item ,为了隐藏这个PlotType
                if (-1 == item.plotType) {
                    rll_root.visibility = View.GONE
                }
                com.cn.talrovo.chinafree.R.drawable.select_plotting_tool_bd_szd
            }
        }
        cb_icon.setButtonDrawable(buttonDrawable)
        cb_icon.isSelected = isSelected
    }
}
