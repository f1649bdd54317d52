/*
 * Opens the detail screen for a tapped entry and always hands it a SearchC.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.vincent.abcl.library_core.entity.SearchC
import com.vincent.abcl.library_core.entity.SearchD

internal class FireKnowledgeItemClickListener(private val recyclerView:RecyclerView,private val activity: FireKnowledgeActivity):
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast follows the activity's type, not the item's own type; a SearchD has its lx,
        // content and fj values copied into a new SearchC.
        val bean = if (activity.type == 3) activity.mAdapter.getItem(position) as SearchC   else  {
            val searchd = activity.mAdapter.getItem(position) as SearchD
            SearchC(searchd.lx,searchd.content,searchd.fj)
        }
        FireKnowledgeDetailsActivity.start(recyclerView.context,bean,activity.type)
    }

}
