/*
 * Reads call log entries synchronously from PnasCallLogUtil, filters them in memory by keyword,
 * and publishes the result through listData with postValue, so observers receive it on the main
 * thread whichever thread calls in.
 */
package com.talrovo.pnas

import androidx.lifecycle.MutableLiveData
import com.syvivel.api.TrunkingCallLog
import com.syvivel.pnaslibraryapi.PnasCallLogUtil
import com.vincent.abcl.library_core.base.BaseViewModel

class CallRecordsListViewModel : BaseViewModel() {
    val listData: MutableLiveData<List<TrunkingCallLog>> = MutableLiveData()
    fun getCallRecordsList(number: String = "", page: Int = 1, keyword: String = "") {
        val data: MutableMap<String, Any> = HashMap()
        data["size"] = 10
        data["current"] = page
        data["keyword"] = keyword
        val tmpList = ArrayList<TrunkingCallLog>()
        val list: List<TrunkingCallLog>? = if (number.isEmpty()) {
            PnasCallLogUtil.getInstance().getCallLogList(0)
        } else {
            PnasCallLogUtil.getInstance().getCallLogList(number)
        }
        list?.let {
            for (info in it) {
                if (keyword.isEmpty()) {
                    tmpList.add(info)
                } else if (info.name?.contains(keyword) == true || info.number?.contains(keyword) == true) {
                    tmpList.add(info)
                }
            }
        }


        listData.postValue(tmpList)
    }
}
