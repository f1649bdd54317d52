/*
 * Builds the conversation list by filtering the call logs from PnasCallLogUtil by keyword and
 * posting the matches to listData, which CallConversationListFragment observes.
 */
package com.talrovo.pnas

import androidx.lifecycle.MutableLiveData
import com.syvivel.api.TrunkingCallLog
import com.syvivel.pnaslibraryapi.PnasCallLogUtil
import com.vincent.abcl.library_core.base.BaseViewModel

class CallConversationListViewModel : BaseViewModel() {

    val listData: MutableLiveData<List<TrunkingCallLog>> = MutableLiveData()

    fun getCallRecordsList(page: Int = 1, keyword: String = "") {
        val param = HashMap<String, Any>()
        param["size"] = 10
        param["current"] = page
        param["keyword"] = keyword
        val searchList = mutableListOf<TrunkingCallLog>()
        // A null list skips the loop, so an empty list is posted. A non-empty keyword keeps a log
        // whose name or number contains it, case-sensitively; "13" matches number "0138", and a
        // null name or number never matches.
        PnasCallLogUtil.getInstance().callLogConversationList?.forEach {
            if (keyword.isEmpty())
                searchList.add(it)
            else {
                if (it.name?.contains(keyword) == true || it.number?.contains(keyword) == true)
                    searchList.add(it)
            }
        }
        // postValue lets this run off the main thread; observers receive the list later on the
        // main thread.
        listData.postValue(searchList)
    }
}
