/*
 * Builds the list adapter for groups of fields on the add screen: calling the factory returns an
 * adapter whose rows show a group title, an expand arrow and a nested list of child fields. Each
 * row's expanded state is stored on its item. A tap flips that flag and rebinds the whole list,
 * and binding reads the flag to choose the arrow icon and to show or hide the nested list.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcFieldBean
import com.galsafen.imlibrary.R

/**
 * The factory itself is handed to the adapter base type as its owner, and the fragment stays
 * reachable through the public owner property.
 */
class AddSjcjFragmentAdapterFactory(val owner: AddSjcjFragment): (() -> BaseQuickAdapter<SjcjTcFieldBean,BaseViewHolder>) {
    override fun invoke(): BaseQuickAdapter<SjcjTcFieldBean, BaseViewHolder> {
        return object :
            AddSjcjAdapterOwner(
                this@AddSjcjFragmentAdapterFactory,
                com.cn.talrovo.chinafree.R.layout.item_sjcj_sjtc_fl
            ) {
            override fun convert(holder: BaseViewHolder, item: SjcjTcFieldBean) {
                holder.setText(R.id.tv_title,item.itemName?:"")
                // A null or empty name hides both the title and the arrow, but the nested list
                // still follows the item's stored isExpand flag.
                holder.setGone(R.id.tv_title,item.itemName.isNullOrEmpty())
                holder.setGone(com.cn.talrovo.chinafree.R.id.iv_expand_fold,item.itemName.isNullOrEmpty())
                holder.getView<LinearLayout>(com.cn.talrovo.chinafree.R.id.ll_expand_fold)
                    .setOnClickListener {
                        item.isExpand = !item.isExpand
                        // Rebinding every row is what refreshes the arrow and nested list below;
                        // without it the flag would change but the screen would not.
                        notifyDataSetChanged()
                    }
                val imageView = holder.getView<ImageView>(com.cn.talrovo.chinafree.R.id.iv_expand_fold)
                val recyclerView = holder.getView<RecyclerView>(R.id.rv_list)

                // A null child list is treated as empty, which hides the whole row layout.
                val children = item.children?:ArrayList()
                if (children.isNullOrEmpty()) {
                    holder.setGone(com.cn.talrovo.chinafree.R.id.item_layout,true)
                } else {
                    holder.setGone(com.cn.talrovo.chinafree.R.id.item_layout,false)
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                    // A new nested adapter is built on every bind. It gets a copy of the children,
                    // the original list and this outer adapter.
                    recyclerView.adapter = SjcjTcFieldAdapter(recyclerView,
                        children.toMutableList(),
                        this,
                        children
                    )
                }

                if (!item.isExpand){
                    imageView.setImageResource(com.cn.talrovo.chinafree.R.mipmap.ic_arrow_zd)
                    recyclerView.visibility = View.GONE
                } else {
                    imageView.setImageResource(com.cn.talrovo.chinafree.R.mipmap.ic_arrow_zk)
                    recyclerView.visibility = View.VISIBLE
                }

            }
        }
    }
}
