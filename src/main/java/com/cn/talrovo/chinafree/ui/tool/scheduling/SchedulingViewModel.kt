/*
 * Loads a month's duty roster into LiveData and sends edits of it back to the server. queryDuty
 * chains two requests, posts first and then the month's records, and builds a Duty with the posts
 * as columns and one map per day, while filling mLimitData alongside. getDutyOperator,
 * getOperators, getLimit and submit all read mDutyData's posts or rows, so they need a successful
 * queryDuty first. Every write reports through the callback from submitted() into mSubmitData.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.Duty
import com.vincent.abcl.library_core.entity.DutyListBean
import com.vincent.abcl.library_core.entity.DutyPersonBean
import com.vincent.abcl.library_core.entity.GwEntity
import com.vincent.abcl.library_core.entity.Operator
import com.vincent.abcl.library_core.entity.Position
import com.vincent.abcl.library_core.entity.Status
import com.vincent.abcl.library_core.entity.VMResponse
import com.vincent.abcl.library_core.entity.Worker
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback
import java.util.Calendar

class SchedulingViewModel : BaseViewModel() {

    val mDutyData = MutableLiveData<VMResponse<Duty>>()
    val mDutyEditData = MutableLiveData<VMResponse<Map<String, List<Operator>>>>()
    val mSubmitData = MutableLiveData<VMResponse<Boolean>>()
    /**
     * One map per day row, keyed by post id, giving how many people that post may hold.
     */
    val mLimitData = MutableLiveData<List<HashMap<String, Int>>>()

    /**
     * The month of [date] (yyyy-MM-01): the unit's posts (queryGwList) as columns, a row a day
     * holding the people on each post under its id (queryDutyMonth).
     */
    fun queryDuty(date: String) {
        mDutyData.postValue(VMResponse(Status.LOADING))
        val deptId = userEntity.dept_id
        request(FreeApi.api().queryGwList(createBody(hashMapOf("deptId" to deptId))), object : ResultCallback<List<GwEntity>>() {
            override fun onSuccess(code: Int, data: List<GwEntity>?) {
                // A missing id or name becomes an empty string, so every post still yields a map
                // key.
                val positions = data.orEmpty().map { Position(it.id ?: "", it.gwmc ?: "", listOf()) }
                request(FreeApi.api().queryDutyMonth(createBody(hashMapOf("deptId" to deptId, "date" to date))), object : ResultCallback<List<DutyListBean>>() {
                    override fun onSuccess(code: Int, data: List<DutyListBean>?) {
                        val (year, month) = date.split("-").map { it.toInt() }
                        // Calendar months start at 0, hence month - 1; getActualMaximum then gives
                        // that month's length, for example 29 for month 2 in a leap year.
                        val days = Calendar.getInstance().apply { set(year, month - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
                        val rows = (1..days).map { d ->
                            val day = date.substring(0, 8) + d.toString().padStart(2, '0')
                            val row = hashMapOf<String, Any>("date" to day)
                            // Each post gets the workers from all records with the same day and
                            // post code; a post without records gets an empty list. Worker ids
                            // fall back from userId to user_id to an empty string.
                            positions.forEach { position ->
                                row[position.id] = data.orEmpty().filter { it.date == day && it.code == position.id }
                                    .flatMap { it.data.orEmpty() }
                                    .map { Worker().apply { id = it.userId ?: it.user_id ?: ""; realName = it.name } }
                            }
                            row
                        }
                        // the roster names no limit: one person a post a day, a table row's default
                        mLimitData.postValue(rows.map { HashMap(positions.associate { it.id to 1 }) })
                        mDutyData.postValue(VMResponse(Status.SUCCESS, Duty(positions, rows)))
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        mDutyData.postValue(VMResponse(Status.FAILED, msg = msg ?: "值班数据获取失败"))
                    }
                })
            }

            override fun onFailed(code: Int, msg: String?) {
                mDutyData.postValue(VMResponse(Status.FAILED, msg = msg ?: "岗位数据获取失败"))
            }
        })
    }

    /** Who may be put on each post: the unit's duty people (queryDutyPersonList), for every post. */
    fun getDutyOperator(date: String) {
        mDutyEditData.postValue(VMResponse(Status.LOADING))
        request(FreeApi.api().queryDutyPersonList(createBody(hashMapOf("deptId" to userEntity.dept_id))), object : ResultCallback<List<DutyPersonBean>>() {
            override fun onSuccess(code: Int, data: List<DutyPersonBean>?) {
                val operators = data.orEmpty().map { Operator(it.name, it.userId ?: it.user_id ?: "") }
                // Every post is offered the same operator list; if no roster is loaded yet, the
                // map is empty.
                mDutyEditData.postValue(VMResponse(Status.SUCCESS, mDutyData.value?.data?.positionList.orEmpty().associate { it.id to operators }))
            }

            override fun onFailed(code: Int, msg: String?) {
                mDutyEditData.postValue(VMResponse(Status.FAILED, msg = msg ?: "值班人员获取失败"))
            }
        })
    }

    /** Copies (isSmart false) or smart-schedules the month of [date] on the server (applyForDuty). */
    fun schedulingDutyOperator(date: String, isSmart: Boolean = false) {
        mSubmitData.postValue(VMResponse(Status.LOADING))
        request(FreeApi.api().applyForDuty(createBody(hashMapOf<String, Any>("date" to date, "isSmart" to isSmart))), submitted())
    }

    /** Saves the people of one post on one day (ondutyDate, positionOndutyId, positionUserIds). */
    private fun updateDutyOperator(item: HashMap<String, Any>) {
        mSubmitData.postValue(VMResponse(Status.LOADING))
        request(FreeApi.api().uploadDutyPerson(createBody(item)), submitted())
    }

    /**
     * A fresh callback per request; copying, smart scheduling and single saves all report to
     * mSubmitData.
     */
    private fun submitted() = object : ResultCallback<Any>() {
        override fun onSuccess(code: Int, data: Any?) {
            mSubmitData.postValue(VMResponse(Status.SUCCESS, true))
        }

        override fun onFailed(code: Int, msg: String?) {
            mSubmitData.postValue(VMResponse(Status.FAILED, msg = msg ?: "操作失败"))
        }
    }

    fun getOperators(index: Int): List<Operator> {
        try {
            // Any missing piece, such as absent edit data, an index out of range or a post with no
            // entry, ends as an IllegalStateException; the copy lets callers change the list
            // without touching the LiveData value.
            return mDutyEditData.value!!.data!![(mDutyData.value!!.data!! as Duty).positionList[index].id]!!.toMutableList()
        } catch (e: Exception) {
            throw IllegalStateException("".toString())
        }
    }

    fun getLimit(x: Int, y: Int): Int {
        // x selects the post column and y the day row; getLimit(2, 0) reads the first day's limit
        // for the third post, 1 unless changed.
        return mLimitData.value!![y][(mDutyData.value!!.data!! as Duty).positionList[x].id]!!
    }

    /**
     * index holds the chosen user ids followed by one action marker, so it must not be empty;
     * child -1 means the whole cell.
     */
    fun submit(x: Int, y: Int, index: MutableList<String>, child: Int = -1) {
        val item = hashMapOf<String, Any>()
        item["ondutyDate"] = (mDutyData.value!!.data!! as Duty).tableData!![y]["date"].toString()
        item["positionOndutyId"] = (mDutyData.value!!.data!! as Duty).positionList[x].id
        // the last entry marks the action: deletion or modification
        item["positionUserIds"] = if (index.last() == "删除") {
            index.remove("删除")
            // Deleting a whole cell sends an empty array; deleting inside a stack removes only the
            // chosen ids from that cell's current people.
            if (child == -1) {
                arrayOf<String>()
            } else {
                // Row values are typed Any, so the cell's list is serialized and parsed back as
                // List<Worker> to read ids; for a cell holding a, b and c with index [b], the
                // result is [a, c].
                val persons = Gson().fromJson<List<Worker>>(
                        Gson().toJson((mDutyData.value!!.data!! as Duty).tableData!![y][item["positionOndutyId"]!! as String]),
                        object : TypeToken<List<Worker>>() {}.type
                ).map { it.id }.toMutableList()
                persons.removeAll(index)
                persons
            }
        } else {
            // For a modification, the remaining ids replace the cell's whole list of people.
            index.remove("修改")
            index
        }

        // The outcome only arrives through mSubmitData; the local roster is left as it was.
        updateDutyOperator(item)
    }
}
