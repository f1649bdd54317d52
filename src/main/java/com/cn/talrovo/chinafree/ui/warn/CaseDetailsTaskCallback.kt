/*
 * Receives a loaded list of task instructions for a case row and accepts it only when the first
 * entry's zqid equals the row's cf_zqxx_id. Accepted lists are stored on the row and, when
 * non-empty, shown in the task adapter.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.TaskInstruction

class CaseDetailsTaskCallback constructor(private val item: CJXXData,private val taskAdapter: CaseDetailsTaskAdapter):(List<TaskInstruction>?) -> Unit{
    override fun invoke(instructions: List<TaskInstruction>?) {
        // A null or empty list has no first zqid, so it is dropped unless cf_zqxx_id is also null.
        if (instructions?.firstOrNull()?.zqid != item.cf_zqxx_id) return
        item.taskInstructionList = instructions ?: arrayListOf()
        if (!instructions.isNullOrEmpty()){
            taskAdapter.setNewData(instructions.toMutableList())
        }
    }

}
