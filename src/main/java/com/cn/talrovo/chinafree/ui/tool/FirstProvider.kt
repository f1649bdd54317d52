/*
 * Binds the group rows of ExpertAdapter: title, a tip when the group has no children, and a
 * rotating arrow otherwise. A full bind sets the arrow rotation at once. A click on a group with
 * children calls expandOrCollapse with payload 110, which leads to the payload bind that animates
 * the arrow. The arrow sits at 90 degrees when collapsed and at 270 degrees when expanded.
 */
package com.cn.talrovo.chinafree.ui.tool

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyLog
import com.vincent.abcl.library_core.entity.ExpertGroupBean

/**
 * The payload that FirstProvider passes to expandOrCollapse and checks in its payloads.
 */
private const val EXPAND_COLLAPSE_PAYLOAD = 110

class FirstProvider : BaseNodeProvider() {

    /**
     * Must equal the 1 that ExpertAdapter.getItemType returns for ExpertGroupBean.
     */
    override val itemViewType: Int get() = 1

    override val layoutId: Int get() = R.layout.item_exoert_first

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        if (data is ExpertGroupBean) {
            helper.setText(R.id.item_tv_title, "${data.name}")
                .setImageResource(R.id.item_iv_arrow, R.mipmap.icon_arrow_right)

            // Tip and arrow are mutually exclusive. An empty group shows the tip and hides the
            // arrow.
            if (data.childNode.isNullOrEmpty()) { //展开无数据
                helper.setVisible(R.id.item_tv_tip, true).setGone(R.id.item_iv_arrow, true)
            } else { //展开有数据
                helper.setGone(R.id.item_tv_tip, true).setVisible(R.id.item_iv_arrow, true)
            }

            // A full bind snaps the rotation without animation, so a recycled view never animates
            // from another row's angle.
            setArrowSpin(helper.getView(R.id.item_iv_arrow), data, false)
        }
    }

    //根据payloads更新列表项，110 为展开/折叠的 payload
    override fun convert(helper: BaseViewHolder, data: BaseNode, payloads: List<Any>) {
        // Payloads other than 110 are ignored, so those partial rebinds leave the row unchanged.
        for (payload in payloads) {
            if (payload is Int && payload == EXPAND_COLLAPSE_PAYLOAD) {
                if (data is ExpertGroupBean) {
                    setArrowSpin(helper.getView(R.id.item_iv_arrow), data, true)
                    EasyLog.DEFAULT.e("convert--3--${helper.adapterPosition}")
                }
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        // Groups without children ignore clicks, which matches their hidden arrow.
        if (data.childNode.isNullOrEmpty()) return
        // Passing 110 makes the adapter refresh this row through the payload overload instead of a
        // full convert.
        getAdapter()!!.expandOrCollapse(position, true, true, EXPAND_COLLAPSE_PAYLOAD)
    }

    /**
     * The rotation follows isExpanded at bind time. For example, with an expanded group and
     * isAnimate true, the arrow turns to 270 degrees over 200 ms and slows toward the end.
     */
    private fun setArrowSpin(imageView: ImageView, groupBean: ExpertGroupBean, isAnimate: Boolean) {
        if (groupBean.isExpanded) {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200).setInterpolator(DecelerateInterpolator()).rotation(270f)
                    .start()
            } else {
                imageView.rotation = 270f
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200).setInterpolator(DecelerateInterpolator()).rotation(90f)
                    .start()
            } else {
                imageView.rotation = 90f
            }
        }
    }
}
