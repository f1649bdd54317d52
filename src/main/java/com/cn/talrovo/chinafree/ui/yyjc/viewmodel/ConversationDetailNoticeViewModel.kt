/*
 * Loads one page of a conversation's detail records for a single message, keyed by sender,
 * receiver, message and corp ids, and publishes that page's records through listData.
 */
package com.cn.talrovo.chinafree.ui.yyjc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.ConversationDetailBean
import com.vincent.abcl.library_core.base.BaseViewModel

class ConversationDetailNoticeViewModel : BaseViewModel() {

    /**
     * Holds only the latest page, because each getData call replaces the value instead of
     * appending to it.
     */
    val listData = MutableLiveData<List<ConversationDetailBean>>()

    fun getData(fromId: String, toId: String, msgId: String, corpId: String, current: Int = 1, size: Int = 10) {
        // The query map carries the conversation's ids, corp_id and paging. Paging starts at page 1
        // with 10 records unless the caller overrides it.
        val map = HashMap<String, Any>()
        map["from_id"] = fromId
        map["to_id"] = toId
        map["msg_id"] = msgId
        map["corp_id"] = corpId
        map["current"] = current
        map["size"] = size
        viewModelScope.netLaunch({
            val conversationDetailResult = ApiClient.api.getConversationDetail(map)
            // requestEnd runs before the records are published, so it is called even when the page
            // has no records.
            requestEnd()
            // postValue hands the value to the main thread asynchronously, so this line works
            // whichever thread runs the block.
            listData.postValue(conversationDetailResult.records)
        }, error = {
            requestEnd(-1)
            false
        })

    }

}
