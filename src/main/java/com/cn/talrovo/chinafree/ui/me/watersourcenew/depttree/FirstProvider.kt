/*
 * Binds a top-level tree row and serves as the base that the second-level and third-level
 * providers extend. A full bind sets the label, the selection icon and the arrow angle. Tapping
 * the selection icon clears every other selected entity in the adapter's data and then toggles
 * this one. Tapping the row expands or collapses it. That call carries EXPAND_COLLAPSE_PAYLOAD, so
 * the payload bind below animates the arrow instead of rebinding the whole row.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew.depttree

import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.watersourcenew.RootEntity
import com.cn.talrovo.chinafree.ui.me.watersourcenew.SecondEntity
import com.cn.talrovo.chinafree.ui.me.watersourcenew.ThirdEntity

open class FirstProvider(type: Int): BaseNodeProvider() {

    val EXPAND_COLLAPSE_PAYLOAD = 110
    private var currentSelect = -1

    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_dep_tree_first

    /**
     * A value of 0 labels rows with dept_name, and any other value labels them with xzqhmc.
     */
    var type=0
    init {
        this.type=type
    }
        /**
         * All three levels share this full bind. Any node that is not a RootEntity or a
         * SecondEntity is cast to ThirdEntity, and setArrowSpin casts it to BaseExpandNode, so
         * only those node classes may reach it.
         */
        override fun convert(helper: BaseViewHolder, item: BaseNode) {
        //根据有没有子节点，判断是否显示箭头图标
        val isHideArrow = item.childNode == null || item.childNode != null && item.childNode?.size == 0
        helper.setVisible(R.id.ivArrow, !isHideArrow)
            Log.e("FirstProvider", "${helper.adapterPosition}----$isHideArrow")
        val text = when(item){
            is RootEntity->{if (type==0) item.entity.dept_name else item.entity.xzqhmc}
            is SecondEntity->{if (type==0) item.entity.dept_name else item.entity.xzqhmc}
            else->if (type==0) {
                (item as ThirdEntity).entity.dept_name
        } else {
                (item as ThirdEntity).entity.xzqhmc
        }
        }
        helper.setText(R.id.tvDepName, text)

        val ivSelect = helper.getView<ImageView>(R.id.ivSelect)
            // The icon's selected state always mirrors the entity's isSelect flag, so a recycled
            // row does not keep the previous item's highlight.
            ivSelect.isSelected = when(item){
                is RootEntity->item.entity.isSelect
                is SecondEntity->item.entity.isSelect
                else->(item as ThirdEntity).entity.isSelect
            }
        // Full binds set the arrow angle directly, so recycled rows show the correct state at once.
        setArrowSpin(helper, item, false)
            // The other rows are cleared first, and then this row's flag is flipped. Clicking a
            // row that is already selected therefore deselects it and leaves no row selected.
            ivSelect.setOnClickListener {
                //先判断已经选中的，点击的如果是同一个则不操作，点击的是不同Item则清空已选中的Item
                getAdapter()?.data?.let{data->
                    for (index in 0 until data.size){
                        when(val dataItem = data.get(index)){
                            is RootEntity -> {

                                if (dataItem.entity.isSelect && index!=helper.adapterPosition){
                                   dataItem.entity.isSelect= false
                                }
                            }
                            is SecondEntity -> {

                                if (dataItem.entity.isSelect && index!=helper.adapterPosition){
                                    dataItem .entity.isSelect= false
                                }
                            }
                            is ThirdEntity -> {

                                if (dataItem.entity.isSelect && index!=helper.adapterPosition){
                                    dataItem .entity.isSelect= false
                                }
                            }
                        }
                        // Every index is notified, whether it changed or not, so a list of 20 rows
                        // triggers 20 rebinds per click.
                        getAdapter()!!.notifyItemChanged(index)
                    }
                }

                when(item){
                    is RootEntity->{
                        item.entity.isSelect= !(item.entity.isSelect)
                    }
                    is SecondEntity->item.entity.isSelect=!(item.entity.isSelect)
                    is ThirdEntity->item.entity.isSelect= !(item.entity.isSelect)

                }

                // Rebinds this row so its icon shows the flipped flag.
                getAdapter()!!.notifyItemChanged(helper.adapterPosition)
            }

    }

    /**
     * This partial bind acts only on EXPAND_COLLAPSE_PAYLOAD, which turns the arrow with an
     * animation instead of snapping it. Other payloads leave the row unchanged.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        for (payload in payloads) {
            if (payload is Int && payload == EXPAND_COLLAPSE_PAYLOAD) {
                // 增量刷新，使用动画变化箭头
                setArrowSpin(helper, item, true)
            }
        }
    }
    override fun onClick(helper: BaseViewHolder, view: View, item: BaseNode, position: Int) {
        super.onClick(helper, view, item, position)
        // The payload passed here is the one the partial bind checks for, and that is how this
        // row's arrow gets animated.
        getAdapter()!!.expandOrCollapse(position, parentPayload = EXPAND_COLLAPSE_PAYLOAD)

    }
    /**
     * Expanded nodes point the arrow at 0 degrees and collapsed nodes at -90 degrees. Animated
     * turns take 200 ms and decelerate.
     */
    private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode, isAnimate: Boolean) {
        val entity = data as BaseExpandNode
        val imageView = helper.getView<ImageView>(R.id.ivArrow)
        if (entity.isExpanded ) {
            if (isAnimate) {
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(DecelerateInterpolator())
                        .rotation(0f)
                        .start()
            } else {
                imageView.rotation = 0f
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(DecelerateInterpolator())
                        .rotation(-90f)
                        .start()
            } else {
                imageView.rotation = -90f
            }
        }
    }
}
