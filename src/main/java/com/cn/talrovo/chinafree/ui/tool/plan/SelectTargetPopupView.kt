/*
 * Presents a tree of TargetBean items as a centered popup that the user can drill into level by
 * level and pick from. The adapter shows the list for the current level. Tapping an arrow swaps in
 * that item's children, records the tapped position and extends the breadcrumb text. The back
 * button rebuilds the parent level from the root data using the recorded positions. Tapping any
 * row, at any depth, passes that item to the callback and closes the popup.
 */
package com.cn.talrovo.chinafree.ui.tool.plan

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.TargetBean

class SelectTargetPopupView(
    context: Context,
    private val data: MutableList<TargetBean>,
    private val Callback: (item: TargetBean) -> Unit
) :
    CenterPopupView(context) {

    // 每一层已展开项在列表中的位置
    private val layerData = intArrayOf(-1, -1, -1, -1, -1)
    /**
     * Depth of the level being shown, where -1 is the root list; it indexes layerData, so drilling
     * is limited to the five slots that array holds.
     */
    private var currentLayer = -1

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_select_target
    }

    /**
     * Starts bound to the root data list; later levels replace its contents through setNewData
     * rather than building new adapters.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<TargetBean, BaseViewHolder>(R.layout.item_select_target, data) {

            /**
             * A row tap selects the item even when it has children; only the right icon or right
             * text drills down.
             */
            override fun convert(helper: BaseViewHolder, item: TargetBean) {
                helper.getView<SuperTextView>(R.id.popup_stv_type)
                        .setLeftString(item.dictValue)
                        .setOnClickListener {
                            Callback(item)
                            dismiss()
                        }
                if (!item.children.isNullOrEmpty()) {
                    helper.getView<SuperTextView>(R.id.popup_stv_type)
                        .setRightIcon(R.drawable.ic_arrow_right_blue)
                        .setRightImageViewClickListener { expandChild(helper, item) }
                        .setRightTvClickListener { expandChild(helper, item) }
                } else {
                    // Row views are reused, so a leaf row must clear the arrow and listeners that
                    // a row with children may have left behind.
                    helper.getView<SuperTextView>(R.id.popup_stv_type)
                        .setRightIcon(null)
                        .setRightImageViewClickListener(null)
                        .setRightTvClickListener(null)
                }
            }

            /**
             * Example: expanding root row 2, then row 1 of its children, leaves currentLayer 1 and
             * layerData starting [2, 1]. The breadcrumb reads "A->B->", because level 0 replaces
             * the text and deeper levels append to it.
             */
            private fun expandChild(helper: BaseViewHolder, item: TargetBean) {
                currentLayer++
                layerData[currentLayer] = helper.adapterPosition
                setNewData(item.children)
                if (currentLayer == 0) {
                    findViewById<TextView>(R.id.popup_tv_select).text = "${item.dictValue}->"
                } else {
                    findViewById<TextView>(R.id.popup_tv_select).text =
                        "${findViewById<TextView>(R.id.popup_tv_select).text}${item.dictValue}->"
                }
                findViewById<TextView>(R.id.popup_tv_back).visibility = View.VISIBLE
            }
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()

        // The button is only visible once currentLayer is 0 or more, so the -1 slot is not written
        // here.
        findViewById<TextView>(R.id.popup_tv_back).setOnClickListener {
            layerData[currentLayer] = -1
            currentLayer--
            if (currentLayer == -1) {
                findViewById<TextView>(R.id.popup_tv_back).visibility = View.INVISIBLE
                mAdapter.setNewData(data)
                findViewById<TextView>(R.id.popup_tv_select).text = "未选择"
            } else {
                // Walks down from the root using the stored positions. With layerData [2, 1] and
                // currentLayer now 0, the loop does not run, so the list shows data[2].children
                // and the breadcrumb is "A->".
                var targetBean: TargetBean = data[layerData[0]]
                val str = StringBuilder()
                str.append("${targetBean.dictValue}->")
                for (i in 0 until currentLayer) {
                    targetBean = targetBean.children!![layerData[i + 1]]
                    str.append("${targetBean.dictValue}->")
                }
                mAdapter.setNewData(targetBean.children)
                findViewById<TextView>(R.id.popup_tv_select).text = str.toString()
            }
        }
        findViewById<ImageView>(R.id.popup_iv_close).setOnClickListener {
            dismiss()
        }
        val mRecyclerView = findViewById<RecyclerView>(R.id.popup_rv_list)
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.adapter = mAdapter
    }


    /**
     * Caps the popup at 80% of the screen height; for example, 2000 px gives 1600.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }
}
