package com.cn.talrovo.chinafree.ui.tool.scheduling

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.Duty
import com.vincent.abcl.library_core.entity.Operator
import com.vincent.abcl.library_core.entity.VMResponse
import com.vincent.abcl.library_core.entity.Worker

class SchedulingViewModel : BaseViewModel() {

    val mDutyData = MutableLiveData<VMResponse<Duty>>()
    val mDutyEditData = MutableLiveData<VMResponse<Map<String, List<Operator>>>>()
    val mSubmitData = MutableLiveData<VMResponse<Boolean>>()
    val mLimitData = MutableLiveData<List<HashMap<String, Int>>>()

    fun queryDuty(date: String) {

    }

    fun getDutyOperator(date: String) {

    }

    fun schedulingDutyOperator(date: String, isSmart: Boolean = false) {

    }

    private fun updateDutyOperator(item: HashMap<String, Any>) {

    }

    fun getOperators(index: Int): List<Operator> {
        try {
            // Operators are looked up by the id of the position at this column, and any missing
            // value surfaces as IllegalStateException.
            return mDutyEditData.value!!.data!![(mDutyData.value!!.data!! as Duty).positionList[index].id]!!.toMutableList()
        } catch (e: Exception) {
            throw IllegalStateException("".toString())
        }
    }

    fun getLimit(x: Int, y: Int): Int {
        // Rows index the limit list and the column's position id is the key, so the limit for row
        // 2, column 0 is mLimitData[2][positionList[0].id].
        return mLimitData.value!![y][(mDutyData.value!!.data!! as Duty).positionList[x].id]!!
    }

    fun submit(x: Int, y: Int, index: MutableList<String>, child: Int = -1) {
        val item = hashMapOf<String, Any>()
        item["ondutyDate"] = (mDutyData.value!!.data!! as Duty).tableData!![y]["date"].toString()
        item["positionOndutyId"] = (mDutyData.value!!.data!! as Duty).positionList[x].id
        // the last entry marks the action: deletion or modification
        item["positionUserIds"] = if (index.last() == "删除") {
            index.remove("删除")
            // A delete on a single cell (child -1) clears every user from that slot.
            if (child == -1) {
                arrayOf<String>()
            } else {
                val persons = Gson().fromJson<List<Worker>>(
                        Gson().toJson((mDutyData.value!!.data!! as Duty).tableData!![y][item["positionOndutyId"]!! as String]),
                        object : TypeToken<List<Worker>>() {}.type
                ).map { it.id }.toMutableList()
                // In a multi-worker cell, the ids still in the list are removed from the slot's
                // current workers, and the rest are kept.
                persons.removeAll(index)
                persons
            }
        } else {
            index.remove("修改")
            index
        }

        updateDutyOperator(item)
    }
}
