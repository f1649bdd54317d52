/*
 * Binds plotting tool rows: title and content text, a shared selection state, and a checkbox icon
 * chosen by plot type, with type -1 rows hidden. Each bind also puts a touch listener on the card.
 * A press schedules a DragStartRunnable 100 ms later. A release cancels it and, if the finger
 * moved at most 50 px vertically, passes the row's adapter position to setBhlxClick on the
 * fragment of the PlotToolAdapterFactory that created the adapter.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.content.ClipData
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox

import androidx.cardview.widget.CardView

import com.aries.ui.view.radius.RadiusLinearLayout
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.utils.StringUtils
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_core.entity.BhToolBean
import kotlin.math.abs

internal class PlotToolAdapter(private val owner: PlotToolAdapterFactory, layoutResId: Int) :
    BaseQuickAdapter<BhToolBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: BhToolBean) {
        helper
            .setText(R.id.tv_title, StringUtils.getNoNullString(item.title))
            .setText(R.id.tv_content, StringUtils.getNoNullString(item.content))
        val rll_root: RadiusLinearLayout = helper.getView(com.cn.talrovo.chinafree.R.id.rll_root)
        val cv_root: CardView = helper.getView(com.cn.talrovo.chinafree.R.id.cv_root)
        val cb_icon: CheckBox = helper.getView(com.cn.talrovo.chinafree.R.id.cb_icon)
        val tv_title: RadiusTextView = helper.getView(R.id.tv_title)
        val tv_content: RadiusTextView = helper.getView(R.id.tv_content)
        // A null flag counts as unselected; the same flag goes to the root, both texts and the
        // icon, so their selector states change together.
        val isSelected = item.isSelected ?: false
        rll_root.isSelected = isSelected
        tv_title.isSelected = isSelected
        tv_content.isSelected = isSelected
        // Rows are recycled, so visibility is reset on every bind; otherwise a row hidden for type
        // -1 would stay hidden when reused.
        rll_root.visibility = View.VISIBLE
        // Types not listed fall back to select_plotting_tool_bd_szd; type 7, for example, shows
        // that icon and stays visible, while -1 gets it but is hidden.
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

        // The press position and pending drag belong to this bind; a rebind sets a new listener
        // with fresh state in place of the old one.
        var dragY = 0f
        var pendingDrag: Runnable? = null
        cv_root.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    dragY = event.y
                    // The clip's text is the row's adapter position, labelled with the item's
                    // content.
                    val clipData = ClipData.newPlainText(item.content.toString(), helper.adapterPosition.toString())
                    val dragShadowBuilder = View.DragShadowBuilder(v)
                    // A drag is started 100 ms after a press unless the press is released first.
                    val dragStart = DragStartRunnable(v, clipData, dragShadowBuilder)
                    pendingDrag = dragStart
                    v.postDelayed(dragStart, 100)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    // Releasing within 100 ms removes the scheduled drag, so a quick tap never
                    // starts one.
                    v.removeCallbacks(pendingDrag)
                    pendingDrag = null
                    // Vertical travel over 50 px counts as a scroll. Pressing at y=200 and
                    // releasing at y=280 gives 80, so there is no click; releasing at y=230 gives
                    // 30, so the click is reported. Both branches consume the release, while other
                    // actions return false.
                    if (abs(event.y - dragY) > 50) {
                        // 排除滑动情况
                        true
                    } else {
                        owner.fragment.setBhlxClick(helper.adapterPosition)
                        true
                    }
                }
                else -> false
            }
        }
    }
}
