/*
 * Loads duty rosters for a chosen department and date, then derives the current user's own duty
 * days and the roster for the selected day. getDuty sends the current date and the department key
 * resolved from dddz, zd or sczd. It stores the per-day results in monthData, copies entries whose
 * user_id matches the logged-in user into mineDuty, and marks those days in schemeDates for a
 * month calendar. changeZd, changeDddz and selectedSczd each set one selection, clear the other
 * two and reload, while changeDate reuses loaded data when it can.
 */
package com.cn.talrovo.chinafree.ui.yyjc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.DutyMonthData
import com.cn.talrovo.chinafree.ui.yyjc.bean.DutyPersonal
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetDutyByDate
import com.cn.talrovo.chinafree.ui.yyjc.bean.ZdData
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.widget.index.BgMonthView
import com.haibin.calendarview.Calendar
import com.vincent.abcl.library_core.base.BaseViewModel
import java.util.Date

class YyjcDutyViewModel : BaseViewModel() {
    val type = MutableLiveData<ZBType>(ZBType.TP_DAY)
    /**
     * Epoch millis; getDuty formats it as yyyy-MM-dd and requires it to be non-null.
     */
    val currentDate = MutableLiveData<Long>(System.currentTimeMillis())
    var deptId = userEntity.dept_id
    var monthData = MutableLiveData<List<DutyMonthData>>()
    val currentDateDutyPersonal = MutableLiveData<List<DutyPersonal>>()
    val mineDuty = MutableLiveData<List<DutyPersonal>>()
    /**
     * Keyed by yyyyMMdd strings from addScheme and rebuilt on every getDuty result, so it only
     * reflects the latest response.
     */
    val schemeDates: HashMap<String, Calendar> = HashMap();

    /**
     * Starts set, so the first getDuty can resolve a department key before zd or dddz is chosen.
     */
    val sczd = MutableLiveData<ZdData>(ZdData("e799dd4fce7d40a582633739de8c133f","总队"))
    val zd = MutableLiveData<ZdData>()
    val dddz = MutableLiveData<ZdData>()

    fun getDuty(callback: (() -> Unit)? = null) {
        viewModelScope.netLaunch {
            monthData.value = ApiClient.api.getDutyByCode(GetDutyByDate().apply {
                date = DateUtils.format(Date(currentDate.value!!),"yyyy-MM-dd")
                deptId = this@YyjcDutyViewModel.getRealDeptId()
            })
            // Scans every day's list, skipping null ones, for entries whose user_id equals the
            // logged-in user's id.
            val mine = mutableListOf<DutyPersonal>().also {list->
                monthData.value?.forEach {dutyMonthData->
                    dutyMonthData.data?.forEach{person->
                        if (person.user_id == userEntity.id){
                            list.add(person)
                        }
                    }
                }
            }

            // Cleared first so marks from a previous department or month do not linger.
            schemeDates.clear()
            mine.forEach { dutyPersonal ->
                addScheme(
                    DateUtils.getTimeLong(
                        dutyPersonal.onduty_date,
                        "yyyy-MM-dd"
                    ), BgMonthView.createScheme(1, 0xFFF17706.toInt())
                )
            }
            mineDuty.value = mine
            // Runs after monthData is replaced, so the lookup sees the new response.
            currentDateDutyPersonal.value = findCurrentDateDutyPersonal()
            callback?.invoke()
        }
    }

    private fun getTestMyDutyP():List<DutyPersonal>{
        return mutableListOf<DutyPersonal>().apply {
            add(DutyPersonal().apply {
                id = userEntity.id
                user_id = userEntity.id
                name = userEntity.name
                onduty_date = "2025-10-17"
                gwmc = "测试岗位"
            })

            add(DutyPersonal().apply {
                id = userEntity.id
                user_id = userEntity.id
                name = userEntity.name
                onduty_date = "2025-10-20"
                gwmc = "测试岗位"
            })

            add(DutyPersonal().apply {
                id = userEntity.id
                user_id = userEntity.id
                name = userEntity.name
                onduty_date = "2025-10-25"
                gwmc = "测试岗位"
            })

            add(DutyPersonal().apply {
                id = userEntity.id
                user_id = userEntity.id
                name = userEntity.name
                onduty_date = "2025-10-28"
                gwmc = "测试岗位"
            })
        }
    }

    fun changeZd(d: ZdData?){
        zd.value = d
        // Clearing the others matters because getRealDeptId prefers dddz over zd over sczd, so a
        // leftover dddz would override the new zd.
        dddz.value = null
        sczd.value = null
        getDuty()
    }

    fun changeDddz(d: ZdData?){
        dddz.value = d
        zd.value = null
        sczd.value = null
        getDuty()
    }

    fun selectedSczd(){
        sczd.value = ZdData("e799dd4fce7d40a582633739de8c133f","总队")
        dddz.value = null
        zd.value = null
        getDuty()
    }

    private fun getRealDeptId(): String {
        // With dddz set its key wins; otherwise zd's key is used, and sczd is the last fallback.
        return dddz.value?.key?:(zd.value?.key?:sczd.value!!.key!!)
    }

    fun changeDate(date: Long) {
        currentDate.value = date
        // A date already present in monthData with people listed is served locally. A missing date
        // or an empty list triggers a reload.
        findCurrentDateDutyPersonal().let {
            if (it.isNullOrEmpty()){
                getDuty()
            }else{
                currentDateDutyPersonal.value = it
            }
        }
    }

    /**
     * Keeps one Calendar per day and adds a scheme type at most once, so several duties on one day
     * give a single mark.
     */
    private fun addScheme(date: Long,scheme: Calendar.Scheme) {
        val key = DateUtils.format(Date(date),"yyyyMMdd")
        val calendar = schemeDates[key]
        if (calendar == null) {
            val calendar = createCalendar(date)
            calendar.addScheme(scheme)
            schemeDates[key] = calendar
        } else {
            val item = calendar.schemes.firstOrNull { it.type == scheme.type }
            if (item == null) {
                calendar.addScheme(scheme)
            }
        }
    }

    /**
     * java.util.Calendar months are 0-based, so October (9) becomes month 10 here. The default
     * time zone applies.
     */
    fun createCalendar(date: Long): Calendar {
        return java.util.Calendar.getInstance().also {
            it.timeInMillis = date
        }.let {
            Calendar().apply {
                year = it.get(java.util.Calendar.YEAR)
                month = it.get(java.util.Calendar.MONTH) + 1
                day = it.get(java.util.Calendar.DAY_OF_MONTH)
            }
        }
    }

    /**
     * Compares each day's date string to currentDate formatted as yyyy-MM-dd. The result is null
     * if monthData is unset or no day matches.
     */
    private fun findCurrentDateDutyPersonal():List<DutyPersonal>?{
        return monthData.value?.firstOrNull { it.date == DateUtils.format(currentDate.value,"yyyy-MM-dd") }?.data
    }
}
