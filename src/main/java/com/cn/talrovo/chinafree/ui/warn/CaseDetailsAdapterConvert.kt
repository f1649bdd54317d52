package com.cn.talrovo.chinafree.ui.warn

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.google.android.material.tabs.TabLayout
import com.vincent.abcl.library_core.entity.CJXXData

/**
 * Binds one incident page: the description, the tabs (警情信息, 警情时序, 任务指令, 补充信息) and
 * the task list, whose tasks and instructions are loaded for the incident.
 */
class CaseDetailsAdapterConvert(val outer: CaseDetailsAdapter) {

    fun convert(helper: BaseViewHolder, item: CJXXData) {
        val description = describe(item)
        helper.setText(com.cn.talrovo.chinafree.yyjc.R.id.tvDescribe, description)
        helper.setText(R.id.tvLdDw, item.jgmc ?: "")
        val tabLayout = helper.itemView.findViewById<TabLayout>(R.id.tabLayout)
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.removeAllTabs()
        val listener = CaseDetailsTabListener(this, helper, item)
        listener.tabTexts.forEach { tabLayout.addTab(tabLayout.newTab().setText(it), false) }
        tabLayout.addOnTabSelectedListener(listener)
        tabLayout.getTabAt(0)?.select()

        val taskList = helper.itemView.findViewById<RecyclerView>(R.id.rv_task)
        val taskAdapter = CaseDetailsTaskAdapter(outer, description, item, R.layout.item_task_instructions_layout, mutableListOf())
        taskList.layoutManager = LinearLayoutManager(helper.itemView.context)
        taskList.adapter = taskAdapter
        taskList.visibility = View.GONE
        helper.itemView.findViewById<RecyclerView>(R.id.rvInfo).visibility = View.GONE
        outer.factory.activity.viewModel.getInstructionList(0, item.id ?: "", CaseDetailsTaskCallback(item, taskAdapter))
    }

    private fun describe(item: CJXXData): String =
        "${item.bjsj ?: ""} ${item.sfdz ?: ""} ${item.ajlxmc ?: ""}" +
                (if (item.rybks > 0) "，被困${item.rybks}人" else "") +
                (if (item.bz.isNullOrEmpty()) "" else "，${item.bz}")
}
